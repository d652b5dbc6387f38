/*
 * Logging contract with debug, plain and error-with-throwable messages.
 */
package unnamed;

public interface Logger3 {
    void debug(String message);

    void error(String message, Throwable throwable);

    void log(final String message);
}

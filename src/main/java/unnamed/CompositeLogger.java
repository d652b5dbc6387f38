/*
 * Sends error and log calls to two optional Logger3 delegates, first then second, and skips any
 * delegate that is null.
 */
package unnamed;

public class CompositeLogger implements Logger3 {

    public Logger3 first = null;

    public Logger3 second = null;

    public CompositeLogger(Logger3 first, Logger3 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void debug(String message) {
    }

    @Override
    public void error(String message, Throwable throwable) {
        // An exception thrown by the first delegate ends the call before the second delegate is
        // reached.
        if (this.first != null)
            this.first.error(message, throwable);
        if (this.second != null)
            this.second.error(message, throwable);
    }

    @Override
    public void log(String message) {
        if (this.first != null)
            this.first.log(message);
        if (this.second != null)
            this.second.log(message);
    }
}

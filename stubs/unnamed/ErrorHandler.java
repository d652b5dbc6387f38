// Stand-in for the record (log) service of the renamed face-verify SDK, under the name this tree gives
// it (unnamed.ErrorHandler). It keeps and sends nothing.
package unnamed;

public class ErrorHandler {
    private static final ErrorHandler INSTANCE = new ErrorHandler();

    public static ErrorHandler getInstance() {
        return INSTANCE;
    }

    public void handle(Throwable t) {
    }

    public void log(LogLevel level, String event, String... keyValues) {
    }
}

/*
 * Logging contract with switches for debug mode and enabling, plus a call for each severity.
 */
package unnamed;

public interface Logger4
{
	void setDebugMode(boolean debugModeOn);
	void setEnabled(boolean loggingEnabled);
	boolean isEnabled();

    void logDebug(String eventName, String message);
    void logTagged(String tag, String message);
    void logInfo(String message);
    void logWarning(String eventName, String message);
    /**
     * Only the error call takes a throwable to go with its message.
     */
    void logError(String eventName, String message, Throwable throwable);
    void logVerbose(String tag, String message);
}

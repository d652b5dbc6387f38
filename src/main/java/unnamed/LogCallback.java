/*
 * Callback reporting the start of a log job, its finished file, or an error with its cause.
 */
package unnamed;

import java.io.File;

public interface LogCallback {

    void onStart();

    void onFileReady(String msg, File logFile);

    void onError(String msg, Throwable error);
}

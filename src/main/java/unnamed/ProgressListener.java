/*
 * Receives the bytes read so far together with the total content length of a transfer.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength);
}

/*
 * Downloads a URL into a directory under the given file name, or under CommonUtils.md5 of the URL
 * bytes when no name is given. download merges concurrent requests for one URL into a single
 * background task through pendingCallbacks. That task runs fetchFile, which streams to a .tmp
 * file, checks an optional MD5, and renames the file into place.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.veldavan.face.network.APICallback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ResourceDownloader {

    /**
     * Keyed by URL. A key is present only while a download for that URL is running, and its list
     * holds every callback waiting on that download.
     */
    public static Map<String, CopyOnWriteArrayList<APICallback<Pair<File, String>>>> pendingCallbacks = new ConcurrentHashMap<>();

    /**
     * Returns the live shared map itself, as a raw type.
     */
    public static Map getPendingCallbacks(){
        return pendingCallbacks;
    }

    public static void download(final String url,
                                final String dirPath,
                                final String fileName,
                                final String md5,
                                final int retryCount,
                                final APICallback<Pair<File, String>> callback){

        // A missing URL or directory fails at once with NULL-PARAMS, before anything is
        // registered.
        if( TextUtils.isEmpty(url) || TextUtils.isEmpty(dirPath) ){
            if( null != callback ) callback.onError("NULL-PARAMS", null, null);
            return;
        }

        // Checking and inserting under the class lock lets only the first caller for a URL start a
        // task. Later callers join its list and return.
        synchronized (ResourceDownloader.class) {
            if( null != pendingCallbacks.get(url) ){
                if( null != callback )
                    pendingCallbacks.get(url).add(callback);
                return;
            } else {
                CopyOnWriteArrayList<APICallback<Pair<File, String>>> results = new CopyOnWriteArrayList<>();
                if( null != callback ) results.add(callback);
                pendingCallbacks.put(url, results);
            }
        }

        BackgroundExecutors.executor.execute(new Runnable() {
            @Override
            public void run() {

                File modelFile = new File(dirPath + File.separator
                        + (TextUtils.isEmpty(fileName) ? CommonUtils.md5(url.getBytes()) : fileName));

                String error = "UNKNOWN";

                Pair<File, String> result = new Pair<>(modelFile, modelFile.getAbsolutePath());
                // An already existing file counts as success
                File dst = modelFile;
                // When the file already exists, every callback gets onSuccess with the file and
                // its absolute path.
                if( !modelFile.exists() ){
                    // A successful fetch pairs the final file with the URL. A failed fetch has a
                    // null file and an error code such as MD5-ERROR or RETRY-OVER as its second
                    // element.
                    result = fetchFile(url, dirPath, fileName, md5, retryCount);
                    if( null != result ){
                        dst = result.first;
                        error = result.second;
                    } else {
                        dst = null;
                    }
                }

                // The entry is removed under the same lock, so a request that comes later starts a
                // new download instead of joining a finished one. Callbacks run on the executor
                // thread while the lock is held.
                synchronized (ResourceDownloader.class) {
                    CopyOnWriteArrayList<APICallback<Pair<File, String>>> results = pendingCallbacks.remove(url);
                    if( null != dst ){
                        for(APICallback<Pair<File, String>> r : results){
                            r.onSuccess(result);
                        }
                    } else {
                        for(APICallback<Pair<File, String>> r : results){
                            r.onError(error, error, null);
                        }
                    }
                }

            }
        });

    }

    /**
     * Runs synchronously. It returns the file and its path when the file already exists, the file
     * and the URL after a download, a null file and an error code on failure, or null when
     * arguments are missing.
     */
    public static Pair<File, String> fetchFile(final String url,
                                               final String dirPath,
                                               final String fileName,
                                               final String md5,
                                               final int retryCount ){

        if( TextUtils.isEmpty(url) || TextUtils.isEmpty(dirPath) ) return null;

        String name = TextUtils.isEmpty(fileName) ? CommonUtils.md5(url.getBytes()) : fileName;

        File modelFile = new File(dirPath + File.separator + name );
        if( modelFile.exists() ){
            return new Pair<>(modelFile, modelFile.getAbsolutePath());
        }

        // Starting at -1 allows retryCount + 1 attempts. With retryCount 2, failures move retry to
        // 0, 1 and 2, and the third failure returns RETRY-OVER.
        int retry = -1;

        File dst = modelFile;
        while(retry < retryCount) {
            BufferedInputStream in = null;
            FileOutputStream fos = null;
            try {
                File dir = new File(dirPath);
                if ( !dir.exists() ) {
                    FileUtils.createDirectory(dir);
                }

                URL fileUrl = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) fileUrl.openConnection();
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(5 * 1000);
                conn.setReadTimeout(10 * 1000);
                conn.setRequestProperty("Charset", "UTF-8");
                conn.connect();
                // Writing to a .tmp sibling keeps a partial download from appearing under the
                // final name, which both download and fetchFile treat as complete.
                dst = new File( dirPath + File.separator + name + ".tmp" );

                fileUrl.openConnection();
                in = new BufferedInputStream(conn.getInputStream());
                fos = new FileOutputStream(dst);
                byte[] buf = new byte[1024];
                int size = 0;
                while ((size = in.read(buf)) != -1) {
                    fos.write(buf, 0, size);
                }
                fos.close();

                // An MD5 mismatch deletes the temporary file and returns at once, without
                // retrying.
                if( !TextUtils.isEmpty(md5) ){
                    if( !md5.equals(CommonUtils.fileMd5(dst.getAbsolutePath())) ){
                        FileUtils.deleteFile(dst);
                        return new Pair<File, String>(null, "MD5-ERROR");
                    } else {
                        return new Pair<File, String>(commit(dst, modelFile), url);
                    }
                } else {
                    return new Pair<File, String>(commit(dst, modelFile), url);
                }

            } catch (Throwable e){
                ErrorHandler.getLogger().log(e);
                FileUtils.deleteFile(dst);
                retry++;
                if( retry >= retryCount ){
                    return new Pair<File, String>(null, "RETRY-OVER");
                }
            } finally {
                try {
                    if( null != in ) in.close();
                    if( null != fos ) fos.close();
                } catch (Throwable e){
                    ErrorHandler.getLogger().log(e);
                }
            }

        }

        return new Pair<File, String>(dst, dst.getAbsolutePath());
    }

    /**
     * Moves the finished temporary file onto the final name. It throws on a failed rename so the
     * caller's catch treats it like a failed download.
     */
    private static File commit(File tmp, File target) throws IOException {
        if( !tmp.renameTo(target) ) throw new IOException("rename failed");
        return target;
    }

    public static boolean isDownloaded( final String url,
                                        final String dirPath,
                                        final String fileName,
                                        final String md5,
                                        final int retryCount ){

        // This can run the whole download on the calling thread. An MD5 failure or exhausted
        // retries gives false.
        Pair<File, String> pair = fetchFile(url, dirPath, fileName, md5, retryCount);

        return null != pair && null != pair.first;
    }

}

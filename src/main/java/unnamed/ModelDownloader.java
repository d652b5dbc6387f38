/*
 * Downloads a model file into the app's private model directory, trying candidate URLs one at a
 * time until a file is delivered or the list runs out. fetchModels first checks for a bundled
 * asset or a local file whose MD5 matches modelMd5, then fills the shared static queue and
 * registers the caller's callback under modelMd5. downloadFromQueue pops the head URL, hands it to
 * ResourceDownloader, and on failure excludes that URL and calls itself for the next one. When the
 * chain ends, every waiting callback is told the result and the queue and attempt counter are
 * reset. initState must run before the queue methods touch the static collections.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.veldavan.face.network.APICallback;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class ModelDownloader {
    public static final String wasmUrl = "https://gw.alipayobjects.com/render/p/yuyan_npm/@alipay_dtfconfig/1.0.1/lib/toyger.face.android.wasm";
    public static final String modelMd5 = "fd4ddd72c85fd5fe2913be520df32ed0";
    public static final String datUrl = "https://cn-shanghai-aliyun-cloudauth.oss-cn-shanghai.aliyuncs.com/model/toyger.face.dat";

    /**
     * Ordered candidate URLs; index 0 is the next one tried. It is cleared after each finished
     * download round.
     */
    public static List<String> urlQueue;
    /**
     * Number of URLs popped in the current round, logged as "count" and reset to zero when the
     * round ends.
     */
    public static AtomicInteger attemptCount;
    /**
     * Callbacks waiting on a download, keyed by MD5; while the modelMd5 key is present, a round is
     * in flight and later callers only join it.
     */
    public static Map<String, CopyOnWriteArrayList<APICallback<String>>> pendingCallbacks;
    /**
     * URLs that failed once; no method here clears it, so they stay skipped for later rounds in
     * this process.
     */
    public static List<String> excludedUrls;

    /**
     * Creates each shared collection only if it is null, so repeated calls keep the existing
     * state; being synchronized on the class matches the lock fetchModels holds.
     */
    public static synchronized void initState() {
        if (null == urlQueue) {
            urlQueue = new CopyOnWriteArrayList<String>();
        }
        if (null == attemptCount) {
            attemptCount = new AtomicInteger(0);
        }
        if (null == pendingCallbacks) {
            pendingCallbacks = new ConcurrentHashMap<String, CopyOnWriteArrayList<APICallback<String>>>();
        }
        if (null == excludedUrls) {
            excludedUrls = new CopyOnWriteArrayList<String>();
        }
    }

    /**
     * URL being downloaded right now, or "" between attempts; the queue filters compare against it
     * so the active URL is not queued twice.
     */
    public static String currentUrl = "";

    public static String getCurrentUrl() {
        return currentUrl;
    }

    public static String setCurrentUrl(String url) {
        currentUrl = url;
        return currentUrl;
    }

    /**
     * Same as fetchModels but run on a background executor, so the caller returns before any
     * callback fires.
     */
    public static void fetchModelsAsync(final Context context, final List<String> urls, final boolean preload, final APICallback<String> callback) {
        BackgroundExecutors.DEFAULT.execute(new Runnable() {
            @Override
            public void run() {
                fetchModelsSync(context, urls, preload, callback);
            }
        });
    }

    /**
     * Fast path without the lock: a bundled asset or a matching local file counts as ready, and
     * the callback, if any, gets "SUCCESS" on the calling thread.
     */
    public static void fetchModels(Context context, List<String> urls, boolean preload, APICallback<String> callback) {
        if (ModelDownloader.hasBundledModel(context) || ModelDownloader.isModelReady(context)) {
            if (null != callback) {
                callback.onSuccess("SUCCESS");
            }
            return;
        }

        boolean startNow = true;
        synchronized (ModelDownloader.class) {
            initState();

            // Checked again under the lock because another thread may have finished a download
            // since the first check.
            if (ModelDownloader.isModelReady(context)) {
                if (null != callback) {
                    callback.onSuccess("SUCCESS");
                }
                return;
            }

            ErrorHandler.getInstance().log(LogLevel.LOG_ERROR, "modelDownload", "status", preload ? "preload" : "backup");

            if (null != urls) {
                // Each accepted URL is inserted at index 0, so caller URLs end up in reverse
                // order: urls [a, b] on an empty queue give [b, a]. Matching is case-insensitive
                // on the "http" or "www" prefix only.
                for (int i = 0; i < urls.size(); i++) {
                    String url = urls.get(i);
                    String urlL = url.toLowerCase();
                    if (!TextUtils.isEmpty(url)
                            && (urlL.startsWith("http") || urlL.startsWith("www"))
                            && !urlQueue.contains(url)
                            && !excludedUrls.contains(url)
                            && !currentUrl.equals(url)) {
                        urlQueue.add(0, url);
                    }
                }
            }

            // An existing entry means a round is already running, so this caller's callback joins
            // that round and no second chain starts.
            if (null != pendingCallbacks.get(modelMd5)) {
                    if (null != callback) {
                        pendingCallbacks.get(modelMd5).add(callback);
                    }
                startNow = false;
            } else {
                    CopyOnWriteArrayList<APICallback<String>> callbacks = new CopyOnWriteArrayList<APICallback<String>>();
                    if (null != callback) {
                        callbacks.add(callback);
                    }
                    pendingCallbacks.put(modelMd5, callbacks);
            }
        }

        if (!startNow) {
            return;
        }

        // The two fixed URLs go at the tail as fallbacks after caller URLs, e.g. [b, a, wasmUrl,
        // datUrl], and only if not already queued, excluded or active.
        if (!urlQueue.contains(wasmUrl)
                && !excludedUrls.contains(wasmUrl)
            && !currentUrl.equals(wasmUrl)) {
        urlQueue.add(wasmUrl);

        }

        if (!urlQueue.contains(datUrl)
                && !excludedUrls.contains(datUrl)
                && !currentUrl.equals(datUrl)) {
        urlQueue.add(datUrl);

        }

        final long startTime = System.currentTimeMillis();
        String modelDir = getModelDir(context);
        downloadFromQueue(modelMd5, modelDir, null, new APICallback<File>() {
            @Override
            public void onSuccess(File res) {
                // Logs the round total and resets the counter and queue before the callbacks run.
                reportResult(true);
                    List<APICallback<String>> callbacks = null;
                    synchronized (ModelDownloader.class) {
                        // The callback list is removed under the lock, so a caller arriving
                        // afterwards starts a new round instead of joining a finished one.
                        callbacks = pendingCallbacks.remove(modelMd5);
                    }
                    if (null != callbacks) {
                        for (APICallback<String> cb : callbacks) {
                            cb.onSuccess("SUCCESS");
                        }
                    }
            }

            @Override
            public void onError(String _code, String msg, String name) {
                reportResult(false);

                        List<APICallback<String>> callbacks = null;
                        synchronized (ModelDownloader.class){
                            callbacks = pendingCallbacks.remove(modelMd5);
                        }
                        if (null != callbacks) {
                            for (APICallback<String> cb : callbacks) {
                                cb.onError(_code, msg, name);
                            }
                        }
            }

            // The "cost" covers the whole round: two failed URLs and a third that succeeds log
            // count 3.
            private void reportResult(boolean suc) {
                ErrorHandler.getInstance().log(LogLevel.LOG_ERROR, "modelDownload",
                        "status", "total",
                        "result", suc ? "1" : "0",
                        "cost", String.valueOf(System.currentTimeMillis() - startTime),
                        "count", String.valueOf(attemptCount.get())
                );
                attemptCount.set(0);
                urlQueue.clear();
            }
        });
    }

    // Takes the next queued URL; on failure the URL is excluded and the next one is tried.
    public static void downloadFromQueue(final String md5, final String path, final String name, final APICallback<File> callback) {
        // Requires initState to have run. An empty queue ends the round with "RETRY-OVER"; this is
        // also how a chain of failures stops.
        if (urlQueue.size() == 0) {
            if (null != callback) {
                callback.onError("RETRY-OVER", null, null);
            }
            return;
        }

        attemptCount.incrementAndGet();

        final long startTime = System.currentTimeMillis();
        // The URL is taken off the queue before the download starts, so a retry always moves on to
        // the next one.
        currentUrl = urlQueue.remove(0);
        ErrorHandler.getInstance().log(LogLevel.LOG_ERROR, "modelDownload",
                "status", "start",
                "url", currentUrl,
                "left", String.valueOf(urlQueue.size())
        );
        ResourceDownloader.download(currentUrl, path, name, md5, 0, new APICallback<Pair<File, String>>() {
            @Override
            public void onSuccess(Pair<File, String> res) {
                // The second value is treated as the source URL; when it looks like one, it is
                // saved under "modelUrl" in ConfigStore.
                if (null != res) {
                    String url = null != res.second ? res.second.toLowerCase() : "";
                    if (url.startsWith("http") ||
                            url.startsWith("www")) {
                        ConfigStore.put("modelUrl", res.second);
                        // With no callback, this is sent to the error path, so the URL is excluded
                        // and the next queued one is tried.
                        if(null == callback) {
                            onError("MD5-ERROR", "Rename MD5 error", null);
                            return;
                        }
                        callback.onSuccess(res.first);
                    } else if (null != callback) {
                        callback.onSuccess(res.first);
                    }
                    reportResult(true, null);
                } else {
                    // A null result is handled like a failed download of this URL.
                    onError("NULL-PARAMS", "Null file", null);
                }
            }

            @Override
            public void onError(String _code, String msg, String detail) {
                // Logged before currentUrl is cleared, so the log line still names the failing
                // URL.
                reportResult(false, _code + "-" + msg + "-" + detail);

                // The URL is excluded before currentUrl is cleared, because getCurrentUrl returns
                // "" afterwards.
                if (!excludedUrls.contains(getCurrentUrl())) {
                    excludedUrls.add(getCurrentUrl());
                }
                setCurrentUrl("");

                retryDownload(md5, path, name, callback);
            }

            private void reportResult(boolean success, String msg) {
                ErrorHandler.getInstance().log(LogLevel.LOG_ERROR, "modelDownload",
                        "status", "end",
                        "url", getCurrentUrl(),
                        "result", success ? "1" : "0",
                        "msg", msg == null ? "" : msg,
                        "totalCost", String.valueOf(System.currentTimeMillis() - startTime)
                );
            }
        });
    }

    /**
     * Calls downloadFromQueue again with the same arguments, so each failure uses one more stack
     * frame of callbacks until a success or an empty queue.
     */
    public static void retryDownload(final String md5, final String path, final String name, final APICallback callback) {
        downloadFromQueue(md5, path, name, callback);
    }

    /**
     * Runs fetchModels on the current thread; callbacks arrive on whatever thread
     * ResourceDownloader completes on.
     */
    public static void fetchModelsSync(Context context, List urls, boolean preload, APICallback callback) {
        ModelDownloader.fetchModels(context, urls, preload, callback);
    }

    /**
     * Returns the files path with "dtf/model" appended and creates that directory. Returns null
     * when the context or the files path is null.
     */
    public static String getModelDir(Context context) {
        if (null == context) {
            return null;
        }
        String dir = FileUtils.getFilesPath(context);
        if (null != dir) {
            dir += (File.separator + "dtf" + File.separator + "model");
            FileUtils.createDirectory(new File(dir));
            return dir;
        }
        return null;
    }

    /**
     * Hashes every file in the model directory and returns the first whose MD5 equals modelMd5, so
     * a file with another name but the same content also counts. A missing or empty directory
     * gives null.
     */
    public static File findLocalModel(Context context) {
        String modelDir = getModelDir(context);
        if (TextUtils.isEmpty(modelDir)) {
            return null;
        }
        File dir = new File(modelDir);
        File[] files = dir.listFiles();
        if (null != files && files.length > 0) {
            for (File f : files) {
                if (modelMd5.equals(CommonUtils.fileMd5(f.getAbsolutePath()))) {
                    return f;
                }
            }
        }
        return null;
    }

    public static boolean isModelReady(Context context) {
        File file = findLocalModel(context);
        return null != file;
    }

    /**
     * Clears the saved "modelUrl" and empties the model directory, so the next fetchModels no
     * longer finds a local model unless a bundled asset exists.
     */
    public static void cleanModelCache(Context context) {
        ErrorHandler.getInstance().log(LogLevel.LOG_ERROR, "modelDownload",
                "status", "clean"
        );
		
		ConfigStore.put("modelUrl", null);
        String modelDir = getModelDir(context);
        if (!TextUtils.isEmpty(modelDir)) {
            FileUtils.clearDirectoryPath(modelDir);
        }
    }

    public static AtomicInteger getAttemptCount() {
        return attemptCount;
    }

    public static Map getPendingCallbacks() {
        return pendingCallbacks;
    }

    public static List getUrlQueue() {
        return urlQueue;
    }

/**
 * True only if the asset can be opened as a file descriptor. Any exception, including the one
 * openFd throws for a compressed asset, counts as no bundled model.
 */
public static boolean hasBundledModel(Context context) {
    boolean has = false;
    try {
        AssetFileDescriptor afd = context.getAssets().openFd("toyger.face" + ".dat");
        if (null != afd) {
            has = true;
            afd.close();
        }
    } catch (Throwable error) {
        Log.getStackTraceString(error);
    }
    return has;
}

public static List getExcludedUrls() {
    return excludedUrls;
}
}

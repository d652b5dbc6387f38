/*
 * Singleton queue of files collected with add and later uploaded one at a time on
 * BackgroundExecutor's executor. uploadAll copies the items under the lock. For each item it
 * builds parameters with UploadRequestBuilder, sends them through OcrRequestManager and blocks the
 * worker until the callback reports or 20 seconds pass. The optional listener hears about each
 * item and gets a final onFinish. add, clear and getPathByIndex share the lock, but getItems and
 * getItemList return the live list without it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.veldavan.face.network.APICallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 在后台逐个上传的队列
 */
public class UploadQueue {

    public static UploadQueue instance = new UploadQueue();

    public static UploadQueue getInstance() {
        return instance;
    }

    public ArrayList<UploadItem> items = new ArrayList<>();
    public final Object lock = new Object();

    public static ArrayList<UploadItem> getItems(UploadQueue queue) {
        return queue.items;
    }

    public void reset() {
        this.clear();
    }

    public void clear() {
        synchronized (lock) {
            // Replaces the list rather than emptying it, so a reference taken earlier from
            // getItemList keeps the old items.
            items = new ArrayList<>();
        }
    }

    public void uploadAll(Context context, UploadListener listener) {
        synchronized (lock) {
            // The loop works on a copy, so that add and clear from other threads don't change it under it
            final ArrayList<UploadItem> queued = new ArrayList<>(items);
            BackgroundExecutor.executor.execute(new Runnable() {
                @Override
                public void run() {
                    final Object waitLock = new Object();
                    // Shared by the callback and the waiting loop. It is cleared before each item,
                    // and an empty map means the item has not reported yet.
                    final Map callbackResult = new HashMap();
                    int successCount = 0;
                    for (UploadItem item : queued) {
                        callbackResult.clear();
                        Map<String, Object> params = UploadRequestBuilder.buildFileUploadParams(item.path, item.data, new APICallback<Map<String, Object>>() {
                            @Override
                            public void onSuccess(Map<String, Object> response) {
                                callbackResult.put("result", true);
                                notifyWaiter();
                            }

                            @Override
                            public void onError(String code, String msg, String subCode) {
                                callbackResult.put("result", false);
                                if (!TextUtils.isEmpty(code)) {
                                    // The message is stored only when an error code is present.
                                    // Otherwise the listener receives null.
                                    callbackResult.put("msg", msg);
                                }
                                notifyWaiter();
                            }

                            public void notifyWaiter() {
                                synchronized (waitLock) {
                                    try {
                                        waitLock.notifyAll();
                                    } catch (Throwable t) {
                                    }
                                }
                            }
                        });
                        // If the callback runs inside send on this thread, the result is already
                        // in the map and the wait below is skipped.
                        OcrRequestManager.getInstance().send(params, (APICallback) params.get("callback"));
                        // 等待回调结果，最多 20 秒
                        synchronized (waitLock) {
                            // The check and the wait both hold waitLock, and notifyAll needs it
                            // too. A notify therefore cannot fall between them and be missed.
                            if (callbackResult.size() == 0) {
                                try {
                                    // A timeout leaves no result, which is counted below as a
                                    // failure.
                                    waitLock.wait(20000);
                                } catch (Throwable t) {
                                }
                            }
                        }
                        if (Boolean.TRUE.equals(callbackResult.get("result"))) {
                            successCount++;
                            if (listener != null) {
                                listener.onUploadSuccess(item.index, item.name, item.path);
                            }
                        } else {
                            if (listener != null) {
                                // Returning false from onUploadError stops the remaining items.
                                // With no listener, failures are skipped and the loop goes on. The
                                // return value of onUploadSuccess is ignored.
                                if (!listener.onUploadError(item.index, item.name, item.path, (String) callbackResult.get("msg"))) {
                                    break;
                                }
                            }
                        }
                    }
                    if (listener != null) {
                        // total is the copy's size, including items not tried after a stop. For
                        // example, with 5 queued, the 1st succeeding and a stop after the 2nd
                        // fails, this gives onFinish(5, 1).
                        listener.onFinish(queued.size(), successCount);
                    }
                }
            });
        }
    }

    public void add(int index, String name, String path, byte[] data) {
        synchronized (lock) {
            items.add(new UploadItem(index, name, path, data));
        }
    }

    public String getPathByIndex(int index) {
        synchronized (lock) {
            for (UploadItem item : items) {
                // add allows duplicate indexes, so the first matching item wins. No match gives an
                // empty string.
                if (item.index == index) {
                    return item.path;
                }
            }
            return "";
        }
    }

    public ArrayList<UploadItem> getItemList() {
        return items;
    }


    public static class UploadItem {
        public int index;
        public String name;
        public String path;
        public byte[] data;

        public UploadItem(int index, String name, String path, byte[] data) {
            this.index = index;
            this.name = name;
            this.path = path;
            this.data = data;
        }
    }

    public interface UploadListener {
        public boolean onUploadSuccess(int index, String name, String path);

        public boolean onUploadError(int index, String name, String path, String message);

        public void onFinish(int total, int successCount);
    }
}

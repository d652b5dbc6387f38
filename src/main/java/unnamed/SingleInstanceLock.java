/*
 * Guards a single running instance by binding a named local server socket, which only one holder
 * can bind at a time, and reads the top activity's package and class names. The lock object itself
 * is a lazily created process-wide singleton.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.net.LocalServerSocket;

import java.io.IOException;

public class SingleInstanceLock {
    public volatile LocalServerSocket serverSocket;
    public volatile static SingleInstanceLock instance;
    public String socketName = StringDecoder.decode("", "");

    public static SingleInstanceLock getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (SingleInstanceLock.class) {
                if (instance == null) {
                    instance = new SingleInstanceLock();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only when binding fails, after notifying callback; it returns false when this
     * object already holds a socket or the bind succeeds.
     */
    public boolean tryAcquire(String name, SocketBindCallback callback) {
        if (serverSocket != null) {
            return false;
        }
        try {
            serverSocket = new LocalServerSocket(name);
            return false;
        } catch (IOException e) {
            if (callback != null) {
                callback.onBindFailed();
            }
            return true;
        }
    }

    public String getTopPackageName(Context context) {
        String str = StringDecoder.decode("", "");
        return ((ActivityManager) context.getSystemService(str)).getRunningTasks(1).get(0).topActivity.getPackageName();
    }

    public String getTopClassName(Context context) {
        String str = StringDecoder.decode("", "");
        return ((ActivityManager) context.getSystemService(str)).getRunningTasks(1).get(0).topActivity.getClassName();
    }
}

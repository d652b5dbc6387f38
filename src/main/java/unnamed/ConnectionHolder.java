/*
 * Shares one lazily created connection for a named resource among concurrent socket requests,
 * using a reference count. handleSocket opens or reuses the connection and counts itself under the
 * lock, serves outside it, then releases; the last release closes the connection. File events from
 * the connection go through ListenerHandler to the main looper and are then delivered to every
 * registered listener. reset drops listeners and the connection and zeroes the count.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConnectionHolder {
  public final AtomicInteger refCount = new AtomicInteger(0);
  public final FileEventListener handler;
  public final List<FileEventListener> fileChangeListeners = new CopyOnWriteArrayList<>();
  public final ConnectionConfig config;
  public final String name;

  /**
   * Written only under the holder's lock; volatile so unlocked reads see the latest connection.
   */
  public volatile Connection connection;

  public ConnectionHolder(String name, ConnectionConfig config) {
    this.name = Preconditions.checkNotNull(name);
    this.config = Preconditions.checkNotNull(config);
    // The handler keeps a reference to the same list, so listeners added or removed later still
    // affect delivery; the copy-on-write list lets them change while events are being delivered.
    this.handler = new ListenerHandler(name, fileChangeListeners);
  }

  public synchronized void reset() {
    fileChangeListeners.clear();
    if (connection != null) {
      // The handler is detached before closing, so the cleared listeners get no further events
      // from this connection.
      connection.setHandler(null);
      connection.close();
      connection = null;
    }
    refCount.set(0);
  }

  public final synchronized void release() {
    // Closes when the count drops to zero; a release after reset finds no count and does nothing.
    if (refCount.get() > 0 && refCount.decrementAndGet() <= 0 && connection != null) {
      connection.close();
      connection = null;
    }
  }

  public final synchronized void ensureConnected() throws ExceptionBase {
    connection = connection == null ? createConnection() : connection;
  }

  /**
   * Not synchronized itself; ensureConnected calls it while holding the holder's lock, so only one
   * connection is created at a time.
   */
  public final Connection createConnection() throws ExceptionBase {
    ConnectionSource source = new ConnectionSource(name, config.settings, config.buffer);
    ConnectionDriver driver = new ConnectionDriver(config.resolvePath(name), config.cacheSize);
    Connection connection = new Connection(source, driver);
    connection.setHandler(handler);
    return connection;
  }

  public void removeListener(FileEventListener listener) {
    fileChangeListeners.remove(listener);
  }

  public int getRefCount() {
    return refCount.get();
  }

  public void handleSocket(SocketRequest request, Socket client) throws ExceptionBase, IOException {
    Connection current;
    // Connecting and counting happen under one lock, so a concurrent release cannot close the
    // connection between its creation and this request's increment.
    synchronized (this) {
      ensureConnected();
      refCount.incrementAndGet();
      // The local copy keeps serving the same connection even if reset clears the field meanwhile.
      current = connection;
    }
    try {
      current.serve(request, client);
    } finally {
      release();
    }
  }

  public void addListener(FileEventListener listener) {
    fileChangeListeners.add(listener);
  }

  public static final class ListenerHandler extends Handler implements FileEventListener {
    public final String name;
    public final List<FileEventListener> listeners;

    public ListenerHandler(String name, List<FileEventListener> listeners) {
      super(Looper.getMainLooper());
      this.name = name;
      this.listeners = listeners;
    }

    /**
     * The name argument is not forwarded; listeners receive the holder's name instead, with the
     * event code carried in arg1 and the file in obj.
     */
    @Override public void onEvent(File file, String name, int event) {
      Message msg = obtainMessage();
      msg.arg1 = event;
      msg.obj = file;
      sendMessage(msg);
    }

    /**
     * Runs on the main thread, because the handler is bound to the main looper.
     */
    @Override public void handleMessage(Message msg) {
      for (FileEventListener listener : listeners) {
        listener.onEvent((File) msg.obj, name, msg.arg1);
      }
    }
  }
}

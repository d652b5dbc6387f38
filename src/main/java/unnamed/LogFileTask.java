/*
 * Task that packs one LogManager's logs between two dates at a given level into a file under the
 * app's external files directory, then adds that file to the manager's pending logs. enqueueFile
 * reads the logFile that packLogs sets, so with no earlier successful pack it adds nothing.
 */
package unnamed;

import java.io.File;
import java.util.Date;

/**
 * Packs the logs between two dates into a file and adds it to the manager's pending logs.
 */
public class LogFileTask extends LogManager.Task {

    public final LogManager cache;

    public final int level;

    public final Date startDate;

    public final Date endDate;

    public final String tag;

    public final String appId;

    public final boolean realtime;
    /**
     * packed log file
     */
    public File logFile;

    public LogFileTask(LogManager cache, int level, Date startDate, Date endDate, String tag, String appId, boolean realtime) {
        // Qualified super call binds this inner Task subclass to the given LogManager instance.
        cache.super();
        this.cache = cache;
        this.level = level;
        this.startDate = startDate;
        this.endDate = endDate;
        this.tag = tag;
        this.appId = appId;
        this.realtime = realtime;
    }

    @Override
    public void enqueueFile() {
        if (logFile != null && logFile.exists()) {
            LogManager.getPendingLogs(cache).add(cache.new PendingLog(tag, appId, logFile, realtime));
        }
        // Runs whether or not a file was added, so the last pack time is reset to 0 every time.
        LogManager.setLastPackTime(cache, 0L);
    }

    @Override
    public void packLogs() {
        if (!StorageUtils.isExternalStorageWritable()) {
            // Without writable external storage logFile stays null and nothing is packed.
            return;
        }
        try {
            File cacheDir = new File(LogManager.getContext(cache).getExternalFilesDir(null) + "/.logcache");
            cacheDir.mkdirs();
            // mkdirs may fail; packing only proceeds if the directory exists afterwards.
            if (cacheDir.isDirectory()) {
                LogPacker builder = new LogPacker();
                builder.setLevel(level);
                logFile = builder.pack(LogManager.getContext(cache), startDate, endDate, cacheDir);
            }
        } catch (NullPointerException ignore) {
        }
    }
}

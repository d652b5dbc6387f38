/*
 * Static helpers for the app's cache and files directory paths and for null-tolerant file work.
 * Deletion works recursively: deleteDirectory empties a directory through clearDirectoryPath and
 * clearDirectory, which in turn call deleteFile for files and deleteDirectory for subdirectories,
 * and only then removes the emptied directory itself. appendLine and readLines handle simple
 * line-based text files. Every I/O failure is swallowed, so callers get no signal when something
 * fails.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {
    public static final String DEFAULT_TAG = "dtf";

    /**
     * Returns null when the cache directory is unavailable. Unlike getFilesPath, this does not
     * check the context for null, so a null context throws.
     */
    public static String getCachePath(Context applicationContext) {
        String path = null;
        File file = applicationContext.getCacheDir();
        if (file != null) {
            path = file.getAbsolutePath();
        }
        return path;
    }

    public static String getFilesPath(Context context) {
        if (context == null) {
            return null;
        }
        File file = context.getFilesDir();
        if (file != null) {
            return file.getAbsolutePath();
        }
        return null;
    }

    public static void createDirectory(File directory) {
        if (directory != null && !directory.exists()) {
            directory.mkdirs();
        }
    }

    /**
     * The contents are cleared first because File.delete only removes an empty directory. This
     * method and clearDirectory call each other, so the whole tree is removed depth-first.
     */
    public static void deleteDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            try {
                clearDirectoryPath(directory.getAbsolutePath());
                directory.delete();
            } catch (Throwable e) {
            }
        }
    }

    public static void clearDirectoryPath(String directoryPath) {
        if (!TextUtils.isEmpty(directoryPath)) {
            File directory = new File(directoryPath);
            clearDirectory(directory);
        }
    }

    /**
     * Entries that vanish between listing and the loop fail exists() and are skipped. Entries that
     * are neither a file nor a directory are left in place.
     */
    public static void clearDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null && files.length > 0) {
                File file = null;
                for (File item : files) {
                    file = item;
                    if (file != null && file.exists()) {
                        if (file.isFile()) {
                            deleteFile(file);
                        } else if (file.isDirectory()) {
                            deleteDirectory(file);
                        }
                    }
                }
            }
        }
    }

    public static void deleteFilePath(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            deleteFile(file);
        }
    }

    /**
     * Directories are ignored here and must go through deleteDirectory. The boolean result of
     * delete is discarded.
     */
    public static void deleteFile(File file) {
        if (file != null && file.exists() && file.isFile()) {
            try {
                file.delete();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * 往文件最后新加一行
     */
    public static void appendLine(File f, String line) {
        if (f == null) {
            return;
        }
        // If creation fails, the FileWriter below still tries to open the file, and any error from
        // that is swallowed.
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
            }
        }
        FileWriter fwriter = null;
        BufferedWriter bfWriter = null;
        try {
            // The true flag opens the file in append mode, so existing content is kept and newLine
            // adds the platform line separator after each call.
            fwriter = new FileWriter(f, true);
            bfWriter = new BufferedWriter(fwriter);

            bfWriter.write(line);
            bfWriter.newLine();
        } catch (Exception e) {
        } finally {
            try {
                if (bfWriter != null) {
                    bfWriter.close();
                }
                if (fwriter != null) {
                    fwriter.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 读取文件的所有行
     */
    public static List<String> readLines(File f) {
        // A null or missing file gives an empty list. A read error partway through returns the
        // lines read before the error.
        List<String> list = new ArrayList<String>();
        if (f == null || !f.exists()) {
            return list;
        }

        FileReader freader = null;
        BufferedReader bfReader = null;
        try {
            freader = new FileReader(f);
            bfReader = new BufferedReader(freader);
            String line = null;
            while ((line = bfReader.readLine()) != null) {
                list.add(line);
            }
        } catch (Exception e) {
        } finally {
            try {
                if (freader != null) {
                    freader.close();
                }
                if (bfReader != null) {
                    bfReader.close();
                }
            } catch (Exception e) {
            }
        }
        return list;
    }
}

/*
 * Static helpers for Android file and storage work. They convert among paths, Files and content
 * Uris; create, clear, copy, move and delete files and directories; read and write text and bytes;
 * and register media with MediaStore. Most String-path overloads go through toFileOrNull, so a
 * null or empty path becomes a null File, and the File overload then returns its null or false
 * result. Copying and moving meet in copyOrMoveFile. It makes the parent with ensureDirectory,
 * streams bytes through writeStreamToFile, and deletes the source only for a move.
 * copyOrMoveDirectory repeats that over a tree. The only fields are static constants, and the Uri
 * existence checks read App.context.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * Holds static constants and static methods, except printFileLines and writeText, which are
 * instance methods and so need an object of this class.
 */
public class FileUtils2 {

    /**
     * Capacity of the ByteBuffer that mergeFiles allocates for each part. The other copy loops
     * size their own arrays: 1 KB, 5 KB or 100 KB.
     */
    public static final int BUFFER_SIZE = 8192;
    /**
     * Tag that mergeFiles uses for its completion log line.
     */
    public static final String LOG_TAG = StringDecoder.decode("", "");
    /**
     * Substring that hasMarkedMimeType looks for inside a guessed MIME type.
     */
    public static final String MIME_TYPE_MARK = StringDecoder.decode("", "");

    /**
     * 扩展名方案
     */
    public static final String[][] MIME_TYPES = {{StringDecoder.decode("", ""),
            StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""),
            StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""),
            StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""),
            StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""),
            StringDecoder.decode("",
            "")},
            {StringDecoder.decode("", ""),
            StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""),
            StringDecoder.decode("",
            "")},
            {StringDecoder.decode("", ""),
            StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""),
            StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""),
            StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""),
            StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""),
            StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""),
            StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""),
            StringDecoder.decode("",
            "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""),
            StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""),
            StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""), StringDecoder.decode("", "")},
            {StringDecoder.decode("", ""),
            StringDecoder.decode("", "")},
            {"", StringDecoder.decode("", "")}};

    /**
     * Closes each non-null stream in argument order and prints the IOException. Because the try
     * wraps the whole loop, one failing close ends the loop and the streams after it are not
     * closed here. closeAllQuietly instead catches for each stream and keeps going.
     */
    public static void closeQuietly(Closeable... streams) {
        if (streams == null) {
            return;
        }
        try {
            for (Closeable stream : streams) {
                if (stream != null) {
                    stream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives every non-null closeable its own try, so each one gets a close attempt even when an
     * earlier one throws. Failures are ignored without logging.
     */
    public static void closeAllQuietly(Closeable... closeables) {
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            try {
                if (closeable != null){
                    closeable.close();
                }
            } catch (IOException e) {

            }
        }
    }

    /**
     * 获取文件编码
     */
    public static String getFileCharset(File sourceFile) {
        // Returns whatever EncodingDetector.detectEncoding reports for the file. No checks are
        // made here.
        return EncodingDetector.detectEncoding(sourceFile);
    }

    /**
     * 获取文件编码
     */
    public static String getFileCharsetAt(String sourceFilePath) {
        // A null or empty path reaches getFileCharset as a null File.
        return getFileCharset(toFileOrNull(sourceFilePath));
    }

    /**
     * 按文件头两个字节判断编码
     */
    public static String getCharsetByBom(File file) {
        // Packs the first two bytes big-endian: head = (b0 << 8) + b1. For bytes 0xFE, 0xFF that
        // is 65024 + 255 = 65279, the third comparison below. If opening or reading throws, head
        // stays 0 and the last (default) return is used. A file shorter than two bytes gives a
        // negative head, because read returns -1; for an empty file that is -256 + -1 = -257,
        // which also takes the default.
        int head = 0;
        BufferedInputStream stream = null;
        try {
            stream = new BufferedInputStream(new FileInputStream(file));
            int high = stream.read() << 8;
            int low = stream.read();
            head = high + low;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(stream);
        }
        // Tested in order: 61371 (bytes 0xEF 0xBB), 65279 (0xFE 0xFF), 65534 (0xFF 0xFE). Any
        // other value falls through to the innermost return.
        if (head != 61371) {
            if (head != 65279) {
                if (head != 65534) {
                    return StringDecoder.decode("", "");
                }
                return StringDecoder.decode("", "");
            }
            return StringDecoder.decode("", "");
        }
        return StringDecoder.decode("", "");
    }

    public static String getCharsetByBomAt(String sourceFilePath) {
        return getCharsetByBom(toFileOrNull(sourceFilePath));
    }

    /**
     * Looks up the lowercased tail from the last mark, mark included, in MIME_TYPES column 0. The
     * loop never breaks, so when several rows share a key the last one wins. A name without the
     * mark returns the default type set first.
     */
    public static String getMimeTypeOf(File file) {
        String type = StringDecoder.decode("", "");
        String fileName = file.getName();
        int markPosition = fileName.lastIndexOf(StringDecoder.decode("", ""));
        if (markPosition < 0) {
            return type;
        }
        String end = fileName.substring(markPosition, fileName.length()).toLowerCase();
        if (end == "") {
            return type;
        }
        // Linear scan over every row; the table is small and fixed.
        for (int i = 0; i < MIME_TYPES.length; i++) {
            if (end.equals(MIME_TYPES[i][0])) {
                type = MIME_TYPES[i][1];
            }
        }
        return type;
    }

    /**
     * True when the scheme equals the decoded constant, ignoring case, and the whole Uri string is
     * longer than 7 characters.
     */
    public static boolean isPathSchemeUri(Uri uri) {
        return StringDecoder.decode("", "").equalsIgnoreCase(uri.getScheme()) &&
                uri.toString().length() > 7;
    }

    /**
     * guessMimeType runs first. The result is true only when the argument is non-empty, a type was
     * found, and that type contains MIME_TYPE_MARK.
     */
    public static boolean hasMarkedMimeType(String typeIndex) {
        String result = FileUtils2.guessMimeType(typeIndex);
        return !TextUtils.isEmpty(typeIndex) && result != null && result.contains(MIME_TYPE_MARK);
    }

    /**
     * Uses the JDK's file-name-to-content-type map; returns null when the name has no mapping.
     */
    public static String guessMimeType(String str) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(str);
        return type;
    }

    /**
     * Resolves a Uri to a filesystem path in three ways. Document Uris (API 19+) are split by
     * authority. Uris with the first decoded scheme come from the last path segment or a
     * data-column query. Uris with the second decoded scheme use getPath. Anything unmatched
     * returns an empty string, as does a path-style document whose type prefix does not match.
     */
    @TargetApi(19)
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {

            // Path-style document ids have the form "type<separator>rest"; only the matching type
            // is mapped under external storage.
            if (isPathDocument(uri)) {

                final String id = DocumentsContract.getDocumentId(uri);
                final String[] split = id.split(StringDecoder.decode("", ""));
                final String type = split[0];

                if (StringDecoder.decode("", "").equalsIgnoreCase(type)) {
                    // Joins the external storage root, the decoded piece and the remainder after
                    // the separator. For a rest of "Download/a.txt", the tail of the result is
                    // that text.
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode("", "") + split[1];
                }

            } else if (isIdDocument(uri)) {
                // The document id must be numeric: Long.valueOf throws NumberFormatException
                // otherwise. It is appended as a row id to the parsed base Uri.
                String docId = DocumentsContract.getDocumentId(uri);
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode("", "")),
                        Long.valueOf(docId));
                return queryDataPath(context, contentUri, null, null);
            } else if (isMediaDocument(uri)) {
                // Media document ids also split into a type and an id. The type picks the images,
                // video or audio collection, and the id becomes the single selection argument.
                final String documentId = DocumentsContract.getDocumentId(uri);
                final String[] split = documentId.split(StringDecoder.decode("", ""));
                final String type = split[0];

                Uri contentUri = null;
                if (StringDecoder.decode("", "").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("", "").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("", "").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                final String selection = StringDecoder.decode("", "");
                final String[] selectionArgs = new String[]{
                        split[1]
                };
                // The selection string is decoded afresh here and the id is passed as its
                // argument, so the query returns the data column of that one row or null.
                return queryDataPath(context, contentUri, StringDecoder.decode("", ""), selectionArgs);
            }
        } else if (StringDecoder.decode("", "").equalsIgnoreCase(uri.getScheme())) {
            // For this authority, the last path segment is returned as the path directly, without
            // querying.
            if (isLastSegmentPathUri(uri)) {
                return uri.getLastPathSegment();
            }
            // Other Uris with this scheme are resolved through a data-column query on the Uri
            // itself.
            return queryDataPath(context, uri, null, null);
        } else if (StringDecoder.decode("", "").equalsIgnoreCase(uri.getScheme())) {
            // For this scheme the path part of the Uri is the answer.
            return uri.getPath();
        }

        return "";
    }

    /**
     * Projects a single decoded column and reads it from the first row. It returns null when the
     * cursor is null or empty. getColumnIndexOrThrow raises IllegalArgumentException if the
     * provider lacks the column. The cursor is closed in finally on every path.
     */
    public static String queryDataPath(Context activity, Uri mImageUri, String condition, String[] conditionArgs) {
        String ret = null;
        Cursor cursor = null;
        final String column = StringDecoder.decode("", "");
        try {
            final String[] projection = new String[]{
                    column
            };
            cursor = activity.getContentResolver().query(mImageUri, projection, condition, conditionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                ret = cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * Finds the MediaStore image row whose path column equals the file's absolute path and builds
     * its Uri by appending the row id to a parsed base Uri. With no row, an existing file is
     * inserted as a new image row and the insert's Uri (possibly null) is returned. A missing file
     * gives null.
     */
    public static Uri getImageContentUri(Context context, File file) {
        String filePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{StringDecoder.decode("", "")}, StringDecoder.decode("", ""),
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
            return Uri.withAppendedPath(Uri.parse(StringDecoder.decode("", "")), "" + id);
        }
        if (file.exists()) {
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode("", ""), filePath);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return null;
    }

    /**
     * Returns one decoded column from the first row of the Uri's query. The cursor is used as
     * returned and moveToFirst's result is not checked, so the Uri must yield at least one row.
     */
    public static String queryUriColumn(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            String[] projection = {StringDecoder.decode("", "")};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""));
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Authority test used by getFilePathFromUri to take the last path segment as the path.
     */
    public static boolean isLastSegmentPathUri(Uri uri) {
        return StringDecoder.decode("", "").equals(uri.getAuthority());
    }

    /**
     * Authority test for documents whose id is a numeric row id.
     */
    public static boolean isIdDocument(Uri uri) {
        return StringDecoder.decode("", "").equals(uri.getAuthority());
    }


    /**
     * Authority test for documents whose id is "type<separator>relative path".
     */
    public static boolean isPathDocument(Uri uri) {
        return StringDecoder.decode("", "").equals(uri.getAuthority());
    }

    /**
     * Authority test for documents whose id is "media type<separator>row id".
     */
    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode("", "").equals(uri.getAuthority());
    }

    /**
     * Scheme test, ignoring case, used by uriExists to send Uris to DocumentFile.
     */
    public static boolean isDocumentSchemeUri(Uri uri) {
        return StringDecoder.decode("", "").equalsIgnoreCase(uri.getScheme());
    }

    /**
     * The do/while(false) serves as a block that can be left with break. Free bytes are available
     * blocks times block size: 1,000 blocks × 4,096 bytes = 4,096,000, handed to
     * StringUtils2.formatSize. When storage is not available the decoded fallback text is returned
     * instead.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static String getExternalAvailableSpace() {
        boolean externalStorageAvailable;
        String availableSpace = "";
        do {
            externalStorageAvailable = isExternalStorageAvailable();
            if (!externalStorageAvailable) {
                break;
            }
            // 取得SD卡文件路径
            StatFs sf = new StatFs(getExternalRootPath());
            // getBlockSizeLong and getAvailableBlocksLong exist from API 18, which the TargetApi
            // annotation records.
            long blockSize = sf.getBlockSizeLong();
            long availableCount = sf.getAvailableBlocksLong();
            long availableSize = availableCount * blockSize;
            availableSpace = StringUtils2.formatSize(availableSize);
        } while (false);
        if (!externalStorageAvailable) {
            availableSpace = StringDecoder.decode("", "");
        }
        return availableSpace;
    }

    /**
     * On success the external root path gets a trailing separator, so callers can append a name
     * directly. Otherwise the decoded fallback is returned.
     */
    public static String getExternalRootPath() {
        boolean externalStorageAvailable;
        String rootDir = "";
        do {
            externalStorageAvailable = isExternalStorageAvailable();
            if (!externalStorageAvailable) {
                break;
            }
            rootDir = Environment.getExternalStorageDirectory().getPath() + File.separator;
        } while (false);
        if (!externalStorageAvailable) {
            rootDir = StringDecoder.decode("", "");
        }
        return rootDir;
    }

    /**
     * Gated on external storage state even though it returns the data directory. The result has no
     * trailing separator, unlike getExternalRootPath.
     */
    public static String getDataRootPath() {
        boolean externalStorageAvailable;
        String rootDir = "";
        do {
            externalStorageAvailable = isExternalStorageAvailable();
            if (!externalStorageAvailable) {
                break;
            }
            rootDir = Environment.getDataDirectory().getPath();
        } while (false);
        if (!externalStorageAvailable) {
            rootDir = StringDecoder.decode("", "");
        }
        return rootDir;
    }

    public static File getStorageDirectory() {
        // External storage is used only when it is mounted and its root reports canWrite;
        // otherwise the data directory is used.
        return isExternalStorageWritable() ? Environment.getExternalStorageDirectory() : Environment.getDataDirectory();
    }

    /**
     * Free bytes on the directory from getStorageDirectory. Before API 18 the int getters are
     * widened into long locals, so the product is long math. For example, 2,000,000 blocks × 4,096
     * = 8,192,000,000 fits a long but not an int.
     */
    @SuppressLint("NewApi")
    public static long getAvailableStorageBytes() {
        StatFs sf = new StatFs(getStorageDirectory().getPath());
        long blockSize;
        long availableCount;
        if (Build.VERSION.SDK_INT >= 18) {
            blockSize = sf.getBlockSizeLong();
            availableCount = sf.getAvailableBlocksLong();
        } else {
            blockSize = sf.getBlockSize();
            availableCount = sf.getAvailableBlocks();
        }
        return availableCount * blockSize;
    }

    /**
     * Same computation as getAvailableStorageBytes, for the filesystem holding any given path.
     */
    @SuppressLint("NewApi")
    public static long getAvailableBytesAt(String path) {
        StatFs sf = new StatFs(path);
        long blockSize;
        long availableCount;
        if (Build.VERSION.SDK_INT >= 18) {
            blockSize = sf.getBlockSizeLong();
            availableCount = sf.getAvailableBlocksLong();
        } else {
            blockSize = sf.getBlockSize();
            availableCount = sf.getAvailableBlocks();
        }
        return availableCount * blockSize;
    }

    /**
     * Empties the cache directory but keeps the directory itself.
     */
    public static boolean clearCacheDir(Context activity) {
        return clearDirectory(activity.getCacheDir());
    }

    /**
     * Rules: a null dir gives false. A missing dir gives true. A non-directory gives false. A
     * directory with no entries, or whose listFiles returns null, gives true. Files are deleted
     * and subdirectories go through deleteRecursively. The first failure stops the loop and
     * returns false, leaving the remaining entries. The directory itself is never deleted.
     */
    public static boolean clearDirectory(File dir) {
        boolean result = false;
        do {
            if (dir == null) {
                break;
            }
            if (!dir.exists()) {
                result = true;
                break;
            }
            if (!dir.isDirectory()) {
                break;
            }
            File[] files = dir.listFiles();
            if (files == null || files.length == 0) {
                result = true;
                break;
            }
            // Optimistic result; set back to false by the first entry that cannot be removed.
            result = true;
            // 需要循环删除
            for (File f : files) {
                // Entries that are neither plain files nor directories are skipped without
                // affecting the result.
                if (f.isFile()) {
                    boolean deleteResult = f.delete();
                    if (!deleteResult) {
                        result = false;
                        break;
                    }
                } else if (f.isDirectory()) {
                    boolean deleteRecursivelyResult = deleteRecursively(f);
                    if (!deleteRecursivelyResult) {
                        result = false;
                        break;
                    }
                }
            }
        } while (false);
        return result;
    }

    /**
     * 清空目录下的一切
     */
    public static boolean clearDirectoryPath(String dir) {
        // Same as clearDirectoryAt: the contents go and the directory stays.
        return clearDirectoryAt(dir);
    }

    /**
     * Targets a decoded subdirectory of the app's data directory, the parent of getFilesDir. A
     * missing subdirectory counts as success.
     */
    public static boolean clearAppDataRoot(Context activity) {
        return clearDirectoryAt(activity.getFilesDir().getParent() + File.separator
                + StringDecoder.decode("", ""));
    }

    /**
     * Same shape as clearAppDataRoot with a different decoded subdirectory name.
     */
    public static boolean clearAppData(Context activity) {
        return clearDirectoryAt(activity.getFilesDir().getParent() + File.separator
                + StringDecoder.decode("", ""));
    }

    // 额外缓存目录
    public static File getCacheSubDir(Context activity) {
        // A single mkdir is enough only because the cache directory is the parent. Its result is
        // ignored, so the returned File may not exist if creation failed.
        String cacheSubDirName = StringDecoder.decode("", "");
        File cacheSubDir = new File(activity.getCacheDir(), cacheSubDirName);
        if (!cacheSubDir.exists()) {
            cacheSubDir.mkdir();
        }
        return cacheSubDir;
    }

    /**
     * Empties getFilesDir but keeps it.
     */
    public static boolean clearFilesDir(Context activity) {
        return clearDirectory(activity.getFilesDir());
    }

    /**
     * Path of whichever directory getPicturesDir picks.
     */
    public static String getPicturesDirPath(Context activity) {
        return getPicturesDir(activity).getPath();
    }

    /**
     * Uses internal cache only when storage state differs from the decoded value and the storage
     * is removable. In every other case it uses the app's external cache directory.
     */
    public static String getCachePath(Context activity) {
        String cachePath =
                !StringDecoder.decode("", "").equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable() ?
                        activity.getCacheDir().getPath() : activity.getExternalCacheDir().getPath();
        return cachePath;
    }

    /**
     * Same decision as getCachePath: internal files directory, or the app-specific external
     * Pictures directory.
     */
    public static File getPicturesDir(Context activity) {
        return !StringDecoder.decode("", "").equals(Environment.getExternalStorageState()) &&
                Environment.isExternalStorageRemovable() ?
                    activity.getFilesDir() :
                    activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /**
     * When external storage is not available, returns false without touching anything. Otherwise
     * returns clearDirectory's result for the external cache.
     */
    public static boolean elseClearExternalCache(Context activity) {
        return isExternalStorageAvailable() && clearDirectory(activity.getExternalCacheDir());
    }

    /**
     * Alias of clearDirectory.
     */
    public static boolean clearDirectoryOf(File dir) {
        return clearDirectory(dir);
    }

    /**
     * On success, the public Downloads path with a trailing separator; otherwise the decoded
     * fallback.
     */
    public static String getDownloadsPath() {
        return !isExternalStorageAvailable() ? StringDecoder.decode("", "") : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator;
    }

    /**
     * File.renameTo reports failure as false instead of throwing. Whether a rename across
     * filesystems works depends on the platform.
     */
    public static boolean renameFile(String sourcePath, String targetPath) {
        return new File(sourcePath).renameTo(new File(targetPath));
    }

    /**
     * Returns Context.deleteDatabase's answer for the app-private database of that name.
     */
    public static boolean deleteDatabase(Context context, String name) {
        return context.deleteDatabase(name);
    }

    /**
     * @return 解析Base名 a.png = a
     */
    public static String getBaseName(String fileName) {
        // Worked cases with "/" as separator. "dir/a.png": index 3, point 5, so substring(4, 5)
        // gives "a". "dir.v2/readme": point 3 is before index 6, so the result is "readme".
        // ".bashrc": point 0 and no separator, so the result is an empty base name. Input that
        // StringUtils4.isEmpty accepts is returned unchanged.
        String palyName = fileName;
        if (StringUtils4.isEmpty(fileName)) {
            return palyName;
        }
        int point = fileName.lastIndexOf('.');
        int index = fileName.lastIndexOf(File.separator);
        if (index == -1) {
            if (point != -1) {
                palyName = fileName.substring(0, point);
            }
        } else {
            if (point != -1 && index <= point) {
                palyName = fileName.substring(index + 1, point);
            } else {
                palyName = fileName.substring(index + 1);
            }
        }
        return palyName;
    }

    /**
     * Sizes the buffer from available(), fills it with one read call and decodes it with the
     * decoded charset name. Any exception is swallowed and the empty initial value is returned.
     */
    public static String readTextFile(String fileName) {
        String res = "";
        try {
            FileInputStream fin = new FileInputStream(fileName);
            int length = fin.available();
            byte[] buffer = new byte[length];
            fin.read(buffer);
            fin.close();
            res = new String(buffer,StringDecoder.decode("", ""));
        } catch(Exception e) {

        }
        return res;
    }

    /**
     * Copies the file into memory in 100 KB chunks. Base64.DEFAULT output contains line breaks. If
     * reading throws, the bytes gathered so far are encoded, which is an empty string when nothing
     * was read.
     */
    public static String readFileAsBase64(String fileName) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            FileInputStream input = new FileInputStream(fileName);
            byte[] buffer = new byte[102400];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Opens and connects to the URL and wraps its input stream. It reads nothing and returns an
     * empty string whether or not the connection succeeded.
     */
    public static String connectUrl(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            new BufferedInputStream(connection.getInputStream());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 可带扩展名 / 带扩展名
     *
     * @return 解析扩展名 a.png = .png
     */
    public static String getExtensionFromPath(String fileName) {
        // "a/b.png" gives ".png", dot included. "dir.v2/readme" gives an empty result, because the
        // last dot lies before the last separator. "a." gives ".".
        String palyName = fileName;
        if (StringUtils4.isEmpty(fileName)) {
            return palyName;
        }
        int point = fileName.lastIndexOf('.');
        int index = fileName.lastIndexOf(File.separator);
        if (point != -1 && index < point) {
            palyName = fileName.substring(point);
        } else {
            palyName = "";
        }
        return palyName;
    }

    /**
     * 可带路径 / 不带路径
     *
     * @return 解析文件名 a.png = a.png
     */
    public static String getFileNameFromPath(String fileName) {
        // "a/b.png" gives "b.png"; a name without a separator comes back unchanged; "a/" gives an
        // empty name.
        String palyName = fileName;
        if (StringUtils4.isEmpty(fileName)) {
            return palyName;
        }
        int index = fileName.lastIndexOf(File.separator);
        if (index != -1) {
            palyName = fileName.substring(index + 1);
        }
        return palyName;
    }

    /**
     * 可带路径 / 不带路径
     *
     * @return 解析文父路径 a/b.png = a/
     */
    public static String getParentPathOf(String fileName) {
        // The trailing separator is kept, so "a/b/c.png" gives "a/b/". A bare name with no
        // separator gives an empty result.
        String palyName = fileName;
        if (StringUtils4.isEmpty(fileName)) {
            return palyName;
        }
        int index = fileName.lastIndexOf(File.separator);
        if (index == -1) {
            palyName = "";
        } else {
            palyName = fileName.substring(0, index + 1);
        }
        return palyName;
    }

    /**
     * @return 解析Base名 a.png = a
     */
    public static String getBaseNameOfFile(File file) {
        // File.getPath is used, not the absolute path, so a relative File gives a relative-based
        // answer; null gives null.
        if (file == null) {
            return null;
        }
        return getBaseName(file.getPath());
    }

    /**
     * @return 解析扩展名 a.png = .png
     */
    public static String getExtensionFromFile(File file) {
        // Uses the same rules as getExtensionFromPath; null gives null.
        if (file == null) {
            return null;
        }
        String path = getExtensionFromPath(file.getPath());
        return path;
    }

    /**
     * @return 解析文件名 a.png = a.png
     */
    public static String getFileName(File file) {
        // Uses the same rules as getFileNameFromPath; null gives null.
        if (file == null) {
            return null;
        }
        return getFileNameFromPath(file.getPath());
    }

    /**
     * @return 解析文父路径 a/b.png = a/
     */
    public static String getParentPath(File file) {
        // Uses the same rules as getParentPathOf; null gives null.
        if (file == null) {
            return null;
        }
        return getParentPathOf(file.getPath());
    }

    /**
     * Tries File.exists first, then goes through fileExistsAnyAt with the absolute path, which can
     * also accept a path that opens as a content Uri.
     */
    public static boolean fileExistsAny(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return true;
        }
        return fileExistsAnyAt(file.getAbsolutePath());
    }

    /**
     * Null or empty paths give false. Otherwise a plain existence check runs first, then
     * isContentUriAccessible.
     */
    public static boolean fileExistsAnyAt(String path) {
        File file = toFileOrNull(path);
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return true;
        }
        return isContentUriAccessible(path);
    }

    /**
     * 路径作为URI能否打开
     */
    public static boolean isContentUriAccessible(String path) {
        // Only on API 29+; older versions always get false. It parses the string as a Uri, opens
        // an asset descriptor through App.context's resolver in the decoded mode and closes it at
        // once. Only a successful open counts. A FileNotFoundException, a SecurityException or a
        // null descriptor means false.
        if (Build.VERSION.SDK_INT >= 29) {
            AssetFileDescriptor descriptor;
            try {
                Uri uri = Uri.parse(path);
                ContentResolver contentResolver = App.context.getContentResolver();
                descriptor = contentResolver.openAssetFileDescriptor(uri, StringDecoder.decode("", ""));
            } catch (FileNotFoundException | SecurityException e) {
                return false;
            }
            if (descriptor == null) {
                return false;
            }
            try {
                // A failure while closing is ignored: the open already proved the Uri is
                // reachable.
                descriptor.close();
            } catch (IOException e) {
            }
            return true;
        }
        return false;
    }

    /** Whether the path names a video (by its extension). */
    public static boolean isMediaMimeType(String path) {
        // Returns PictureMimeType.isUrlHasVideo for the raw path string.
        return com.luck.picture.lib.config.PictureMimeType.isUrlHasVideo(path);
    }

    /**
     * Existence may come from the content-Uri fallback, but isFile is a plain java.io check. A
     * path that only opens as a Uri therefore still gives false. Null gives false through the
     * short-circuit.
     */
    public static boolean isFileExisting(File file) {
        return fileExistsAny(file) && file.isFile();
    }

    /**
     * Plain File.exists, so it is also true for a directory at that path.
     */
    public static boolean isFileAt(String fileDir) {
        return new File(fileDir).exists();
    }

    /**
     * A null or empty path becomes null and so gives false.
     */
    public static boolean isFilePath(String fileDir) {
        return isFileExisting(toFileOrNull(fileDir));
    }

    /**
     * Same pairing as isFileExisting, but for directories; null gives false.
     */
    public static boolean isExistingDirectory(File dir) {
        return fileExistsAny(dir) && dir.isDirectory();
    }

    public static boolean isDirectoryPath(String dir) {
        return isExistingDirectory(toFileOrNull(dir));
    }

    /**
     * Pre-order listing: each entry is added before the contents of a directory entry, and
     * directories appear in the list themselves. A null or non-directory argument gives null, not
     * an empty list.
     */
    public static List<File> listFilesRecursive(File dir) {
        if (dir == null || !isExistingDirectory(dir)) {
            return null;
        }
        List<File> list = new ArrayList<File>();
        for (File file : dir.listFiles()) {
            list.add(file);
            if (file.isDirectory()) {
                list.addAll(listFilesRecursive(file));
            }
        }
        return list;
    }

    public static List<File> listFilesRecursiveAt(String dir) {
        return listFilesRecursive(toFileOrNull(dir));
    }

    /**
     * The filter receives the parent directory and name of every entry. Directories are descended
     * into whether or not they pass, so a file inside a rejected directory can still be returned.
     */
    public static List<File> listFilesRecursiveFiltered(File dir, FilenameFilter filenameFilter) {
        if (dir == null || !isExistingDirectory(dir)) {
            return null;
        }
        List<File> list = new ArrayList<File>();
        for (File file : dir.listFiles()) {
            if (filenameFilter.accept(file.getParentFile(), file.getName())) {
                list.add(file);
            }
            if (file.isDirectory()) {
                list.addAll(listFilesRecursiveFiltered(file, filenameFilter));
            }
        }
        return list;
    }

    /**
     * With isRecursive false, only direct children that pass the filter are returned; with true,
     * it defers to listFilesRecursiveFiltered.
     */
    public static List<File> listFilesFiltered(File dir, FilenameFilter filenameFilter, boolean isRecursive) {
        if (isRecursive) {
            return listFilesRecursiveFiltered(dir, filenameFilter);
        }

        if (dir == null || !isExistingDirectory(dir)) {
            return null;
        }
        List<File> list = new ArrayList<File>();
        for (File file : dir.listFiles()) {
            if (filenameFilter.accept(file.getParentFile(), file.getName())) {
                list.add(file);
            }
        }
        return list;
    }

    /**
     * Always recursive, unlike listFilesFilteredAt2, which lets the caller choose.
     */
    public static List<File> listFilesFilteredAt(String dir, FilenameFilter filenameFilter) {
        return listFilesRecursiveFiltered(toFileOrNull(dir), filenameFilter);
    }

    /**
     * Path form of listFilesFiltered.
     */
    public static List<File> listFilesFilteredAt2(String dir, FilenameFilter filenameFilter, boolean isRecursive) {
        return listFilesFiltered(toFileOrNull(dir), filenameFilter, isRecursive);
    }

    /**
     * Only non-directories count. The name is trimmed and lowercased before endsWith, but the
     * suffix is not, so pass it in lowercase: "A.TXT" matches ".txt" but not ".TXT". The names are
     * returned as they appear in the listing.
     */
    public static Vector<String> listFileNamesWithSuffix(String dir, String suffix) {
        Vector<String> names = new Vector<>();
        File[] files = new File(dir).listFiles();
        for (int i = 0; i < files.length; i++) {
            if (!files[i].isDirectory()) {
                String name = files[i].getName();
                if (name.trim().toLowerCase().endsWith(suffix)) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    /**
     * 文件或目录的总大小
     */
    public static long getTotalSizeAt(String path) {
        // Sums file lengths depth-first; directories add only what they contain. A directory with
        // files of 100 and 250 bytes and a subdirectory holding 50 bytes gives 400. A missing path
        // gives 0.
        File file = new File(path);
        long size = 0L;
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File child : files) {
                    size += getTotalSizeAt(child.getPath());
                }
                return size;
            }
            return file.length();
        }
        return 0L;
    }

    /**
     * 文件删除一个文件。
     * 不支持目录的删除。
     *
     * @return 删除成功/否则文件丢失/文件不存在
     */
    public static boolean deleteFileIfExists(File file) {
        // Null gives false. A missing path gives true. An existing plain file gives delete's
        // result. An existing directory gives false without being touched.
        boolean deleteResult = file != null && (!file.exists() || file.isFile() && file.delete());
        return deleteResult;
    }

    /**
     * Path form of deleteFileIfExists; a null or empty path gives false.
     */
    public static boolean deleteFileAt(String file) {
        return deleteFileIfExists(toFileOrNull(file));
    }

    /**
     * 删除文件或递归删除目录，仅当路径是文件时返回true
     */
    public static boolean deletePath(String path) {
        // Children are removed before the directory itself, because File.delete only removes empty
        // directories. The individual delete results are not checked.
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        if (file.isFile()) {
            file.delete();
            return true;
        }
        File[] files = file.listFiles();
        for (int i = 0; i < files.length; i++) {
            File child = files[i];
            if (child.isDirectory()) {
                deletePath(child.getAbsolutePath());
            } else {
                child.delete();
            }
        }
        file.delete();
        return false;
    }

    /**
     * 目录删除下面的一切。
     */
    public static boolean clearDirectoryAt(String dir) {
        // A null or empty path becomes null, which clearDirectory answers with false.
        return clearDirectory(toFileOrNull(dir));
    }

    /**
     * True when the path already is a directory or mkdirs creates it with its missing parents. An
     * existing plain file at the path gives false and is left in place.
     */
    public static boolean ensureDirectory(File dir) {
        boolean result = dir != null && (dir.exists()? dir.isDirectory() : dir.mkdirs());
        return result;
    }

    /**
     * 例如保持目录存在
     */
    public static boolean ensureDirectoryAt(String dir) {
        // Path form of ensureDirectory.
        return ensureDirectory(toFileOrNull(dir));
    }

    /**
     * 创建目录，同名文件先删除
     */
    public static boolean createDirectories(String dir) {
        // Unlike ensureDirectory, a plain file at the path is deleted first and then mkdirs runs.
        // If that delete fails, mkdirs fails and the result is false.
        File file = new File(dir);
        boolean result;
        if (!file.exists()) {
            result = file.mkdirs();
        } else if (!file.isDirectory()) {
            file.delete();
            result = file.mkdirs();
        } else {
            result = file.exists();
        }
        return result;
    }

    /**
     * 创建文件，同名目录先删除
     */
    public static boolean createNewFileSafe(String targetFileName) {
        // An existing directory is deleted first, which only works when it is empty, and a new
        // empty file is created. An existing file counts as success. An IOException gives false.
        boolean result = false;
        try {
            File file = new File(targetFileName);
            if (!file.exists()) {
                result = file.createNewFile();
            } else if (file.isDirectory()) {
                file.delete();
                result = file.createNewFile();
            } else if (file.exists()) {
                result = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 递归删除目录，删除文件下下的一切
     */
    public static boolean deleteDirectoryAt(String dir) {
        // Removes the directory and everything below it; null, empty or non-directory paths give
        // false, and a missing path gives true.
        return deleteRecursively(toFileOrNull(dir));
    }

    /**
     * 目录删除下面的一切再删除自身
     */
    public static boolean deleteRecursively(File dir) {
        // 目录不能为无
        if (dir == null) {
            return false;
        }
        // 删除成功
        if (!dir.exists()) {
            return true;
        }
        // 不是目录，错误
        if (!dir.isDirectory()) {
            return false;
        }
        // 逐个删除
        for (File file : dir.listFiles())
        {
            if (file.isFile())
            {
                // Each plain file goes through deleteFileIfExists, and the first failure aborts
                // the walk with the rest left in place.
                if (!deleteFileIfExists(file))
                {
                    return false;
                }
            }
            else if (file.isDirectory() && !deleteRecursively(file))
            {
                return false;
            }
        }
        // Reached only after every child was removed, so this delete on the now-empty directory
        // decides the result.
        return dir.delete();
    }

    /**
     * Null and pre-API-29 Uris give false. A path-scheme Uri is checked as a File at its path. A
     * Uri that is neither path- nor document-scheme must start with the decoded prefix and name an
     * existing File through its full string. Document-scheme Uris are checked with
     * DocumentFile.fromSingleUri on App.context.
     */
    public static boolean uriExists(Uri uri) {
        boolean exists = false;
        // URI不是无
        if (uri == null) {
            return exists;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return exists;
        }
        if (isPathSchemeUri(uri)) {
            String filePath = uri.getPath();
            File file = new File(filePath);
            exists = file.exists();
            return exists;
        }
        if (!isDocumentSchemeUri(uri)) {
            exists = uri.toString().startsWith(StringDecoder.decode("", "")) && new File(uri.toString()).exists();
            return exists;
        }
        DocumentFile docFile = DocumentFile.fromSingleUri(App.context, uri);
        exists = docFile != null && docFile.exists();
        return exists;
    }

    /**
     * 传入一个文件名,检查该文件是否存在
     *
     * @return 存在/或者创建成功/已经存在
     */
    public static boolean createFileIfMissing(File targetFile) {
        // An existing file gives true and an existing directory false. Otherwise the parent
        // directories are made and createNewFile decides. A bare relative name like "notes.txt"
        // has a null parent, so ensureDirectory rejects it and the result is false.
        if (targetFile == null) {
            return false;
        }
        // 目标目录文件存在
        if (targetFile.exists()) {
            if (targetFile.isFile()) {
                return true;
            } else {
                return false;
            }
        }
        // The parent must exist before createNewFile, which does not create missing directories.
        File parentDir = targetFile.getParentFile();
        // 创建路径目录
        if (!ensureDirectory(parentDir)) {
            return false;
        }
        // 创建文件
        try {
            return targetFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * append is unboxed, so it must not be null. Text is encoded with the decoded charset name,
     * and failures propagate to the caller as IOException.
     */
    public static void writeTextToFile(String fileName, String content, Boolean append) throws IOException {
        FileOutputStream fos = new FileOutputStream(fileName, append);
        Writer out = new OutputStreamWriter(fos, StringDecoder.decode("", ""));
        out.write(content);
        out.flush();
        out.close();
        fos.flush();
        fos.close();
    }

    /**
     * Path form of writeTextFileAppendAt; a null or empty path gives false.
     */
    public static boolean writeTextToPathAppend(String targetFileName, String content, boolean append) {
        return writeTextFileAppendAt(toFileOrNull(targetFileName), content, append);
    }

    /**
     * Null file or text gives false. The file and its parent directories are created first.
     * FileWriter then writes in the platform default charset, appending or truncating as asked.
     * True only when the write finished without an IOException.
     */
    public static boolean writeTextFileAppendAt(File file, String text, boolean append) {
        boolean result = false;
        if (file == null || text == null) {
            return result;
        }
        if (!createFileIfMissing(file)) {
            return result;
        }
        FileWriter writer = null;
        try {
            writer = new FileWriter(file, append);
            writer.write(text);
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(writer);
        }
        return result;
    }

    /**
     * Deletes an existing file and creates a fresh empty one, truncating it with any missing
     * parents made first. An existing directory is not deleted, so createNewFile returns false for
     * it.
     */
    public static boolean recreateFile(File targetFile) {
        boolean result = false;
        if (targetFile == null) {
            return result;
        }
        // 目标目录文件存在
        if (targetFile.exists() && targetFile.isFile()) {
            if (!deleteFileIfExists(targetFile)) {
                return result;
            }
        }
        File parentDir = targetFile.getParentFile();
        // 创建路径目录
        if (!ensureDirectory(parentDir)) {
            return result;
        }
        // 创建文件
        try {
            result = targetFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Path form of recreateFile.
     */
    public static boolean recreateFileAt(String targetFileName) {
        return recreateFile(toFileOrNull(targetFileName));
    }

    /**
     * Path form of createFileIfMissing.
     */
    public static boolean createFileAt(String targetFileName) {
        return createFileIfMissing(toFileOrNull(targetFileName));
    }

    /** Copies a video into the app's Movies folder under the given name; false where the copy fails. */
    public static boolean saveToMovies(Context context, File sourceFile, String name) {
        // Falls back to the internal files directory when external files storage is unavailable
        // and the directory comes back null. The copy refuses to overwrite, so an existing file
        // with that name gives false.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        return copyFileNoMove(sourceFile, new File(dir != null ? dir : context.getFilesDir(), name), false);
    }

    /**
     * Copy through copyFileNoMove; the source stays in place.
     */
    public static boolean copyFileAt(String sourceFile, String targetFile) {
        boolean result = copyFileNoMove(toFileOrNull(sourceFile), toFileOrNull(targetFile), false);
        return result;
    }

    /**
     * Move through moveFile; either path being null or empty gives false.
     */
    public static boolean moveFileAt(String sourceFile, String targetFile) {
        boolean result = moveFile(toFileOrNull(sourceFile), toFileOrNull(targetFile));
        return result;
    }

    /**
     * Calls copyOrMoveFile with isMove false, so the source is kept.
     */
    public static boolean copyFileNoMove(File sourceFile, File targetFile, boolean isMove) {
        boolean result = copyOrMoveFile(sourceFile, targetFile, false);
        return result;
    }

    /**
     * A move is a byte copy followed by deleting the source, not a rename. It is as slow as a full
     * copy even on one volume.
     */
    public static boolean moveFile(File sourceFile, File targetFile) {
        return copyOrMoveFile(sourceFile, targetFile, true);
    }

    /**
     * Path form of writeStreamToFile.
     */
    public static boolean writeStreamToPathAt(String targetFileName, InputStream imageFileStream, boolean append) {
        return writeStreamToFile(toFileOrNull(targetFileName), imageFileStream, append);
    }

    /**
     * @see #copyStreamToFile(InputStream, File)
     */
    public static boolean writeStreamToFile(File targetFile, InputStream imageFileStream, boolean append) {
        // Ownership rule: the input stream is closed here in every case after this point, together
        // with the output. With append false an existing file is truncated. If an IOException
        // occurs partway, the partial file remains and false is returned.
        if (targetFile == null || imageFileStream == null) return false;
        if (!createFileIfMissing(targetFile)) return false;
        BufferedOutputStream outstream = null;
        boolean result = false;
        int n = 0;
        byte[] buf = new byte[1024];
        try {
            outstream = new BufferedOutputStream(new FileOutputStream(targetFile, append));
            while ((n = imageFileStream.read(buf, 0, buf.length)) != -1) {
                outstream.write(buf, 0, n);
            }
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(imageFileStream, outstream);
        }
        return result;
    }

    /**
     * Overwrites the target in 1 KB chunks. The input stream is not closed here and stays the
     * caller's. IOExceptions are only printed, so the caller gets no signal.
     */
    public static void writeStreamToPath(InputStream inputStream, String targetFilePath) {
        try {
            OutputStream out = new FileOutputStream(new File(targetFilePath), false);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes through the resolver's output stream, flushing after every 1 KB chunk. On success
     * both streams are closed; on IOException the trace is printed.
     */
    public static void writeStreamToUri(Context context, InputStream inputStream, Uri uri) {
        try {
            OutputStream out = context.getContentResolver().openOutputStream(uri);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                out.flush();
            }
            inputStream.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing or null file gives null. The opened stream is handed to insertMediaStream, whose
     * write path closes it after a successful insert.
     */
    public static Uri insertMediaFile(Context context, Uri collection, String directory, File file, String displayName) {
        if (file != null && file.exists()) {
            try {
                return insertMediaStream(context, collection, directory, new FileInputStream(file), displayName);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * From API 29 only the directory is stored, under one decoded column, and displayName is not
     * used. Below 29 the absolute path is stored under another decoded column. With root
     * "/sdcard", directory "Pictures" and name "a.jpg", that is "/sdcard/Pictures/a.jpg". A null
     * insert Uri means nothing is written and null is returned.
     */
    public static Uri insertMediaStream(Context context, Uri collection, String directory, InputStream inputStream, String displayName) {
        if (inputStream == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(StringDecoder.decode("", ""), directory);
        } else {
            String root = String.valueOf(Environment.getExternalStorageDirectory());
            String separator = File.separator;
            String path = root + separator + directory + separator + displayName;
            values.put(StringDecoder.decode("", ""), path);
            Logger.debug(StringDecoder.decode("", ""), path);
        }
        Uri uri = context.getContentResolver().insert(collection, values);
        if (uri != null) {
            // The new row exists before its bytes arrive; writeStreamToUri then fills it and
            // closes the input stream.
            writeStreamToUri(context, inputStream, uri);
            Logger.debug(StringDecoder.decode("", ""), uri.toString());
        }
        return uri;
    }

    /**
     * The wrappers pair each MediaStore collection with its matching public Environment directory.
     */
    public static Uri insertAudioFile(Context context, File file, String displayName) {
        return insertMediaFile(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MUSIC, file, displayName);
    }

    public static Uri insertAudioStream(Context context, InputStream inputStream, String displayName) {
        return insertMediaStream(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MUSIC, inputStream, displayName);
    }

    /**
     * MediaStore.Downloads exists only from API 29, hence the RequiresApi on both download
     * wrappers.
     */
    @RequiresApi(api = 29)
    public static Uri insertDownloadFile(Context context, File file, String displayName) {
        return insertMediaFile(context, MediaStore.Downloads.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_DOWNLOADS, file, displayName);
    }

    @RequiresApi(api = 29)
    public static Uri insertDownloadStream(Context context, InputStream inputStream, String displayName) {
        return insertMediaStream(context, MediaStore.Downloads.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_DOWNLOADS, inputStream, displayName);
    }

    public static Uri insertImageFile(Context context, File file, String displayName) {
        return insertMediaFile(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES, file, displayName);
    }

    public static Uri insertImageStream(Context context, InputStream inputStream, String displayName) {
        return insertMediaStream(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES, inputStream, displayName);
    }

    public static Uri insertVideoFile(Context context, File file, String displayName) {
        return insertMediaFile(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES, file, displayName);
    }

    public static Uri insertVideoStream(Context context, InputStream inputStream, String displayName) {
        return insertMediaStream(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES, inputStream, displayName);
    }

    public static void scanMediaFile(Context context, File file) {
        // Default listener: onScanCompleted logs the result and then shows a toast.
        scanMediaFile(context, file, (path, uri) -> onScanCompleted(path, uri));
    }

    /**
     * First broadcasts an intent with the decoded action and the file's file Uri, then asks
     * MediaScannerConnection to scan the absolute path. An exception from scanFile is printed but
     * the broadcast has already gone out.
     */
    public static void scanMediaFile(Context context, File file, MediaScannerConnection.OnScanCompletedListener listener) {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
        try {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the path and Uri, then posts onScanFinished to the main looper, so the toast is shown
     * on the main thread.
     */
    public static void onScanCompleted(String path, Uri uri) {
        Log.i(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + path + StringDecoder.decode("", "") + uri);
        new Handler(Looper.getMainLooper()).post(() -> onScanFinished());
    }

    /**
     * Shows a toast with the decoded text.
     */
    public static void onScanFinished() {
        ToastUtils.show(StringDecoder.decode("", ""));
    }

    /**
     * Needs both the decoded state value and canWrite on the external storage root.
     */
    public static boolean isExternalStorageWritable() {
        if (Environment.getExternalStorageState().equals(StringDecoder.decode("", ""))) {
            return new File(Environment.getExternalStorageDirectory().getPath()).canWrite();
        }
        return false;
    }

    /**
     * 逐行读取文件，替换标记行后写回
     */
    public static String replacePrefixedLines(Context context, File file, List<File> files) {
        // Marked lines, those starting with the decoded prefix, are replaced in order: the k-th
        // becomes the prefix plus files.get(k-1)'s absolute path. Other lines are kept. Every line
        // ends in CRLF, and the result overwrites the file through writeTextFileSafe. files needs
        // at least as many entries as there are marked lines.
        StringBuffer buffer = new StringBuffer();
        try {
            InputStream stream;
            if (file != null) {
                stream = new FileInputStream(file);
            } else {
                stream = null;
            }
            // InputStreamReader without a charset decodes in the platform default.
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            int index = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.length() > 0 && line.startsWith(StringDecoder.decode("", ""))) {
                    buffer.append(StringDecoder.decode("", "") + files.get(index).getAbsolutePath() + "\r\n");
                    index++;
                    continue;
                }
                // Lines are rebuilt with CRLF endings whatever the file used before.
                buffer.append(line + "\r\n");
            }
            stream.close();
            // Written back only after the whole file has been read, so the input is never read and
            // written at the same time.
            writeTextFileSafe(file.getAbsolutePath(), buffer.toString());
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    /**
     * 依次拼接多个文件到目标文件
     */
    public static void mergeFiles(Context context, File targetFile, List<File> parts) {
        // Truncates the target and appends each part in list order through file channels. An
        // IOException stops the merge and leaves the parts already written. The output channel is
        // closed in finally; the current input channel is closed only when its part finishes.
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(targetFile).getChannel();
            for (File part : parts) {
                FileChannel inChannel = new FileInputStream(part).getChannel();
                ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
                // Each pass reads up to BUFFER_SIZE bytes. flip limits the buffer to what was read
                // for the write, and clear readies it for the next read.
                while (inChannel.read(buffer) != -1) {
                    ((Buffer) buffer).flip();
                    outChannel.write(buffer);
                    ((Buffer) buffer).clear();
                }
                inChannel.close();
            }
            Log.d(LOG_TAG, StringDecoder.decode("", ""));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outChannel != null) {
                try {
                    outChannel.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Always uses a file Uri with the given type, unlike openFile, which switches to FileProvider
     * from API 24.
     */
    public static Intent buildViewIntent(String filePath, String type) {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.setDataAndType(Uri.fromFile(new File(filePath)), type);
        return intent;
    }

    /**
     * The type comes from getMimeTypeOf. From API 24 a FileProvider Uri is used, with authority
     * package name plus the decoded suffix. That authority must match the app's provider
     * declaration, and the file must lie under its configured paths. Read permission is granted to
     * the receiver. Any exception, including a missing handler, is swallowed.
     */
    public static void openFile(Activity activity, File file) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(StringDecoder.decode("", ""));
            String type = getMimeTypeOf(file);
            if (Build.VERSION.SDK_INT >= 24) {
                Uri contentUri = FileProvider.getUriForFile(activity,
                        activity.getApplication().getPackageName() + StringDecoder.decode("", ""),
                        file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, type);
            } else {
                intent.setDataAndType(Uri.fromFile(file), type);
            }
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 文件传输
     *
     * @param from 来源
     * @param fid  目标
     */
    public static boolean copyFileBytes(String from, String fid) {
        // Overwrites the target file. Any exception, including a missing source, gives false;
        // otherwise true.
        boolean ok = true;
        try {
            // 声明文件输入流
            FileInputStream fis = new FileInputStream(from);
            // 声明文件输出流
            FileOutputStream fos = new FileOutputStream(fid);
            // 定义每一次读取的数据容量
            byte buffer[] = new byte[1024];
            // 定义每次读取数据的大小
            int bytesRead = -1;
            // 边读边写
            while ((bytesRead = fis.read(buffer)) != -1) {
                // 写数据
                fos.write(buffer, 0, bytesRead);
            }
            // 先打开先关闭
            fis.close();
            fos.flush();
            fos.close();
            ok = true;
        } catch (Exception e) {
            ok = false;
        }
        return ok;
    }

    /**
     * Truncates outFile and returns the number of bytes copied. Copying 2,500 bytes takes chunks
     * of 1024, 1024 and 452, for 2,500. The output is closed in finally, but the input stays open
     * and belongs to the caller. IOExceptions propagate.
     */
    public static long copyStreamToFile(InputStream in, File outFile) throws IOException {
        OutputStream out = new FileOutputStream(outFile, false);

        try {
            byte[] buffer = new byte[1024];

            long size = 0;
            int len = 0;
            while ((len = in.read(buffer)) > -1) {
                out.write(buffer, 0, len);
                size += len;
            }
            out.flush();
            return size;
        } finally {
            out.close();
        }
    }

    /**
     * Unlike the boolean copy helpers, this one reports a missing source as an IOException with
     * the decoded message and the path. It also overwrites the target, and it closes the input it
     * opened.
     */
    public static void copyFileOrThrow(File sourceFile, File targetFile) throws IOException {
        if (!sourceFile.exists()) {
            throw new IOException(StringDecoder.decode("", "")
                    + sourceFile.getAbsolutePath());
        }
        FileInputStream in = new FileInputStream(sourceFile);
        try {
            copyStreamToFile(in, targetFile);
        } finally {
            in.close();
        }
    }

    /**
     * 目录复制操作
     *
     * @see #copyOrMoveDirectory(File, File, boolean)
     */
    public static boolean copyDirectory(File sourceDirFile, File targetDirFile) {
        // Copy form of copyOrMoveDirectory.
        return copyOrMoveDirectory(sourceDirFile, targetDirFile, false);
    }

    /**
     * @see #copyOrMoveDirectory(File, File, boolean)
     */
    public static boolean copyOrMoveDirectoryAt(String sourceDirFile, String targetDirFile, boolean isMove) {
        // Path form of copyOrMoveDirectory.
        return copyOrMoveDirectory(toFileOrNull(sourceDirFile), toFileOrNull(targetDirFile), isMove);
    }

    /**
     * 目录复制操作
     */
    public static void copyDirectoryContents(String oldPath, String newPath) {
        // Recursive copy that builds child paths by string concatenation. Existing files in the
        // target are overwritten, unlike copyOrMoveDirectory. The first exception ends the whole
        // copy without reporting, and only what was done until then remains.
        try {
            File newFolder = new File(newPath);
            newFolder.mkdirs();
            String[] file = (new File(oldPath)).list();
            File temp = null;
            for (int i = 0; i < file.length; i++) {
                // Inserts a separator only when oldPath does not already end with one, so "a" and
                // "a/" both give "a/child".
                if (oldPath.endsWith(File.separator)) {
                    temp = new File(oldPath + file[i]);
                } else {
                    String separator = File.separator;
                    temp = new File(oldPath + separator + file[i]);
                }

                // Files are copied in 5 KB chunks into newPath plus the decoded piece plus the
                // name.
                if (temp.isFile()) {
                    FileInputStream input = new FileInputStream(temp);
                    FileOutputStream output = new FileOutputStream(newPath +
                            StringDecoder.decode("", "") + (temp.getName()).toString());
                    byte[] b = new byte[1024 * 5];
                    int len;
                    while ((len = input.read(b)) != -1) {
                        output.write(b, 0, len);
                    }
                    output.flush();
                    output.close();
                    input.close();
                }
                // Subdirectories recurse with the same decoded piece between parent and name.
                if (temp.isDirectory()) {
                    copyDirectoryContents(oldPath + StringDecoder.decode("", "") + file[i],
                            newPath + StringDecoder.decode("", "") + file[i]);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Path form of copyDirectory.
     */
    public static boolean copyDirectory(String sourceDirFile, String targetDirFile) {
        return copyDirectory(toFileOrNull(sourceDirFile), toFileOrNull(targetDirFile));
    }

    /**
     * 目录移动操作
     *
     * @see #copyOrMoveDirectory(File, File, boolean)
     */
    public static boolean moveDirectory(File sourceDirFile, File targetDirFile) {
        // Move form of copyOrMoveDirectory: the source tree is deleted once every child arrived.
        return copyOrMoveDirectory(sourceDirFile, targetDirFile, true);
    }

    /**
     * 目录移动操作
     *
     * @see #copyOrMoveDirectory(File, File, boolean)
     */
    public static boolean moveDirectoryAt(String sourceDirFile, String targetDirFile) {
        // Path form of moveDirectory.
        return copyOrMoveDirectory(toFileOrNull(sourceDirFile), toFileOrNull(targetDirFile), true);
    }

    /**
     * 目录复制/移动操作。
     * 不允许子路径操作。
     *
     * @param isMove 移动/复制
     */
    public static boolean copyOrMoveDirectory(File sourceDirFile, File targetDirFile, boolean isMove) {
        // Refuses a target inside, or equal to, the source. The appended separators make this a
        // substring test on whole segments: "/a/b/c/" contains "/a/b/" and is refused, while
        // "/a/bc/" does not and proceeds. A missing or non-directory source gives false. The first
        // child that fails aborts with false and keeps what was already copied or moved.
        boolean result = false;
        // 参数有效性
        if (sourceDirFile != null && targetDirFile != null)
        {
            String sourceDirCompare = sourceDirFile.getPath() + File.separator;
            String targetDirCompare = targetDirFile.getPath() + File.separator;
            // 目标目录不能是源的后代
            if (targetDirCompare.contains(sourceDirCompare))
            {
                return false;
            }
            if (sourceDirFile.exists() && sourceDirFile.isDirectory())
            {
                if (!ensureDirectory(targetDirFile))
                {
                    return false;
                }
                // 递归子文件
                for (File targetChildFile : sourceDirFile.listFiles())
                {
                    // Target child path is the separator-terminated target plus the child's name.
                    File targetChildTargetChildFile = new File(targetDirCompare + targetChildFile.getName());
                    if (targetChildFile.isFile())
                    {
                        // Files go through copyOrMoveFile, which refuses to overwrite. Copying
                        // into a directory that already holds a same-named file therefore fails at
                        // that file.
                        if (!copyOrMoveFile(targetChildFile, targetChildTargetChildFile, isMove))
                        {
                            return false;
                        }
                    }
                    else if (targetChildFile.isDirectory()
                            && !copyOrMoveDirectory(targetChildFile, targetChildTargetChildFile, isMove))
                    {
                        return false;
                    }
                }
                // 移动目录删除源目录
                if (!isMove || deleteRecursively(sourceDirFile))
                {
                    // Reached for a copy, or for a move once deleteRecursively removed the source
                    // tree. By then the moved files are already gone, so what it removes is mostly
                    // the emptied directories.
                    result = true;
                }
            }
        }
        return result;
    }

    public static boolean copyOrMoveFileAt(String sourceFilePath, String targetFilePath, boolean isMove) {
        // Path form of copyOrMoveFile.
        return copyOrMoveFile(toFileOrNull(sourceFilePath), toFileOrNull(targetFilePath), isMove);
    }

    /**
     * @param isMove 移动/复制
     */
    public static boolean copyOrMoveFile(File sourceFile, File targetFile, boolean isMove) {
        // The source must be an existing plain file and an existing target file is never
        // overwritten. If the target is an existing directory, writeStreamToFile's
        // createFileIfMissing rejects it, so the result is false. For a move, a failed source
        // delete returns false even though the copy is complete.
        boolean result = false;
        // 参数有效性
        if (sourceFile != null && targetFile != null && sourceFile.exists() && sourceFile.isFile())
        {
            // 目标文件已存在时不覆盖
            if (targetFile.exists() && targetFile.isFile())
            {
                return false;
            }
            if (!ensureDirectory(targetFile.getParentFile()))
            {
                return false;
            }
            try
            {
                FileInputStream is = new FileInputStream(sourceFile);
                // writeStreamToFile closes the input stream opened here, so it is not closed
                // again.
                if (writeStreamToFile(targetFile, is, false))
                {
                    // 移动源，删除
                    if (isMove && !deleteFileIfExists(sourceFile))
                    {
                        return result;
                    }
                    result = true;
                }
                return result;
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * 统计行数 换行符个数
     */
    public static int countLines(File file) {
        // Counts '\n' bytes and adds one. "a\nb" gives 2 and "a\nb\n" gives 3. CRLF counts once
        // since only '\n' is tested. If reading fails, the count so far is returned.
        BufferedInputStream stream = null;
        int result = 1; // 空文档返回 1
        try {
            stream = new BufferedInputStream(new FileInputStream(file));
            byte c[] = new byte[1024];
            int n;
            while ((n = stream.read(c, 0, c.length)) != -1) {
                for (int i = 0; i < n; ++i) {
                    if (c[i] == '\n') {
                        ++result;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(stream);
        }
        return result;
    }

    /**
     * Path form of countLines.
     */
    public static int countLinesAt(String file) {
        return countLines(toFileOrNull(file));
    }

    /**
     * Prints a decoded header line, then each line prefixed by its number starting at 1, all to
     * standard output.
     */
    public void printFileLines(String filename) {
        File file = new File(filename);
        BufferedReader bufferedReader = null;
        {
            try {
                System.out.println(StringDecoder.decode("", ""));
                bufferedReader = new BufferedReader(new FileReader(file));
                String line;

                int linenum = 1;
                while ((line = bufferedReader.readLine()) != null) {
                    System.out.println(StringDecoder.decode("", "") + linenum + StringDecoder.decode("", "") + line);
                    ++linenum;
                }

                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    /**
     * Overwrites the file with FileWriter in the platform default charset. Flush and close happen
     * in finally, and IOExceptions are only printed.
     */
    public void writeText(String fileName, String content) {
        FileWriter writer = null;
        try {
            File file = new File(fileName);
            writer = new FileWriter(file);
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Path form of findFilesEndingWith.
     */
    public static List<File> findFilesEndingWithAt(String dir, String endedWithString) {
        return findFilesEndingWith(toFileOrNull(dir), endedWithString);
    }

    /**
     * Path form of findFilesNamed.
     */
    public static List<File> findFilesNamedAt(String dir, String named) {
        return findFilesNamed(toFileOrNull(dir), named);
    }

    /**
     * Case-insensitive suffix match: both sides are uppercased, so ".JPG" and ".jpg" match alike.
     * Matching directories are included, and every subdirectory is searched whether or not it
     * matched. A null or non-directory argument gives null.
     */
    public static List<File> findFilesEndingWith(File dir, String endedWithString) {
        if (dir == null || !isExistingDirectory(dir)) {
            return null;
        }
        List<File> list = new ArrayList<File>();
        for (File file : dir.listFiles()) {
            if (file.getName().toUpperCase().endsWith(endedWithString.toUpperCase())) {
                list.add(file);
            }
            if (file.isDirectory()) {
                list.addAll(findFilesEndingWith(file, endedWithString));
            }
        }
        return list;
    }

    /**
     * Path form of listFilesEndingWith.
     */
    public static List<File> listFilesEndingWithAt(String dir, String endedWithString, boolean isRecursive) {
        return listFilesEndingWith(toFileOrNull(dir), endedWithString, isRecursive);
    }

    /**
     * Case-insensitive whole-name match over the whole tree. Directories whose names match are
     * included too.
     */
    public static List<File> findFilesNamed(File dir, String named) {
        if (dir == null || !isExistingDirectory(dir)) {
            return null;
        }
        List<File> list = new ArrayList<File>();
        for (File file : dir.listFiles()) {
            if (file.getName().toUpperCase().equals(named.toUpperCase())) {
                list.add(file);
            }
            if (file.isDirectory()) {
                list.addAll(findFilesNamed(file, named));
            }
        }
        return list;
    }

    /**
     * With isRecursive false, only direct children whose names end with the suffix, ignoring case;
     * with true, it defers to findFilesEndingWith.
     */
    public static List<File> listFilesEndingWith(File dir, String endedWithString, boolean isRecursive) {
        if (isRecursive) {
            return findFilesEndingWith(dir, endedWithString);
        }
        if (dir == null || !isExistingDirectory(dir)) {
            return null;
        }
        List<File> list = new ArrayList<File>();
        for (File file : dir.listFiles()) {
            if (file.getName().toUpperCase().endsWith(endedWithString.toUpperCase())) {
                list.add(file);
            }
        }
        return list;
    }

    /**
     * Non-recursive branch returns the direct children in listFiles order, directories included.
     */
    public static List<File> listFilesOptionalRecursive(File dir, boolean isRecursive) {
        if (isRecursive) {
            return listFilesRecursive(dir);
        }
        if (dir == null || !isExistingDirectory(dir)) {
            return null;
        }
        List<File> list = new ArrayList<File>();
        Collections.addAll(list, dir.listFiles());
        return list;
    }

    /**
     * Path form of listFilesOptionalRecursive.
     */
    public static List<File> listFilesAt(String dir, boolean isRecursive) {
        return listFilesOptionalRecursive(toFileOrNull(dir), isRecursive);
    }

    /**
     * The one place where String paths become Files. Whatever StringUtils4.isEmpty accepts maps to
     * null, so the File overloads answer with their null or false case.
     */
    public static File toFileOrNull(String stringOrEmptyNull) {
        return StringUtils4.isEmpty(stringOrEmptyNull) ? null : new File(stringOrEmptyNull);
    }

    /**
     * Path form of readFileContent.
     */
    public static String readFileContentAt(String textFileName, String charsetName) {
        return readFileContent(toFileOrNull(textFileName), charsetName);
    }

    /**
     * Joins lines with CRLF and trims the final pair, so line endings are normalized and the
     * trailing newline is dropped. "a\nb\n" gives "a\r\nb". An empty charset name uses the
     * platform default. An unsupported name throws UnsupportedEncodingException, an IOException,
     * so the result is null.
     */
    public static String readFileContent(File textFile, String charsetName) {
        if (textFile == null) {
            return null;
        }
        StringBuilder fileContent = new StringBuilder();
        BufferedReader reader = null;
        try {
            // 假设字符编码兼容
            if (StringUtils4.isEmpty(charsetName)) {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(textFile)));
            } else {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(textFile), charsetName));
            }
            String line = null;
            while ((line = reader.readLine()) != null) {
                fileContent.append(line);
                fileContent.append("\r\n");
            }
            // 去掉末尾的换行
            if (fileContent.length() >= 2) {
                fileContent.delete(fileContent.length() - 2, fileContent.length());
            }
            return fileContent.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(reader);
        }
    }

    /**
     * Path form of readBytes.
     */
    public static byte[] readBytesAt(String bytesFileName) {
        return readBytes(toFileOrNull(bytesFileName));
    }

    /**
     * Reading is done by StringUtils2.readAllBytes. A missing file gives null after printing the
     * FileNotFoundException.
     */
    public static byte[] readBytes(File bytesFile) {
        if (bytesFile == null) {
            return null;
        }
        try {
            byte[] bytes = null;
            InputStream in = new FileInputStream(bytesFile);
            bytes = StringUtils2.readAllBytes(in);
            return bytes;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Path form of readAllLines.
     */
    public static List<String> readAllLinesAt(String textFile, String charsetName) {
        return readAllLines(toFileOrNull(textFile), charsetName);
    }

    /**
     * Path form of readLinesInRange.
     */
    public static List<String> readLinesInRangeAt(String textFile, int beginningIncl, int endingIncl, String charsetName) {
        return readLinesInRange(toFileOrNull(textFile), beginningIncl, endingIncl, charsetName);
    }

    /**
     * The range 0 to Integer.MAX_VALUE covers every line, since numbering starts at 1.
     */
    public static List<String> readAllLines(File sourceFile, String charsetName) {
        return readLinesInRange(sourceFile, 0, Integer.MAX_VALUE, charsetName);
    }

    /**
     * 从头到尾
     *
     * @param beginningIncl 基于1
     * @param endingIncl    包含尾端口
     */
    public static List<String> readLinesInRange(File textFile, int beginningIncl, int endingIncl, String charsetName) {
        if (textFile == null) {
            return null;
        }
        if (beginningIncl > endingIncl) {
            return null;
        }
        List<String> fileContent = new ArrayList<String>();
        BufferedReader reader = null;
        try {
            if (StringUtils4.isEmpty(charsetName)) {
                reader = new BufferedReader(new FileReader(textFile));
            } else {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(textFile), charsetName));
            }
            String line = null;
            int lineNumber = 1;
            while ((line = reader.readLine()) != null && lineNumber <= endingIncl) {
                if (beginningIncl <= lineNumber && lineNumber <= endingIncl) {
                    fileContent.add(line);
                }
                ++lineNumber;
            }
            return fileContent;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(reader);
        }
    }

    /**
     * Compares the external storage state with the decoded value.
     */
    public static boolean isExternalStorageAvailable() {
        return StringDecoder.decode("", "").equals(Environment.getExternalStorageState());
    }

    /**
     * Overwrites the file with FileWriter in the platform default charset. Any exception is
     * printed rather than thrown, and the writer is closed in finally.
     */
    public static void writeTextFileSafe(String targetFileName, String text) {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(targetFileName));
            writer.write(text);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Returns an empty string when fileExistsAny finds nothing. Otherwise it formats File.length
     * through StringUtils2.formatSize. A path reachable only as a content Uri reports 0 bytes,
     * because File.length gives 0 for missing files.
     */
    public static String formatFileSize(File file) {
        if (!fileExistsAny(file)) {
            return "";
        }
        String fileSize = StringUtils2.formatSize(file.length());
        return fileSize;
    }

    /**
     * Path form of formatFileSize.
     */
    public static String formatFileSizeAt(String file) {
        return formatFileSize(toFileOrNull(file));
    }
}

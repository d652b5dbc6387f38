/*
 * Static helpers for hashing, Base64, JSON, closing streams, reading files and assets,
 * compressing, scaling and cropping bitmaps, and a few string checks. Most methods catch their own
 * exceptions and return a fallback instead of throwing: "" for strings, null for byte arrays or
 * parsed objects, and the unchanged input bitmap for scaling and cropping. Several of them also
 * pass the exception to ErrorHandler. fileMd5 reads the bytes and hands them to md5, which formats
 * the digest through toHex. The closeQuietly overloads are shared by the file readers and the
 * bitmap compressors.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.UUID;

public class CommonUtils {

    /* 获取文件的md5  */
    public static String fileMd5(String absoluteFile) {
        FileInputStream fis = null;
        try {
            File file = new File(absoluteFile);
            if (file.exists()) {
                // The whole file goes into one array sized from its length, so a single read call
                // must fill it. If that read returns fewer bytes, the method gives "" rather than
                // a hash of partial data. A missing file also gives "".
                int size = (int) file.length();
                byte[] buffer = new byte[size];
                fis = new FileInputStream(file);
                int readSize = fis.read(buffer, 0, size);
                if (readSize != size) {
                    return "";
                }
                return md5(buffer);
            }
        } catch (Exception e) {
            ErrorHandler.getInstance().handle(e);
        } finally {
            // Runs on every path, including the early returns, so the stream is closed whether or
            // not a hash was produced.
            closeQuietly(fis);
        }
        return "";
    }

    public static String base64Encode(byte[] data) {
        try {
            // NO_WRAP keeps the output on one line with no trailing newline; any failure yields
            // "".
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static byte[] base64Decode(String data) {
        try {
            // Input that is not valid Base64 makes decode throw, and that is turned into null
            // here.
            return Base64.decode(data, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }

    }

    public static String base64EncodeString(String src) {
        try {
            // getBytes() uses the platform default charset, so the same text can encode
            // differently on devices with another default.
            return Base64.encodeToString(src.getBytes(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (Exception ignore) {
            }
        }
    }

    public static void closeQuietly(OutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * 将Bitmap转换为 jpeg byte 数组
     *
     * @param bmp Bitmap对象
     * @return byte[]结果
     */
    public static byte[] compressToJpegBytes(Bitmap bmp) {
        ByteArrayOutputStream baos = null;
        try {
            if (bmp == null) {
                return null;
            }
            baos = new ByteArrayOutputStream();
            // JPEG at quality 80; a null bitmap has already returned null before any stream is
            // made.
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            baos.flush();
            return baos.toByteArray();
        } catch (IOException e) {
            ErrorHandler.getInstance().handle(e);
        } finally {
            closeQuietly(baos);
        }
        return null;
    }

    public static String toJson(Object obj) {
        try {
            // fastjson serialization; any failure gives "" instead of an exception.
            return JSON.toJSONString(obj);
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 将JSON文本解析为指定类型的对象，解析失败时返回null
     */
    public static <T> T fromJson(String text, Class<T> clazz) {
        try {
            // Malformed text or a type mismatch makes parseObject throw, which is turned into
            // null.
            return JSON.parseObject(text, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 读取指定文件的全部字节
     *
     * @param absoluteFile 文件的位置
     * @return 结果，失败时为null
     */
    public static byte[] readFileBytes(String absoluteFile) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        FileInputStream fis = null;
        try {
            int bytesRead;
            byte[] buffer = new byte[1024];
            fis = new FileInputStream(absoluteFile);
            // Reads in 1024-byte chunks until read returns -1, so the size need not be known in
            // advance. Any exception, including a missing file, ends with null and is not reported
            // to ErrorHandler.
            while (-1 != (bytesRead = fis.read(buffer, 0, 1024))) {
                output.write(buffer, 0, bytesRead);
            }
            return output.toByteArray();
        } catch (Exception e) {
        } finally {
            closeQuietly(fis);
            closeQuietly(output);
        }
        return null;
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        String result = "";
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Uses quality 100, unlike compressToJpegBytes; a null bitmap leaves result as "".
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                result = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
            }
        } catch (IOException e) {
            ErrorHandler.getInstance().handle(e);
        } finally {
            closeQuietly(baos);
        }
        return result;
    }

    /**
     * 返回一个文件名，格式为：前缀_中间部分_四位随机字符.扩展名
     *
     * @param filePrefix  文件名的前缀
     * @param subLen      文件名的中间部分
     * @param extendsName 扩展名
     * @return 结果
     */
    public static String generateFileName(String filePrefix, String subLen, String extendsName) {
        String uuid = UUID.randomUUID().toString();
        // Keeps the last four characters of the UUID string, which are hex digits. For example,
        // ("img", "001", "jpg") gives a name like "img_001_3f9a.jpg". Four hex digits allow only
        // 65536 suffixes, so a repeat is possible across many files.
        uuid = uuid.substring(uuid.length() - 4);
        return filePrefix + "_" + subLen + "_" + uuid + "." + extendsName;
    }

    public static String md5(byte[] bytes) {
        try {
            // Any failure, such as a null array, is reported to ErrorHandler and gives "".
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            return toHex(md.digest());
        } catch (Exception e) {
            ErrorHandler.getInstance().handle(e);
        }
        return "";
    }

    public static String toHex(byte[] digest) {
        StringBuilder result = new StringBuilder("");
        int temp;
        for (int i = 0; i < digest.length; i++) {
            temp = digest[i];
            // Java bytes are signed, so negatives are shifted into 0..255 before formatting; for
            // example, -5 becomes 251 and prints "fb".
            if (temp < 0) {
                temp += 256;
            }
            // Pads values below 16 so each byte yields exactly two characters; for example, 10
            // prints "0a". A 16-byte MD5 digest therefore gives 32 hex characters.
            if (temp < 16) {
                result.append("0");
            }
            result.append(Integer.toHexString(temp));
        }
        return result.toString().trim();
    }

    public static boolean isValidLength(String val) {
        if (TextUtils.isEmpty(val)) {
            return false;
        }

        // Null and empty have already returned false, so this accepts lengths from 1 to 100
        // inclusive.
        return val.length() >= 1 && val.length() <= 100;

    }

    public static boolean isEighteenCharLength(String val) {
        if (TextUtils.isEmpty(val)) {
            return false;
        }

        // Null or empty gives false; otherwise only a length of exactly 18 passes.
        return val.length() == 18;
    }


    public static void setScreenBrightness(Activity activity, float value) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Android treats values from 0 to 1 as a fixed brightness for this window and a negative
        // value as following the user's setting. The change takes effect only when the params are
        // written back.
        params.screenBrightness = value;
        window.setAttributes(params);

    }

    public static Bitmap scaleBitmap(Bitmap src, int dw) {
        if (src == null) {
            // A null bitmap is returned as is.
            return src;
        }
        try {
            int width = src.getWidth();
            // Keeps the aspect ratio by scaling the height by dw / width. For example, 400x300
            // with dw 200 gives 200x150. Fractions are truncated by the int cast.
            int dh = (int) ((float) src.getHeight() / width * dw);
            return Bitmap.createScaledBitmap(src, dw, dh, true);
        } catch (Exception e) {
            ErrorHandler.getInstance().handle(e);
        }
        return src;
    }


    public static Bitmap cropBitmap(Bitmap src, RectF outputRect) {
        try {
            int width = src.getWidth();
            int height = src.getHeight();
            // outputRect holds fractions of the source size, not pixels. For example, a 1000x800
            // bitmap with left 0.1, top 0.2, right 0.6 and bottom 0.7 gives x 100, y 160 and a
            // 500x400 crop.
            int x = (int) (width * outputRect.left);
            int y = (int) (height * outputRect.top);
            int targetWidth = (int) (width * (outputRect.right - outputRect.left));
            int targetHeight = (int) (height * (outputRect.bottom - outputRect.top));
            return Bitmap.createBitmap(src, x, y, targetWidth, targetHeight, null, false);
        } catch (Exception e) {
            // If the rectangle falls outside the bitmap, or src is null, the call throws and src
            // itself is returned uncropped.
            ErrorHandler.getInstance().handle(e);
        }
        return src;
    }

    /**
     * get the bytes from asset
     * @param context 上下文
     * @param file 文件名
     * @return 字节数组
     */
    public static byte[] readAssetBytes(Context context, String file) {
        InputStream in = null;
        try {
            in = context.getAssets().open(file);
            // A failure to open or read the asset is reported to ErrorHandler and gives null.
            return StreamUtils.readBytes(in);
        } catch (IOException e) {
            ErrorHandler.getInstance().handle(e);
        } finally {
            StreamUtils.closeQuietly(in);
        }
        return null;
    }

    /**
     * 从assets底下读出完整的文本文件
     *
     * @param context 上下文
     * @param fileName 文件名
     * @return 结果
     */
    public static String readAssetText(Context context, String fileName) {
        String result = "";
        InputStream is = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            is = context.getResources().getAssets().open(fileName);
            byte[] buf = new byte[1024];
            while (true) {
                int byteread = is.read(buf);
                // 读到-1表示文件已读完
                if (-1 == byteread)
                    break;
                // The bytes are collected and decoded once with the platform default charset.
                bos.write(buf, 0, byteread);
            }
            // Converting once, after all chunks are collected, keeps multibyte characters that
            // straddle a 1024-byte boundary intact. On any failure the result stays "".
            result = bos.toString();
        } catch (Exception ignore) {
        } finally {
            closeQuietly(is);
        }
        return result;
    }
}

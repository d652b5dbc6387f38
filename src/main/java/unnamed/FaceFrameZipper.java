/*
 * Turns raw NV21 camera frames into rotated bitmaps and stores each one as a JPEG entry in a
 * single zip file. compressFramesZip drives the flow. For each frame it calls decodeYuvToBitmap,
 * which passes the bytes through an in-memory JPEG, a downsampled decode and a rotation. It then
 * hands the bitmap to addJpgToZipStream, which encodes it again and writes one entry. The
 * ZipOutputStream passed between them is the only shared state and must stay open until the last
 * entry is written.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FaceFrameZipper {

    /**
     * Returns null for a null buffer, a failed decode or any exception. Exceptions are reported to
     * ErrorHandler rather than thrown.
     */
    public static Bitmap decodeYuvToBitmap(ByteBuffer yuvBuffer, int width, int height, int rotation) {
        if (yuvBuffer == null) {
            return null;
        }
        ByteArrayOutputStream jpegOutputStream = new ByteArrayOutputStream();
        try {
            // array() needs a buffer with an accessible backing array, and any other buffer throws
            // here and ends in the catch below. The whole array is read as NV21, so it must hold
            // one frame of exactly width by height.
            byte[] nv21Bytes = yuvBuffer.array();
            YuvImage yuvImage = new YuvImage(nv21Bytes, ImageFormat.NV21, width, height, null);
            // 将YuvImage转换为jpeg字节数组
            yuvImage.compressToJpeg(new Rect(0, 0, width, height), 60, jpegOutputStream);
            byte[] jpeg = jpegOutputStream.toByteArray();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            //设置为true，不会分配内存，只会返回一个空的Bitmap，但可以获取到Bitmap的长宽等信息；
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, opts);
            // The requested size is half the JPEG's size in each direction, so a 1280x720 frame
            // asks for 640x360. The sampling factor itself comes from BitmapSampler.
            int inSampleSize = BitmapSampler.calculateInSampleSize(opts, opts.outWidth / 2, opts.outHeight / 2);
            opts.inSampleSize = inSampleSize;
            opts.inJustDecodeBounds = false;
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            opts.inPurgeable = true;
            opts.inInputShareable = true;
            Bitmap originalBitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, opts);
            if (originalBitmap == null) return null;
            //构造一个矩阵对象
            Matrix matrix = new Matrix();
            //旋转
            matrix.setRotate(rotation);
            //创建一个新的bitmap
            Bitmap rotatedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0,
                    originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, false);
            if (!originalBitmap.isRecycled()) {
                originalBitmap.recycle();
            }
            return rotatedBitmap;
        } catch (Exception e) {
            ErrorHandler.getInstance().handleError(e);
            return null;
        }  finally {
            CommonUtils.closeQuietly(jpegOutputStream);
        }
    }

    public static void compressFramesZip(ArrayList<ByteBuffer> yuvFrames, File targetFile, int width, int height, int rotation) throws IOException {
        ZipOutputStream zipOut = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(targetFile)));
        // Entry names use the list index, so a skipped or undecodable frame leaves a gap in the
        // numbering. For example, a null at index 1 yields face_frame_0 and face_frame_2.
        for (int i = 0; i < yuvFrames.size(); i++) {
            String fileName = "face_frame_" + i + ".jpeg";
            ByteBuffer yuvBuffer = yuvFrames.get(i);
            if (yuvBuffer == null)
                continue;
            Bitmap originalBitmap = decodeYuvToBitmap(yuvBuffer, width, height, rotation);
            if (originalBitmap != null && !originalBitmap.isRecycled()) {
                addJpgToZipStream(fileName, originalBitmap, zipOut);
            }
        }
        zipOut.close();
    }

    public static void addJpgToZipStream(String fileName, Bitmap bitmap, ZipOutputStream zipOut) throws IOException {
        byte[] compressedData = CommonUtils.compressToJpegBytes(bitmap);
        // A null or empty encoding adds no entry at all, so the zip can hold fewer entries than
        // there are frames.
        if (compressedData == null || compressedData.length <= 0) {
            return;
        }

        ZipEntry entry = new ZipEntry(fileName);
        zipOut.putNextEntry(entry);
        zipOut.write(compressedData, 0, compressedData.length);
        zipOut.flush();
        zipOut.closeEntry();
    }

}

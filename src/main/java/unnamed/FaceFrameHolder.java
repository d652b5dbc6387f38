/*
 * Holds camera-frame state in one shared static instance: the latest frame, the highest-quality
 * face frame seen so far, and a short rolling list of face attributes. Callers store each frame
 * with setFrame before calling updateBestFrame, because updateBestFrame copies whatever the
 * latest-frame fields hold at that moment. toBitmap turns the stored best NV21 frame into an
 * upright Bitmap. addFaceAttr records nothing until clearFaceAttrs (directly or via reset/release)
 * has created the list.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.veldavan.toyger.base.algorithm.TGFaceAttr;
import com.veldavan.toyger.base.face.ToygerFaceAttr;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class FaceFrameHolder {

    // best frame so far
    public byte[] bestFrameData;
    public int bestWidth;
    public int bestHeight;
    public int bestRotation;
    public ToygerFaceAttr bestFaceAttr;

    // latest frame
    public byte[] frameData;
    public int frameWidth, frameHeight, frameRotation;

    public ArrayList<ToygerFaceAttr> faceAttrs;

    /**
     * Public and non-final, so callers of getInstance and direct readers of this field share the
     * same object and its mutable state.
     */
    public static FaceFrameHolder INSTANCE = new FaceFrameHolder();

    public static FaceFrameHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Compresses the best NV21 frame to a quality-100 JPEG, decodes that JPEG at a reduced sample
     * size, and rotates the result by bestRotation; it returns null on missing data, a failed
     * decode or any exception.
     */
    public Bitmap toBitmap() {
        if (bestFrameData == null || bestWidth == 0 || bestHeight == 0) {
            return null;
        }

        Bitmap bitmap = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            YuvImage yuv = new YuvImage(bestFrameData, ImageFormat.NV21, bestWidth, bestHeight, null);
            yuv.compressToJpeg(new Rect(0, 0, bestWidth, bestHeight), 100, out);
            byte[] bytes = out.toByteArray();
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode only reads the JPEG's bounds into options, so the sample size is
            // computed against half of those bounds, e.g. a 640x480 frame asks for 320x240.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            options.inSampleSize = BitmapSampler.calculateInSampleSize(options, options.outWidth / 2, options.outHeight / 2);
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inPurgeable = true;
            options.inInputShareable = true;
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            if (bitmap != null) {
                Matrix matrix = new Matrix();
                matrix.setRotate(bestRotation);
                // Rotation produces a new bitmap, after which the intermediate decoded bitmap is
                // recycled.
                Bitmap bmp2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                if (!bitmap.isRecycled()) bitmap.recycle();
                return bmp2;
            }
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Besides emptying the old list, replacing it with a fresh one is what lets addFaceAttr start
     * recording, since addFaceAttr ignores input while the list is null.
     */
    public void clearFaceAttrs() {
        if (faceAttrs != null) {
            faceAttrs.clear();
        }
        faceAttrs = new ArrayList<ToygerFaceAttr>();
    }

    /**
     * Puts "##" before each attribute's toString, so two entries a and b give "##a##b"; a null or
     * empty list yields an empty string.
     */
    public String getFaceAttrsString() {
        String str = new String();
        if (faceAttrs != null) {
            for (int i = 0; i < faceAttrs.size(); i++) {
                TGFaceAttr faceAttr = faceAttrs.get(i);
                str += "##";
                str += faceAttr.toString();
            }
        }
        return str;
    }

    /**
     * Stores the array reference itself, not a copy, so whatever later writes into that array also
     * changes a best frame taken from it.
     */
    public void setFrame(byte[] frame, int w, int h, int rotate) {
        frameData = frame;
        frameWidth = w;
        frameHeight = h;
        frameRotation = rotate;
    }

    public void addFaceAttr(ToygerFaceAttr attr) {
        if (faceAttrs == null) {
            return;
        }
        // Trims the oldest entry once size exceeds 15: the list grows to 16, then each further add
        // removes one first, staying at 16.
        if (faceAttrs.size() > 15) {
            faceAttrs.remove(0);
        }
        faceAttrs.add(attr);
    }

    /**
     * The first call adopts the current frame unconditionally, even with no face. Later calls
     * replace it only when attr has a face and a strictly higher quality, so equal quality keeps
     * the older frame. If the first call passed a null attr, the next call takes its frame
     * regardless.
     */
    public void updateBestFrame(ToygerFaceAttr attr) {
        if (bestFrameData == null) {
            bestFrameData = frameData;
            bestWidth = frameWidth;
            bestHeight = frameHeight;
            bestRotation = frameRotation;
            bestFaceAttr = attr;
            return;
        }
        if (bestFaceAttr != null && attr.hasFace && attr.quality > bestFaceAttr.quality) {
            bestFaceAttr = attr;
            bestFrameData = frameData;
            bestWidth = frameWidth;
            bestHeight = frameHeight;
            bestRotation = frameRotation;
        } else if (bestFaceAttr == null) {
            bestFaceAttr = attr;
            bestFrameData = frameData;
            bestWidth = frameWidth;
            bestHeight = frameHeight;
            bestRotation = frameRotation;
        }
    }

    public void release() {
        reset();
    }

    /**
     * Width, height and rotation keep their old values, but toBitmap checks bestFrameData first
     * and so returns null. The face list is left empty rather than null, so recording continues
     * after a reset.
     */
    public void reset() {
        clearFaceAttrs();
        bestFrameData = null;
        bestFaceAttr = null;
        frameData = null;
    }
}

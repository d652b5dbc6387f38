// Stand-in for ZXingLib's CodeUtils (com.uuzuche.lib_zxing.activity.CodeUtils, yipianfengye zxing-library, not served):
// only the members the code calls. analyzeBitmap decodes the picture for real with the served ZXing core (through do_).
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

public final class CodeUtils {

    static final String LAYOUT_ID = "layout_id";

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap bitmap, String result);

        void onAnalyzeFailed();
    }

    private CodeUtils() {}

    /** Gives the capture fragment the layout it shows. */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        if (captureFragment == null || layoutId == -1) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    /** Reads a QR code from the picture at the path and calls back with its text. */
    public static void analyzeBitmap(String path, final AnalyzeCallback analyzeCallback) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            analyzeCallback.onAnalyzeFailed();
            return;
        }
        do_.do__5(bitmap, new do_.do__2() {
            @Override
            public void do__5(Bitmap codeBitmap, String result) {
                analyzeCallback.onAnalyzeSuccess(codeBitmap, result);
            }

            @Override
            public void if__4() {
                analyzeCallback.onAnalyzeFailed();
            }
        });
    }
}

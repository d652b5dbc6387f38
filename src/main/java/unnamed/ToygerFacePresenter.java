/*
 * Runs one face-capture verification screen: it places camera and colour-flash views in the
 * fragment's containers, starts VerifySdkManager capture and runs a timeout countdown with retry
 * dialogs. Capture events pass through uiControlHandler and become tips, audio prompts and action
 * indicators. Once capture completes, files are uploaded through UploadQueue when OSS is enabled,
 * a ValidateParams request is built (plain JSON, or signed content with an encrypted behaviour
 * log) and sent through OcrRequestManager. Every outcome returns as a code through sendErrorCode
 * to onErrorCode, which may show a dialog before reporting and finishing the activity. Lifecycle
 * calls update pageStatus, which decides pause dialogs and the exit after a stop; mBizFragment and
 * mActivity must be set by onCreate or onViewAttach before other methods run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.veldavan.face.api.IDTFragment;
import com.veldavan.face.api.IDTFragmentCallBack;
import com.veldavan.face.camera.CameraSurfaceView;
import com.veldavan.face.config.AndroidClientConfig;
import com.veldavan.face.config.OSSConfig;
import com.veldavan.face.config.ProtocolContent;
import com.veldavan.face.network.APICallback;
import com.veldavan.face.network.model.BisBehavCommon;
import com.veldavan.face.network.model.BisBehavLog;
import com.veldavan.face.network.model.BisBehavTask;
import com.veldavan.face.network.model.BisBehavToken;
import com.veldavan.face.network.model.BisClientInfo;
import com.veldavan.face.network.model.Blob;
import com.veldavan.face.network.model.BlobElem;
import com.veldavan.face.network.model.FaceInfo;
import com.veldavan.face.network.model.Meta;
import com.veldavan.face.network.model.OCRInfo;
import com.veldavan.face.network.model.RuntimeInfo;
import com.veldavan.face.network.model.Score;
import com.veldavan.face.network.model.ValidateContent;
import com.veldavan.face.network.model.ValidateData;
import com.veldavan.face.network.model.ValidateParams;
import com.veldavan.face.ui.toyger.FaceShowElderlyFragment;
import com.veldavan.face.verify.R;
import com.veldavan.toyger.base.HandlerThreadPool;
import com.veldavan.toyger.base.algorithm.TGFaceAttr;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import faceverify.CodecUtils;
import faceverify.CryptoUtils;
import faceverify.DownloadTask;
import faceverify.FaceRectHolder;
import faceverify.SoundPlayer;

public class ToygerFacePresenter implements FacePresenter {
    /**
     * Separator that joins an error code and a failure message into one message object:
     * sendErrorCode builds "code~_~msg" and onErrorCode splits it back apart.
     */
    public static final String CODE_SPLIT_SIGN = "~_~";
    /**
     * Exit-confirmation callback given to the fragment in onViewAttach; onBackPressed creates it
     * lazily if it is still null.
     */
    public IDTFragment.ICloseCallBack closeCallBack;
    /**
     * Reset in initToyger just before the first countdown; onFaceComplete subtracts it to log how
     * long the scan took.
     */
    public long faceScanStartTime = System.currentTimeMillis();
    /**
     * Set only at construction; onDestroy logs the time elapsed since then as the page lifetime.
     */
    public long activityStartTime = System.currentTimeMillis();
    /**
     * Page status values: onPause moves to PAUSE, onStop moves to STOP, and onCreate or a retry
     * moves back to INIT. These are static but not final, so any code can reassign them.
     */
    public static int STATUS_INIT = 0;
    public static int STATUS_PAUSE = 1;
    public static int STATUS_STOP = 2;
    /**
     * onResume treats STOP as the user leaving, onPause skips its dialog once STOP, and the
     * timeout dialog changes its title when this is not INIT.
     */
    public int pageStatus = STATUS_INIT;
    public Activity mActivity;
    public IDTFragment mBizFragment;

    /**
     * Timeout countdown for the current attempt. Each retryFaceScan replaces it; it is stopped and
     * resumed around dialogs and cancelled on completion, pause and destroy.
     */
    public CountdownTimer mCountDown;
    /**
     * Last prompt code that started audio, -1 until one does. showFaceTips compares against it so
     * a repeated prompt does not replay the same clip.
     */
    public int currentAudio = -1;
    /**
     * Retries taken in this session: zeroed on successful init, incremented in
     * cleanAndRetryFaceScan, and compared with the configured limit in checkRetryCount.
     */
    public int faceScanRetryCnt = 0;
    /**
     * Last action index sent to the page. It starts at -1, so the first update from
     * updateUiShowAction is never dropped as a duplicate.
     */
    public int currentShowAction = -1;
    /**
     * Clip name written by soundPlay and read by audioRunnable when it runs, so if several prompts
     * arrive within the posting delay the latest one wins.
     */
    public String fileName;
    /**
     * Set by the fragment's elder-audio switch. When false, tips are shown without sound and
     * showMessageBox does not stop playback.
     */
    public boolean isAudioOpen = false;
    /**
     * Prompt code that getPromptTitle maps to the colour-flash instruction; it lies outside the
     * 1–15 range of the capture prompts handled elsewhere.
     */
    public static final int TG_TIPS_DO_PHOTIUS = 100;
    /**
     * 预览surfaceView
     */
    public FrameLayout mCameraContainer;
    /**
     * Created once by initCameraView and reused. It stays null when the fragment offers no camera
     * container, and most camera steps then do nothing.
     */
    public CameraSurfaceView mCameraSurfaceView;
    /**
     * Overlay above the preview that shows a shrunk snapshot of the last frame once capture ends.
     */
    public ImageView mAvatarView;
    /**
     * 先赛呈现view
     */
    public FrameLayout mPhotinusContianer;
    /**
     * Plain full-size view whose background is set to each colour-flash colour.
     */
    public View mPhotinusView;
    /**
     * Message codes dispatched by uiControlHandler; each one maps to a single action in its
     * switch.
     */
    private final static int UI_CONTROL_CAMERA_SIZE_CHANGED = 901;
    private final static int UI_CONTROL_COMPLETED = 902;
    private final static int UI_CONTROL_ON_ERROR = 903;
    private final static int UI_CONTROL_UPDATE_TIPS = 904;
    private final static int UI_CONTROL_RETRY_CNT = 910;
    private final static int UI_CONTROL_START_PHOTINUS = 911;
    private final static int UI_CONTROL_CHANGE_PHOTINUS_COLOR = 912;
    private final static int UI_CONTROL_END_FACE_CAPTURE = 913;
    private final static int UI_CONTROL_SHOW_ACTION_PROMPT = 914;
    /**
     * Loads or plays the clip named by fileName. The bundled asset folder is tried first; if it
     * lists no files, a cached download is loaded; otherwise a download starts from the URL that
     * the client config maps to this name. A clip already known to SoundPlayer is played only once
     * its id is in loadedIds; the loading branches play nothing themselves.
     */
    public final Runnable audioRunnable = new Runnable() {
        @Override
        public void run() {
            SoundPlayer.currentFileName = fileName;
            if (SoundPlayer.player == null) {
                SoundPlayer.init();
            }
            if (!SoundPlayer.soundIds.containsKey(fileName)) {
                try {
                    Context context = VerifyConfigManager.getInstance().getContext();
                    // An IOException from listing the assets is swallowed below, so the clip is
                    // just not loaded on this run.
                    String[] assetsFiles = context.getAssets().list(FaceShowElderlyFragment.private__2);
                    if (assetsFiles != null && assetsFiles.length > 0) {
                        SoundPlayer.load(FaceShowElderlyFragment.private__2, fileName, false);
                    } else {
                        File audioCacheDir = new File(context.getCacheDir(), FaceShowElderlyFragment.abstract__2);
                        File audioCacheFile = new File(audioCacheDir.getAbsolutePath() + File.separator + fileName + FaceShowElderlyFragment.continue__2);
                        // The cache is used only when the file exists and SoundPlayer.isLoaded
                        // also holds; otherwise the download path is taken.
                        if (audioCacheFile.exists() && SoundPlayer.isLoaded(fileName)) {
                            SoundPlayer.load(audioCacheDir.getAbsolutePath(), fileName, true);
                        } else {
                            Map<String, String> suitableVoices = new HashMap<>();
                            AndroidClientConfig config = VerifyConfigManager.getInstance().getClientConfig();
                            if (config != null && config.suitable != null) {
                                suitableVoices = config.suitable;
                            }
                            String url = suitableVoices.get(fileName);
                            // Nothing is downloaded when the config has no voice map or no URL for
                            // this name, so the prompt stays silent.
                            if (suitableVoices.size() > 0 && !TextUtils.isEmpty(url)) {
                                BackgroundExecutors.executor.execute(new DownloadTask(fileName, url));
                            }
                        }
                    }
                } catch (IOException e) {
                }
            } else {
                // A known id may still be loading; skipping it here avoids playing a sample that
                // is not ready.
                if (SoundPlayer.loadedIds.contains(SoundPlayer.soundIds.get(fileName))) {
                    SoundPlayer.play(SoundPlayer.soundIds.get(fileName));
                }
            }
        }
    };
    /**
     * Handler built on the looper of the thread that constructs the presenter. Capture, error,
     * tips and retry events all pass through it, so the methods below run one at a time in posting
     * order. The callback returns true for every code, unknown ones included, marking each message
     * handled.
     */
    public final Handler uiControlHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case UI_CONTROL_CAMERA_SIZE_CHANGED:
                    // arg1 and arg2 carry integer width and height, widened to double for the
                    // fragment.
                    ToygerFacePresenter.this.onCameraSizeChanged(message.arg1, message.arg2);
                    break;
                case UI_CONTROL_COMPLETED:
                    ToygerFacePresenter.this.onFaceComplete();
                    break;
                case UI_CONTROL_ON_ERROR:
                    // obj is either a bare code or "code~_~msg" as built by sendErrorCode.
                    ToygerFacePresenter.this.onErrorCode((String) message.obj);
                    break;
                case UI_CONTROL_UPDATE_TIPS:
                    // peekData returns null when the sender attached no Bundle; showFaceTips does
                    // not read it.
                    ToygerFacePresenter.this.showFaceTips(message.arg1, message.arg2, message.peekData());
                    break;
                case UI_CONTROL_RETRY_CNT:
                    ToygerFacePresenter.this.retryFaceScan();
                    break;
                case UI_CONTROL_START_PHOTINUS:
                    ToygerFacePresenter.this.startPhotinus();
                    break;
                case UI_CONTROL_CHANGE_PHOTINUS_COLOR:
                    ToygerFacePresenter.this.onChangePhotinusColor(message.arg1);
                    break;
                case UI_CONTROL_END_FACE_CAPTURE:
                    // Capture is over, so the timeout stops ticking before verification begins.
                    // The avatar snapshot then covers the preview, and the fragment hears the
                    // colour-flash end before the verify start.
                    if (mCountDown != null) {
                        mCountDown.stopTicks();
                    }
                    ToygerFacePresenter.this.showAvatar(true);
                    ToygerFacePresenter.this.mBizFragment.onPhotinusEnd();
                    ToygerFacePresenter.this.mBizFragment.onVerifyBegin();
                    break;
                case UI_CONTROL_SHOW_ACTION_PROMPT:
                    VerifySdkManager.getInstance().updateShowAction(message.arg1);
                    // Matches the value updateUiShowAction already stored, since this delayed
                    // message is the one that actually reached the page.
                    currentShowAction = message.arg1;
                    break;
                default:
                    break;
            }
            return true;
        }
    });
    /**
     * Capture state saved when a dialog pauses capture and restored when the dialog closes. It
     * stays null if a resume happens with no earlier pause.
     */
    public FaceCaptureState prevWorkState = null;

    /**
     * 停止绘制和识别，暂停倒计时
     *
     * @param stop
     */
    private void pauseFaceScanProcess(boolean stop) {
        // When capture is already paused, only the ticks stop. Saving here would store PAUSE in
        // prevWorkState, and the later resume would restore PAUSE instead of the real capture
        // state.
        if (stop && VerifySdkManager.getInstance().getWorkState() == FaceCaptureState.PAUSE) {
            if (mCountDown != null) {
                mCountDown.stopTicks();
            }
            return;
        }
        if (stop) {
            if (mCountDown != null) {
                mCountDown.stopTicks();
            }
            // setWorkState returns the state it replaces, which becomes the value restored on
            // resume.
            prevWorkState = VerifySdkManager.getInstance().setWorkState(FaceCaptureState.PAUSE);
        } else {
            if (mCountDown != null) {
                // Resuming restarts the ticks and puts the saved state back; with no earlier
                // pause, null is passed to setWorkState.
                mCountDown.tick();
            }
            VerifySdkManager.getInstance().setWorkState(prevWorkState);
        }
    }

    /**
     * Hides the overlay, or shows it with the current frame drawn at one sixth size. For example,
     * a 720x1280 frame becomes 120x213, because 1280/6 = 213.33 is truncated.
     */
    private void showAvatar(boolean flag) {
        if (mAvatarView != null) {
            if (flag == false) {
                mAvatarView.setVisibility(View.GONE);
            } else {
                mAvatarView.setVisibility(View.VISIBLE);
                Bitmap frameBitmap = VerifySdkManager.getInstance().getFrameBitmap();
                Bitmap avatarBitmap = null;
                if (frameBitmap != null) {
                    try {
                        // ARGB_4444 and the 1/6 scale keep the snapshot small. An OutOfMemoryError
                        // during creation or drawing is caught, and the view keeps whatever image
                        // it had.
                        avatarBitmap = Bitmap.createBitmap((int) (frameBitmap.getWidth() / 6f),
                                (int) (frameBitmap.getHeight() / 6f),
                                Bitmap.Config.ARGB_4444);
                        Canvas canvas = new Canvas(avatarBitmap);
                        // Scaling the canvas by the same factor as the bitmap makes drawBitmap at
                        // (0,0) fit the whole frame; FILTER_BITMAP_FLAG smooths the downscale.
                        canvas.scale(1 / 6f, 1 / 6f);
                        Paint paint = new Paint();
                        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                        canvas.drawBitmap(frameBitmap, 0, 0, paint);
                        avatarBitmap = CodecUtils.transform(avatarBitmap, 1, true);
                    } catch (OutOfMemoryError e) {
                    }
                }
                // avatarBitmap is still null when no frame existed or memory ran out, and the view
                // is then visible with its earlier image.
                if (avatarBitmap != null) {
                    mAvatarView.setImageBitmap(avatarBitmap);
                }
            }
        }
    }

    /**
     * uI侧收到action Code后发给页面显示
     *
     * @param promptCode
     */
    private void updateUiShowAction(int promptCode) {
        // Maps prompt codes to page action indexes: 11->1, 14->2, 15->3, 17->5, and any other
        // non-zero prompt to 0. Prompt 0 reuses currentShowAction, so it always stops at the
        // duplicate check and changes nothing.
        int showAction = 0;
        if (promptCode != 0) {
            switch (promptCode) {
                case 11:
                    showAction = 1;
                    break;
                case 14:
                    showAction = 2;
                    break;
                case 15:
                    showAction = 3;
                    break;
                case 17:
                    showAction = 5;
                    break;
            }
        } else {
            showAction = currentShowAction;
        }
        // Duplicate check: prompt 14 arriving twice in a row posts action 2 only once.
        if (currentShowAction == showAction) {
            return;
        }
        currentShowAction = showAction;
        // Removing the pending message keeps only the newest action. A non-zero action waits 100
        // ms while 0 goes out at once, so 14 followed within 100 ms by prompt 7 leaves the page at
        // 0 and action 2 is never shown.
        uiControlHandler.removeMessages(UI_CONTROL_SHOW_ACTION_PROMPT);
        Message message = Message.obtain(uiControlHandler);
        message.what = UI_CONTROL_SHOW_ACTION_PROMPT;
        message.arg1 = currentShowAction;
        uiControlHandler.sendMessageDelayed(message, currentShowAction == 0 ? 0 : 100);
    }

    public void stopPreview() {
        // The camera stop is skipped when there is no surface view or camera interface, but the
        // fragment is told the preview ended either way.
        CameraInterface cameraInterface = mCameraSurfaceView != null ? mCameraSurfaceView.getCameraInterface() : null;
        if (cameraInterface != null) {
            cameraInterface.stopPreview();
        }
        mBizFragment.onCameraPreviewEnd();
    }

    public void startPhotinus() {
        // The colour view is created on first use. With no container it stays null, and colour
        // updates then reach only the fragment.
        initPhotinusView();
        mBizFragment.onPhotinusBegin();
    }

    public void onChangePhotinusColor(int color) {
        if (mPhotinusView != null) {
            mPhotinusView.setBackgroundColor(color);
        }
        // The fragment is notified even when no colour view exists.
        mBizFragment.onPhotinusColorUpdate(color);
    }

    public void startPreview() {
        // Hides the snapshot from an earlier attempt so the live preview shows again.
        showAvatar(false);
        VerifySdkManager numerous = VerifySdkManager.getInstance();
        if (numerous != null) {
            if (mCameraSurfaceView != null) {
                mCameraSurfaceView.setVisibility(View.VISIBLE);
                // CameraConfig.previewDelay is static, so this 600 ms value is set for every
                // reader before if__4 runs on the surface view.
                CameraConfig.previewDelay = 600;
                mCameraSurfaceView.if__4(mActivity, true, true, null);
                // The verify manager itself receives the camera callbacks.
                mCameraSurfaceView.setCameraCallback(numerous);
            }
        }
        mBizFragment.onCameraPreviewBegin();
    }

    private void updateFaceScanPauseStatus() {
        // Only undoes onPause, which stopped the camera preview. A retry after a pause restarts
        // that preview, and any camera error is swallowed.
        if (pageStatus != STATUS_PAUSE) {
            return;
        }
        if (mCameraSurfaceView != null) {
            CameraInterface cameraInterface = mCameraSurfaceView.getCameraInterface();
            if (cameraInterface != null && cameraInterface.getCamera() != null) {
                try {
                    cameraInterface.getCamera().startPreview();
                } catch (Throwable ignore) {

                }
            }
        }
    }

    /**
     * Idempotent: returns true at once when the views exist, or false when the fragment gives no
     * container. The preview is added before the avatar, so the avatar is drawn on top; the avatar
     * starts hidden.
     */
    public boolean initCameraView() {
        if (mCameraSurfaceView != null) {
            return true;
        }
        mCameraContainer = mBizFragment.getCameraContainer();
        if (mCameraContainer == null) {
            return false;
        }
        mCameraContainer.setVisibility(View.VISIBLE);

        mCameraSurfaceView = new CameraSurfaceView(mActivity, null);
        mAvatarView = new ImageView(mActivity, null);
        mAvatarView.setVisibility(View.GONE);
        mAvatarView.setScaleType(ImageView.ScaleType.FIT_XY);
        mCameraContainer.addView(mCameraSurfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mCameraContainer.addView(mAvatarView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return true;
    }


    /**
     * The same idempotent setup as initCameraView, for the colour-flash view.
     */
    public boolean initPhotinusView() {
        if (mPhotinusView != null) {
            return true;
        }
        mPhotinusContianer = mBizFragment.getPhotinusContainer();
        if (mPhotinusContianer == null) {
            return false;
        }
        mPhotinusContianer.setVisibility(View.VISIBLE);
        mPhotinusView = new View(mActivity, null);
        mPhotinusContianer.addView(mPhotinusView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return true;
    }

    /**
     * Order matters: the views must exist before startPreview, and initialize reads the surface
     * view's camera interface. A missing surface view or a failed initialize raises 1001; on
     * success the retry count and scan clock reset and retryFaceScan starts the first countdown.
     */
    public void initToyger() {
        ErrorHandler.getInstance().log(LogLevel.LOG_INFO, "faceScan", "status", "start preview");
        //初始化apdd
        SgomInfoManager.updateSgomInfo(-11706411, null);
        VerifySdkManager measurement = VerifySdkManager.getInstance();
        if (measurement != null) {
            initCameraView();
            startPreview();
            if (mCameraSurfaceView != null && measurement.initialize(mActivity, uiControlHandler, mCameraSurfaceView.getCameraInterface())) {
                ErrorHandler.getInstance().log(LogLevel.LOG_INFO, "faceScan", "status", "faceScan init Success");
                faceScanRetryCnt = 0;
                faceScanStartTime = System.currentTimeMillis();
                retryFaceScan();
            } else {
                ErrorHandler.getInstance().log(LogLevel.LOG_INFO, "faceScan", "status", "init toyger presenter fail");
                sendErrorCode(VerifyConstants.ErrorCodes.errorCode1001);
            }
        }
    }

    /**
     * Ignored until the surface view exists; once a size is known the view's background is set to
     * transparent.
     */
    public void onCameraSizeChanged(double width, double height) {
        if (mCameraSurfaceView != null) {
            mBizFragment.onCameraSizeChanged(width, height);
            mCameraSurfaceView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Last step for every outcome. "Z5~_~busy" becomes code "Z5" and sub-code "busy"; an empty
     * code becomes 1000. Code 3003, or any code when the error box is disabled, is reported at
     * once with its sub-code. Otherwise showErrorMsgBox may show a dialog, and only its OK
     * reports, with an empty sub-code.
     */
    private void onErrorCode(String errCode) {
        String subErrorCode = "";
        if (errCode.contains(CODE_SPLIT_SIGN)) {
            // 保留空的子错误信息，避免数组越界
            String[] errorSubCode = errCode.split(CODE_SPLIT_SIGN, -1);
            errCode = errorSubCode[0];
            // When the message itself contains the separator, the parts after index 1 are dropped.
            subErrorCode = errorSubCode[1];
        }
        if (TextUtils.isEmpty(errCode)) {
            errCode = VerifyConstants.ErrorCodes.errorCode1000;
        }
        // The fragment learns that verification ended before any dialog appears or the page
        // finishes.
        this.mBizFragment.onVerifyEnd();
        // Only the exact string "3003" skips the error box; the comparison is case-sensitive,
        // unlike the grouping in showErrorMsgBox.
        boolean isSuccess = errCode.equals("3003");
        if (!VerifyConfigManager.getInstance().isErrorBoxEnabled() || isSuccess) {
            sendResponseAndFinish(errCode, subErrorCode);
        } else {
            final String finalErrCode = errCode;
            if (!showErrorMsgBox(errCode, new IDTFragmentCallBack.MessageBoxCallBack() {
                @Override
                public void onOK() {
                    sendResponseAndFinish(finalErrCode, "");
                }

                // Cancel leaves the page open and reports nothing.
                @Override
                public void onCancel() {
                }
            })) {
                // Codes outside every dialog group are reported at once and the page finishes,
                // again without the sub-code.
                sendResponseAndFinish(errCode, "");
            }
        }
    }

    /**
     * Reports to the verify manager and then finishes the activity; no other method in the
     * presenter finishes it.
     */
    private void sendResponseAndFinish(String errCode, String failMsg) {
        ErrorHandler.getInstance().log(LogLevel.LOG_INFO, "ToygerActivityClose", "errCode", errCode);
        VerifySdkManager.getInstance().reportResult(errCode, failMsg);
        mActivity.finish();
    }


    /**
     * For example, a start at 1000 ms and a finish at 9500 ms logs scanCost 8500. The countdown is
     * cancelled so the timeout dialog cannot appear during the upload.
     */
    private void onFaceComplete() {
        long finish = System.currentTimeMillis();
        long durationTime = finish - faceScanStartTime;
        ErrorHandler.getInstance().log(LogLevel.LOG_INFO, "faceScan", "status", "face completed", "scanCost", String.valueOf(durationTime));
        stopPreview();
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        ErrorHandler.getInstance().log(LogLevel.LOG_INFO, "uploadFaceImage", "status", "start upload face image");
        if (VerifyConfigManager.getInstance().isOssEnabled()) {
            uploadOss();
        } else {
            // Without OSS, the request is built on the background executor instead of the handler
            // thread; fastFail is false because nothing could fail to upload.
            BackgroundExecutors.executor.execute(new Runnable() {
                @Override
                public void run() {
                    onFilesUploadSuccess(false);
                }
            });
        }
    }


    /**
     * Returns whether the box was shown. Audio stops first, and a second box is refused while one
     * is open. Capture pauses only after the fragment accepts the box, and both buttons resume
     * capture before running the caller's callback.
     */
    public boolean showMessageBox(String titleText, String messageText, String yesText, String noText, final IDTFragmentCallBack.MessageBoxCallBack callback) {
        if (isAudioOpen) {
            SoundPlayer.stopAll();
        }
        if (mBizFragment.hasShowMessageBox()) {
            return false;
        }
        if (mBizFragment.onMessageBoxShow(titleText, messageText, yesText, noText, new IDTFragmentCallBack.MessageBoxCallBack() {
            @Override
            public void onCancel() {
                pauseFaceScanProcess(false);
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onOK() {
                pauseFaceScanProcess(false);
                if (callback != null) {
                    callback.onOK();
                }
            }
        })) {
            // Pausing only after acceptance means a refused box never leaves capture paused with
            // no button to resume it.
            pauseFaceScanProcess(true);
            return true;
        } else {
            return false;
        }
    }

    // 人脸识别重试功能
    public void retryFaceScan() {
        // Timeout in seconds: 20, unless the config gives a positive time. A config time of 30
        // gives a 30 s countdown; zero or a negative value falls back to 20.
        int timeOutS = 20;
        AndroidClientConfig clientConfig = VerifyConfigManager.getInstance().getClientConfig();
        if (clientConfig != null && clientConfig.getColl() != null && clientConfig.getColl().time > 0) {
            timeOutS = clientConfig.getColl().time;
        }
        final int totalSeconds = timeOutS;
        mCountDown = CountdownTimer.create(timeOutS, new CountdownTimer.Listener() {
            @Override
            public void onCountDownUpdate(final int remainingSeconds) {
                // Countdown callbacks can arrive off the main looper. They re-post themselves
                // through uiControlHandler and return, so the fragment is touched only on the main
                // looper.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    ToygerFacePresenter.this.uiControlHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onCountDownUpdate(remainingSeconds);
                        }
                    });
                    return;
                }
                mBizFragment.onTimeChanged(remainingSeconds, totalSeconds);
            }

            @Override
            public void onCountdownCompleted() {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    ToygerFacePresenter.this.uiControlHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onCountdownCompleted();
                        }
                    });
                    return;
                }
                // No dialog here once capture has finished or reached colour flash, or when
                // checkRetryCount has already shown the limit box.
                if (!checkRetryCount()) {
                    return;
                }
                String title = getString(R.string.dtf_message_box_title_retry_face_scan);
                // After a pause or stop, the title reads as an operation failure instead of a
                // plain retry prompt.
                if (pageStatus != STATUS_INIT) {
                    title = getString(R.string.dtf_message_box_title_operation_fail);
                }
                // A null cancel text gives a single-button box. OK retries; onCancel reports 1005
                // if the fragment ever calls it.
                showMessageBox(
                        title,
                        getString(R.string.dtf_message_box_message_retry_face_scan),
                        getString(R.string.dtf_message_box_btn_retry_ok),
                        null,
                        new IDTFragmentCallBack.MessageBoxCallBack() {
                            @Override
                            public void onCancel() {
                                ErrorHandler.getInstance().log(LogLevel.LOG_INFO, "faceScan", "status", "time out, user back");
                                sendErrorCode(VerifyConstants.ErrorCodes.errorCode1005);
                            }

                            @Override
                            public void onOK() {
                                cleanAndRetryFaceScan();
                            }
                        }
                );
            }
        });
    }

    /**
     * Returns false without showing anything once capture has completed or entered colour flash.
     * Otherwise the limit is 4, unless the config supplies coll, whose retry value is used as is,
     * even 0. At the limit (for example count 4 of 4) it shows a time-out box whose OK reports
     * 1006, and returns false so callers show no box of their own.
     */
    public boolean checkRetryCount() {
        final VerifySdkManager numerous = VerifySdkManager.getInstance();
        FaceCaptureState workState = numerous.getWorkState();
        if (FaceCaptureState.FACE_COMPLETED == workState || FaceCaptureState.PHOTINUS == workState) {
            return false;
        }
        AndroidClientConfig config = VerifyConfigManager.getInstance().getClientConfig();
        int limitCount = 4;
        if (config != null && config.getColl() != null) {
            limitCount = config.getColl().retry;
        }
        // With a configured retry of 0, even the first timeout reaches this branch.
        if (faceScanRetryCnt >= limitCount) {
            showMessageBox(
                    getString(R.string.dtf_message_box_title_retry_face_scan_time_out),
                    getString(R.string.dtf_message_box_message_retry_face_scan_time_out),
                    getString(R.string.dtf_message_box_message_btn_retry_ok_time_out),
                    null,
                    new IDTFragmentCallBack.MessageBoxCallBack() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onOK() {
                            ErrorHandler.getInstance().log(LogLevel.LOG_INFO, "faceScan", "status", "time out, not success");
                            sendErrorCode(VerifyConstants.ErrorCodes.errorCode1006);
                        }
                    }
            );
            return false;
        }
        return true;
    }

    /**
     * Restarts a preview stopped by onPause, returns to INIT, refreshes the token, logs the count
     * before incrementing it, clears collected frames and shares the new count. The first retry
     * logs 0 and sets the count to 1.
     */
    private void cleanAndRetryFaceScan() {
        updateFaceScanPauseStatus();
        pageStatus = STATUS_INIT;
        //时间耗尽，尝试重新人脸
        SgomInfoManager.updateToken();
        ErrorHandler.getInstance().log(LogLevel.LOG_INFO, "faceScan", "status", "time out, user retry:" + faceScanRetryCnt + FaceFrameHolder.getInstance().getFaceAttrsString());
        faceScanRetryCnt++;
        FaceFrameHolder.getInstance().reset();
        VerifySdkManager.getInstance().setRetryCount(faceScanRetryCnt);
        mBizFragment.onRetry(faceScanRetryCnt);
        // Posting instead of calling retryFaceScan directly keeps the new countdown behind events
        // already queued on the handler.
        uiControlHandler.sendEmptyMessage(UI_CONTROL_RETRY_CNT);
    }

    /**
     * 生成文件名字
     *
     * @param faceImageBytes
     * @param ossConfig
     */
    public void generateOSSContent(byte[] faceImageBytes, OSSConfig ossConfig) {
        // Queue indexes are fixed slots: 0 face image, 1 colour metadata, 2 colour video, 5 verify
        // video. generateVerifyContent reads paths back by these same indexes.
        UploadQueue.getInstance().add(0, ossConfig.BucketName, ossConfig.FileNamePrefix + "_0.jpeg", faceImageBytes);
        boolean photinusEnable = VerifySdkManager.getInstance().isPhotinus();
        if (photinusEnable) {
            byte[] metaFileContent = CommonUtils.readFileBytes(VerifySdkManager.getInstance().getPhotinusMetaPath());
            byte[] videoFileContent = CommonUtils.readFileBytes(VerifySdkManager.getInstance().getPhotinusVideoPath());
            // If either colour file cannot be read, colour flash is switched off, so its two slots
            // are not queued and generateVerifyContent leaves their paths empty.
            if (metaFileContent == null || videoFileContent == null) {
                VerifySdkManager.getInstance().setPhotinusEnabled(false);
            } else {
                UploadQueue.getInstance().add(1, ossConfig.BucketName, CommonUtils.generateFileName(ossConfig.FileNamePrefix, "colorinfo", "json"), metaFileContent);
                UploadQueue.getInstance().add(2, ossConfig.BucketName, CommonUtils.generateFileName(ossConfig.FileNamePrefix, "colorvideo", "mp4"), videoFileContent);
            }
        }
        String videoFile = VerifySdkManager.getInstance().getVerifyVideoPath();
        if (VerifySdkManager.getInstance().hasVerifyVideo() &&
                (videoFile != null) && !TextUtils.isEmpty(videoFile)) {
            byte[] videoByte = CommonUtils.readFileBytes(videoFile);
            // At least three bytes are required. The suffix stays mp4 unless the first two bytes
            // are 0x50 0x4B, the ASCII "PK" that begins a ZIP file.
            if (videoByte != null && videoByte.length > 2) {
                String fileSuffix = "mp4";//默认兜底
                if (videoByte[0] == 0x50 && videoByte[1] == 0x4B) {
                    fileSuffix = "zip";
                }
                UploadQueue.getInstance().add(5, ossConfig.BucketName, CommonUtils.generateFileName(ossConfig.FileNamePrefix, "verifyvideo", fileSuffix), videoByte);
            }
        }
    }


    /**
     * Gathers everything the verify request needs. The video MD5 and path are filled only when a
     * verify video is expected and its path is set. Colour paths get a "/bucket/" prefix (bucket
     * b1 and slot path p.json give "/b1/p.json"), while the face path from slot 0 is used without
     * it; with no OSS config the prefix is just "/".
     */
    public ValidateParams generateVerifyContent() {
        String zimId = VerifyConfigManager.getInstance().getZimId();
        TGFaceAttr faceAttr = VerifySdkManager.getInstance().getFaceAttr();
        ErrorHandler.getInstance().log(LogLevel.LOG_INFO, "startNetVerify", "status", "start net verify");
        String videoMd5 = "";
        String videoPath = "";
        if (VerifySdkManager.getInstance().hasVerifyVideo()) {
            if (!TextUtils.isEmpty(VerifySdkManager.getInstance().getVerifyVideoPath())) {
                videoMd5 = CommonUtils.fileMd5(VerifySdkManager.getInstance().getVerifyVideoPath());
                videoPath = UploadQueue.getInstance().getPathByIndex(5);
                ErrorHandler.getInstance().log(LogLevel.LOG_INFO, "makeVideo", "status", "true");
            } else {
                ErrorHandler.getInstance().log(LogLevel.LOG_ERROR, "makeVideo", "status", "false");
            }
        }
        OSSConfig ossConfig = VerifyConfigManager.getInstance().getOssConfig();
        String baseUrl = "/";
        if (ossConfig != null) {
            baseUrl += ossConfig.BucketName + "/";
        }

        String faceOssFile = UploadQueue.getInstance().getPathByIndex(0);
        String photinusMetaFile = "";
        String photinusVideoFile = "";
        if (VerifySdkManager.getInstance().isPhotinus()) {
            photinusMetaFile = baseUrl + UploadQueue.getInstance().getPathByIndex(1);
            photinusVideoFile = baseUrl + UploadQueue.getInstance().getPathByIndex(2);
        }
        OCRInfo ocrInfo = VerifySdkManager.getInstance().getOcrInfo();
        ValidateParams verifyRemoteParams = new ValidateParams()
                .setZimId(zimId)
                .setContext(VerifyConfigManager.getInstance().getContext())
                .setPubKey(VerifySdkManager.getInstance().getPubKey())
                .setMetaInfo(VerifyConfigManager.getInstance().getMetaInfo())
                .setUploadFaceImageMd5(VerifySdkManager.getInstance().getUploadFaceImageMd5())
                .setProtocolContent(VerifyConfigManager.getInstance().getProtocolContent())
                .setOssVerifyVideo(videoPath)
                .setOssVerifyVideoMd5(videoMd5)
                .setOssFaceFile(faceOssFile)
                .setOssPhotinusMetaFile(photinusMetaFile)
                .setOssPhotinusVideoFile(photinusVideoFile);


        byte[] faceBytes = VerifySdkManager.getInstance().getFaceImageBytes();
        Bitmap faceBitmap = null;
        // decodeByteArray returns null for bytes it cannot decode, so the bitmap may be null even
        // when data exists.
        if (faceBytes != null && faceBytes.length != 0) {
            faceBitmap = BitmapFactory.decodeByteArray(faceBytes, 0, faceBytes.length);
        }
        // setFaceImage is called with the bitmap and then with the raw bytes; these are separate
        // overloads.
        verifyRemoteParams.setFaceImage(faceBitmap)
                .setFaceImage(VerifySdkManager.getInstance().getFaceImageBytes())
                .setOcrInfo(ocrInfo)
                .setDeviceToken(VerifyConfigManager.getInstance().getDeviceToken())
                .setOcrFrontBitmap(VerifySdkManager.getInstance().getOcrFrontBitmap())
                .setVerifyContent(VerifySdkManager.getInstance().getVerifyContent())
                .setVerifyContentSig(VerifySdkManager.getInstance().getVerifyContentSig());
        // Face rectangle and attribute fields are set only when capture produced them.
        FaceRectHolder faceRectHolder = VerifySdkManager.getInstance().getFaceRectHolder();
        if (faceRectHolder != null && faceRectHolder.rect != null) {
            verifyRemoteParams.setFaceRect(faceRectHolder.rect);
        }
        if (faceAttr != null) {
            verifyRemoteParams.setFaceAttrRect(faceAttr.faceRegion);
            verifyRemoteParams.setFaceAttrConfidence(faceAttr.confidence);
            verifyRemoteParams.setFaceAttrQuality(faceAttr.quality);
        }
        return verifyRemoteParams;
    }

    /**
     * 文件上传成功，开始上报后段
     */
    public void onFilesUploadSuccess(boolean fastFail) {
        // Builds the request and sends it, passing fastFail through. The callback maps each
        // outcome to a code for sendErrorCode: success gives verifySuccessCode, a validate failure
        // gives verifyErrorPrefix plus the sub-code, a transport failure gives the numeric code
        // with its message, Z1028 gives 1028 and other errors give 1027, and a server error gives
        // its own code.
        ValidateParams verifyParams = generateVerifyContent();
        Map<String, Object> params = ZimRequestParams.buildValidateParams(verifyParams, fastFail, new RequestCallback() {
            @Override
            public void onSuccess() {
                ErrorHandler.getInstance().log(LogLevel.LOG_INFO, "netVerifyRes", "status", "success", "verify", "success");
                sendErrorCode(VerifyConstants.ErrorCodes.verifySuccessCode);
            }

            @Override
            public void onValidateFail(String subCode, String subMsg, String result) {
                ErrorHandler.getInstance().log(LogLevel.LOG_INFO, "netVerifyRes", "status", "success", "verify", "false", "msg",
                        "Face Compare onValidateFail, retCodeSub=" + subCode + " retMessageSub=" + subMsg + " srvRes=" + result);
                sendErrorCode(VerifyConstants.ErrorCodes.verifyErrorPrefix + subCode);
            }

            @Override
            public void onFailure(int code, String msg) {
                sendErrorCode(String.valueOf(code), msg);
            }

            @Override
            public void onError(String code, String msg) {
                ErrorHandler.getInstance().log(LogLevel.LOG_ERROR, "netVerifyRes", "status", "fail", "msg", "Face Compare onError, code=" + code + " errMsg=" + msg);
                if ("Z1028".equals(code)) {
                    sendErrorCode(VerifyConstants.ErrorCodes.errorCode1028);
                } else {
                    sendErrorCode(VerifyConstants.ErrorCodes.errorCode1027);
                }
            }

            @Override
            public void onServerError(String code, String msg) {
                ErrorHandler.getInstance().log(LogLevel.LOG_ERROR, "netVerifyRes", "status", "fail", "msg", "Server Internal onError, code=" + code + " errMsg=" + msg);
                sendErrorCode(code);
            }
        });
        // With OSS, data is plain JSON that refers to the uploaded file paths. Without it, the
        // verify content travels with its signature and the behaviour log is encrypted.
        if (VerifyConfigManager.getInstance().isOssEnabled()) {
            //构建人脸检测信息
            ValidateParams validateParams = (ValidateParams) params.get("validateParams");
            String fileFaceImage = validateParams.getOssFaceFile();
            String fileMeta = validateParams.getOssPhotinusMetaFile();
            String fileVideo = validateParams.getOssPhotinusVideoFile();
            List<String> fileVoiceAudio = validateParams.getVoiceAudioFileIds();
            List<String> fileScreenVideo = validateParams.getScreenVideoFileIds();
            FaceInfo faceInfo = new FaceInfo();
            // For example, a confidence of 0.93f is stored as "0.93" through String.valueOf.
            faceInfo.confidence = String.valueOf(validateParams.getFaceAttrConfidence());
            if (validateParams.getFaceInfo() != null) {
                faceInfo.rect = validateParams.getFaceInfo();
            }
            faceInfo.feaVersion = "1.0";
            // One panoramic face element whose content is the uploaded face path, holding the
            // single FaceInfo built above.
            BlobElem blobElem = new BlobElem();
            blobElem.subType = "Pano";
            blobElem.idx = 0;
            blobElem.version = "1.0";
            blobElem.type = "face";
            blobElem.faceInfos = new FaceInfo[1];
            blobElem.faceInfos[0] = faceInfo;
            blobElem.content = fileFaceImage;
            Blob blob = new Blob();
            blob.blobVersion = "";
            blob.blobElem = new BlobElem[1];
            blob.blobElem[0] = blobElem;
            Meta meta = new Meta();
            meta.serialize = 1;
            meta.type = "zface";
            meta.score = new Score();
            meta.score.quality = validateParams.getFaceAttrQuality();
            meta.collectInfo = new HashMap<>();
            // Colour file ids are added only when non-empty, which means colour flash ran and both
            // files were queued. The voice and screen lists are put in as returned, even when
            // null.
            if (!TextUtils.isEmpty(fileMeta)) {
                meta.collectInfo.put("photinusMetadataFileId", fileMeta);
            }
            if (!TextUtils.isEmpty(fileVideo)) {
                meta.collectInfo.put("photinusVideoFileId", fileVideo);
            }
            meta.collectInfo.put("voiceAudioFileIds", fileVoiceAudio);
            meta.collectInfo.put("screenVideoFileIds", fileScreenVideo);
            // The try wraps only object creation and a getter; if it throws, runtimeInfo is left
            // out of collectInfo.
            try {
                String uploadFaceImageMd5 = validateParams.getUploadFaceImageMd5();
                RuntimeInfo runtimeInfo = new RuntimeInfo();
                runtimeInfo.hash = uploadFaceImageMd5;
                runtimeInfo.algVerison = "";
                meta.collectInfo.put("runtimeInfo", runtimeInfo);
            } catch (Exception e) {
            }

            ValidateData validateData = new ValidateData();
            validateData.blob = blob;
            validateData.meta = meta;
            ValidateContent content = new ValidateContent();
            // Serialised twice: validateData becomes a JSON string inside content, and content
            // then becomes a JSON string as the data field.
            content.content = JSON.toJSONString(validateData);
            BisBehavLog behavLog = new BisBehavLog();
            BisClientInfo clientInfo = new BisClientInfo();
            clientInfo.setClientVer("2.2.8.1");
            clientInfo.setModel(Build.MODEL);
            clientInfo.setOs("android");
            clientInfo.setOsVer(Build.VERSION.RELEASE);
            ProtocolContent protocolContent = validateParams.getProtocolContent();
            BisBehavToken bisBehavToken = new BisBehavToken();
            if (protocolContent != null) {
                bisBehavToken.setToken(protocolContent.token);
                bisBehavToken.setSampleMode(protocolContent.sampleMode);
                bisBehavToken.setType(protocolContent.type);
            }
            BisBehavCommon behavCommon = new BisBehavCommon();
            behavCommon.setInvtp("normal");
            behavCommon.setTm("");
            behavCommon.setRetry("0");
            ArrayList<BisBehavTask> bisBehavTasksv = new ArrayList<>();
            behavLog.setBehavCommon(behavCommon);
            behavLog.setBehavTask(bisBehavTasksv);
            behavLog.setBehavToken(bisBehavToken);
            behavLog.setClientInfo(clientInfo);
            // In this branch the log is only the Base64 of its JSON, and both signatures stay
            // empty.
            content.behavLog = CommonUtils.base64EncodeString(JSON.toJSONString(behavLog));
            content.contentSig = "";
            content.behavLogSig = "";
            content.bisToken = "";
            if (protocolContent != null) {
                content.bisToken = protocolContent.token;
            }
            // Only the fetched ValidateParams gets data here; unlike the other branch, no "data"
            // entry is put into params.
            validateParams.setData(JSON.toJSONString(content));
        } else {
            //构建人脸检测信息
            ValidateParams validateParams = (ValidateParams) params.get("validateParams");
            String pubKey = validateParams.getPubKey();
            ValidateContent content = new ValidateContent();
            // new String and getBytes use the platform charset, which is UTF-8 on Android.
            content.content = new String(validateParams.getVerifyContent());
            content.contentSig = Base64.encodeToString(validateParams.getVerifyContentSig(), Base64.NO_WRAP);
            BisBehavLog behavLog = new BisBehavLog();
            BisClientInfo clientInfo = new BisClientInfo();
            clientInfo.setClientVer("2.2.8.1");
            clientInfo.setModel(Build.MODEL);
            clientInfo.setOs("android");
            clientInfo.setOsVer(Build.VERSION.RELEASE);
            ProtocolContent protocolContent = validateParams.getProtocolContent();
            BisBehavToken bisBehavToken = new BisBehavToken();
            if (protocolContent != null) {
                bisBehavToken.setToken(protocolContent.token);
                bisBehavToken.setSampleMode(protocolContent.sampleMode);
                bisBehavToken.setType(protocolContent.type);
                // The apdid token is set only when protocol content exists, and an empty result is
                // stored as "".
                String apdidToken = SgomInfoManager.getTokenResult(validateParams.getContext());
                bisBehavToken.setApdidToken(TextUtils.isEmpty(apdidToken) ? "" : apdidToken);
            }
            BisBehavCommon behavCommon = new BisBehavCommon();
            behavCommon.setInvtp("normal");
            behavCommon.setTm("");
            behavCommon.setRetry("0");
            ArrayList<BisBehavTask> bisBehavTasksv = new ArrayList<>();
            behavLog.setBehavCommon(behavCommon);
            behavLog.setBehavTask(bisBehavTasksv);
            behavLog.setBehavToken(bisBehavToken);
            behavLog.setClientInfo(clientInfo);

            try {
                // Sixteen random bytes are the key for CodecUtils.encrypt of the log JSON, and
                // that same nonce is RSA-encrypted with the public key to form behavLogSig.
                SecureRandom random = new SecureRandom();
                byte[] nonce = new byte[16];
                random.nextBytes(nonce);
                final byte[] encrypted = CryptoUtils.rsaEncrypt(CryptoUtils.parsePublicKey(pubKey), nonce);
                //md5
                StringBuilder md5 = new StringBuilder();
                MessageDigest instance = null;
                try {
                    instance = MessageDigest.getInstance("MD5");
                    instance.update(JSON.toJSONString(behavLog).getBytes());
                } catch (NoSuchAlgorithmException e) {
                }
                if (instance != null) {
                    byte[] digest = instance.digest();
                    for (byte b : digest) {
                        md5.append(String.format("%02X", b));
                    }
                }
                String behavhash_md5 = md5.toString().toLowerCase();
                HandlerThreadPool.result_image_frame_hash.add(behavhash_md5);
                byte[] encrytBytes = CodecUtils.encrypt(JSON.toJSONString(behavLog).getBytes(), nonce);
                content.behavLog = CommonUtils.base64Encode(encrytBytes);
                content.behavLogSig = CommonUtils.base64Encode(encrypted);
            } catch (Exception e) {
                ErrorHandler.getInstance().logException(e);
            }
            content.bisToken = "";
            if (protocolContent != null) {
                content.bisToken = protocolContent.token;
            }
            // zimData carries the content JSON as a string inside the outer JSON object.
            String encryptZimData = JSON.toJSONString(content);
            JSONObject verifyParamsJson = new JSONObject();
            verifyParamsJson.put("zimId", validateParams.getZimId());
            verifyParamsJson.put("zimData", encryptZimData);
            JSONObject extern_params = new JSONObject();
            extern_params.put("meta_info", validateParams.getMetaInfo());

            byte[] ocrFrontBitmap = validateParams.getOcrFrontBitmap();
            // The identity fields and the Base64 front image are added only when both the OCR
            // result and the front image exist.
            if (validateParams.getOcrInfo() != null && ocrFrontBitmap != null) {
                //是否上传OCR识别结果
                extern_params.put("cert_name", validateParams.getOcrInfo().name);
                extern_params.put("cert_no", validateParams.getOcrInfo().num);
                extern_params.put("cert_type", "IDCARD");
                extern_params.put("identity_type", "CERT");
                extern_params.put("custom_data_type", "BASE64_JPG");
                String ocrFrontString = Base64.encodeToString(ocrFrontBitmap, Base64.NO_WRAP);
                extern_params.put("custom_data", ocrFrontString);

            }
            verifyParamsJson.put("externParam", extern_params);

            validateParams.setData(verifyParamsJson.toJSONString());
            // This branch also copies the finished data into the params map that the request
            // manager receives.
            params.put("data", validateParams.getData());
        }
        // The callback passed on is the one stored in the map by buildValidateParams, not the
        // RequestCallback object above.
        OcrRequestManager.getInstance().request(params, (APICallback) params.get("callback"));
    }

    /**
     * OSS Callback
     *
     * @param totalCount
     * @param successCount: 文件上传成功的数量
     */
    public void onOSSUploadFinish(int successCount, int totalCount) {
        // fastFail is true whenever any file failed; 3 of 4 gives true, and 0 of 0 counts as full
        // success.
        if (successCount == totalCount) {
            ErrorHandler.getInstance().log(LogLevel.LOG_INFO, "ossUploadFileSuccess", "count", "" + totalCount);
            onFilesUploadSuccess(false);
        } else {
            onFilesUploadSuccess(true);
        }
    }

    public void sendErrorCode(String errCode) {
        sendErrorCode(errCode, null);
    }

    /**
     * Message.obtain() sets no target here; sendMessage sets it to uiControlHandler, so the code
     * reaches onErrorCode on that handler's thread. Code 500 with message "busy" gives obj
     * "500~_~busy"; a null message sends the code alone.
     */
    public void sendErrorCode(String errCode, String failMsg) {
        Message uiMessage = Message.obtain();
        uiMessage.what = UI_CONTROL_ON_ERROR;
        uiMessage.obj = failMsg != null ? errCode + CODE_SPLIT_SIGN + failMsg : errCode;
        uiControlHandler.sendMessage(uiMessage);
    }

    /**
     * Matches the code, ignoring case, against three groups: network, system error and unsupported
     * device. It shows the matching box and returns true even if showMessageBox declined because
     * another box was open. Unmatched codes return false, so the caller reports at once.
     */
    public boolean showErrorMsgBox(String errCode, IDTFragmentCallBack.MessageBoxCallBack messageBoxCallBack) {
        if (errCode.equalsIgnoreCase(VerifyConstants.ErrorCodes.errorCode1025)
                || errCode.equalsIgnoreCase(VerifyConstants.ErrorCodes.errorCode1028)
                || errCode.equalsIgnoreCase(VerifyConstants.ErrorCodes.errorCode1026)
                || errCode.equalsIgnoreCase(VerifyConstants.ErrorCodes.errorCode1027)
                || errCode.equalsIgnoreCase(VerifyConstants.ErrorCodes.errorCode1011)
                || errCode.equalsIgnoreCase(VerifyConstants.ErrorCodes.errorCode1012)) {
            String titleText = getString(R.string.dtf_message_box_title_network);
            String messageText = getString(R.string.dtf_message_box_message_network);
            String yesText = getString(R.string.dtf_message_box_btn_ok_tip);
            showMessageBox(titleText, messageText, yesText, null, messageBoxCallBack);
            return true;
        } else if (errCode.equalsIgnoreCase(VerifyConstants.ErrorCodes.errorCode1001)
                || errCode.equalsIgnoreCase(VerifyConstants.ErrorCodes.errorCode1013)
                || errCode.equalsIgnoreCase(VerifyConstants.ErrorCodes.errorCode1023)) {
            showMessageBox(
                    getString(R.string.dtf_message_box_title_sys_error),
                    getString(R.string.dtf_message_box_message_sys_error),
                    getString(R.string.dtf_message_box_btn_ok_tip),
                    null,
                    messageBoxCallBack
            );
            return true;
        } else if (errCode.equalsIgnoreCase(VerifyConstants.ErrorCodes.errorCode1002)
                || errCode.equalsIgnoreCase(VerifyConstants.ErrorCodes.errorCode1020)
                || errCode.equalsIgnoreCase(VerifyConstants.ErrorCodes.errorCode1021)
                || errCode.equalsIgnoreCase(VerifyConstants.ErrorCodes.errorCode1018)
                || errCode.equalsIgnoreCase(VerifyConstants.ErrorCodes.errorCode1004)
                || errCode.equalsIgnoreCase(VerifyConstants.ErrorCodes.errorCode1003)) {
            showMessageBox(
                    getString(R.string.dtf_message_box_title_not_support),
                    getString(R.string.dtf_message_box_message_not_support),
                    getString(R.string.dtf_message_box_btn_ok_tip),
                    null,
                    messageBoxCallBack
            );
            return true;
        }
        return false;
    }

    /**
     * Maps a prompt to a clip; 5 and 6 share the angle clip, and codes with no clip return early,
     * leaving currentAudio unchanged. Stopping all sounds and re-posting audioRunnable after 16 ms
     * means only the last prompt in a quick burst plays.
     */
    public void soundPlay(int promptCode) {
        switch (promptCode) {
            case 1:
                fileName = "dtf_integrity";
                break;
            case 2:
                fileName = "dtf_closer";
                break;
            case 3:
                fileName = "dtf_away";
                break;
            case 5:
            case 6:
                fileName = "dtf_angle";
                break;
            case 8:
                fileName = "dtf_light";
                break;
            case 11:
                fileName = "dtf_blink";
                break;
            case 12:
                fileName = "dtf_stay";
                break;
            case 14:
                fileName = "dtf_left_yaw";
                break;
            case 15:
                fileName = "dtf_right_yaw";
                break;
            default:
                return;
        }
        SoundPlayer.stopAll();
        uiControlHandler.removeCallbacks(audioRunnable);
        uiControlHandler.postDelayed(audioRunnable, 16);
        currentAudio = promptCode;

    }

    /**
     * Text is updated first, then audio (only when enabled and the prompt changed), then the
     * action indicator; extras are not read.
     */
    public void showFaceTips(int promptCode, int actionCode, Bundle extras) {
        String promptStr = getPromptTitle(promptCode);
        String actionStr = getActionTitle(promptCode, actionCode);
        mBizFragment.onFaceTipsUpdateFace(actionStr, promptStr);
        if (isAudioOpen) {
            // A prompt with no clip never updates currentAudio, so each repeat of it calls
            // soundPlay, which returns at once.
            if (currentAudio != promptCode) {
                soundPlay(promptCode);
            }
        }
        updateUiShowAction(promptCode);
    }

    /**
     * Unknown codes give "", so the fragment receives an empty prompt line.
     */
    public String getPromptTitle(int promptCode) {
        String promptTitle = "";
        switch (promptCode) {
            case 1:
                promptTitle = getString(R.string.dtf_no_face);
                break;
            case TG_TIPS_DO_PHOTIUS:
                promptTitle = getString(R.string.dtf_topText_do_photinus);
                break;
            case 2:
                promptTitle = getString(R.string.dtf_distance_too_far);
                break;
            case 3:
                promptTitle = getString(R.string.dtf_distance_too_close);
                break;
            case 4:
                promptTitle = getString(R.string.dtf_face_not_in_center);
                break;
            case 5:
            case 6:
                promptTitle = getString(R.string.dtf_bad_pitch);
                break;
            case 7:
                promptTitle = getString(R.string.dtf_is_moving);
                break;
            case 8:
                promptTitle = getString(R.string.dtf_bad_brightness);
                break;
            case 9:
                promptTitle = getString(R.string.dtf_bad_quality);
                break;
            case 10:
                promptTitle = getString(R.string.dtf_bad_eye_openness);
                break;
            case 11:
                promptTitle = getString(R.string.dtf_blink_openness);
                break;
            case 14:
                promptTitle = getString(R.string.dtf_left_yaw_guide);
                break;
            case 15:
                promptTitle = getString(R.string.dtf_right_yaw_guide);
                break;
            case 12:
                promptTitle = getString(R.string.dtf_stack_time);
                break;
            default:
                break;
        }
        return promptTitle;
    }

    /**
     * The action code decides first: codes 1–3 map directly. Code 0 shows the colour-flash hint
     * during colour flash, and otherwise the common hint only when a prompt exists, so (0, 0)
     * outside colour flash returns "".
     */
    public String getActionTitle(int promptCode, int actionCode) {
        String actionTitle = "";
        switch (actionCode) {
            case 1:
                actionTitle = getString(R.string.dtf_face_comm_tips_text);
                break;
            case 2:
                actionTitle = getString(R.string.dtf_static_message_left_yaw_liveness);
                break;
            case 3:
                actionTitle = getString(R.string.dtf_static_message_right_yaw_liveness);
                break;
            case 0:
                if (VerifySdkManager.getInstance().isPhotinus()) {
                    actionTitle = getString(R.string.dtf_face_photinus_comm_tips_text);
                } else if (promptCode != 0) {
                    actionTitle = getString(R.string.dtf_face_comm_tips_text);
                }
                break;
            default:
                break;
        }
        return actionTitle;
    }

    /**
     * Exit confirmation. When the box is shown, collected frames are cleared and exitVerify runs
     * at once, before the user chooses; OK then reports 1008 and Cancel does nothing more. If
     * another box is already open, nothing happens.
     */
    public IDTFragment.ICloseCallBack getCloseCallBack() {
        return new IDTFragment.ICloseCallBack() {
            @Override
            public void onClose() {
                String exitBtnTitle = getString(R.string.dtf_message_box_title_exit_tip);
                String exitBtnMessage = getString(R.string.dtf_message_box_message_exit_tip);
                String exitBtnOK = getString(R.string.dtf_message_box_btn_ok_tip);
                String exitBtnCancel = getString(R.string.dtf_message_box_btn_cancel_tip);
                boolean showExitDialog = showMessageBox(
                        exitBtnTitle,
                        exitBtnMessage,
                        exitBtnOK,
                        exitBtnCancel,
                        new IDTFragmentCallBack.MessageBoxCallBack() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onOK() {
                                ErrorHandler.getInstance().log(LogLevel.LOG_INFO, "userBack", "type", "pressCloseButton");
                                sendErrorCode(VerifyConstants.ErrorCodes.errorCode1008);
                            }
                        });
                if (showExitDialog) {
                    FaceFrameHolder.getInstance().reset();
                    VerifySdkManager.getInstance().exitVerify();
                }
            }
        };
    }

    /**
     * Requires the face bytes (6004 otherwise) and the OSS config (1025 otherwise). The queue is
     * cleared before it is filled so slots from an earlier attempt do not mix in.
     */
    public void uploadOss() {
        byte[] faceBytes = VerifySdkManager.getInstance().getFaceImageBytes();
        if (faceBytes == null) {
            sendErrorCode(VerifyConstants.ErrorCodes.errorCode6004);
            return;
        }
        OSSConfig ossConfig = VerifyConfigManager.getInstance().getOssConfig();
        if (ossConfig == null) {
            ErrorHandler.getInstance().log(LogLevel.LOG_ERROR, "uploadFaceImage", "status", "false", "errMsg", "ossConfig is invalid");
            sendErrorCode(VerifyConstants.ErrorCodes.errorCode1025);
            return;
        }
        UploadQueue.getInstance().clear();
        generateOSSContent(faceBytes, ossConfig);
        UploadQueue.getInstance().uploadAll(VerifyConfigManager.getInstance().getContext(), new UploadQueue.UploadListener() {
            @Override
            public boolean onUploadSuccess(int index, String fileName, String fileId) {
                //各个上传成功
                return true;
            }

            @Override
            public boolean onUploadError(int index, String fileName, String fileId, String errMsg) {
                ErrorHandler.getInstance().log(LogLevel.LOG_ERROR, "ossUploadFileError", "idx", "" + index, "fileName", fileId, "errMsg", errMsg);
                // An invalid access key is also reported as 6003; other upload errors are only
                // logged.
                if ("InvalidAccessKeyId".equalsIgnoreCase(errMsg)) {
                    sendErrorCode(VerifyConstants.ErrorCodes.errorCode6003);
                }
                return false;
            }

            @Override
            public void onFinish(int successCount, int totalCount) {
                //所有任务完成
                onOSSUploadFinish(successCount, totalCount);
            }
        });
    }

    @Override
    public void onViewAttach(IDTFragment fragment, Activity activity) {
        // All wiring happens before initToyger, so the close callback and the audio switch exist
        // once capture starts.
        this.mBizFragment = fragment;
        this.mActivity = activity;
        closeCallBack = getCloseCallBack();
        mBizFragment.setCloseCallBack(closeCallBack);
        mBizFragment.setDTCallBack(new IDTFragment.IDTCallBack() {
            @Override
            public void onElderAudioSwitch(boolean switchStatus) {
                isAudioOpen = switchStatus;
            }
        });
        initToyger();
    }

    @Override
    public void onCreate(IDTFragment fragment, Activity activity) {
        this.mBizFragment = fragment;
        this.mActivity = activity;
        // Sets the same fields as onViewAttach, so getString and fragment calls already work
        // before attach.
        pageStatus = STATUS_INIT;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // Coming back to the page after onStop counts as the user leaving, reported as 1008.
        if (pageStatus == STATUS_STOP) {
            ErrorHandler.getInstance().log(LogLevel.LOG_INFO, "userBack", "type", "pressBackClose");
            sendErrorCode(VerifyConstants.ErrorCodes.errorCode1008);
        }
    }

    @Override
    public void onPause() {
        // Skipped once the page is stopped, or when capture has a result, has completed or is in
        // colour flash, so those stages are not interrupted. Otherwise preview and countdown stop
        // and a retry-or-exit box is offered if retries remain. pageStatus becomes PAUSE even when
        // no box is shown.
        FaceCaptureState workState = VerifySdkManager.getInstance().getWorkState();
        if (pageStatus != STATUS_STOP && FaceCaptureState.RET != workState && FaceCaptureState.FACE_COMPLETED != workState
                && FaceCaptureState.PHOTINUS != workState) {
            if (mCameraSurfaceView != null) {
                CameraInterface cameraInterface = mCameraSurfaceView.getCameraInterface();
                if (cameraInterface != null && cameraInterface.getCamera() != null) {
                    try {
                        cameraInterface.getCamera().stopPreview();
                    } catch (Throwable ignore) {

                    }
                }
            }
            if (mCountDown != null) {
                mCountDown.cancel();
            }
            if (checkRetryCount()) {
                showMessageBox(
                        getString(R.string.dtf_message_box_title_operation_fail),
                        "",
                        getString(R.string.dtf_message_box_btn_retry_ok),
                        getString(R.string.dtf_message_box_btn_retry_exit),
                        new IDTFragmentCallBack.MessageBoxCallBack() {
                            @Override
                            public void onCancel() {
                                ErrorHandler.getInstance().log(LogLevel.LOG_INFO, "userBack", "type", "pressCloseButton");
                                sendErrorCode(VerifyConstants.ErrorCodes.errorCode1008);
                            }

                            @Override
                            public void onOK() {
                                cleanAndRetryFaceScan();
                            }
                        });
            }
            pageStatus = STATUS_PAUSE;
        }
    }

    @Override
    public void onStop() {
        // STOP makes the next onResume report 1008 and makes onPause skip its dialog; any open box
        // is hidden.
        pageStatus = STATUS_STOP;
        mBizFragment.hideMessageBox();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onDestroy() {
        // Stops the timer, releases capture, resets the queue and logs the lifetime, then drops
        // all pending handler work, a delayed audioRunnable included, so nothing runs against the
        // destroyed page.
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        VerifySdkManager.getInstance().release();
        UploadQueue.getInstance().reset();
        long durtaion = System.currentTimeMillis() - activityStartTime;
        ErrorHandler.getInstance().log(LogLevel.LOG_INFO, "destroyToygerActivity", "timeCost", Long.toString(durtaion));
        uiControlHandler.removeCallbacksAndMessages(null);
    }

    /**
     * view是否处于活动状态
     */
    @Override
    public boolean isViewActive() {
        return mBizFragment.isActive();
    }

    /**
     * 处理返回时，物理back，close button
     *
     * @return true 已被处理，false 未被处理
     */
    @Override
    public boolean onBackPressed() {
        // Always returns true, so the host never handles back itself. The fragment gets first
        // refusal, an open box swallows the press, and otherwise the exit confirmation runs.
        if (mBizFragment.onBackPressed()) {
            return true;
        }
        if (mBizFragment.hasShowMessageBox()) {
            return true;
        }
        if (closeCallBack == null) {
            closeCallBack = getCloseCallBack();
        }
        closeCallBack.onClose();
        return true;
    }

    public String getString(int resKey) {
        // Needs mActivity from onCreate or onViewAttach; calling this earlier throws a
        // NullPointerException.
        return mActivity.getString(resKey);
    }
}

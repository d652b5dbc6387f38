/*
 * Stops the camera through the activity's static stopCamera whenever the attached view is clicked.
 */
package elnedor;

import android.view.View;

import com.veldavan.face.ocr.ui.OcrGuideBaseActivity;

public class StopClickListener implements View.OnClickListener {
  public final OcrGuideBaseActivity activity;

  public StopClickListener(OcrGuideBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    OcrGuideBaseActivity.stopCamera(activity);
  }
}

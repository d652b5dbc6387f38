// Stand-in for EaseUI 3.x (com.hyphenate.easeui), the Hyphenate UI kit, which is not served.
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Downloads and opens the file of a file message passed as an extra. Attachments of the in-memory
 * IM are local files already, so this screen closes at once.
 */
public class EaseShowNormalFileActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

// Stand-in for RxEasyHttp's progress-dialog provider (not served), under the name this tree gives it.
package unnamed;

import android.app.Dialog;

public interface DialogProvider {
    Dialog getDialog();
}

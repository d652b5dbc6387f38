// Stand-in for the base dialog of the renamed face-verify SDK's NFC module, under the name this tree
// gives it (unnamed.BaseDialog2): a Dialog that shows the layout it is given.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class BaseDialog2 extends Dialog {
    public Context context;
    private final int layoutId;

    public BaseDialog2(Context context, int layoutId) {
        super(context);
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
    }
}

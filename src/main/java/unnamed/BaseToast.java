package unnamed;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A system toast whose view comes from the toast style; the text goes into the view's message
 * TextView.
 */
public class BaseToast extends Toast implements ToastInterface {

    public TextView textView;

    public BaseToast(Application application) {
        super(application);
    }

    @Override
    public void setView(View view) {
        super.setView(view);
        if (view == null) {
            textView = null;
        } else {
            textView = createTextView(view);
        }
    }

    @Override
    public void setText(CharSequence s) {
        if (textView != null) {
            textView.setText(s);
        } else {
            super.setText(s);
        }
    }

    @Override
    public TextView createTextView(View view) {
        return ToastViewHelper.createTextView(this, view);
    }
}

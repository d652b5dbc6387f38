/*
 * Shows a centered dialog that offers copy and delete actions for one comment bean. onCreate sets
 * the layout, sizes the window, and then wires both buttons to this click listener. Copy puts the
 * bean's content on the clipboard and shows a toast. Delete is visible only to the member whose id
 * matches the bean's member_id, and it hands the deletion to OnDeleteListener. Every handled click
 * dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telvoro.app.R;
import com.telvoro.app.entity.circle.CircleCommentBean;

public class CommentDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public CircleCommentBean commentBean;
    public OnDeleteListener callback;

    public CommentDialog(Context context, CircleCommentBean commentBean, OnDeleteListener callback) {
        super(context, R.style.comment_dialog);
        this.context = context;
        this.commentBean = commentBean;
        this.callback = callback;
    }

    public final void setupButtons() {
        ((TextView) this.findViewById(R.id.copyTv)).setOnClickListener(this);
        TextView deleteView = (TextView) this.findViewById(R.id.deleteTv);
        // only the author of the comment may delete it
        if (this.commentBean != null && UserInfoManager.getInstance().getMember().getId().equals(this.commentBean.getMember_id())) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }

        // The listener is attached even when the view is GONE; a GONE view receives no clicks, so
        // onDelete cannot fire for other members.
        deleteView.setOnClickListener(this);
    }

    public final void adjustWindowSize() {
        Window window = this.getWindow();
        // The service name comes from StringDecoder, and the result is cast straight to
        // WindowManager.
        WindowManager windowManager = (WindowManager) this.context.getSystemService(StringDecoder.decode("", ""));
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is 65% of the display width, truncated to an int; on a 1080-pixel-wide display
        // this gives 702.
        attributes.width = (int) ((double) display.getWidth() * 0.65D);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(attributes);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.copyTv:
                // A null bean skips the copy, but the dialog is still dismissed below.
                if (this.commentBean != null) {
                    ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(StringDecoder.decode("", ""));
                    clipboard.setText(this.commentBean.getContent());
                    ToastUtils.show(StringDecoder.decode("", ""));
                }

                this.dismiss();
                break;
            case R.id.deleteTv:
                // The dialog performs no deletion itself; the callback is the only effect, and it
                // runs before dismissal.
                this.callback.onDelete();
                this.dismiss();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_comment);
        // Sizing and button setup must follow setContentView, because findViewById in setupButtons
        // needs the inflated layout.
        this.adjustWindowSize();
        this.setupButtons();
    }

    public interface OnDeleteListener {
        void onDelete();
    }
}

/*
 * Ties one dialog, fetched once from the factory during construction, to a presenter's life cycle:
 * onStart shows it, and onComplete and onEvent dismiss it. The autoShow flag gates both showing
 * and dismissing, so with it off the dialog is never shown or dismissed here. When the dialog is
 * cancelable, cancelling it calls run, which disposes the presenter unless it is already disposed.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A {@link DialogPresenter} shows its dialog when it starts and dismisses it when it completes
 * or receives an {@link ApiException3} event. Cancelling a cancelable dialog disposes the presenter.
 */

public abstract class DialogPresenter<T> extends BasePresenter<T> implements
        Task3 {

    /**
     * May stay null, as with the one-argument constructor; then no dialog is created.
     */
    public DialogProvider dialogFactory;

    public Dialog dialog;

    public boolean autoShow = true;

    public DialogPresenter(Context context) {
        super(context);
        configureDialog(false);
    }

    public DialogPresenter(Context context, DialogProvider dialogFactory) {
        super(context);
        this.dialogFactory = dialogFactory;
        configureDialog(false);
    }

    public DialogPresenter(Context context, DialogProvider dialogFactory, boolean autoShow,
                           boolean cancelable) {
        super(context);
        this.dialogFactory = dialogFactory;
        this.autoShow = autoShow;
        configureDialog(cancelable);
    }

    @Override
    public void run() {
        if (!isDisposed()) {
            dispose();
        }
    }

    @Override
    public void onStart() {
        showDialog();
    }

    /**
     * The isShowing checks make repeated calls harmless: this shows only a hidden dialog, and
     * dismissDialog dismisses only a visible one.
     */
    public final void showDialog() {
        if (!autoShow) {
            return;
        }

        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }

    @Override
    public void onEvent(ApiException3 e) {
        dismissDialog();
    }

    public final void dismissDialog() {
        if (!autoShow) {
            return;
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Needs dialogFactory set first, which is why the constructors assign it before calling this.
     * A null factory or a null dialog leaves dialog null, and every later show or dismiss is
     * skipped. The two shorter constructors pass false, so their dialogs cannot be cancelled.
     */
    public final void configureDialog(boolean cancelable) {
        if (dialogFactory == null) {
            return;
        }

        dialog = dialogFactory.getDialog();

        if (dialog == null) {
            return;
        }

        dialog.setCancelable(cancelable);

        if (cancelable) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    DialogPresenter.this.run();
                }
            });
        }
    }

}

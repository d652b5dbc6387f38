/*
 * Ties a progress dialog to the lifecycle of an observed operation. onStart shows the dialog, and
 * onEvent or onDestroy dismisses it, with dialogEnabled gating both. If the dialog is cancelable,
 * cancelling it calls run, which disposes the Disposable given to setDisposable, so setDisposable
 * must be called for a cancel to stop the work.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import io.reactivex.disposables.Disposable;

public abstract class DialogPresenter2<T> extends BaseObserver<T> implements Task3
{

    public Dialog dialog;
    public DialogProvider dialogProvider;
    public boolean dialogEnabled = true;
    public Disposable disposable;

    public DialogPresenter2(DialogProvider dialogProvider)
    {
        this.dialogProvider = dialogProvider;
        // This form always makes the dialog non-cancelable and leaves dialogEnabled true.
        initDialog(false);
    }

    /**
     * do not forget this method, when a cancelable dialog is cancelled, this disposable
     * will be disposed
     */
    public void setDisposable(Disposable disposable)
    {
        this.disposable = disposable;
    }

    @Override
    public void run()
    {
        // The isDisposed check makes repeated calls harmless, and the null check covers a cancel
        // that happens before setDisposable.
        if (disposable != null && ! disposable.isDisposed())
        {
            disposable.dispose();
        }
    }

    public final void dismissDialog()
    {
        // When disabled, showDialog never shows the dialog either, so skipping the dismiss here
        // loses nothing.
        if (! dialogEnabled)
            return;
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy()
    {
        dismissDialog();
    }

    public DialogPresenter2(DialogProvider dialogProvider, boolean dialogEnable, boolean isCancelable)
    {
        this.dialogProvider = dialogProvider;
        this.dialogEnabled = dialogEnable; //设置是否显示弹框

        initDialog(isCancelable);
    }

    public final void initDialog(boolean isCan)
    {
        // If there is no provider or no dialog, the dialog field stays null, and showDialog and
        // dismissDialog then do nothing because of their null checks.
        if (dialogProvider == null)
            return;
        dialog = dialogProvider.getDialog();
        if (dialog == null)
            return;
        dialog.setCancelable(isCan);
        // The cancel listener is registered only for cancelable dialogs, so a non-cancelable
        // dialog has no path to run.
        if (isCan)
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
            {
                @Override
                public void onCancel(DialogInterface dialog)
                {
                    DialogPresenter2.this.run();
                }
            });
    }

    @Override
    public void onEvent(Event2 event)
    {
        dismissDialog();
    }

    public final void showDialog()
    {

        if (!dialogEnabled)
            return;

        // The isShowing check stops a second onStart from showing the dialog again.
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    @Override
    public void onStart()
    {
        showDialog();
    }

}

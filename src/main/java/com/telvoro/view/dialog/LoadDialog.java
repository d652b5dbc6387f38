/*
 * Shows a loading dialog that the user cannot cancel, built from a progress layout with an
 * optional message line. newInstance stores the message in the arguments, and onCreateView reads
 * it back into the text view. onActivityCreated puts that view into the dialog and locks
 * cancellation, and onStart sizes the window. show sets two private DialogFragment fields by
 * reflection before adding the fragment in its own transaction. setMessage changes the text once
 * the view exists.
 */
package com.telvoro.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yuan.basemodule.R;

import java.lang.reflect.Field;

import unnamed.StringDecoder;

public class LoadDialog extends DialogFragment {
    /**
     * Assigned in onCreateView and null before it; setMessage checks for that null.
     */
    public TextView messageView;
    public LinearLayout toastLayout;

    public static LoadDialog newInstance(String message) {
        LoadDialog f = new LoadDialog();
        Bundle args = new Bundle();
        // The message is stored under the same key that onCreateView reads back; a null or empty
        // message leaves the text view as the layout defines it.
        args.putString(StringDecoder.decode("", ""), message);
        f.setArguments(args);
        return f;
    }

    public void show(FragmentManager fragmentManager) {
        try {
            // Each field is looked up by the name StringDecoder.decode returns and set before the
            // transaction. A lookup or access failure only prints a stack trace, so show still
            // adds the fragment.
            Field field = DialogFragment.class.getDeclaredField(StringDecoder.decode("", ""));
            field.setAccessible(true);
            field.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field field = DialogFragment.class.getDeclaredField(StringDecoder.decode("", ""));
            field.setAccessible(true);
            field.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, StringDecoder.decode("", ""));
        // Committing with state loss allowed means show does not throw after the host has saved
        // its state, but then the add is not part of that saved state.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // showsDialog is false during the superclass call and true again after it, so the lines
        // below apply the content view, owner activity, cancel flags and saved dialog state.
        if (getShowsDialog())
            setShowsDialog(false);
        super.onActivityCreated(savedInstanceState);
        setShowsDialog(true);
        View view = getView();
        if (view != null) {
            getDialog().setContentView(view);
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            getDialog().setOwnerActivity(activity);
        }
        // Outside touches and the back press are both ignored, so the dialog closes only when code
        // dismisses it.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        if (savedInstanceState != null) {

            Bundle dialogState = savedInstanceState
                    .getBundle(StringDecoder.decode("", ""));
            if (dialogState != null) {
                getDialog().onRestoreInstanceState(dialogState);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CustomDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because it is inflated with a null parent, the root's XML layout params are not resolved
        // against a container.
        View rootView = inflater.inflate(R.layout.layout_loading_progress, null);
        toastLayout = rootView.findViewById(R.id.dialog_toast_bg);
        // An alpha of 150 out of 255 draws the background at about 59% opacity.
        toastLayout.getBackground().setAlpha(150);
        messageView = rootView.findViewById(R.id.txt);

        Bundle arguments = getArguments();
        // Arguments must be present, as newInstance sets them.
        String message = arguments.getString(StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            final Window window = dialog.getWindow();
            // Both sides use the screen width, which gives a square: on a 1080 px wide screen the
            // window is 270 by 270 px, with any fraction dropped by the int cast.
            window.setLayout((int) (dm.widthPixels * 0.25), (int) (dm.widthPixels * 0.25));
        }
    }

    /**
     * 设置显示提示信息
     *
     * @param msg 提示信息
     */
    public void setMessage(String msg) {
        // A call made before onCreateView, or with null or empty text, does nothing and is not
        // kept for later.
        if (!TextUtils.isEmpty(msg) && messageView != null) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(msg);
        }
    }
}

/*
 * Boots the splash activity under Robolectric and prints the visible view tree of its window, plus
 * that of any dialog showing, as output to read rather than as assertions. print walks the
 * hierarchy depth-first, and name turns each view id into its resource entry name.
 */
package com.telvoro.app;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.telvoro.app.ui.activity.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the program as the launcher icon does (the manifest's Application, then its launcher activity)
 * and prints what the first screen shows. Run with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // setup() runs create, start and resume, so the screen and any dialog it opens at start
        // are in place before printing.
        Activity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Application: " + first.getApplication().getClass().getName());
        System.out.println("Screen: " + first.getClass().getName());
        print(first.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    private static void print(View view, String indent) {
        // An invisible view skips its whole subtree, not just its own line.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only views with an id get a line, but their children are still walked. The indent is
        // passed down unchanged, so the output is flat.
        if (view.getId() != View.NO_ID && view.getResources() != null) {
            String line = indent + view.getClass().getSimpleName() + " " + name(view);
            if (view instanceof TextView) {
                line += " \"" + ((TextView) view).getText() + "\"";
            }
            System.out.println(line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            // Ids with no resource entry fall back to "#" followed by the number.
            return "#" + view.getId();
        }
    }
}

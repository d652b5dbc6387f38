/*
 * Supplies the toast view and its placement: 14sp white text with 24dp by 12dp padding on a
 * rounded, translucent black background. The toast is centred with no offset.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The app's toast style: white text on a rounded dark box in the middle of the screen.
 */
public class CustomToast implements PluginConfig {

    @Override
    public View createView(Context context) {
        TextView textView = new TextView(context);
        // The platform message id lets code that looks up android.R.id.message in this view find
        // the text.
        textView.setId(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int horizontal = dp(context, 24);
        int vertical = dp(context, 12);
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        GradientDrawable background = new GradientDrawable();
        // ARGB: alpha 0xB3 over black is about 70% opacity.
        background.setColor(0xB3000000);
        background.setCornerRadius(dp(context, 8));
        textView.setBackground(background);
        return textView;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    /**
     * Converts dp to pixels for the current density and truncates; for example, 24dp at density
     * 2.0 is 48 px.
     */
    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}

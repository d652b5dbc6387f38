package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * One toast as the toast helpers use it, whether shown by the system or drawn by the app.
 */
public interface ToastInterface {

    void show();

    void cancel();

    void setText(int resId);

    void setText(CharSequence s);

    void setView(View view);

    View getView();

    void setDuration(int duration);

    int getDuration();

    void setGravity(int gravity, int xOffset, int yOffset);

    int getGravity();

    int getXOffset();

    int getYOffset();

    void setMargin(float horizontalMargin, float verticalMargin);

    float getHorizontalMargin();

    float getVerticalMargin();

    /**
     * The TextView of the toast view that shows the message.
     */
    TextView createTextView(View view);
}

/*
 * Shows a list of strings in a PopupWindow placed beside an anchor view. Callers set the items and
 * anchor, plus optional size, animation, focus and click listener, through setters and then call
 * show. Each show call builds a new ListView and PopupWindow. The screen size is read once in the
 * constructor. show uses it to fill in a default size and to open the popup toward the screen
 * centre. dismiss and isShowing act on the most recently built popup.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.telvoro.app.R;

import java.util.List;

public class ListPopup2 {

    public Context context;
    public PopupWindow popupWindow;
    public List<String> items;
    public int popupWidth, popupHeight;
    /**
     * These stay 0 if the display reports 0; the default width and the height cap then become 0.
     */
    public int screenHeight = 0;
    public int screenWidth = 0;
    public int animationStyle;
    public boolean focusable;
    /**
     * When true, the popup's corner sits at the anchor's centre; otherwise at its bottom-right
     * corner.
     */
    public boolean centerAnchor = true;
    public AdapterView.OnItemClickListener itemClickListener;

    public View anchorView;

    public ListView listView;

    public ListPopup2(Context context) {
        if (context == null) {
            throw new IllegalArgumentException(PermissionUtils.decode("", ""));
        }
        this.context = context;
        initScreenSize();
    }

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    /**
     * The WindowManager is taken from the context; a dimension reported as 0 keeps its previous
     * value.
     */
    public void initScreenSize() {
        WindowManager wm = (WindowManager) context.getSystemService(PermissionUtils.decode("", ""));
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        if (size.x != 0) {
            screenWidth = size.x;
        }
        if (size.y != 0) {
            screenHeight = size.y;
        }
    }

    public void setPopupHeight(int popupHeight) {
        this.popupHeight = popupHeight;
    }

    public void setPopupWidth(int popupWidth) {
        this.popupWidth = popupWidth;
    }

    public void show() {
        // Both anchor and items are required; the check throws before any view is built.
        if (anchorView == null) {
            throw new IllegalArgumentException(PermissionUtils.decode("",
                    ""));
        }
        if (items == null) {
            throw new IllegalArgumentException(PermissionUtils.decode("", ""));
        }
        listView = new ListView(context);
        listView.setBackgroundResource(R.color.activity_main_shape_bg);
        listView.setVerticalScrollBarEnabled(false);
        listView.setDividerHeight(1);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
        listView.setAdapter(arrayAdapter);
        if (itemClickListener != null) {
            listView.setOnItemClickListener(itemClickListener);
        }
        listView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Zero means unset. The default is written back into the field, so later show calls reuse
        // it; for example, 1080 / 3 = 360.
        if (popupWidth == 0) {
            popupWidth = screenWidth / 3;
        }
        if (popupHeight == 0) {
            // The height is estimated as the measured list height times the item count and capped
            // at half the screen: 50 × 30 = 1500 becomes 1000 on a 2000 px screen.
            popupHeight = listView.getMeasuredHeight() * items.size();
            if (popupHeight > screenHeight / 2) {
                popupHeight = screenHeight / 2;
            }
        }
        popupWindow = new PopupWindow(listView, popupWidth, popupHeight);
        if (animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        //设置点击外部可消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(focusable);
        //不设置背景点击外部不会触发dismiss
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        Rect rect = getAnchorRect(anchorView);
        // If the anchor's location can't be read, nothing is shown, although popupWindow has
        // already been replaced.
        if (rect != null) {
            // With an anchor at left 800 and width 200 in centred mode, x = 900. That is past 540
            // on a 1080 screen, so x becomes 900 − 360 = 540 and the popup opens to the left.
            int x = (centerAnchor ? (rect.left + (anchorView.getWidth() / 2)) : rect.left + anchorView.getWidth());
            if (x > screenWidth / 2) {
                x -= popupWidth;
            }
            int y = (centerAnchor ? (rect.top + (anchorView.getHeight() / 2)) : rect.top + anchorView.getHeight());
            if (y > screenHeight / 2) {
                y -= popupHeight;
            }
            // Gravity 0 means no gravity, so x and y place the window's top-left corner on the
            // screen.
            popupWindow.showAtLocation(anchorView, 0, x, y);
        }

    }

    public void dismiss() {
        // Does nothing before show or after the popup has closed.
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public boolean isShowing() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return true;
        } else {
            return false;
        }
    }


    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public void setCenterAnchor(boolean centerAnchor) {
        this.centerAnchor = centerAnchor;
    }

    /**
     * Returns the view's bounds in screen coordinates, or null for a null view or when the
     * location lookup throws.
     */
    public Rect getAnchorRect(View v) {
        if (v == null) {
            return null;
        }
        final int[] location = new int[2];
        try {
            v.getLocationOnScreen(location);
        } catch (NullPointerException e) {
            return null;
        }
        Rect anchorRect = new Rect(location[0], location[1],
                location[0] + v.getWidth(),
                location[1] + v.getHeight());
        return anchorRect;
    }

    public void setOnItemClickListener(@Nullable AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        // Updates a list that is already built, so the change applies to the visible popup;
        // otherwise the next show picks it up.
        if(listView!=null){
            listView.setOnItemClickListener(itemClickListener);
        }

    }

    public void setAnchorView(@Nullable View anchorView) {
        this.anchorView = anchorView;
    }
}

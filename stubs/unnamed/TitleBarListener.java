// Stand-in for com.hjq.bar.OnTitleBarListener (TitleBar library, not served), under the name this tree gives it.
package unnamed;

import com.hjq.bar.TitleBar;

public interface TitleBarListener {

    default void onLeftClick(TitleBar titleBar) {}

    default void onTitleClick(TitleBar titleBar) {}

    default void onRightClick(TitleBar titleBar) {}
}

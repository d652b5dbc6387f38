/*
 * Supplies an item's title and drawable resource ids for its normal and selected icons.
 */
package unnamed;

import androidx.annotation.DrawableRes;

public interface IconProvider {
    @DrawableRes
    int getSelectedIconRes();
    @DrawableRes
    int getIconRes();
    String getTitle();
}

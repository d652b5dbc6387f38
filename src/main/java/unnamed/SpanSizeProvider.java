/*
 * Lets each grid position decide its span from the layout manager, the position and the current
 * span count.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

public interface SpanSizeProvider {
    /**
     * 返回布局需要占用的列数
     *
     * @return 布局需要占用的列数
     */
    int getSpanSize(@NonNull GridLayoutManager layoutManager, int position, int spanCount);
}

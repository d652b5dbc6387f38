/*
 * Decides whether a view accepts a touch or click. When delegate is set it handles both calls;
 * otherwise the check runs against point through TouchUtils.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class CompositeTouchFilter implements TouchFilter {

    /**
     * Only clickAt receives this flag on the fallback path; touches ignore it.
     */
    public boolean strict = true;
    public PointF point;
    public TouchFilter delegate;

    @Override
    public boolean acceptTouch(View view) {
        return delegate != null ? delegate.acceptTouch(view) : TouchUtils.touchAt(view, point);
    }

    @Override
    public boolean acceptClick(View view) {
        return delegate != null ? delegate.acceptClick(view) : TouchUtils.clickAt(view, point, strict);
    }
}

/*
 * Interface through which a caller obtains a fragment from the open-image library.
 */
package unnamed;

import com.flyjingfish.openimagelib.BaseInnerFragment;

public interface FragmentProvider {
    /**
     * @return 返回要显示的 Fragment
     */
    BaseInnerFragment getFragment();
}

/*
 * Supplies an image fragment whose view may be any View subclass.
 */
package unnamed;

import android.view.View;

import com.flyjingfish.openimagelib.BaseImageFragment;

public interface FragmentProvider2 {
    BaseImageFragment<? extends View> getFragment();
}

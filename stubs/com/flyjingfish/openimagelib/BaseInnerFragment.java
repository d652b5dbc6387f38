// Stand-in for OpenImage's BaseInnerFragment (com.flyjingfish.openimagelib, not served): the page of the
// image viewer that a long press reports.
package com.flyjingfish.openimagelib;

import androidx.fragment.app.Fragment;

public class BaseInnerFragment extends Fragment {
}

/*
 * Grid layout manager whose canScrollVertically always returns false, so the RecyclerView using it
 * does not scroll vertically on its own.
 */
package com.telvoro.app.oldui.group

import androidx.recyclerview.widget.GridLayoutManager
import com.telvoro.common.app.AppActivity

class NonScrollGridLayoutManager(activity: AppActivity, spanCount: Int) : GridLayoutManager(activity, spanCount) {

    override fun canScrollVertically(): Boolean {
        return false
    }
}

/*
 * Switches between three HomeFindFragment lists using three text tabs. Each tab's fragment is
 * created the first time that tab is chosen. After that it is only hidden or shown, never
 * replaced, so each list keeps its state while another tab is in front.
 */
package com.telvoro.app.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import com.telvoro.app.R
import com.telvoro.app.databinding.NearbyPeopleActivityBinding
import com.telvoro.app.ui.fragment.HomeFindFragment
import com.telvoro.common.app.AppBindingActivity

/** People near by: the find / nearby / new lists of the home tab, one at a time. */
class NearbyPeopleActivity : AppBindingActivity<NearbyPeopleActivityBinding>() {

    /**
     * One slot per tab: 0 find, 1 nearby, 2 new. A slot stays null until its tab is first chosen.
     */
    private val fragments = arrayOfNulls<Fragment>(3)

    override fun initView() {
        setOnClickListener(binding.tvFind, binding.tvNearby, binding.tvNew)
    }

    override fun initData() {
        // The screen opens on the nearby tab (index 1).
        switchTab(1)
    }

    override fun onClick(view: View) {
        when (view) {
            binding.tvFind -> switchTab(0)
            binding.tvNearby -> switchTab(1)
            binding.tvNew -> switchTab(2)
        }
    }

    /**
     * index must be 0, 1 or 2; any other value throws on the fragments array.
     */
    private fun switchTab(index: Int) {
        binding.tvFind.isSelected = index == 0
        binding.tvNearby.isSelected = index == 1
        binding.tvNew.isSelected = index == 2
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEachIndexed { i, fragment ->
            if (i != index) fragment?.let { transaction.hide(it) }
        }
        val current = fragments[index]
        if (current == null) {
            // The list type passed is always index + 1; for example, index 2 (new) builds
            // newInstance(3).
            val fragment = HomeFindFragment.newInstance(index + 1)
            fragments[index] = fragment
            transaction.add(R.id.fl_container, fragment)
        } else {
            transaction.show(current)
        }
        // commit runs later, but the slot is filled before it, so a quick second tap on the same
        // tab shows the pending fragment instead of adding it twice.
        transaction.commit()
    }
}

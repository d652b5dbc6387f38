/*
 * Pager adapter over fragments added in order; it keeps the page the pager marks as primary so
 * callers can reach the fragment on screen. Only that page is resumed, so a BaseFragment page runs
 * its onResume set-up when it is first shown.
 */
package com.telvoro.base

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * ViewPager adapter over a list of fragments
 */
open class FragmentPagerAdapter<F : Fragment>(manager: FragmentManager) :
    androidx.fragment.app.FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments: MutableList<F> = ArrayList()
    private var showFragment: F? = null

    constructor(activity: FragmentActivity) : this(activity.supportFragmentManager)

    constructor(fragment: Fragment) : this(fragment.childFragmentManager)

    override fun getItem(position: Int): F = fragments[position]

    override fun getCount(): Int = fragments.size

    @Suppress("UNCHECKED_CAST")
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        if (showFragment !== `object`) {
            showFragment = `object` as F
        }
        super.setPrimaryItem(container, position, `object`)
    }

    fun addFragment(fragment: F) {
        // Does not notify the pager, so fragments added after it has read the count need
        // notifyDataSetChanged.
        fragments.add(fragment)
    }

    fun add(fragment: F) {
        addFragment(fragment)
    }

    /** The fragment shown now */
    fun currentFragment(): F? = showFragment

    /** Position of the first fragment of the given class, 0 if none */
    fun positionOf(clazz: Class<*>?): Int {
        if (clazz == null) return 0
        for (i in fragments.indices) {
            // Matches the exact class by name, so a subclass does not match, and a 0 result cannot
            // be told apart from a match on the first page.
            if (clazz.name == fragments[i].javaClass.name) {
                return i
            }
        }
        return 0
    }
}

/*
 * Feeds ViewPager2 a fixed list of prebuilt slide fragments: the page count is the list size, and
 * each position returns the instance already in the list rather than a new one.
 */
package it.hype.app.util

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class ViewPagerAdapter(
    fragment: Fragment,
    private val fragmentList: List<GenericSlideWTFragment>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): GenericSlideWTFragment =
        fragmentList[position]
}

/*
 * Pages a ViewPager2 through the given GiacenzaBalance list, with one SingleBalanceFragment per
 * entry, built when its position is requested.
 */
package it.hype.app.ui.profile.giacenzamedia

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import it.hype.app.ui.profile.giacenzamedia.detail.SingleBalanceFragment
import it.hype.core.model.vo.giacenzamedia.GiacenzaBalance

class AverageBalanceAdapter(fragment: Fragment, private val data: List<GiacenzaBalance>) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun createFragment(position: Int): Fragment {
        // The entry's year is passed as text alongside the entry itself.
        return SingleBalanceFragment(data[position], data[position].year.toString())
    }
}

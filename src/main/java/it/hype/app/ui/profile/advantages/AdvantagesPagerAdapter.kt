/*
 * Provides the advantages ViewPager2 with one AdvantagesTabFragment per AdvantagesInfos list, and
 * tells each page its index through arguments.
 */
package it.hype.app.ui.profile.advantages

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import it.hype.app.ui.profile.advantages.tab.AdvantagesTabFragment
import it.hype.core.model.vo.advantage.AdvantagesInfos

class AdvantagesPagerAdapter(
  fragment: Fragment,
  private val firstList: AdvantagesInfos,
  private val secondList: AdvantagesInfos?,
  private val thirdList: AdvantagesInfos?
): FragmentStateAdapter(fragment) {

  /**
   * Both optional lists are needed for three pages; for example, a present secondList with a null
   * thirdList still gives one page.
   */
  override fun getItemCount(): Int {
    return if (secondList == null || thirdList == null) {
      1
    } else {
      3
    }
  }

  /**
   * Position 1 maps to secondList, 2 to thirdList and 0 to firstList; with a single page, only
   * position 0 is requested.
   */
  override fun createFragment(position: Int): AdvantagesTabFragment {
    return when {
      secondList != null && position == 1 -> AdvantagesTabFragment(secondList)
      thirdList != null && position > 1 -> AdvantagesTabFragment(thirdList)
      else -> AdvantagesTabFragment(firstList)
    }.apply { arguments = bundleOf(AdvantagesTabFragment.POSITION to position) }
  }
}

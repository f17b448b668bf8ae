/*
 * Feeds a pager with one advantages fragment per upgrade page, with the item count following the
 * list size.
 */
package it.hype.app.ui.nuovostartcard.upgrade_advantages

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import it.hype.core.model.vo.advantage.UpgradePage

@StabilityInferred(parameters = 0)
class UpgradeAdvantagesPagerAdapter(
    fragment: Fragment,
    private val list: List<UpgradePage>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = list.size
    /**
     * Only position 1 gets the second page; any other position gets the first, so with three pages
     * position 2 shows list[0].
     */
    override fun createFragment(position: Int) = if (list.size > 1 && position == 1) {
        UpgradeAdvantagesHypeFragment(list[1])
    } else {
        UpgradeAdvantagesHypeFragment(list[0])
    }
}

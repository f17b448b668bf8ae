/*
 * Feeds a two-page ViewPager2. Each page fragment receives the shared live event that carries its
 * section's data.
 */
package it.hype.app.ui.mgm.rewards

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.ui.mgm.rewards.inviti.InvitedFragment
import it.hype.app.ui.mgm.rewards.premi.PremiFragment
import it.hype.core.model.vo.mgm.InvitedSection
import it.hype.core.model.vo.mgm.RewardsSection

class RewardsPagerAdapter(
    fragment: Fragment,
    private val invitedSection: SingleLiveEvent<InvitedSection>,
    private val rewardsSection: SingleLiveEvent<RewardsSection>,
) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        // Fixed at two pages, which must stay in step with the positions handled in
        // createFragment.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Position 0 is the invited page. Every other position falls to the rewards page.
            0 -> InvitedFragment(invitedSection)
              else -> PremiFragment(rewardsSection)
        }
    }
}

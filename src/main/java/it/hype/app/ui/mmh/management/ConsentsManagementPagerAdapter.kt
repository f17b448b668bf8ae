/*
 * A ViewPager2 adapter that always has exactly two pages. Each page receives the SingleLiveEvent
 * holders passed in at construction, so the pages observe data that the caller supplies and
 * updates.
 */
package it.hype.app.ui.mmh.management

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.ui.mmh.management.linkedbank.LinkedBankFragment
import it.hype.app.ui.mmh.management.thirdpart.ThirdPartFragment
import it.hype.core.model.vo.bed.BEDModel

class ConsentsManagementPagerAdapter(
    fragment: Fragment,
    private val linkedBanks: SingleLiveEvent<List<BEDModel>>,
    private val otherBanks: SingleLiveEvent<List<BEDModel>>,
    private val titleOtherBank: SingleLiveEvent<String>,
    private val subtitleOtherBank: SingleLiveEvent<String>,
    ) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        // Position 0 gives the linked-bank page. Any other position gives the third-party page,
        // which covers only position 1 because the item count is 2.
        return if(position == 0) LinkedBankFragment(linkedBanks)
                else ThirdPartFragment(otherBanks, titleOtherBank, subtitleOtherBank)
    }
}

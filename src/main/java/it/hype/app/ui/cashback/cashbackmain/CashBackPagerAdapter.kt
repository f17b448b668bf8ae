/*
 * Supplies a two-page ViewPager2 with fragments built from LiveData streams and row callbacks that
 * the host passes in. Page 0 is the accumulated cashback fragment, which gets the card and IBAN
 * row handlers. Page 1 is the supercashback fragment, which gets its content stream and its
 * empty-state stream.
 */
package it.hype.app.ui.cashback.cashbackmain

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.ui.cashback.accumulated.AccumulatedFragment
import it.hype.app.ui.cashback.supercashback.SuperCashBackFragment
import it.hype.core.model.vo.InfoContentViewBean
import it.hype.core.model.vo.cashback.Content
import it.hype.core.model.vo.cashback.SuperCashBackEmptyState

class CashBackPagerAdapter(
    fragment: Fragment,
    private val superCashBackLiveData: LiveData<InfoContentViewBean>,
    private val superCashBackEmpty: LiveData<SuperCashBackEmptyState>,
    private val accumulatedLiveData: LiveData<Content>,
    private val cardRowAction: (HypeRow, Content) -> Unit,
    private val ibanRowAction: (HypeRow, Content) -> Unit
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Every position other than 0 yields the supercashback page, which matches the fixed count
        // of 2.
        return if (position == 0) {
            AccumulatedFragment(accumulatedLiveData, cardRowAction, ibanRowAction)
        } else {
            SuperCashBackFragment(superCashBackLiveData, superCashBackEmpty)
        }
    }
}

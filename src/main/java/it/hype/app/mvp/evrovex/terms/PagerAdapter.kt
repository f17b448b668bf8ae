/*
 * Supplies one AcceptFragment per legal acceptance, built from its title and body, to a
 * state-saving pager that resumes only the current page. Each time a page becomes primary, the
 * adapter asks the WrapContentViewPager to measure that page's view.
 */
package it.hype.app.mvp.evrovex.terms

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import it.hype.evrovex.WrappedAcceptanceDetail
import it.hype.evrovex.WrappedLegalAcceptances

class PagerAdapter(fm: FragmentManager,private val wrappedLegalAcceptances: WrappedLegalAcceptances) : FragmentStatePagerAdapter(fm,FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
{
    /**
     * Starts at -1 so the first primary page is always measured; it changes only once a view
     * exists, so a page whose view is still null is retried on the next call.
     */
    private var mCurrentPosition:Int = -1

    override fun getCount(): Int
    {
        // Every acceptance is a page, as getItem and the terms screen index the whole list.
        return wrappedLegalAcceptances.acceptances.size
    }

    override fun getItem(position: Int): Fragment
    {
        return AcceptFragment.newInstance(wrappedLegalAcceptances.acceptances[position].title,wrappedLegalAcceptances.acceptances[position].body)
    }

    // Re-measures the pager around the page that became current
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any)
    {
        super.setPrimaryItem(container, position, `object`)
        if (position != mCurrentPosition)
        {
            val fragment =
                    `object` as Fragment
            val pager = container as WrapContentViewPager
            if (fragment.view != null)
            {
                mCurrentPosition = position
                pager.measureCurrentView(fragment.requireView())
            }
        }
    }

}

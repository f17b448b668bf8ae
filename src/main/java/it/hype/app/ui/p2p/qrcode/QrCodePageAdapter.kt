/*
 * Supplies the pager with exactly two pages, creating a fresh fragment per position when the pager
 * asks for one.
 */
package it.hype.app.ui.p2p.qrcode

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class QrCodePageAdapter(fm: Fragment) : FragmentStateAdapter(fm) {

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 yields the generator page; getItemCount keeps positions to 0
        // and 1.
        return if (position == 0) QrCodeFragment() else QrCodeGeneratorFragment()
    }

    override fun getItemCount(): Int {
        return 2
    }
}

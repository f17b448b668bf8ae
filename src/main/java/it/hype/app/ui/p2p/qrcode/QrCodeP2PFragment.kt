/*
 * Shows a two-page pager with tabs for this P2P screen. onCreateView inflates the binding, and
 * onViewCreated then relies on it: the app bar's navigation click goes to navigateUp, and
 * QrCodePageAdapter is set on the pager. A TabLayoutMediator then ties the tab layout to that
 * pager so each tab takes its label from its position.
 */
package it.hype.app.ui.p2p.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import it.hype.app.databinding.FragmentQrCodeP2PBinding

class QrCodeP2PFragment : Fragment() {

    private lateinit var pageAdapter: QrCodePageAdapter
    private lateinit var binding: FragmentQrCodeP2PBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQrCodeP2PBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // hypeappbar is nullable in the binding, so the listener is set only when the inflated
        // layout contains that view.
        binding.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        pageAdapter = QrCodePageAdapter(this)
        binding.pager.adapter = pageAdapter

        val tabLayout = binding.tabLayout
        // Position 0 gets the first label and every other position the second, matching the
        // adapter's scanner page at 0 and generator page at 1.
        TabLayoutMediator(tabLayout,binding.pager) { tab, position ->
            tab.text = if (position == 0) "Inquadra" else "Condividi"
        }.attach()
    }

}

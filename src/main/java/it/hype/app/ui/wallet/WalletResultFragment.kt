/*
 * Shows the result screen of a wallet operation, taking its result type, title and body from
 * navigation arguments and sending the user back to the dashboard from its button. When the result
 * type reports success, it fetches the CRM banner for a fixed location in a coroutine and binds it
 * into the alert banner view, hiding that view if no banner is returned. On a failed result, the
 * banner view stays hidden and nothing is fetched. The base ResultFragment reads the overridden
 * properties to draw the screen.
 */
package it.hype.app.ui.wallet

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.DlsAlertBannerBinding
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType
import it.hype.app.util.crm.bindCrmGenericBanner
import it.hype.app.util.setVisible
import it.hype.core.model.vo.crm.CrmItemLocation
import it.hype.core.repository.crm.CrmManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class WalletResultFragment : ResultFragment() {
    /**
     * Parsed lazily from the fragment's arguments on first access, through
     * WalletResultFragmentArgs.fromBundle, which throws if any argument is missing or null.
     */
    private val args: WalletResultFragmentArgs by navArgs()
    private val crmManager by inject<CrmManager>()
    override val type: ResultType
        get() = args.type

    override val titleText: String
        get() = args.title

    override val bodyText: String
        get() = args.body

    override val buttonText: String
        get() = getString(R.string.back_to_home)

    /**
     * Pops the existing dashboard entry and everything above it before navigating to
     * it. With saveState false, the popped screens' state is discarded.
     */
    override val buttonAction: (View) -> Unit
        get() = {
            findNavController().navigate(
                R.id.dashboard,
                bundleOf(),
                NavOptions.Builder()
                    .setPopUpTo(R.id.dashboard, inclusive = true, saveState = false)
                    .build()
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val crmBanner = DlsAlertBannerBinding.bind(view.findViewById(R.id.remote_banner))
        // For a successful result the view is shown at once, before the coroutine below has
        // fetched anything, and is hidden later only if no banner comes back.
        crmBanner.root.setVisible(type.isOk)

        if (type.isOk) {
            // lifecycleScope follows the fragment rather than its view, so the coroutine is
            // cancelled when the fragment is destroyed, not when its view is.
            lifecycleScope.launch {
                // Get Crm generic banner
                val crmGenericBanner = crmManager.getCrmGenericBanner(CrmItemLocation.RICARICA_CON_CARTA_TYP)
                // Show banner if it exists
                if (crmGenericBanner != null) {
                    // requireContext throws if the fragment is no longer attached when the fetch
                    // returns.
                    bindCrmGenericBanner(requireContext(), crmBanner, crmGenericBanner)
                } else {
                    crmBanner.root.setVisible(false)
                }
            }
        }
    }

    /**
     * Always true for this screen; what it triggers is decided in ResultFragment.
     */
    override val requestReviewFlow: Boolean
        get() = true

}

/*
 * Shows the outcome screen for a scheduled transfer. The title, the button label and the button's
 * target are all chosen from the result type in the fragment arguments. On view creation it clears
 * the shared SessionBonifico state. It then fetches a CRM banner in a coroutine tied to the
 * fragment lifecycle, and either binds the banner or hides its view.
 */
package it.hype.app.ui.fund_transfer.recurrent

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.DlsAlertBannerBinding
import it.hype.app.mvp.bonificov2.BonificoResultFragmentArgs
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.app.util.ResultType
import it.hype.app.util.ResultType.KO
import it.hype.app.util.ResultType.OK
import it.hype.app.util.crm.bindCrmGenericBanner
import it.hype.core.model.vo.crm.CrmItemLocation
import it.hype.core.repository.crm.CrmManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class ResultFragment : it.hype.app.util.ResultFragment() {

    private val crmMmanager: CrmManager by inject()

    // | RESULT |
    override val titleText: String
        get() = getString(if (type == OK) R.string.bonifico_programmato else R.string.azione_non_eseguita)

    /**
     * Every text and the button target read this getter, so a fragment started without arguments
     * shows the failure variant.
     */
    override val type: ResultType
        get() = arguments?.let { BonificoResultFragmentArgs.fromBundle(it).type } ?: KO

    override val bodyText: String?
        get() = arguments?.let { BonificoResultFragmentArgs.fromBundle(it).bodyMessage }

    override val buttonText: String
        get() = getString(if (type == OK) R.string.vai_bon_per else R.string.torna_ai_pagamenti)

    /**
     * OK leads to the periodic transfers list and anything else to the payments menu. If that
     * destination is already on the back stack, popUpTo with inclusive false pops the entries
     * above it before navigating.
     */
    override val buttonAction: (View) -> Unit
        get() = {
            val fragmentDest = if (type == OK) R.id.periodicListFragment else R.id.paymentMenuFragment
            findNavController().navigate(
                fragmentDest, bundleOf(),
                NavOptions.Builder().setPopUpTo(fragmentDest, false).build()
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Azzeriamo la sessione
        SessionBonifico.clear()

        val googleCustomer = "googleCustomer".lowercase().contains("business").not()
        if (googleCustomer) {
            lifecycleScope.launch {
                val crmGenericBanner = crmMmanager.getCrmGenericBanner(CrmItemLocation.BONIFICO_EVENT)
                // A banner that is found but whose transfer is not an OK periodic one is neither
                // bound nor hidden; only a missing banner hides the view.
                if (crmGenericBanner != null) {
                    // mostra e aggiorna card
                    val bannerBinding = DlsAlertBannerBinding.bind(view.findViewById(R.id.remote_banner))
                    // Controlla se è un pagamento periodico con esito OK
                    if (type == OK && SessionBonifico.type.isPeriodico()) {
                        // The fetch suspends, so the fragment may have no context by the time it
                        // returns, and binding is then skipped.
                        context?.let {
                            bindCrmGenericBanner(it, bannerBinding, crmGenericBanner)
                        }
                    }
                } else {
                    view.findViewById<View>(R.id.remote_banner).visibility = View.GONE
                }
            }
        }
    }

    override val requestReviewFlow = true
}

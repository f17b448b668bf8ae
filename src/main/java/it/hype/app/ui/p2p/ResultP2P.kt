/*
 * Builds a result screen from its navigation arguments and routes its button by result type. Type,
 * title, body and an optional button label come from ResultP2PArgs. The button and the app bar's
 * navigation icon share one action, which goes to the dashboard for OK and navigates back for any
 * other type. After the view is created, a CRM banner is fetched in the lifecycle scope and shown
 * only for an OK result.
 */
package it.hype.app.ui.p2p

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.databinding.DlsAlertBannerBinding
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType
import it.hype.app.util.crm.bindCrmGenericBanner
import it.hype.core.model.vo.crm.CrmItemLocation
import it.hype.core.repository.crm.CrmManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class ResultP2P : ResultFragment() {

    private val args by navArgs<ResultP2PArgs>()

    private val crmManager: CrmManager by inject()

    override val type: ResultType
        get() = args.type

    override val titleText: String
        get() = args.title

    override val bodyText: String
        get() = args.body

    /**
     * With no label passed, OK shows back_to_home and any other type shows torna_ai_pagamenti.
     */
    override val buttonText: String
        get() = args.titleButton ?: getString(if (type.isOk()) R.string.back_to_home else R.string.torna_ai_pagamenti)

    /**
     * Being a getter, it returns a new lambda on each read, and type is checked only when that
     * lambda runs.
     */
    override val buttonAction: (View) -> Unit
        get() = {
            if (type.isOk()) {
                // Pops the existing dashboard entry and everything above it before
                // navigating to the dashboard.
                findNavController().navigate(
                    R.id.dashboard, bundleOf(), NavOptions.Builder().setPopUpTo(R.id.dashboard, true).build()
                )
            } else {
                findNavController().navigate(ResultP2PDirections.back())
            }
        }

    override val requestReviewFlow: Boolean
        get() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back from the app bar follows the same OK-or-other split as the button.
        view.findViewById<HypeAppBar>(R.id.hypeappbar).setNavigationOnClickListener { buttonAction(it) }
        lifecycleScope.launch {
            // Without a banner, or for a result other than OK, the banner view is hidden.
            crmManager.getCrmGenericBanner(CrmItemLocation.TYP_EVENT)?.takeIf { type == ResultType.OK }?.let {
                val binding = DlsAlertBannerBinding.bind(view.findViewById(R.id.remote_banner))
                // If the fragment has lost its context, the coroutine ends without binding.
                bindCrmGenericBanner(context ?: return@launch, binding, it)
            } ?: kotlin.run { view.findViewById<View>(R.id.remote_banner).visibility = View.GONE }
        }
    }
}

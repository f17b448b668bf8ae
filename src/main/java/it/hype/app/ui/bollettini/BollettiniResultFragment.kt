/*
 * Shows the outcome screen after a bollettino payment, filling the ResultFragment title, body and
 * buttons from the navigation args' ResultType and BollettinoType. On start it refreshes the
 * stored balance. Once the view exists it shows a CRM banner for successful payments.
 */
package it.hype.app.ui.bollettini

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.DlsAlertBannerBinding
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType
import it.hype.app.util.ResultType.KO
import it.hype.app.util.ResultType.OK
import it.hype.app.util.ResultType.WAITING
import it.hype.app.util.ResultType.WARNING
import it.hype.app.util.crm.bindCrmGenericBanner
import it.hype.core.model.vo.bollettini.BollettinoType
import it.hype.core.model.vo.crm.CrmItemLocation
import it.hype.core.oldcore.multihypeservices.FinancialSituationServices
import it.hype.core.repository.crm.CrmManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber

class BollettiniResultFragment: ResultFragment() {

    private val args: BollettiniResultFragmentArgs by navArgs()
    private val crmManager: CrmManager by inject()

    /**
     * Lazy, so args are read on first use once the fragment has its arguments, and the result is
     * computed only once.
     */
    private val isMavRavOrPagoPA by lazy {
        when(args.bollettinoType) {
            BollettinoType.MAV, BollettinoType.RAV, BollettinoType.PAGO_PA -> true
            else -> false
        }
    }

    override val type: ResultType get() = args.type
    /**
     * With no else branch, each of these when expressions must cover every ResultType value, so
     * adding a value means updating these getters.
     */
    override val titleText: String get() = when(type) {
        OK -> getString(R.string.pagamento_effettuato)
        KO -> getString(R.string.pagamento_non_effettuato)
        WARNING -> getString(R.string.bollettino_gia_pagato_title)
        WAITING -> getString(R.string.bollettino_gia_pagato_title)
    }
    /**
     * Branch order matters: an OK MAV or RAV always gets the fixed message, while an OK PAGO_PA
     * falls through to args.body, which may be null.
     */
    override val bodyText: String? get() = when {
        type.isOk() && args.bollettinoType.isMavOrRav() -> getString(R.string.bollettino_pagato_msg)
        type.isWarning() -> args.body ?: getString(R.string.bollettino_gia_pagato_text)
        else -> args.body
    }
    /**
     * WAITING shows the prosegui label, but buttonAction sends it to the dashboard through its
     * else branch.
     */
    override val buttonText: String get() = when(type) {
        OK -> getString(R.string.back_to_home)
        KO -> getString(R.string.back_to_home)
        WARNING -> {
            when {
                isMavRavOrPagoPA -> getString(R.string.back_to_home)
                else -> getString(R.string.prosegui)
            }
        }
        WAITING -> getString(R.string.prosegui)
    }
    /**
     * For a WARNING outside MAV, RAV and PAGO_PA, the form reopens with the same bollettino and
     * alreadyPaid = true. Every other case goes home.
     */
    override val buttonAction: (View) -> Unit get() = {
        when(type) {
            WARNING -> {
                if (isMavRavOrPagoPA) {
                    findNavController().navigate(BollettiniResultFragmentDirections.toDashboard())
                } else {
                    findNavController().navigate(BollettiniResultFragmentDirections
                            .toCompileBollettinoFragment(args.bollettinoType, args.bollettino, alreadyPaid = true))
                }
            }
            else -> {
                findNavController().navigate(BollettiniResultFragmentDirections.toDashboard())
            }
        }
    }
    /**
     * The second button exists only for a WARNING on other bollettino types; it reopens the form
     * with no bollettino and alreadyPaid = false.
     */
    override val buttonWhiteText: String? get() = when(type) {
        WARNING -> if (isMavRavOrPagoPA) null else getString(R.string.no_torna_indietro)
        else -> null
    }
    override val buttonWhiteAction: (View) -> Unit get() = {
        findNavController().navigate(BollettiniResultFragmentDirections
                .toCompileBollettinoFragment(args.bollettinoType, null, alreadyPaid = false))
    }

    override val requestReviewFlow get() = true

    override fun onStart() {
        super.onStart()
        // Launched in lifecycleScope, so the refresh runs on every start and is cancelled with the
        // lifecycle. The log line appears only for a non-null result.
        lifecycleScope.launch {
            FinancialSituationServices.updateBalanceAndStore()?.let { Timber.i("Balance updated") }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            val dlsAlertBannerBinding = DlsAlertBannerBinding.bind(view.findViewById(R.id.remote_banner))
            val crm = crmManager.getCrmGenericBanner(CrmItemLocation.BOLLETTINO_TYP)
            // The banner is bound only for OK results with a CRM banner. Otherwise the view is
            // hidden.
            if (crm != null && type.isOk()) {
                // The fetch above suspends, so the fragment may have lost its context by now; with
                // no context the banner is neither bound nor hidden.
                context?.let { bindCrmGenericBanner(it, dlsAlertBannerBinding, crm) }
            } else view.findViewById<View>(R.id.remote_banner).visibility = View.GONE
        }
    }
}

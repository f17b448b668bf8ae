/*
 * Result screen shown after a transfer. The title depends on the result type and on
 * SessionBonifico dates and type, while the body text comes from navigation args. onViewCreated
 * wires the app bar, an optional support button and a CRM banner. Both the main button and the app
 * bar's navigation icon lead back to the dashboard.
 */
package it.hype.app.mvp.bonificov2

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
import it.hype.app.util.browser
import it.hype.app.util.crm.bindCrmGenericBanner
import it.hype.app.util.setVisible
import it.hype.components.views.HypeButton
import it.hype.core.model.util.sameDay
import it.hype.core.model.util.toCalendar
import it.hype.core.model.vo.bonifico.BonificoType
import it.hype.core.model.vo.crm.CrmItemLocation
import it.hype.core.repository.crm.CrmManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class BonificoResultFragment : ResultFragment(R.layout.fragment_generic_result_no_x) {

    private val args: BonificoResultFragmentArgs by navArgs()

    override val type: ResultType
        get() = args.type

    private val crmManager: CrmManager by inject()

    override val titleText: String
        get() = when {
            type.isOk() -> {
                val bonifico = SessionBonifico
                // This is true for ORDINARIO transfers whose chosen date is not the same day as
                // firstPossibleDate. It is also true when dateBean or its date is missing, because
                // a null sameDay result is not true. For example, a transfer chosen for the 10th
                // whose first possible date is the 8th gets the booked title.
                val isEsteroWaiting =
                    bonifico.dateBean?.dateDate?.toCalendar()?.sameDay(bonifico.firstPossibleDate?.dateDate?.toCalendar()) != true &&
                            bonifico.type == BonificoType.ORDINARIO
                if (isEsteroWaiting) {
                    getString(R.string.bonifico_prenotato)
                } else {
                    getString(R.string.bonifico_inviato)
                }
            }
            // Only non-ok types reach here, so a waiting result gets its own title and every other
            // type gets the failure title.
            type.isWaiting() -> getString(R.string.ordinario_waiting_title)
            else -> getString(R.string.impossibile_proseguire)
        }

    override val bodyText: String?
        get() = args.bodyMessage

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<HypeAppBar>(R.id.hypeappbar).apply {
            // The navigation icon reuses buttonAction, so it behaves exactly like the main button.
            setNavigationOnClickListener { buttonAction.invoke(it) }
            iconSx = null
        }
        // For agevolato transfers, the white button is visible only on success and opens the
        // support site in a browser.
        if (SessionBonifico.type.isAgevolato()) {
            view.findViewById<HypeButton>(R.id.buttonWhite).apply {
                setVisible(type.isOk())
                text = getString(R.string.go_to_support_center)
                setOnClickListener { activity?.browser("https://support.example/") }
            }
        }

        lifecycleScope.launch {
            val bindingCrmBanner = DlsAlertBannerBinding.bind(view.findViewById(R.id.remote_banner))
            val banner = crmManager.getCrmGenericBanner(CrmItemLocation.BONIFICO_ORD_TYP)
            // The banner is bound only for a successful ordinary transfer. When no banner exists,
            // the view is hidden. When a banner exists but that condition fails, the view keeps
            // its layout state.
            if (banner != null) {
                if (type.isOk() && SessionBonifico.type.isOrdinario()) {
                    context?.bindCrmGenericBanner(
                        bindingCrmBanner,
                        banner
                    )
                }
            } else {
                view.findViewById<View>(R.id.remote_banner).visibility = View.GONE
            }
        }
    }

    /**
     * This pops back to the existing dashboard without removing it, and single-top avoids stacking
     * a duplicate dashboard.
     */
    override val buttonAction: (View) -> Unit
        get() = {
            findNavController().navigate(
                R.id.dashboard,
                bundleOf(),
                NavOptions.Builder()
                    .setPopUpTo(R.id.dashboard, false, false)
                    .setLaunchSingleTop(true).build()
            )
        }

    override val buttonText: String
        get() = getString(R.string.back_to_home)

    override val requestReviewFlow: Boolean
        get() = true
}

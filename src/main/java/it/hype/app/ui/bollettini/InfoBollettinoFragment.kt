/*
 * Shows an info screen for the bill type passed as a navigation argument. It picks one of two
 * layouts by type. In onStart it subscribes to a presenter and asks it for that type's info, and
 * the presenter reports back through showInfo and loading. showInfo fills the title, the body, an
 * optional fee row, a facsimile row that opens a dialog, and a remote CRM banner. The subscription
 * is dropped in onStop, so each return to the foreground requests the info again.
 */
package it.hype.app.ui.bollettini

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.DlsAlertBannerBinding
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.isBusinessFlavor
import it.hype.app.util.setVisible
import it.hype.app.util.crm.bindCrmGenericBanner
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.bollettini.BollettinoType
import it.hype.core.model.vo.bollettini.InfoBollettiniBundle
import it.hype.core.model.vo.crm.CrmItemLocation
import it.hype.core.repository.crm.CrmManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class InfoBollettinoFragment : Fragment(), InfoBollettiniView {
    private val args: InfoBollettinoFragmentArgs by navArgs()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val crmManager: CrmManager by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // PAGO_PA and CBILL share the pacbill layout, and every other type, VUOTO included, gets
        // the generic one. Both layouts need a view with the hypeappbar id, because onViewCreated
        // uses it without a null check.
        return if (args.type == BollettinoType.PAGO_PA || args.type == BollettinoType.CBILL) {
            inflater.inflate(R.layout.fragment_info_pacbill, container, false)
        } else {
            inflater.inflate(R.layout.fragment_info_bollettino, container, false)
        }
    }

    /**
     * The presenter is created on first use in onStart and then kept, so the same instance is
     * subscribed again after each stop.
     */
    private val presenter: InfoBollettiniPresenter by lazy {
        InfoBollettiniPresenter()
    }

    override fun onStart() {
        super.onStart()
        // Subscribing first gives the presenter a view to deliver the requested info to.
        presenter.subscribe(this)
        presenter.getBollettiniInfo(args.type)
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back navigation
        view.findViewById<HypeAppBar>(R.id.hypeappbar)
            .setNavigationOnClickListener { findNavController().navigateUp() }
    }

    override fun showInfo(bundle: InfoBollettiniBundle) {
        view?.findViewById<HypeAppBar>(R.id.hypeappbar)?.title = bundle.title
        view?.findViewById<HypeTextView>(R.id.body)?.text = bundle.description

        // The fee row is made visible only when a commission exists; otherwise it keeps the
        // visibility set in the layout.
        bundle.commission?.let { fee ->
            view?.findViewById<HypeRow>(R.id.fee_section)?.apply {
                setVisible(true)
                right(
                    type = HypeRow.Type.AMOUNT,
                    amount = getString(R.string.my_insurance_amount_txt, fee)
                )
            }
        }

        view?.findViewById<HypeRow>(R.id.facsimile)?.apply {
            // Hide facsimile CTA for the VUOTO type
            setVisible(args.type != BollettinoType.VUOTO)

            left(
                drawable = getHypeDrawable(
                    R.drawable.icon_bollettino,
                    R.attr.spyroText,
                    context
                ),
                background = R.drawable.circle_spyro_alpha_20
            )

            // A click opens the facsimile dialog for the same bill type as this screen.
            action = {
                findNavController().navigate(
                    InfoBollettinoFragmentDirections.toFacSimileDialog(
                        args.type
                    )
                )
            }
        }

        // This is launched on the fragment's lifecycleScope, and showInfo can run on every
        // onStart, so the banner lookup may repeat.
        lifecycleScope.launch {
            if (isBusinessFlavor()) {
                view?.findViewById<ViewGroup>(R.id.remote_banner)?.visibility = View.GONE
            } else lifecycleScope.launch {
                // The elvis branch hides the banner container when no CRM banner comes back for
                // BILLS_HELP_EVENT, or when the view is already gone.
                crmManager
                    .getCrmGenericBanner(CrmItemLocation.BILLS_HELP_EVENT)?.let { item ->
                        view?.findViewById<View>(R.id.remote_banner)?.let {
                            DlsAlertBannerBinding.bind(it)
                        }?.apply {
                            context?.run { bindCrmGenericBanner(this, this@apply, item) }
                        }
                    } ?: view?.findViewById<ViewGroup>(R.id.remote_banner)?.let {
                    it.visibility = View.GONE
                }
            }
        }
    }

    override fun loading(loading: Boolean) {
        // Presenter loading state drives the loader shared across the activity.
        mainViewModel.showLoader(loading)
    }
}

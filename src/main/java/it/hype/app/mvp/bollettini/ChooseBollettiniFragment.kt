/*
 * Shows the payment choices: MAV, RAV, blank and pre-marked bollettini, and PagoPA/CBILL. Their
 * panels are shown or hidden from service availability checked each time the fragment starts.
 * onStart sends three availability queries to AvailableServicesManager, each with its own
 * visibility callback and a shared error callback, and onStop unsubscribes. The view binding
 * exists only between onCreateView and onDestroyView. Every callback reaches views through safe
 * calls, so a result that arrives without a view changes nothing. Each tap first records a
 * HypeMixPanel event and then navigates through ChooseBollettiniFragmentDirections.
 */
package it.hype.app.mvp.bollettini

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.FragmentChooseBollettiniBinding
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.bollettini.BollettinoType
import it.hype.core.oldcore.multihypeservices.AvailableServicesManager

class ChooseBollettiniFragment : Fragment() {

    /**
     * Non-null only while the view exists. It is cleared in onDestroyView.
     */
    private var binding: FragmentChooseBollettiniBinding? = null

    /**
     * The same handler serves all three availability queries, so any failed query shows the same
     * network-error toast.
     */
    private val showError: (Throwable) -> Unit = {
        showToast(R.string.errore_rete)
    }

    private val showBillView: (Boolean?) -> Unit = {
        binding?.billPanel?.setVisible(it)
    }

    /**
     * One availability answer drives two panels, so MAV and RAV are always shown or hidden
     * together.
     */
    private val showMavRavView: (Boolean?) -> Unit = {
        binding?.mavPanel?.setVisible(it)
        binding?.ravPanel?.setVisible(it)
    }

    private val showPagoPaCbill: (Boolean?) -> Unit = {
        binding?.paCbillPanel?.setVisible(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChooseBollettiniBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps no views alive after destruction. The availability callbacks
        // then find null and skip their update.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Each service is queried on its own with its own callback, so each panel is updated
        // independently as its answer arrives.
        AvailableServicesManager.apply {
            areServicesAvailable(arrayOf(EnumAvailableServices.BILLPAY_HYPE), showBillView, showError)
            areServicesAvailable(arrayOf(EnumAvailableServices.MAVRAV_HYPE), showMavRavView, showError)
            areServicesAvailable(arrayOf(EnumAvailableServices.PAGOPA), showPagoPaCbill, showError)
        }
    }

    override fun onStop() {
        super.onStop()
        // Paired with the queries made in onStart. Each start subscribes again, so availability is
        // rechecked whenever the screen returns to the foreground.
        AvailableServicesManager.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's navigation icon goes back one destination in the nav graph.
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding?.mavPanel?.setAction {
            HypeMixPanel.track("PAYMENT_MAV")
            startCompileActivity(type = BollettinoType.MAV)
        }

        binding?.ravPanel?.setAction {
            HypeMixPanel.track("PAYMENT_RAV")
            startCompileActivity(type = BollettinoType.RAV)
        }

        // The blank and pre-marked rows get their icon and circular background in code before
        // their tap action is set.
        binding?.biancoB?.apply {
            left(
                icon = getHypeDrawable(R.drawable.icon_bollettino_bianco, R.attr.spyroIcon, context),
                bg = R.drawable.circle_spyro_alpha_20
            )
            setAction {
                HypeMixPanel.track("PAYMENT_BILL")
                startCompileActivity(type = BollettinoType.VUOTO)
            }
        }

        binding?.premarcatoB?.apply {
            left(
                icon = getHypeDrawable(R.drawable.icon_bollettino, R.attr.spyroIcon, context),
                bg = R.drawable.circle_spyro_alpha_20
            )
            setAction {
                HypeMixPanel.track("PAYMENT_BILL_PRECOMPILED")
                startCompileActivity(type = BollettinoType.PREMARCATO)
            }
        }

        // PagoPA/CBILL skips the compile screen and opens the barcode screen, passing no
        // arguments.
        binding?.paCbillPanel?.setAction {
            HypeMixPanel.track("PAYMENT_PAGOPACBILL")
            findNavController().navigate(
                ChooseBollettiniFragmentDirections.toBarCodePaCBillFragment()
            )
        }

    }

    /**
     * Passes only the type. The bill stays null and alreadyPaid stays false, so the compile screen
     * starts empty.
     */
    private fun startCompileActivity(type: BollettinoType) {
        findNavController().navigate(
            ChooseBollettiniFragmentDirections.toCompileBollettinoFragment(type = type)
        )
    }
}

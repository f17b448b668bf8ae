/*
 * Shows a screen for choosing the kind of payment slip. Each choice records a tracking event and
 * then navigates either to the compile form with the matching BollettinoType or, for the
 * PagoPA/CBILL panel, to the barcode screen. Which panels are visible depends on three
 * availability LiveData values from ChooseBollettiniViewModel. onViewCreated attaches the
 * listeners and observers before it asks the view model to check availability. Every view access
 * goes through the nullable binding from the ViewBindingHolder delegate.
 */
package it.hype.app.ui.bollettini

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.FragmentChooseBollettiniBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.core.model.vo.bollettini.BollettinoType

class ChooseBollettiniFragment : Fragment(),
    ViewBindingHolder<FragmentChooseBollettiniBinding> by ViewBindingHolderImpl() {

    private val viewModel: ChooseBollettiniViewModel by viewModels()

    /**
     * The observers are tied to viewLifecycleOwner, so they stop with the view rather than with
     * the fragment. The MAV and RAV panels share one availability flag.
     */
    private fun liveObserve() {
        viewModel.availabilityBillPayHype.observe(viewLifecycleOwner) { available ->
            binding?.billPanel?.setVisible(available)
        }
        viewModel.availabilityMavRav.observe(viewLifecycleOwner) { available ->
            binding?.mavPanel?.setVisible(available)
            binding?.ravPanel?.setVisible(available)
        }
        viewModel.availabilityPagoPA.observe(viewLifecycleOwner) { available ->
            binding?.paCbillPanel?.setVisible(available)
        }
    }

    /**
     * Every slip kind uses the same destination, and only the BollettinoType argument differs. For
     * example, the blank slip row passes VUOTO and the precompiled row passes PREMARCATO.
     */
    private fun startCompileActivity(type: BollettinoType) {
        val direction = ChooseBollettiniFragmentDirections.toCompileBollettinoFragment(type)
        findNavController().navigate(direction)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentChooseBollettiniBinding.inflate(inflater)
        // The freshly inflated binding goes to the delegate together with this fragment, and the
        // View that initBinding returns becomes the fragment's root.
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's navigation icon goes back one step on the navigation stack instead of
        // closing the activity.
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding?.mavPanel?.action = {
            HypeMixPanel.track("PAYMENT_MAV")
            startCompileActivity(BollettinoType.MAV)
        }
        binding?.ravPanel?.action = {
            HypeMixPanel.track("PAYMENT_RAV")
            startCompileActivity(BollettinoType.RAV)
        }
        // The two generic slip rows get their left icon in code, tinted through the spyroIcon
        // theme attribute and drawn over a circle background drawable.
        binding?.biancoB?.apply {
            left(
                getHypeDrawable(R.drawable.icon_bollettino_bianco, R.attr.spyroIcon, context),
                background = R.drawable.circle_spyro_alpha_20
            )
            action = {
                HypeMixPanel.track("PAYMENT_BILL")
                startCompileActivity(BollettinoType.VUOTO)
            }
        }
        binding?.premarcatoB?.apply {
            left(
                getHypeDrawable(R.drawable.icon_bollettino, R.attr.spyroIcon, context),
                background = R.drawable.circle_spyro_alpha_20
            )
            action = {
                HypeMixPanel.track("PAYMENT_BILL_PRECOMPILED")
                startCompileActivity(BollettinoType.PREMARCATO)
            }
        }
        // Unlike the other panels, this one skips the compile form and opens the barcode screen
        // without passing any slip type.
        binding?.paCbillPanel?.action = {
            HypeMixPanel.track("PAYMENT_PAGOPACBILL")
            val direction = ChooseBollettiniFragmentDirections.toBarCodePaCBillFragment()
            findNavController().navigate(direction)
        }
        // The observers are attached before the check runs, so the panel visibility follows the
        // availability values that the check produces.
        liveObserve()
        viewModel.checkAvailablePayments()
    }
}

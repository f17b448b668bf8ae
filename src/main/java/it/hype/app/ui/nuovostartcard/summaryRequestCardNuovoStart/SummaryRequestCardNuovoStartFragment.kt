/*
 * Shows a summary screen for a physical card request: it fills the shipping address, masked PAN
 * and shipping price from navigation arguments, then sends the request through this screen's own
 * view model when the confirm button is tapped. A view model shared across the request navigation
 * graph supplies the Wolf upselling state. That state picks which request call runs and which card
 * labels appear, and it sends the user straight to a KO result when the upselling type is missing.
 * The screen view model's result LiveData drives the tracking events and the navigation to the
 * shipping result screen, while its loading LiveData toggles the activity-wide loader.
 */
package it.hype.app.ui.nuovostartcard.summaryRequestCardNuovoStart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import it.hype.app.R
import it.hype.app.databinding.SummaryRequestCardFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.ui.nuovostartcard.requestCardNuovoStart.RequestCardNuovoStartFragmentExtraArgs
import it.hype.app.ui.nuovostartcard.requestCardNuovoStart.RequestCardNuovoStartViewModel
import it.hype.app.util.ResultType
import it.hype.app.util.toEurFormat
import it.hype.core.generics.capitalize
import it.hype.core.generics.capitalizeAllWords
import it.hype.core.model.vo.servicedetails.ServiceType
import it.hype.core.model.vo.wolf.WolfUpsellingType

class SummaryRequestCardNuovoStartFragment : Fragment(), ViewBindingHolder<SummaryRequestCardFragmentBinding> {

    private val viewBindingHolder = ViewBindingHolderImpl<SummaryRequestCardFragmentBinding>()

    private val args by navArgs<SummaryRequestCardNuovoStartFragmentArgs>()

    /**
     * Scoped to this fragment, so the loading and result state exists only for this screen.
     */
    private val viewModel by viewModels<SummaryRequestCardNuovoStartViewModel>()

    // GRAPH SCOPED VIEWMODEL's
    private val requestCardNuovoStartViewModel by navGraphViewModels<RequestCardNuovoStartViewModel>(R.id.request_physical_card_navigation)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SummaryRequestCardFragmentBinding.inflate(inflater)
        // The view is held through ViewBindingHolderImpl, so later access goes through the
        // nullable binding property.
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.apply {
            title = getString(R.string.riepilogo)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        setupUI()

        // Runs after setupUI so the upselling labels overwrite the card type and the masked PAN
        // text set there.
        if (requestCardNuovoStartViewModel.userIsFromWolfUpselling()) {
            setupUpsellingUI(requestCardNuovoStartViewModel.requestCardExtraArgs)
        }

        // Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        observeResult()
    }

    private fun observeResult() {
        viewModel.liveLoading.observe(viewLifecycleOwner) { value ->
            mainViewModel.showLoader(value)
        }
        // Only a true result counts as success: false and null both navigate with ResultType.KO
        // and skip every tracking event.
        viewModel.liveRequestResult.observe(viewLifecycleOwner) { result ->
            val resultOK = result == true
            if (resultOK) {
                if (requestCardNuovoStartViewModel.userIsFromWolfUpselling()) {
                    // Se la carta è stata emessa da un Upselling di un Wolf invio:
                    when (requestCardNuovoStartViewModel.requestCardExtraArgs?.wolfUpsellingType) {
                        // Upselling events are sent only on success. Any other upselling type adds
                        // nothing beyond CARTA_FISICA_CHECK below.
                        WolfUpsellingType.NEXT_WOLF, WolfUpsellingType.NEXT_WOLF_ONBOARDING ->
                            HypeMixPanel.track("EMISSIONE_APP_NEXT_WOLF_CARTA")

                        WolfUpsellingType.PREMIUM_WOLF, WolfUpsellingType.PREMIUM_WOLF_ONBOARDING ->
                            HypeMixPanel.track("EMISSIONE_APP_PREMIUM_WOLF_CARTA")

                        else -> Unit
                    }
                }
            }

            if (resultOK) {
                HypeMixPanel.track("CARTA_FISICA_CHECK")
            }
            findNavController().navigate(
                SummaryRequestCardNuovoStartFragmentDirections.toResultCardShipping(
                    if (resultOK) ResultType.OK else ResultType.KO
                )
            )
            // Re-enables the button that the click handler disabled, whatever the outcome.
            binding?.btnProsegui?.enableButton(true)
        }
    }

    private fun setTextPrice() {
        // With no amount nothing is set. With no currency the suffix is just a space. If
        // formatting returns null, the return exits setTextPrice and leaves both views untouched.
        args.shippingPrice.value?.let { amount_value ->
            val amount_currency = args.shippingPrice.currency?.symbol.orEmpty()
            val formattedText = amount_value.toEurFormat(valuta = " $amount_currency") ?: return

            binding?.btnProsegui?.amountTV?.setText(formattedText)
            binding?.price?.text = formattedText
        }
    }

    private fun setupUI() {

        // Additional info gets its own line only when present, so an empty value adds no blank
        // line.
        val addressAdditionalInfo = if (args.address.additionalInfo.isNullOrEmpty()) {
            ""
        } else {
            "${args.address.additionalInfo}\n"
        }

        // Builds four lines at most: street, optional extra info, then the cap and city joined by
        // a space, then the province.
        binding?.spedAddress?.text = (
            (
                args.address.address?.capitalizeAllWords() +
                    "\n" +
                    addressAdditionalInfo +
                    args.address.cap + " " +
                    args.address.city?.capitalize() + "\n" +
                    args.address.province
                )
        )

        binding?.cardMaskedPan?.text = args.maskedCardPan

        setTextPrice()

        // The button is disabled before the request so repeated taps cannot send it twice. The
        // upselling check comes first, so it wins over the free physical card path when both
        // apply.
        binding?.btnProsegui?.actionBlueButton = {
            binding!!.btnProsegui.enableButton(false)

            if (requestCardNuovoStartViewModel.userIsFromWolfUpselling()) {
                viewModel.requestServicePhysicalCard(ServiceType.HYPE_WOLF)
            } else if (requestCardNuovoStartViewModel.userIsFromWolfFreePhysicalCard()) {
                viewModel.requestServiceStandardPhysicalCard(ServiceType.HYPE_WOLF)
            } else {
                viewModel.requestPhysicalCard()
            }
        }
    }

    /**
     * A null upselling type ends the flow with a KO result. Types not listed keep the labels set
     * by setupUI.
     */
    private fun setupUpsellingUI(args: RequestCardNuovoStartFragmentExtraArgs?) {
        when (args?.wolfUpsellingType) {
            WolfUpsellingType.NEXT_WOLF, WolfUpsellingType.NEXT_WOLF_ONBOARDING -> {
                binding?.cardType?.text = getString(R.string.carta_fisica_next_wolf)
                binding?.cardMaskedPan?.text = getString(R.string.addebito_conto_next)
            }

            WolfUpsellingType.PREMIUM_WOLF, WolfUpsellingType.PREMIUM_WOLF_ONBOARDING -> {
                binding?.cardType?.text = getString(R.string.carta_fisica_premium_wolf)
                binding?.cardMaskedPan?.text = getString(R.string.addebito_conto_premium)
            }

            // No upselling type available: the request cannot go on
            null -> {
                findNavController().navigate(
                    SummaryRequestCardNuovoStartFragmentDirections.toResultCardShipping(
                        ResultType.KO
                    )
                )
            }

            else -> Unit
        }
    }

    override val binding: SummaryRequestCardFragmentBinding?
        get() = viewBindingHolder.binding

    override fun initBinding(
        binding: SummaryRequestCardFragmentBinding,
        fragment: Fragment,
        onBound: (SummaryRequestCardFragmentBinding) -> Unit
    ): View = viewBindingHolder.initBinding(binding, fragment, onBound)

    /**
     * Activity-scoped, so the loader shown here is the one shared with the hosting activity.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()
}

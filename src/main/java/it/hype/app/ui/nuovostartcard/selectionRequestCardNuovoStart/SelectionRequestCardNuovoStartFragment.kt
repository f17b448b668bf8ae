/*
 * Shows the choice between requesting a physical card at the user's current level and upgrading to
 * a higher one, with a checkbox for each option. Both checkboxes and the upgrade benefit rows are
 * driven from the fragment, while the view model supplies the shipping price, loading and error
 * state, and navigation events. setupSelectionText fills `viewModel.buttonString` from the price.
 * The checkbox listeners read that string back whenever the user goes back to the current-level
 * card. The continue button is disabled on tap and re-enabled only by the toSummary or
 * eventEnableButton observers.
 */
package it.hype.app.ui.nuovostartcard.selectionRequestCardNuovoStart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.SelectionRequestCardFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.toEurFormat
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartShippingPrice

/**
 * The binding comes from ViewBindingHolderImpl and is nullable, so every view access below goes
 * through safe calls.
 */
class SelectionRequestCardNuovoStartFragment : Fragment(), ViewBindingHolder<SelectionRequestCardFragmentBinding> by ViewBindingHolderImpl() {

    /**
     * Scoped to the activity and used here only to show or hide the shared loader.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: SelectionRequestCardNuovoStartViewModel by viewModels()
    /**
     * Supplies the masked PAN, address and upgrade URLs that are forwarded unchanged to the
     * summary and upgrade destinations.
     */
    private val args: SelectionRequestCardNuovoStartFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return initBinding(SelectionRequestCardFragmentBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.apply {
            title = getString(R.string.richiesta_carta_fisica)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        binding?.cartaNextSelector?.titleHasMultipleLines()
        binding?.cartaNextSelector?.subtitleHasMultipleLines()
        setRowWithMultilineSubtitle()
        setupCheckBoxes()
        // Observers are registered before the click listener exists, so no emission can be missed
        // by a tap.
        liveObserve()
        binding?.proseguiButton?.setOnClickListener {
            // Disabling before the call blocks repeated taps while the request is pending.
            binding?.proseguiButton?.isEnabled = false
            // Both values are nullable and arrive as null if the binding is gone.
            viewModel.buttonClick(
                binding?.cartaHypeSelector?.checkBox?.isChecked,
                binding?.cartaNextSelector?.checkBox?.isChecked
            )
        }
    }

    private fun liveObserve() {
        viewModel.apply {
            liveLoading.observe(viewLifecycleOwner) {
                mainViewModel.showLoader(it)
            }
            liveError.observe(viewLifecycleOwner) {
                // Whatever error value is emitted, the same network toast is shown and the payload
                // is ignored.
                showToast(R.string.errore_rete)
            }
            liveShippingPrice.observe(viewLifecycleOwner) {
                // The price drives the row amounts, the titles and the button text together.
                setupSelectionText(it)
            }
            toSummary.observe(viewLifecycleOwner) {
                HypeMixPanel.track("CARTA_FISICA_CHECK")
                // The emitted value is passed as the third navigation argument, after the PAN and
                // the address from args.
                findNavController().navigate(
                    SelectionRequestCardNuovoStartFragmentDirections
                        .toSummaryRequestCardNuovoStartFragment(
                            args.maskedCardPan,
                            args.address,
                            it,
                        )
                )
                // The button is re-enabled after navigating, so it works again if the user comes
                // back to this screen.
                binding?.proseguiButton?.isEnabled = true
            }
            toUpgrade.observe(viewLifecycleOwner) {
                HypeMixPanel.track(
                    "UPGRADE_REQUESTED",
                    hashMapOf(
                        "point_of_engagement" to "CARTA_FISICA"
                    )
                )
                // upgradeUrls is nullable, so each bundle entry can be null.
                findNavController().navigate(
                    R.id.upgradeFragment,
                    bundleOf(
                        "url" to args.upgradeUrls?.link,
                        "landingUrl" to args.upgradeUrls?.landingUrl,
                        "returnUrl" to args.upgradeUrls?.returnUrl
                    )
                )
            }
            eventEnableButton.observe(viewLifecycleOwner) {
                binding?.proseguiButton?.isEnabled = it
            }
            liveDisclaimer.observe(viewLifecycleOwner) {
                // The disclaimer appears on the activity's fragment manager, and nothing happens
                // if the fragment is detached.
                activity?.supportFragmentManager?.let { fragmentManager ->
                    GenericDisclaimerPage.getInstance(
                        page = it,
                        customAction = { page ->
                            HypeMixPanel.track("CARTA_FISICA_RICARICA")
                            // Navigates with the disclaimer page's own NavController
                            page.findNavController().navigate(
                                SelectionRequestCardNuovoStartFragmentDirections
                                    .toRechargeCard()
                            )
                            page.dismiss()
                        }
                    ).show(fragmentManager)
                }
            }
        }
    }

    private fun setRowWithMultilineSubtitle() {
        binding?.upgradeBenefitsRow1?.subtitleHasMultipleLines()
        binding?.upgradeBenefitsRow2?.subtitleHasMultipleLines()
        binding?.upgradeBenefitsRow3?.subtitleHasMultipleLines()
    }

    private fun setupCheckBoxes() {
        binding?.cartaHypeSelector?.left(
            isChecked = true
        )
        binding?.cartaNextSelector?.left(
            isChecked = true
        )
        // The current-level card starts selected.
        binding?.cartaHypeSelector?.check(true)
        binding?.cartaNextSelector?.check(false)

        binding?.proseguiButton?.isEnabled = true
        // Keeps the two checkboxes mutually exclusive and shows the benefit rows only while the
        // upgrade option is chosen. For example, checking this box unchecks the other, hides the
        // benefits and restores `viewModel.buttonString` as the button label.
        binding?.cartaHypeSelector?.checkBoxClickListener {
            binding?.cartaHypeSelector?.check(it)
            binding?.cartaNextSelector?.check(!it)
            binding?.upgradeBenefitsTitle?.setVisible(!it)
            binding?.upgradeBenefitsRows?.setVisible(!it)
            binding?.proseguiButton?.text =
                if (it) viewModel.buttonString else getString(R.string.scopri_vantaggi)
        }
        // Mirror of the listener above: checking the upgrade option shows the benefits and
        // switches the label to scopri_vantaggi.
        binding?.cartaNextSelector?.checkBoxClickListener {
            binding?.cartaNextSelector?.check(it)
            binding?.cartaHypeSelector?.check(!it)
            binding?.upgradeBenefitsTitle?.setVisible(it)
            binding?.upgradeBenefitsRows?.setVisible(it)
            binding?.proseguiButton?.text =
                if (it) getString(R.string.scopri_vantaggi) else viewModel.buttonString
        }
    }

    /**
     * Runs on each price emission and overwrites the row amounts, the titles and
     * `viewModel.buttonString`.
     */
    fun setupSelectionText(cardPrice: CardNuovoStartShippingPrice) {
        // Default button text embeds the formatted price. The currency symbol is prefixed by a
        // space, so a null currency leaves only the space as suffix.
        var selectionPlusText = getString(
            R.string.richiedi_carta_a,
            cardPrice.value?.toEurFormat(
               valuta = " " + cardPrice.currency?.symbol.orEmpty()
            )
        )

        // With a zero price, the current card reads gratis and the upgrade reads inclusa.
        // Otherwise the current card shows the formatted price and the upgrade reads gratis.
        val (hype, next) = if (cardPrice.isZero()) {
            Pair(getString(R.string.gratis), getString(R.string.inclusa))
        } else {
            val price = cardPrice.value?.toEurFormat(
                valuta = " " + cardPrice.currency?.symbol.orEmpty()
            )
            Pair(price, getString(R.string.gratis))
        }

        binding?.cartaHypeSelector
            ?.right(type = HypeRow.Type.TEXTBLACK, amount = hype)
        binding?.cartaNextSelector
            ?.right(type = HypeRow.Type.TEXTBLACK, amount = next)

        // The level read from AuthHelper picks the row titles and which level name goes into the
        // free-card text.
        val userLevel = AuthHelper.getUserLevel()

        // Default upgrade title, replaced only for Next users, whose upgrade target is Premium.
        binding?.cartaNextSelector?.title = getString(R.string.selezione_carta_next_premium_title)

        // For each level, a zero price swaps the priced text for richiedi_carta with the level
        // name. For example, a Start user with a zero price gets the text built from "Start".
        if (userLevel.isStart()) {
            binding?.cartaHypeSelector?.title = getString(R.string.carta_start)
            if (cardPrice.isZero())
                selectionPlusText = getString(R.string.richiedi_carta, "Start")

            viewModel.buttonString = selectionPlusText
        } else if (userLevel.isNext()) {
            binding?.cartaHypeSelector?.title = getString(R.string.carta_next)
            binding?.cartaNextSelector?.title = getString(R.string.carta_premium)
            if (cardPrice.isZero())
                selectionPlusText = getString(R.string.richiedi_carta, "Next")
            viewModel.buttonString = selectionPlusText

            // Only Next users get the premium benefit texts and icons. For other levels the rows
            // keep whatever the layout defines.
            binding?.upgradeBenefitsRow1?.apply {
                title = getString(R.string.card_premium_benefit_title_1)
                subtitle = getString(R.string.card_premium_benefit_subtitle_1)
            }
            binding?.upgradeBenefitsRow2?.apply {
                title = getString(R.string.card_premium_benefit_title_2)
                subtitle = getString(R.string.card_premium_benefit_subtitle_2)
                left(resImg = R.drawable.icon_corto_circuito)
            }
            binding?.upgradeBenefitsRow3?.apply {
                title = getString(R.string.card_premium_benefit_title_3)
                subtitle = getString(R.string.card_premium_benefit_subtitle_3)
                left(resImg = R.drawable.icon_viaggi)
            }
        } else if (userLevel.isPlus()) {
            binding?.cartaHypeSelector?.title = getString(R.string.carta_plus)
            if (cardPrice.isZero())
                selectionPlusText = getString(R.string.richiedi_carta, "Plus")

            viewModel.buttonString = selectionPlusText
        } else if (userLevel.isHype() || userLevel.isHypeMinori()) {
            binding?.cartaHypeSelector?.title = getString(R.string.selezione_carta_base)
            if (cardPrice.isZero())
                selectionPlusText = getString(R.string.richiedi_carta, "Start")

            viewModel.buttonString = selectionPlusText
        }
    }
}

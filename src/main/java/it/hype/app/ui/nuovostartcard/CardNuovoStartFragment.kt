/*
 * Shows the user's payment cards in a flippable pager and builds the controls for the selected
 * card. These cover block and activation state, requesting a physical card, per-operation
 * switches, PIN and PAN/CVV reveal, Google Pay tokenization and partner banners. onStart asks
 * CardNuovoStartViewModel for card info, and the cardInfoLive observer fills the pager. The pager
 * then calls onCardSelected, which stores cardSelected and, after a delay, runs buildCardLayout.
 * Switch toggles go through onCheckedChanged and setOperations to the view model, whose success or
 * exception LiveData re-syncs every switch from the returned setting. Observers and the switch
 * maps are set up in onViewCreated, which runs before onStart's fetch, so results always find
 * their views registered.
 */
package it.hype.app.ui.nuovostartcard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.github.rahatarmanahmed.cpv.CircularProgressView
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.rd.animation.type.AnimationType
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.views.EnhancedSwitch
import it.hype.app.databinding.FragmentCardV3Binding
import it.hype.app.databinding.LayoutTinyCardHorizontalBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.mvp.model.card.GPayBundle
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.ui.nuovostartcard.requestCardNuovoStart.RequestCardNuovoStartFragmentExtraArgs
import it.hype.app.ui.nuovostartcard.requestCardNuovoStart.RequestCardType
import it.hype.app.ui.nuovostartcard.waitingcard.WaitingCardInfoDialog
import it.hype.app.ui.profile.address.OtherInfoDialog
import it.hype.app.ui.wolf.card.WolfCardBottomSheetData
import it.hype.app.util.email
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.getVectorDrawableCompat
import it.hype.app.util.isBusinessFlavor
import it.hype.app.util.isConsumerFlavor
import it.hype.app.util.isHuaweiFlavor
import it.hype.app.util.loaderAnimation
import it.hype.app.util.setCollapsingToolbar
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.toEurFormat
import it.hype.app.util.HypeCrashlytics
import it.hype.app.util.VerticalSpaceItemDecoration
import it.hype.components.views.HypeTextView
import it.hype.core.model.util.exception.PinRequestException
import it.hype.core.model.vo.crm.CrmGenericDisclaimerEvent
import it.hype.core.model.vo.crm.ExternalAuthLinks
import it.hype.core.model.vo.info.InfoCms
import it.hype.core.model.vo.nuovostartcard.CardAdvantageType
import it.hype.core.model.vo.nuovostartcard.CardGraphicType
import it.hype.core.model.vo.nuovostartcard.CardNuovoStart
import it.hype.core.model.vo.nuovostartcard.CardSetting
import it.hype.core.model.vo.nuovostartcard.CardStatus
import it.hype.core.model.vo.nuovostartcard.CardToInflate
import it.hype.core.model.vo.nuovostartcard.CardToken
import it.hype.core.model.vo.nuovostartcard.EnumCardOperation
import it.hype.core.model.vo.nuovostartcard.couldRequirePhysical
import it.hype.core.model.vo.nuovostartcard.isBlocked
import it.hype.core.model.vo.nuovostartcard.isBlockedOrWaitingPayment
import it.hype.core.model.vo.nuovostartcard.isPhysicalActive
import it.hype.core.model.vo.nuovostartcard.isRequestedOrRenewal
import it.hype.core.model.vo.nuovostartcard.isWaitingPayment
import it.hype.core.model.vo.nuovostartcard.isWolfCard
import it.hype.core.model.vo.nuovostartcard.toCardNuovoStartList
import it.hype.core.model.vo.nuovostartcard.toServiceType
import it.hype.core.oldcore.storage.CacheDB
import it.hype.core.repository.crm.CrmManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The fragment is itself the OnCheckedChangeListener for the general switch and the three
 * operation switches, so onCheckedChanged tells them apart by view id.
 */
class CardNuovoStartFragment : Fragment(), OnCheckedChangeListener,
    ViewBindingHolder<FragmentCardV3Binding> by ViewBindingHolderImpl() {

    /**
     * Scoped to the activity, so showLoader and the CRM disclaimer request act on the shared main
     * screen rather than on this fragment.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: CardNuovoStartViewModel by viewModels()
    private val args: CardNuovoStartFragmentArgs by navArgs()
    private val crmManager: CrmManager by inject()

    /**
     * Filled in onViewCreated with the ECOMMERCE, POS and ATM switches only; the general card
     * switch is not in it, so loops over this map never touch it.
     */
    private val switchesMap: MutableMap<EnumCardOperation, EnhancedSwitch> = mutableMapOf()
    /**
     * Server action string per operation, refreshed by checkAllSwitches and checkGeneralSwitch;
     * onCheckedChanged sends the stored string to viewModel.setOperations, and an operation with
     * no entry sends nothing.
     */
    private val switchesActionMap: MutableMap<EnumCardOperation, String> = mutableMapOf()
    /**
     * Keyed by switch view id, including the general card switch, to find the progress view shown
     * while that switch's operation is pending.
     */
    private val switchLoaderMap: MutableMap<Int, CircularProgressView> = mutableMapOf()

    /**
     * Kept so gPayNotTokenized can cancel the fade started by showGPayLoader when there is no
     * loader to fade out.
     */
    private var gpayLoaderAnimator: ViewPropertyAnimator? = null

    /**
     * Call counter for showMessage, which lets the NFC-off toast appear on the 1st, 4th, 7th…
     * call.
     */
    private var times = 0
    private var cardSelected: CardToInflate? = null
    /**
     * Id of the switch whose operation is awaiting a reply; both settings observers read it to
     * stop that switch's loader, and each new toggle overwrites it.
     */
    private var selectedSwitchId: Int = 0
    /**
     * Whether the full PAN and CVV are shown; reset to false on every card selection and every
     * card info refresh.
     */
    internal var isCardDataVisible = false
    private var tapAndPayClient: TapAndPayClient? = null
    /**
     * Whenever wallet data changes, re-runs the token lookup with an empty list; registered in
     * onViewCreated and removed in onDestroyView.
     */
    private val dataChangedListener = TapAndPay.DataChangedListener { getTokenToGPay(tapAndPayClient, emptyList()) }
    /**
     * Once true it stays true for this fragment instance, so a later false token result cannot
     * bring back the "add to Google Pay" button.
     */
    private var tokenized = false
    /**
     * Registered with viewLifecycleOwner in onViewCreated, so system back goes through the same
     * backPressed used by the toolbar icon.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = backPressed()
    }

    /**
     * Created on first use with a single row layout; each bound InfoCms row is filled by
     * updateOtherCardUI.
     */
    private val otherCardsAdapter: GenericHypeAdapter<InfoCms> by lazy {
        GenericHypeAdapter.create<InfoCms>().register(
            R.layout.layout_tiny_card_horizontal,
            InfoCms::class.java,
        ) { item, injector ->
            updateOtherCardUI(item as InfoCms, LayoutTinyCardHorizontalBinding.bind(injector.holder.itemView))
        }
    }

    /**
     * Does nothing without a selected card; the confirmation text depends on checkIsUpgradeNext,
     * and OK navigates with the card selected when it is tapped.
     */
    private fun activeCard() {
        cardSelected ?: return
        AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Dialog_Alert).apply {
            setTitle(R.string.attenzione)
            setMessage(if (viewModel.checkIsUpgradeNext()) R.string.alert_activation_card_upgrade_next else R.string.alert_activation_card)
            setPositiveButton(android.R.string.ok) { _, _ -> navigateToActivateCard(cardSelected!!) }
            setNegativeButton(android.R.string.cancel) { _, _ -> }
        }.show()
    }

    /**
     * Fades to alpha 0 over 500 ms after a 350 ms delay, then passes the view to the callback; it
     * does not hide the view, so callers set it gone and restore alpha to 1 for its next
     * appearance.
     */
    private fun <V : View> V.animateToGone(animationListener: (V) -> Unit) =
        animate().alpha(0f).setStartDelay(350).setDuration(500)
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        animationListener(this@animateToGone)
                    }
                },
            )

    /**
     * Makes the view visible as the fade starts and animates alpha to 1 over 500 ms; a view
     * already at alpha 1 just appears.
     */
    internal fun <V : View> V.animateToVisible() =
        animate().alpha(1f).setDuration(500).setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    this@animateToVisible.setVisible(true)
                }
            },
        )

    /**
     * Business flavor simply pops up; otherwise it returns to the Flutter route only when both the
     * Flutter and the wolf upselling destinations are in the back stack, and falls back to the
     * dashboard.
     */
    private fun backPressed() {
        if (isBusinessFlavor()) {
            findNavController().navigateUp()
        } else {
            try {
                // getBackStackEntry throws IllegalArgumentException for a destination that is not
                // in the back stack, so reaching the navigate below means both entries are there.
                findNavController().getBackStackEntry(R.id.flutter_fragment)
                findNavController().getBackStackEntry(R.id.wolf_upselling_start_fragment)
                findNavController().navigate(
                    CardNuovoStartFragmentDirections.backToFlutter("/wolf_podcast"),
                )
            } catch (e: IllegalArgumentException) {
                findNavController().navigate(CardNuovoStartFragmentDirections.backToDashboard())
            }
        }
    }

    /**
     * Shows or hides each section from the card's status helpers, syncs switches and the
     * physical-card click only for flippable cards, then sets up Google Pay and the partner banner
     * section.
     */
    private fun buildCardLayout(inflate: CardToInflate) {
        val card = inflate.card

        // The panel and the blocked notice use opposite conditions, so exactly one of them is
        // visible.
        binding?.panel?.setVisible(!card.isBlocked())

        binding?.mailBlocked?.setOnClickListener {
            activity?.email("info@company.example")
        }
        binding?.bloccata?.setVisible(card.isBlocked())

        binding?.attivaCartaSectionContainer?.setVisible(card.isRequestedOrRenewal())
        binding?.generalSwitchSection?.setVisible(inflate.flippable)
        binding?.switchesLayout?.setVisible(card.isPhysicalActive())
        // The PIN row needs a flippable card that is neither blocked nor waiting for payment.
        binding?.showPinRow?.setVisible(inflate.flippable && !card.isBlockedOrWaitingPayment())

        val waitingPayment = card.isWaitingPayment()
        binding?.waitingCardSection?.root?.setVisible(waitingPayment)
        if (waitingPayment) updateWaitingCardSectionUI(card)

        binding?.richiediCartaFisicaSection?.setVisible(card.couldRequirePhysical())
        // Bound for every card, but reachable only when the activation section is visible, that is
        // for requested or renewal cards.
        binding?.attivaCartaFisicaSection?.setOnClickListener { activeCard() }

        if (inflate.flippable) {
            checkAllSwitches(card.setting)
            checkGeneralSwitch(card.setting)

            binding?.richiediCartaFisicaSection?.setOnClickListener { viewModel.submitRequestPhysicalCard() }
        }

        if (card.isRequestedOrRenewal()) {
            // Example: PHYSICAL_REQUESTED on a wolf card gives the wolf "being issued" text plus
            // the alternative info line; RENEWAL gives the renewal pair; any other status clears
            // both texts to "".
            val (renewal, middle) = when (card.cardStatus) {
                CardStatus.PAID_WAITING_PHYSICAL_CHANGE,
                CardStatus.PAID_PHYSICAL_CHANGED,
                CardStatus.PHYSICAL_REQUESTED,
                -> {
                    (
                        if (card.isWolfCard()) {
                            getString(R.string.carta_fisica_wolf_in_fase_di_emissione)
                        } else {
                            getString(R.string.carta_fisica_in_fase_di_emissione)
                        }
                        ) to getString(
                        R.string.selezione_carta_info_alternative,
                    )
                }

                CardStatus.RENEWAL -> getString(R.string.in_fase_di_rinnovo) to getString(R.string.carta_in_fase_rinnovo)
                else -> {
                    "" to ""
                }
            }
            binding?.infoCardRenewal?.text = renewal
            binding?.middleTextInfoCard?.text = middle
        }

        // Sends the current general switch state and the card status; the CMS content comes back
        // through liveActivateCardInfoFields, which opens OtherInfoDialog.
        binding?.moreInfo?.setOnClickListener {
            viewModel.getActivateCardInfoFromCms(
                binding?.cardSwitch?.isChecked!!,
                inflate.card.cardStatus,
            )
        }

        // Gestisco Google Wallet
        if (viewModel.canStartGPayFlow(inflate)) {
            // Passing the card's tokens lets checkNfc start the wallet lookup; null in the else
            // branch always hides the Google Pay panel.
            checkNfc(card.tokens)
        } else {
            checkNfc(null)
        }

        // Shown only once banners are loaded and the card has a masked PAN; updateOtherCardsData
        // applies the same rule, because either the banners or the card layout can arrive first.
        binding?.otherCardsSection?.setVisible(
            !otherCardsAdapter.data.isEmpty() && card.maskedPan != null,
        )
    }

    /**
     * Builds a push-tokenize request from the bank bundle; the wallet result returns to the
     * activity under MainActivity.GPAY_REQUEST, and the cache flag is set right after launching
     * it. The only caller passes a non-null bundle.
     */
    private fun callGPayActivity(bundle: GPayBundle?) {
        val request =
            PushTokenizeRequest.Builder()
                .setOpaquePaymentCard(bundle!!.opc.toArray())
                .setNetwork(bundle.network)
                .setTokenServiceProvider(bundle.tsp)
                .setDisplayName(if (isConsumerFlavor()) "ACME" else "Acme Corporate")
                .setLastDigits(bundle.lastCipher)
                .setUserAddress(bundle.userAddress)
                .build()

        tapAndPayClient?.pushTokenize(requireActivity(), request, MainActivity.GPAY_REQUEST)
        CacheDB.getInstance(activity).startGestCartaActivity = true
    }

    /**
     * Shows the network error, then re-applies the setting carried by the exception so the
     * switches snap back to the server state.
     */
    private fun changeOperationFailed(pair: Pair<CardStatus, CardSetting>) {
        showToast(R.string.errore_rete, Toast.LENGTH_LONG)
        checkGeneralSwitch(pair.second)
        checkAllSwitches(pair.second)
    }

    /**
     * Re-applies the server's setting so every switch matches what the server now reports.
     */
    private fun changeOperationSuccess(pair: Pair<CardStatus, CardSetting>) {
        checkGeneralSwitch(pair.second)
        checkAllSwitches(pair.second)
    }

    /**
     * Changes the icon only while the eye is visible: open eye when card data is shown, crossed
     * eye otherwise.
     */
    private fun changeWink(visible: Boolean) =
        binding?.eye?.let {
            if (it.isVisible) {
                val id = if (visible) R.drawable.ic_occhioaperto else R.drawable.icon_eye_hide
                it.setImageDrawable(getHypeDrawable(id, R.attr.blueAppIcon, it.context))
            }
        }

    /**
     * A null setting does nothing; an operation with no switch in switchesMap (for example
     * GENERAL) only has its action stored.
     */
    private fun checkAllSwitches(setting: CardSetting?) =
        setting?.operations?.forEach { op ->
            switchesActionMap[op.enumCardOperation!!] = op.action
            switchesMap[op.enumCardOperation!!]?.setCheckedProgrammatically(op.isEnable)
        }

    /**
     * A null setting stores an empty action and unchecks the switch; the labels then follow the
     * switch, e.g. checked makes the "active" text black and the "inactive" text stone-light.
     */
    private fun checkGeneralSwitch(setting: CardSetting?) {
        switchesActionMap[EnumCardOperation.GENERAL] = setting?.action ?: ""
        binding?.cardSwitch?.setCheckedProgrammatically(setting?.isEnable ?: false)
        binding?.let {
            it.cardSwitch?.isChecked?.let { active ->
                it.attiveCardText.setActiveColor(this, active)
                it.inattiveCardText.setActiveColor(this, active.not())
            }
        }
    }

    /**
     * Both colours are read from theme attributes, so they follow the current theme.
     */
    private fun HypeTextView.setActiveColor(
        fragment: CardNuovoStartFragment,
        active: Boolean,
    ) {
        val color = if (active) {
            getColorFromAttr(R.attr.blackText, fragment.requireContext())
        } else {
            getColorFromAttr(R.attr.stoneLightText, fragment.requireContext())
        }
        setTextColor(color)
    }

    /**
     * The panel appears only with a token list, a non-Huawei flavor and an NFC adapter; only then
     * does it start the loader and token lookup. Any exception hides the panel.
     */
    private fun checkNfc(list: List<CardToken>?) {
        try {
            if (list != null && !isHuaweiFlavor()) {
                if (nfcAdapter != null) {
                    getTokenToGPay(tapAndPayClient, list)
                    binding?.addGpayPanel?.setVisible(true)
                } else {
                    binding?.addGpayPanel?.setVisible(false)
                }
            } else {
                binding?.addGpayPanel?.setVisible(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            binding?.addGpayPanel?.setVisible(false)
        }
    }

    /**
     * Fades the loader, hides the add button and fades in the "active" badge, then possibly warns
     * that NFC is off.
     */
    private fun gPayAlreadyTokenized() {
        binding?.apply {
            addGpayPanel.setVisible(true)
            addGpayButton.let { button ->
                gpayProgressView.animateToGone { loader ->
                    loader.setVisible(false)
                    loader.stopAnimation()
                    loader.alpha = 1f
                    button.setVisible(false)
                    gpayActive.animateToVisible()
                }
            }
        }
        try {
            // showMessage is called only when NFC is disabled, so its counter advances only on
            // those calls.
            nfcAdapter?.takeIf { !it.isEnabled && showMessage() }?.let {
                showToast(R.string.msg_nfcon, Toast.LENGTH_LONG)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A loader is used only when the button is hidden or the loader is showing. Example: button
     * visible and loader hidden gives null, so the pending fade from showGPayLoader is cancelled
     * instead.
     */
    private fun gPayNotTokenized() {
        binding?.addGpayPanel?.setVisible(true)
        binding?.addGpayButton?.let { button ->
            val loader =
                button.takeIf { view ->
                    !view.isVisible || binding?.gpayProgressView?.isVisible == true
                }?.let { binding?.gpayProgressView }

            loader?.animateToGone {
                it.setVisible(false)
                it.stopAnimation()
                it.alpha = 1f
                button.animateToVisible()
            } ?: run { gpayLoaderAnimator?.cancel() }
        }
    }

    /**
     * A swipe refresh has its own spinner, so the global loader is not posted; a null refreshCard
     * is posted as-is and fetches without forcing a refresh.
     */
    private fun getCardInfo(refreshCard: Boolean?, isSwipeRefreshing: Boolean) {
        if (!isSwipeRefreshing) viewModel.isLoading.postValue(refreshCard)
        viewModel.getCardInfo(refreshCard ?: false)
    }

    /**
     * Turns the loader on; the result arrives through panLive and cvvLive.
     */
    private fun getCardPanAndCvv(visible: Boolean) {
        viewModel.isLoading.postValue(true)
        viewModel.getCardPanAndCvv(visible)
    }

    /**
     * Looked up anew on each access; the adapter is null on devices without NFC.
     */
    private val nfcAdapter: NfcAdapter?
        get() {
            val nfcManager = activity?.getSystemService(Context.NFC_SERVICE) as NfcManager
            return nfcManager.defaultAdapter
        }

    /**
     * The loader is shown first; getTokenToGpayResultLive or exceptionLive later ends it.
     */
    private fun getTokenToGPay(paClient: TapAndPayClient?, list: List<CardToken>) {
        showGPayLoader(true)
        viewModel.getTokenToGPay(paClient, list)
    }

    /**
     * If the card graphic cannot be mapped to a service type, serviceName is null instead of the
     * call throwing.
     */
    private fun navigateToActivateCard(inflate: CardToInflate) {
        val type = runCatching { inflate.card.cardGraphic.toServiceType() }.getOrNull()
        findNavController().navigate(
            CardNuovoStartFragmentDirections.toActivateCardNuovoStartFragment(
                cardId = inflate.card.id,
                imgFile = inflate.frontFile,
                urlToActive = inflate.urlToEnable,
                serviceName = type?.value,
            ),
        )
    }

    /**
     * Same route as navigateToRequestPhysicalCard, but flagged as a free wolf card request.
     */
    private fun navigateToRequestFreePhysicalCard(
        inflate: CardToInflate,
        externalAuthLinks: ExternalAuthLinks,
    ) {
        findNavController().navigate(
            CardNuovoStartFragmentDirections.toRequestPhysicalCardNavigation(
                maskedCardPan = inflate.panPartiallyMasked,
                links = externalAuthLinks,
                args = RequestCardNuovoStartFragmentExtraArgs(RequestCardType.WOLF_FREE_CARD),
            ),
        )
    }

    /**
     * Standard request for a physical card of this app.
     */
    private fun navigateToRequestPhysicalCard(
        inflate: CardToInflate,
        externalAuthLinks: ExternalAuthLinks,
    ) {
        findNavController().navigate(
            CardNuovoStartFragmentDirections.toRequestPhysicalCardNavigation(
                maskedCardPan = inflate.panPartiallyMasked,
                links = externalAuthLinks,
                args = RequestCardNuovoStartFragmentExtraArgs(RequestCardType.HYPE),
            ),
        )
    }

    private fun navigateToUpgradeAdvantages() {
        findNavController().navigate(CardNuovoStartFragmentDirections.toUpgradeAdvantagesFragment())
    }

    private fun navigateToWolfUpselling() {
        findNavController().navigate(CardNuovoStartFragmentDirections.toWolfUpselling())
    }

    /**
     * Callback from the pager. Flip and eye controls appear only for flippable, non-blocked cards;
     * selecting a card hides its data again and asks for the masked PAN/CVV, and the eye toggles
     * between masked and full.
     */
    internal fun onCardSelected(
        c: CardToInflate,
        position: Int,
    ) {
        cardSelected = c
        binding?.flipBtn?.let { btn ->
            btn.setVisible(c.flippable && c.card.cardStatus != CardStatus.BLOCKED)
            btn.setOnClickListener { binding?.cardPager?.flipCard() }
        }
        binding?.eye?.let { eye ->
            eye.setVisible(c.flippable && c.card.cardStatus != CardStatus.BLOCKED)
            isCardDataVisible = false
            getCardPanAndCvv(false)

            eye.setOnClickListener {
                isCardDataVisible = !isCardDataVisible
                getCardPanAndCvv(isCardDataVisible)
                changeWink(isCardDataVisible)
            }
        }
        binding?.pageIndicatorView?.setSelected(position)
        // The layout is built 500 ms later; a second quick selection starts its own coroutine with
        // the same delay, so the later selection is built last.
        lifecycleScope.launch {
            delay(500)
            buildCardLayout(c)
        }
    }

    /**
     * Adds the cards after a 50 ms delay; with a single card the page indicator, whose count is
     * fixed at 2, is hidden.
     */
    private fun populateCard(c: List<CardToInflate>) =
        lifecycleScope.launch {
            delay(50)
            binding?.cardPager?.addCards(c)
            if (c.size == 1) {
                binding?.pageIndicatorView?.setVisible(false)
            }
        }

    /**
     * Every observer is tied to viewLifecycleOwner, so they stop with the view and are attached
     * again when the view is recreated.
     */
    private fun setObservations() {
        // Nothing happens without a selected card; the card's couldRequireFreeCard decides between
        // the free wolf request and the standard one.
        viewModel.liveRequestPhysicalCard.observe(viewLifecycleOwner) {
            it.let { externalAuthLinks ->
                cardSelected?.let { inflate ->
                    HypeMixPanel.track("RICHIEDI_CARTA_FISICA")
                    if (inflate.card.couldRequireFreeCard) {
                        navigateToRequestFreePhysicalCard(inflate, externalAuthLinks)
                    } else {
                        navigateToRequestPhysicalCard(inflate, externalAuthLinks)
                    }
                }
            }
        }

        // Ends both loaders, refills the pager and resets data to hidden; the wolf bottom sheet
        // and partner banners load only when the view model says so.
        viewModel.cardInfoLive.observe(viewLifecycleOwner) {
            viewModel.isLoading.postValue(false)
            loader(false)
            populateCard(it)
            isCardDataVisible = false
            changeWink(isCardDataVisible)

            if (viewModel.shouldShowWolfCardBottomSheet(it)) {
                viewModel.loadWolfCardBottomSheet(it)
            }

            if (viewModel.shouldShowOtherCardBanners()) {
                viewModel.loadCardAdvantages(it.toCardNuovoStartList())
            }
        }

        // Passing isCardDataVisible lets the pager show either the masked or the full CVV.
        viewModel.cvvLive.observe(viewLifecycleOwner) {
            cardSelected?.let { _ -> binding?.cardPager?.nascondiCvv(isCardDataVisible, it) }
        }

        viewModel.panLive.observe(viewLifecycleOwner) { panNumber ->
            cardSelected?.let { inflate ->
                binding?.cardPager?.nascondiPan(isCardDataVisible, panNumber, inflate.panPartiallyMasked)

                // Long press copies the full PAN when the card data is shown
                binding?.cardPager?.setOnLongClickListener {
                    if (isCardDataVisible) {
                        val clipboard =
                            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The clip label is the masked PAN and the content is the full number; the
                        // listener returns true, consuming the long press even while data is
                        // hidden.
                        clipboard.setPrimaryClip(ClipData.newPlainText(inflate.panPartiallyMasked, panNumber))
                    }
                    true
                }
            }
        }

        // Hides the loader of the switch recorded by setOperations before re-syncing switches.
        viewModel.cardStatusAndSettingsLive.observe(viewLifecycleOwner) {
            showLoaderSwitchProgressView(selectedSwitchId, false)
            changeOperationSuccess(it)
        }

        // The exception carries the card status and settings to restore after the failed change.
        viewModel.cardSettingsExceptionLive.observe(viewLifecycleOwner) {
            it.printStackTrace()
            HypeCrashlytics.logException(it)
            changeOperationFailed(it.cardStatusAndSettings)
            showLoaderSwitchProgressView(selectedSwitchId, false)
        }

        viewModel.exceptionLive.observe(viewLifecycleOwner) {
            showGPayLoader(false)
            HypeCrashlytics.logException(it)
        }

        viewModel.pinLive.observe(viewLifecycleOwner) {
            binding?.showPinRow?.right(HypeRow.Type.AMOUNT, amount = it)
        }

        // True marks the card as tokenized; false switches to the "add" state only if no earlier
        // result was true.
        viewModel.getTokenToGpayResultLive.observe(viewLifecycleOwner) {
            if (it) {
                showGPayLoader(false)
                tokenized = true
                gPayAlreadyTokenized()
            } else if (!tokenized) {
                gPayNotTokenized()
            }
        }

        // A null bundle (no card data from the bank, or no profile) only ends the loader.
        viewModel.tokenizeGpayResultLive.observe(viewLifecycleOwner) {
            viewModel.isLoading.postValue(false)
            it?.let(::callGPayActivity)
        }

        // Resets to false after the toast, so a repeated false value shows nothing.
        viewModel.errorLive.observe(viewLifecycleOwner) {
            if (it) {
                Toast.makeText(requireActivity(), R.string.errore_rete, Toast.LENGTH_SHORT).show()
                viewModel.errorLive.value = false
            }
        }

        // Every loading change is forwarded to the activity-wide loader.
        viewModel.isLoading.observe(viewLifecycleOwner, mainViewModel::showLoader)

        viewModel.liveActivateCardInfoFields.observe(viewLifecycleOwner) { infoContent ->
            OtherInfoDialog(infoContent)
                .show(parentFragmentManager, "OtherInfoDialogFragment")
        }

        viewModel.liveWaitingCardInfoContent.observe(viewLifecycleOwner) { infoContent ->
            WaitingCardInfoDialog(infoContent)
                .show(parentFragmentManager, "WaitingCardInfoDialogFragment")
        }

        viewModel.cardAdvantagesInfo.observe(viewLifecycleOwner, ::updateOtherCardsData)

        viewModel.wolfCardBottomSheetDataLive.observe(viewLifecycleOwner) { data -> data?.let(::showWolfCardBottomSheet) }
    }

    /**
     * Shows the loader and records the switch before the request, so the result observers know
     * which loader to stop.
     */
    private fun setOperations(id: String, selectedSwitchId: Int) {
        showLoaderSwitchProgressView(selectedSwitchId, true)
        this.selectedSwitchId = selectedSwitchId
        viewModel.setOperations(id)
    }

    /**
     * Only true does anything: it fades out whichever is visible of the add button (preferred) or
     * the active badge over 200 ms and shows the progress view as the fade starts; with neither
     * visible it only starts the progress animation. Hiding is left to gPayAlreadyTokenized and
     * gPayNotTokenized.
     */
    private fun showGPayLoader(loaderVisible: Boolean) {
        if (loaderVisible) {
            val view =
                binding?.addGpayButton?.takeIf { it.isVisible } ?: binding?.gpayActive
            val viewToAnimateOut = view?.takeIf { it.isVisible }
            if (viewToAnimateOut != null) {
                gpayLoaderAnimator =
                    viewToAnimateOut.animate().alpha(0f).setDuration(200)
                        .setListener(
                            object : AnimatorListenerAdapter() {
                                override fun onAnimationStart(animation: Animator) {
                                    super.onAnimationStart(animation)
                                    binding?.gpayProgressView?.setVisible(true)
                                    binding?.gpayProgressView?.startAnimation()
                                }
                            },
                        )
            } else {
                binding?.gpayProgressView?.startAnimation()
            }
        }
    }

    /**
     * show=true fades the matching switch out in 150 ms, false fades it in over 300 ms, and its
     * loader toggles when the fade starts. The general switch always gets the same treatment, e.g.
     * toggling ATM hides both the ATM switch and the card switch.
     */
    private fun showLoaderSwitchProgressView(selectedSwitchId: Int, show: Boolean) {
        switchesMap.values.firstOrNull { s -> s.id == selectedSwitchId }?.animate()
            ?.alpha(if (show) 0f else 1f)
            ?.setDuration(if (show) 150 else 300)
            ?.setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        switchLoaderMap[selectedSwitchId]?.let { loaderAnimation(it, show) }
                    }
                },
            )?.start()

        switchesMap.values.forEach {
            it.isEnabled
        }

        binding?.cardSwitch?.animate()?.alpha(if (!show) 1f else 0f)?.setDuration(if (!show) 300 else 150)
            ?.setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        switchLoaderMap[binding?.cardSwitch!!.id]?.let { loaderAnimation(it, show) }
                    }
                },
            )?.start()
    }

    /**
     * Example: times 0 gives true, 1 and 2 give false, 3 gives true again.
     */
    private fun showMessage(): Boolean {
        val show = times % 3 == 0
        times++
        return show
    }

    internal fun showWolfCardBottomSheet(data: WolfCardBottomSheetData) {
        findNavController().navigate(
            CardNuovoStartFragmentDirections.showWolfCardBottomsheet(data),
        )
    }

    /**
     * Raises the global loader; tokenizeGpayResultLive clears it and, given a bundle, opens the
     * wallet.
     */
    private fun tokenizeGPay() {
        viewModel.isLoading.postValue(true)
        viewModel.tokenizeGPay()
    }

    /**
     * The row gets a click action only when functionId parses as a CardAdvantageType; a null or
     * unknown id leaves the row inert. Wolf advantages are tracked and open upselling, others open
     * the upgrade advantages screen.
     */
    internal fun updateOtherCardUI(
        cms: InfoCms,
        binding: LayoutTinyCardHorizontalBinding,
    ) {
        Picasso.get().load(cms.logoPartnerImage).fit().into(binding.imageViewTop)
        binding.textViewTitle.text = cms.title
        binding.textViewSubtitle.text = cms.subtitle
        cms.functionId?.let { functionId ->
            runCatching {
                CardAdvantageType.valueOf(value = functionId).isWolfCardAdvantageType()
            }.onSuccess { isWolfAdvantageType ->
                binding.root.setOnClickListener {
                    if (isWolfAdvantageType) {
                        HypeMixPanel.track("ACQUISTA_CARTA_WOLF")
                        navigateToWolfUpselling()
                    } else {
                        navigateToUpgradeAdvantages()
                    }
                }
            }
        }
    }

    /**
     * Recomputes the section visibility with the same rule as buildCardLayout, using the currently
     * selected card.
     */
    internal fun updateOtherCardsData(cardsData: List<InfoCms>) {
        otherCardsAdapter.updateData(cardsData)
        binding?.otherCardsSection?.setVisible(
            !otherCardsAdapter.data.isEmpty() && cardSelected?.card?.maskedPan != null,
        )
    }

    /**
     * Sets an image only for NEXT_WOLF and PREMIUM_WOLF. The info button appears only when a
     * shipping price formats, and the message falls back to the empty-price text without one.
     */
    private fun updateWaitingCardSectionUI(card: CardNuovoStart) {
        when (card.cardGraphic) {
            CardGraphicType.NEXT_WOLF -> {
                resources.getVectorDrawableCompat(R.drawable.carta_next_wolf)?.let { drawable ->
                    binding?.waitingCardSection?.waitingCardSectionImage?.setImageDrawable(drawable)
                }
            }

            CardGraphicType.PREMIUM_WOLF -> {
                resources.getVectorDrawableCompat(R.drawable.carta_premium_wolf)?.let { drawable ->
                    binding?.waitingCardSection?.waitingCardSectionImage?.setImageDrawable(drawable)
                }
            }

            else -> Unit
        }

        val priceFormatted = card.shippingPrice?.value?.toEurFormat()
        binding?.waitingCardSection?.waitingCardSectionInfo?.apply {
            setOnClickListener { viewModel.loadWaitingCardInfoContent(card.shippingPrice) }
            setVisible(priceFormatted != null)
        }

        binding?.waitingCardSection?.waitingCardSectionMessage?.text =
            priceFormatted?.let { price ->
                requireContext().getString(R.string.wolf_card_ready, price)
            } ?: requireContext().getString(R.string.wolf_card_ready_empty_price)

        binding?.waitingCardSection?.waitingCardSectionAction?.setOnClickListener {
            findNavController().navigate(
                CardNuovoStartFragmentDirections.toRecharge(),
            )
        }
    }

    /**
     * The refresh state is posted so it applies on a later pass of the view's message queue; the
     * scroll content is hidden while loading.
     */
    fun loader(show: Boolean) {
        binding?.swipeRefreshLayout?.let { refreshLayout ->
            binding?.swipeRefreshLayout?.post { refreshLayout.isRefreshing = show }
        }
        binding?.scrollContainer?.setVisible(!show)
    }

    /**
     * Dispatches by view id. The general switch first sets every operation switch to its state,
     * then sends the GENERAL action; a switch with no stored action sends nothing.
     */
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        val switch = (buttonView as? EnhancedSwitch) ?: return

        when (switch.id) {
            binding?.cardSwitch?.id -> {
                switchesMap.entries.forEach { entry ->
                    entry.value.setCheckedProgrammatically(isChecked)
                }
                switchesActionMap[EnumCardOperation.GENERAL]?.let { action ->
                    setOperations(action, switch.id)
                }
            }

            switchesMap[EnumCardOperation.ATM]?.id -> {
                switchesActionMap[EnumCardOperation.ATM]?.let { action ->
                    setOperations(action, switch.id)
                }
            }

            switchesMap[EnumCardOperation.ECOMMERCE]?.id -> {
                switchesActionMap[EnumCardOperation.ECOMMERCE]?.let { action ->
                    setOperations(action, switch.id)
                }
            }

            switchesMap[EnumCardOperation.POS]?.id -> {
                switchesActionMap[EnumCardOperation.POS]?.let { action ->
                    setOperations(action, switch.id)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = initBinding(FragmentCardV3Binding.inflate(inflater), this)

    /**
     * Unregisters the wallet listener before the view goes, so it cannot call back into a
     * destroyed view.
     */
    override fun onDestroyView() {
        tapAndPayClient?.removeDataChangedListener(dataChangedListener)
        super.onDestroyView()
    }

    /**
     * Runs on every start, so coming back to this screen refetches card info, forcing a refresh
     * when the navigation argument asks for it.
     */
    override fun onStart() {
        super.onStart()
        setCollapsingToolbar(
            titleRes = R.string.carta_hype,
            rightIconRes = arrayOf(),
        ) {
            backPressed()
        }
        getCardInfo(args.refreshCardInfo, false)
    }

    /**
     * Observers and the switch maps must be set up here, before onStart's fetch leads to
     * buildCardLayout and checkAllSwitches, which rely on them.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback,
        )
        tapAndPayClient = TapAndPay.getClient(requireActivity())
        mainViewModel.getCRMGenericDisclaimer(CrmGenericDisclaimerEvent.CARD_EVENT)

        setObservations()

        binding?.otherCardsSectionList?.let { recyclerView ->
            recyclerView.addItemDecoration(
                VerticalSpaceItemDecoration(
                    recyclerView.resources.getDimensionPixelSize(R.dimen.dp_16),
                ),
            )
            recyclerView.adapter = otherCardsAdapter
        }

        binding?.swipeRefreshLayout?.setOnRefreshListener {
            getCardInfo(true, true)
        }

        binding?.addGpayButton?.setOnClickListener {
            tokenizeGPay()
        }

        // The PIN row starts masked; a click asks the view model for the PIN, which arrives
        // through pinLive.
        binding?.showPinRow?.let { row ->
            row.right(HypeRow.Type.AMOUNT, amount = "*****")
            row.setOnClickListener {
                viewModel.getCardPin()
            }
        }

        // The general switch is registered only for its loader, not in switchesMap, so
        // checkGeneralSwitch alone sets its state.
        binding?.cardSwitch?.let { switch ->
            switchLoaderMap[switch.id] = binding!!.cardProgressView
            switch.setOnCheckedChangeListener(this)
        }

        binding?.acquistiOnlineSwitch?.let { switch ->
            switchesMap[EnumCardOperation.ECOMMERCE] = switch
            switchLoaderMap[switch.id] = binding!!.acquistiOnlineProgressView
            switch.setOnCheckedChangeListener(this)
        }

        binding?.acquistiNegozioSwitch?.let { switch ->
            switchesMap[EnumCardOperation.POS] = switch
            switchLoaderMap[switch.id] = binding!!.acquistiNegozioProgressView
            switch.setOnCheckedChangeListener(this)
        }

        binding?.prelieviBancomatSwitch?.let { switch ->
            switchesMap[EnumCardOperation.ATM] = switch
            switchLoaderMap[switch.id] = binding!!.prelieviBancomatProgressView
            switch.setOnCheckedChangeListener(this)
        }

        activity?.let { binding?.cardPager?.attachTo(it) }

        // Each page selection in the pager goes through onCardSelected.
        binding?.cardPager?.onItemSelected = ::onCardSelected

        binding?.info?.setOnClickListener {
            findNavController().navigate(CardNuovoStartFragmentDirections.toCardPausedInfoFragment())
        }
        // Starts at two pages; populateCard hides the indicator when only one card arrives.
        binding?.pageIndicatorView?.let { indicatorView ->
            indicatorView.setCount(2)
            indicatorView.setAnimationType(AnimationType.WORM)
        }

        // From now on wallet data changes re-run the token lookup until onDestroyView removes the
        // listener.
        tapAndPayClient?.registerDataChangedListener(dataChangedListener)
        binding?.otherCardsSectionList?.adapter = otherCardsAdapter
    }

    /**
     * A PinRequestException shows the hint about tapping the eye; any other error shows the
     * generic network message.
     */
    fun showError(t: Throwable) {
        t.printStackTrace()
        showToast(
            if (t is PinRequestException) {
                R.string.click_occhietto
            } else {
                R.string.errore_rete
            },
            Toast.LENGTH_LONG,
        )
    }
}

/*
 * Shows a pager of payment cards and, for the selected card, its status panels, an overall enable
 * switch, ATM, POS and ECOMMERCE operation switches, and a Google Pay tokenization panel. The
 * fragment is the view for CardPresenter: onStart requests card info, and the presenter answers
 * through populateCard, loader, the changeOperation results and the gPay callbacks. Selecting a
 * pager page leads, after a delay, to buildCardLayout, which sets panel visibility, syncs the
 * switches from the card settings and starts the Google Pay token check. Switch toggles reach
 * presenter.setOperations only once switchesActionMap holds an action for that switch.
 */
package it.hype.app.mvp.card

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.CompoundButton
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.github.rahatarmanahmed.cpv.CircularProgressView
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.rd.animation.type.AnimationType
import it.hype.app.R
import it.hype.app.components.views.EnhancedSwitch
import it.hype.app.databinding.FragmentCardV2Binding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.model.card.GPayBundle
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.browser
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.isBusinessFlavor
import it.hype.app.util.isConsumerFlavor
import it.hype.app.util.isHuaweiFlavor
import it.hype.app.util.loaderAnimation
import it.hype.app.util.setCollapsingToolbar
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.crm.bindCrmGenericBanner
import it.hype.components.views.HypeTextView
import it.hype.core.model.util.parseHexColor
import it.hype.core.model.util.exception.PinRequestException
import it.hype.core.model.vo.card.CardSetting
import it.hype.core.model.vo.card.CardStatus
import it.hype.core.model.vo.card.CardToInflate
import it.hype.core.model.vo.card.CardToken
import it.hype.core.model.vo.card.EnumCardOperation
import it.hype.core.model.vo.crm.CrmGenericDisclaimerEvent
import it.hype.core.model.vo.crm.CrmItemLocation
import it.hype.core.oldcore.EnumCardType
import it.hype.core.oldcore.storage.CacheDB
import it.hype.core.repository.crm.CrmManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

/**
 * View for CardPresenter that also listens to its own switches; the binding is supplied by
 * ViewBindingHolderImpl and may be null outside the view lifecycle, hence the many safe calls.
 */
class CardFragment : Fragment(),
    CardView,
    CompoundButton.OnCheckedChangeListener,
    ViewBindingHolder<FragmentCardV2Binding> by ViewBindingHolderImpl(),
    KoinScopeComponent, AndroidScopeComponent {

    private val crmManager : CrmManager by inject()

    /**
     * Koin scope tied to this fragment, required by both scope component interfaces.
     */
    override val scope: Scope by fragmentScope()

    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private val presenter: CardPresenter by inject()

    private val args: CardFragmentArgs by  navArgs()

    /**
     * Created in onViewCreated; used to register the data-changed listener, check tokens and start
     * push tokenization.
     */
    private var tapAndPayClient: TapAndPayClient? = null

    /**
     * Kept so onDestroyView can unregister exactly the listener that onViewCreated registered.
     */
    private var dataChangedListener: TapAndPay.DataChangedListener? = null

    /**
     * Call counter read only by showMessage to throttle the NFC reminder toast.
     */
    private var times = 0

    /**
     * Pending fade of the Google Pay button, kept so gPayNotTokenized can cancel it.
     */
    private var gpayLoaderAnimator : ViewPropertyAnimator? = null

    /**
     * Operation switches by operation type; the overall cardSwitch is deliberately absent, so
     * loops over values touch only the ATM, POS and ECOMMERCE switches.
     */
    private val switchesMap: MutableMap<EnumCardOperation, EnhancedSwitch> =
        mutableMapOf()

    /**
     * Action string per operation, filled by checkAllSwitches and checkGeneralSwitch;
     * onCheckedChanged sends nothing for an operation that has no entry yet.
     */
    private val switchesActionMap: MutableMap<EnumCardOperation, String?> =
        mutableMapOf()

    /**
     * Progress view for each switch, keyed by the switch's view id, which is the same id passed to
     * presenter.setOperations.
     */
    private val switchLoaderMap = mutableMapOf<Int, CircularProgressView>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(FragmentCardV2Binding.inflate(inflater), this)

    /**
     * Card info is fetched on every start and the subscription is released in onStop, so the two
     * calls stay paired.
     */
    override fun onStart() {
        super.onStart()
        setCollapsingToolbar(R.string.carta_hype){ findNavController().navigateUp() }
        // The navigation argument decides whether the first load forces a refresh; pull-to-refresh
        // always passes true.
        presenter.getCardInfo(this, args.refreshCardInfo)

        // Business flavor never shows the remote banner; other flavors hide it only when the CRM
        // manager returns no banner for CARD_EVENT.
        if (isBusinessFlavor()) view?.findViewById<ViewGroup?>(R.id.remote_banner)?.setVisible(false)
        else lifecycleScope.launch {
            val crmBanner = crmManager.getCrmGenericBanner(CrmItemLocation.CARD_EVENT)
            if (crmBanner != null) {
                // The view may be gone when the coroutine resumes, so binding and context are
                // rechecked before binding the banner.
                val bannerBinding = binding?.remoteBanner
                if (bannerBinding != null) {
                    context?.let { bindCrmGenericBanner(it, bannerBinding, crmBanner) }
                }
            } else view?.findViewById<ViewGroup?>(R.id.remote_banner)?.setVisible(false)
        }

    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    override fun onDestroyView() {
        // Unregistering here matches the registration in onViewCreated, so recreating the view
        // does not leave an extra listener calling the presenter.
        dataChangedListener?.let { tapAndPayClient?.removeDataChangedListener(it) }
        dataChangedListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The client is bound to the activity because pushTokenize later launches from the
        // activity.
        tapAndPayClient = TapAndPay.getClient(requireActivity())

        mainViewModel.getCRMGenericDisclaimer(CrmGenericDisclaimerEvent.CARD_EVENT)

        // A manual refresh always forces fresh card info.
        binding?.swipeRefreshLayout?.setOnRefreshListener { presenter.getCardInfo(this, true) }

        binding?.addGpayButton?.setOnClickListener { presenter.tokenizeGPay() }

        binding?.cardSwitch?.let {
            // The overall switch gets a loader entry but no switchesMap entry, so it is handled
            // separately in showLoaderSwitchProgressView and onCheckedChanged.
            switchLoaderMap[it.id] = binding!!.cardProgressView
            it.setOnCheckedChangeListener(this)
        }

        binding?.acquistiOnlineSwitch?.let {
            switchesMap[EnumCardOperation.ECOMMERCE] = it
            switchLoaderMap[it.id] = binding!!.acquistiOnlineProgressView
            it.setOnCheckedChangeListener(this)
        }

        binding?.acquistiNegozioSwitch?.let {
            switchesMap[EnumCardOperation.POS] = it
            switchLoaderMap[it.id] = binding!!.acquistiNegozioProgressView
            it.setOnCheckedChangeListener(this)
        }

        binding?.prelieviBancomatSwitch?.let {
            switchesMap[EnumCardOperation.ATM] = it
            switchLoaderMap[it.id] = binding!!.prelieviBancomatProgressView
            it.setOnCheckedChangeListener(this)
        }

        activity?.let { binding?.cardPager?.attachTo(it) }

        // Page selection drives the rest of the screen through onCardSelected.
        binding?.cardPager?.onItemSelected = this::onCardSelected

        binding?.info?.setOnClickListener { findNavController().navigate(CardFragmentDirections.toCardPausedInfoFragment()) }

        binding?.pageIndicatorView?.apply {
            // Two pages are assumed here; populateCard hides the indicator when only one card
            // arrives.
            setCount(2)
            setAnimationType(AnimationType.WORM)
        }

        // On any Tap and Pay data change the token check is rerun with an empty token list.
        val listener = TapAndPay.DataChangedListener { presenter.getTokenToGPay(tapAndPayClient, listOf()) }
        dataChangedListener = listener
        tapAndPayClient?.registerDataChangedListener(listener)

    }

    override fun populateCard(cards: List<CardToInflate>) {

        // Cards are added after a 50 ms delay inside lifecycleScope; the safe calls cover a view
        // destroyed during the wait.
        lifecycleScope.launch {
            delay(50)
            binding?.cardPager?.addCards(cards)
            // A single card hides the indicator, which onViewCreated set to two pages.
            if(cards.size == 1) binding?.pageIndicatorView?.setVisible(false)
        }

    }

    override fun showError(t: Throwable) {
        t.printStackTrace()
        // A PinRequestException gets its own message; every other error shows the generic network
        // error.
        showToast(
            this,
            if (t is PinRequestException) R.string.click_occhietto else R.string.errore_rete,
            Toast.LENGTH_LONG
        )
    }

    override fun loader(show: Boolean) {
        val layout = binding?.swipeRefreshLayout
        // isRefreshing is set in a post to the layout's queue, while the scroll container is
        // hidden at once, so content is hidden for the whole load.
        binding?.swipeRefreshLayout?.post { layout?.isRefreshing = show }
        binding?.scrollContainer?.setVisible(!show)
    }

    /**
     * Only show == true does anything; hiding the loader is done by gPayAlreadyTokenized and
     * gPayNotTokenized.
     */
    override fun showGPayLoader(show: Boolean) {

        if (show) {
            // The fade target is the add button when visible, otherwise the active badge.
            val target: View? =
                binding?.addGpayButton?.takeIf { it.isVisible }
                    ?: binding?.gpayActive

            if (target != null && target.isVisible) {
                // ViewPropertyAnimator starts on its own, so no start call is needed; the progress
                // view is shown as the fade begins, and the animator is stored so it can be
                // cancelled.
                gpayLoaderAnimator = target.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            binding?.gpayProgressView?.setVisible(true)
                            binding?.gpayProgressView?.startAnimation()
                        }
                    })
            } else {
                // With no visible target the progress animation is started without changing its
                // visibility.
                binding?.gpayProgressView?.startAnimation()
            }
        }

    }

    /**
     * Fades the matching switch out when show is true (150 ms) and back in when false (300 ms),
     * starting its loader from switchLoaderMap as the fade begins.
     */
    override fun showLoaderSwitchProgressView(id: Int, show: Boolean) {
        switchesMap.values
            .firstOrNull { it?.id == id }
            ?.let { switchView ->
                with(switchView.animate()) {
                    this?.alpha(if (show) 0f else 1f)
                    this?.setDuration(if (show) 150 else 300)
                    this?.setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            switchLoaderMap[id]?.loaderAnimation(show)
                        }
                    })
                    this?.start()
                }
            }
        // While any request is in progress all three operation switches are disabled, whichever
        // switch triggered it; the overall switch is not disabled here.
        switchesMap.values.forEach {
            it?.isEnabled = !show
        }


        // The overall switch is not in switchesMap, so it gets the same fade here only when its id
        // matches.
        binding?.cardSwitch?.takeIf { it.id == id }?.let {
            it.animate()
                .alpha(if (show) 0f else 1f)
                .setDuration(if (show) 150 else 300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        switchLoaderMap[binding!!.cardSwitch.id]?.loaderAnimation(show)
                    }
                })
                .start()

        }

    }

    /**
     * Called by the pager on selection; the flip button reflects whether this card can flip.
     */
    internal fun onCardSelected(cardToInflate: CardToInflate, position: Int) {

        binding?.flipBtn?.let { flip ->
            flip.setVisible(cardToInflate.flippable)
            flip.setOnClickListener { binding!!.cardPager.flipCard() }
        }

        binding?.pageIndicatorView?.setSelected(position)

        // The layout is rebuilt 500 ms after selection; quick page changes each launch their own
        // rebuild, run in selection order.
        lifecycleScope.launch {
            delay(500)
            buildCardLayout(cardToInflate)
        }

    }

    /**
     * On failure the switches are reset from the setting the presenter returns, so the UI reflects
     * that setting rather than the user's toggle.
     */
    override fun changeOperationFailed(cardStatusAndSettings: Pair<CardStatus, CardSetting>) {
        showToast(this, R.string.errore_rete, Toast.LENGTH_LONG)
        checkGeneralSwitch(cardStatusAndSettings.second)
        checkAllSwitches(cardStatusAndSettings.second)
    }

    override fun changeOperationSuccess(cardStatusAndSettings: Pair<CardStatus, CardSetting>) {
        checkGeneralSwitch(cardStatusAndSettings.second)
        checkAllSwitches(cardStatusAndSettings.second)
    }

    /**
     * Needs both the add button and the active badge; after a 350 ms delay the progress view fades
     * over 500 ms, then the button is hidden and the badge faded in.
     */
    override fun gPayAlreadyTokenized() {

        binding?.addGpayPanel?.setVisible(true)

        binding?.addGpayButton?.let { btn ->
            binding?.gpayActive?.let { active ->
                binding!!.gpayProgressView.animateToGone { loader ->
                    btn.setVisible(false)
                    loader.setVisible(false)
                    loader.stopAnimation()
                    // Alphas go back to 1 so a later fade-in or fade-out starts from a fully
                    // opaque view.
                    btn.alpha = 1f
                    loader.alpha = 1f
                    active.animateToVisible()
                }
            }
        }

        try {
            // The NFC reminder appears only when NFC is off and showMessage allows it, that is on
            // the 1st, 4th, 7th such call.
            getNfcAdapter()?.let { nfcAdapter ->
                if (!nfcAdapter.isEnabled && showMessage())
                    showToast(this, R.string.msg_nfcon, Toast.LENGTH_LONG)
            }
        } catch (e: Exception) {
            // Failures while reading the NFC adapter are logged and the panel stays as set above.
            e.printStackTrace()
        }
    }

    /**
     * Shows the add button again after a loader, fading the loader out first when it is visible or
     * the button is hidden.
     */
    override fun gPayNotTokenized() {

        binding?.addGpayPanel?.setVisible(true)

        binding?.addGpayButton?.let { btn ->
            binding?.gpayProgressView?.let { loader ->
                var animatedView: CircularProgressView? = null

                // The loader is hidden unless the button is shown while the loader is not;
                // in that case only a pending loader animation is cancelled.
                when {
                    !btn.isVisible || loader.isVisible -> {
                        animatedView = loader
                    }

                    else -> {
                        gpayLoaderAnimator?.cancel()
                    }
                }

                // Nothing to do
                if (animatedView == null) return

                // Since let is inline, the return above exits gPayNotTokenized itself, so this
                // fade runs only when a loader must be hidden.
                animatedView.animateToGone { gLoader ->
                    gLoader.setVisible(false)
                    gLoader.stopAnimation()
                    gLoader.alpha = 1f
                    btn.animateToVisible()
                }

            }
        }

    }

    /**
     * Builds a push tokenization request from the presenter's bundle; a null bundle throws at the
     * first use.
     */
    override fun callGPayActivity(bundle: GPayBundle?) {

        val pushTokenizeRequest: PushTokenizeRequest = PushTokenizeRequest.Builder()
            .setOpaquePaymentCard(bundle!!.opc.toArray())
            .setNetwork(bundle.network)
            .setTokenServiceProvider(bundle.tsp)
            .setDisplayName(if (isConsumerFlavor()) "NOVAPAY" else "NovaPay Business")
            .setLastDigits(bundle.lastCipher)
            .setUserAddress(bundle.userAddress)
            .build()

        // The request is started from the activity with its GPAY_REQUEST code, so the activity
        // receives the result, not this fragment.
        tapAndPayClient?.pushTokenize(
            requireActivity(),
            pushTokenizeRequest,
            MainActivity.GPAY_REQUEST
        )

        // This flag in CacheDB is set after the request is issued, whatever the result.
        CacheDB.getInstance(activity).setStartGestCartaActivity(true)

    }

    internal fun navigateToActivateCard(inflate: CardToInflate) = findNavController().navigate(
        CardFragmentDirections.toActivateCardFragment(inflate.frontFile, inflate.urlToEnable)
    )

    /**
     * Fades the view to transparent after 350 ms over 500 ms and passes it to function only when
     * the animation ends; visibility is left to the caller.
     */
    private fun <V : View> V.animateToGone(function: (V) -> Unit) {
        animate().alpha(0f).setStartDelay(350).setDuration(500)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    function(this@animateToGone)
                }
            })
    }

    /**
     * A null receiver does nothing; otherwise the view is set transparent and visible as the fade
     * starts, then goes to opaque over 500 ms.
     */
    internal fun <V : View> V?.animateToVisible() {
        val view = this ?: return
        view.animate()?.alpha(1f)?.setDuration(500)?.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                view.alpha = 0f
                view.setVisible(true)
            }
        })
    }

    /**
     * Sets every card-dependent panel for the selected card; flippable cards get the switches and
     * Google Pay panel, others get the server-provided info panel instead.
     */
    private fun buildCardLayout(cardToInflate: CardToInflate) {

        val card = cardToInflate.card

        // Blocked cards show only the blocked notice; the settings panel is hidden.
        binding?.panel?.setVisible(card.cardStatus != CardStatus.BLOCKED)

        binding?.bloccata?.setVisible(card.cardStatus == CardStatus.BLOCKED)

        binding?.attivaCartaFisicaSection?.setVisible(card.cardStatus == CardStatus.PHYSICAL_REQUESTED)

        if (cardToInflate.flippable) {

            // Operation switches are shown only for a PHYSICAL card, though their states are
            // synced for every flippable card.
            binding?.switchesLayout?.setVisible(card.cardStatus == CardStatus.PHYSICAL)

            checkAllSwitches(card.setting)
            checkGeneralSwitch(card.setting)
            checkNfc(card.tokens)

            // The request-physical section appears only for a VIRTUAL card whose
            // couldRequirePhysical is true.
            binding?.richiediCartaFisicaSection?.setVisible(
                (card.cardStatus == CardStatus.VIRTUAL && card.couldRequirePhysical)
            )

            binding?.richiediCartaFisicaSection?.setOnClickListener {
                findNavController().navigate(CardFragmentDirections.toRequestCardFragment(cardToInflate.frontFile))
            }

            binding?.attivaCartaFisicaSection?.setOnClickListener {
                // PREMIUM_CODE and NEXT_CODE cards need an OK in the alert dialog before
                // activation; other types go straight to the activation screen.
                if (cardToInflate.typeCard == EnumCardType.PREMIUM_CODE || cardToInflate.typeCard == EnumCardType.NEXT_CODE) {
                    showAlertDialog(R.string.alert_activation_card) {
                        navigateToActivateCard(cardToInflate)
                    }
                } else {
                    navigateToActivateCard(cardToInflate)
                }
            }

            binding?.infoCardTitlePanel?.setVisibility(View.GONE)

            binding?.infoCardTextPanel?.setVisibility(View.GONE)

            binding?.actionCardSection?.setVisibility(View.GONE)

        } else {

            // A null token list hides the Google Pay panel and stops the presenter's token check.
            checkNfc(null)

            binding?.switchesLayout?.setVisible(false)

            binding?.generalSwitchSection?.setVisible(false)

            binding?.richiediCartaFisicaSection?.setVisible(false)

            binding?.actionCardSection?.setVisibility(View.GONE)

            card.cardInfo?.let { cardInfo ->
                binding?.infoCardTitlePanel?.setVisibility(View.VISIBLE)

                // Each title entry is matched by identifier: VALUE sets the title text, ICON sets
                // the side image tinted with its parsed colour, and any other identifier is
                // ignored.
                cardInfo.title?.filterNotNull()?.forEach { titolo ->
                when(titolo.identifier) {
                    "VALUE" -> binding?.infoCardTifle?.setText(titolo.value)
                    "ICON" -> {
                        binding?.infoCardTitleSideImage?.apply {
                            setImageDrawable(getHypeDrawable(titolo.value, titolo.foregroundColor?.parseHexColor().toString() ))
                            setVisibility(View.VISIBLE)
                        }
                    }
                    else -> { }
                }}

                val imageInfoIcon = cardInfo.icon

                // infoImage is null either when the card has no icon or when the view is missing;
                // both cases hide the view below.
                val infoImage = binding?.infoCardTitleInfoImage.takeIf { imageInfoIcon != null }

                if (imageInfoIcon != null && infoImage != null) {
                    infoImage.setVisibility(View.VISIBLE)

                    infoImage.setImageDrawable(getHypeDrawable(imageInfoIcon.title))

                    infoImage.setOnClickListener {
                        // The info screen receives the icon action's content, or an empty string
                        // when there is none.
                        findNavController()
                            .navigate(
                                CardFragmentDirections.toCardInfoContentFragment(
                                    imageInfoIcon.action?.content ?: ""
                                )
                            )
                    }
                }

                if (infoImage == null) {
                    binding?.infoCardTitleInfoImage?.setVisibility(View.GONE)
                }

                cardInfo.body?.let { body ->

                    binding?.infoCardTextPanel?.setVisibility(View.VISIBLE)

                    binding?.infoCardText?.setText(body.description)

                    // Only the first link is used; when the links are null or empty the action
                    // text is hidden.
                    body.hrefs?.takeIf { it.isNotEmpty()}?.let { hrefs ->

                        binding?.infoCardTextAction?.setVisibility(View.VISIBLE)

                        binding?.infoCardTextAction?.setText(hrefs[0].title)

                        binding?.infoCardTextAction?.setOnClickListener {
                            // Only WEB links open the browser, with a fixed fallback address when
                            // the value is null; other types do nothing on click.
                            if (hrefs[0].type == "WEB") {
                                activity?.let {
                                    browser(it, hrefs[0].value ?: "https://www.novapay.example")
                                }
                            }
                        }

                    } ?: binding?.infoCardTextAction?.setVisibility(View.GONE)

                }

                binding?.attivaCartaFisicaSection?.setOnClickListener {
                    if (cardToInflate.typeCard == EnumCardType.PREMIUM_CODE || cardToInflate.typeCard == EnumCardType.NEXT_CODE) {
                        showAlertDialog(R.string.alert_activation_card) {
                            navigateToActivateCard(cardToInflate)
                        }
                    } else {
                        navigateToActivateCard(cardToInflate)
                    }
                }

            }

        }

    }

    /**
     * For each operation in the setting, caches its action and sets the matching switch; an
     * operation whose enum is null throws.
     */
    private fun checkAllSwitches(setting: CardSetting?) {
        setting?.operations?.forEach {
            switchesActionMap.put(it.getEnumCardOperation()!!, it.action)
            switchesMap[it.getEnumCardOperation()!!]?.setCheckedProgrammatically(it.isEnable)
        }
    }

    private fun checkGeneralSwitch(setting: CardSetting?) {
        // A null setting stores an empty action for the overall switch and leaves it unchecked.
        switchesActionMap.put(EnumCardOperation.GENERAL, setting?.action ?: "")

        binding?.cardSwitch?.setCheckedProgrammatically(setting?.isEnable ?: false)

        // The two labels are coloured opposite each other: when the switch is checked the active
        // label is dark and the inactive one light, and the reverse when unchecked.
        binding?.cardSwitch?.isChecked?.let { cardBool ->
            setActiveColor(binding!!.attiveCardText, this, cardBool)
            setActiveColor(binding!!.inattiveCardText, this, !cardBool)
        }
    }

    /**
     * Colours come from theme attributes, so requireContext throws if the fragment is detached.
     */
    private fun setActiveColor(textView: HypeTextView, fragment: CardFragment, active: Boolean) {
        val color = when(active) {
            true -> getColorFromAttr(R.attr.blackText, fragment.requireContext())
            false -> getColorFromAttr(R.attr.stoneLightText, fragment.requireContext())
        }
        textView.setTextColor(color)
    }

    /**
     * Shows the Google Pay panel and asks the presenter to check tokens only when a token list is
     * given, the flavor is not Huawei and the device has an NFC adapter; otherwise hides it.
     */
    private fun checkNfc(list: List<CardToken>?) {

        try {

            if (list != null && !isHuaweiFlavor()) {
                if (getNfcAdapter() != null) {
                    presenter.getTokenToGPay(tapAndPayClient, list)
                    binding?.addGpayPanel?.setVisible(true)
                } else {
                    binding?.addGpayPanel?.setVisible(false)
                }
            } else {
                binding?.addGpayPanel?.setVisible(false)
                presenter.stopCheckGpayToken()
            }

        } catch (e: Exception) {
            // Any failure here hides the panel rather than leaving it in an unknown state.
            e.printStackTrace()
            binding?.addGpayPanel?.setVisible(false)
        }

    }

    private fun getNfcAdapter(): NfcAdapter? {

        return (activity?.getSystemService(Context.NFC_SERVICE) as NfcManager).defaultAdapter

    }

    private fun showAlertDialog(@StringRes i: Int, function: () -> Unit) {

        // activity!! throws if the fragment is detached; Cancel simply dismisses, so function runs
        // only on OK.
        AlertDialog.Builder(activity!!, android.R.style.Theme_Material_Dialog_Alert)
            .setTitle(R.string.attenzione)
            .setMessage(i)
            .setPositiveButton(android.R.string.ok) { _, _ -> function() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
            .show()

    }

    private fun showMessage(): Boolean {
        // Post-increment means the check uses the old value: calls 1, 4, 7 see 0, 3, 6 and return
        // true; the others return false.
        return (times++ % 3) == 0
    }

    /**
     * Each toggle sends the cached action for its switch with the switch's view id; no cached
     * action means no request.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        (buttonView as? EnhancedSwitch)?.apply {
            val resourceId = id

            if (binding?.cardSwitch?.let { resourceId == it.id } == true) {
                // Toggling the overall switch also sets all three operation switches to the same
                // state before the single GENERAL request.
                switchesMap.values.forEach {
                    it?.setCheckedProgrammatically(isChecked)
                }

                switchesActionMap[EnumCardOperation.GENERAL]?.let {
                    presenter.setOperations(it, this.id)
                }

            } else if (switchesMap[EnumCardOperation.ATM]?.let { resourceId == it.id } == true) {
                switchesActionMap[EnumCardOperation.ATM]?.let {
                    presenter.setOperations(it, this.id)
                }
            } else if (switchesMap[EnumCardOperation.ECOMMERCE]?.let { resourceId == it.id } == true) {
                switchesActionMap[EnumCardOperation.ECOMMERCE]?.let {
                    presenter.setOperations(it, this.id)
                }
            } else if (switchesMap[EnumCardOperation.POS]?.let { resourceId == it.id } == true) {
                switchesActionMap[EnumCardOperation.POS]?.let {
                    presenter.setOperations(it, this.id)
                }
            }

        }

    }

}

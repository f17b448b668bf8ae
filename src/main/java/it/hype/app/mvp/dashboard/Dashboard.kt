/*
 * Runs the home dashboard screen: a collapsing header with the spendable amount and a recharge
 * button, a list of sections, and routing of taps to other screens. The fragment is the
 * DashboardView for a presenter from its Koin fragment scope. The presenter pushes balance,
 * sections, request updates, loader state and errors into the fragment, and the fragment passes
 * user actions back to it. The list adapter comes from the shared DashboardSession and is kept in
 * a field, so it outlives view recreation. The presenter is subscribed in onViewCreated and
 * onStart and unsubscribed in onStop, so it delivers updates only while the fragment is started.
 */
package it.hype.app.mvp.dashboard

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.android.material.appbar.AppBarLayout
import it.hype.app.R
import it.hype.app.components.amountSpanned
import it.hype.app.components.dls.CardType
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.dls.bottomsheet.RightView
import it.hype.app.databinding.FragmentDashboardBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.buyon.shoplist.BuyonShopActivity
import it.hype.app.mvp.main.MainActivity
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.mvp.model.dashboard.DashboardSection
import it.hype.app.mvp.model.dashboard.PrettyBalance
import it.hype.app.mvp.model.dashboard.PrettyBundleRequest
import it.hype.app.mvp.request.AcceptDeletePopupFragment
import it.hype.app.util.toDp
import it.hype.components.views.FontUtil
import it.hype.components.views.HypeTextView
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.dashboard.Request
import it.hype.core.model.vo.exceptions.PinRequestException
import it.hype.core.model.vo.p2p.P2PAction
import it.hype.core.oldcore.multihypeservices.AvailableServicesManager
import it.hype.core.repository.p2p.P2PSessionStorage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import timber.log.Timber
import java.util.concurrent.TimeUnit

class Dashboard : Fragment(),
    DashboardView,
    AcceptDeletePopupFragment.OnRequestListener,
    View.OnClickListener,
    ViewBindingHolder<FragmentDashboardBinding> by ViewBindingHolderImpl() {
    /**
     * Label in the header that showBalance relabels and recolours when the spendable amount is not
     * active; it is null while no binding is held.
     */
    private val puoiSpendere: HypeTextView? get() = getBinding()?.title2
    /**
     * Built once per fragment instance in onViewCreated and reattached to each new RecyclerView,
     * so the sections survive when the view is recreated.
     */
    private var adapter: DashboardAdapter? = null
    /**
     * Stays null until the first showBalance call, so a tap on vediDettagli before then does
     * nothing.
     */
    private var bottomSheet: HypeBottomSheet? = null
    private val koinScope: Scope by fragmentScope()
    private val presenter: DashboardPresenter by koinScope.inject()

    /**
     * Guards openQar so it navigates at most once per fragment instance; nothing in this class
     * sets it back to true.
     */
    private var qarNotShowed = true

    private val tfE: Typeface by lazy { FontUtil.getTypeFace(requireContext(), FontUtil.FontType.MEDIUM) }
    private val tfC: Typeface by lazy { FontUtil.getTypeFace(requireContext(), FontUtil.FontType.MEDIUM) }

    /**
     * Wires the header: it scales the recharge button margin and the amount text with the collapse
     * progress, shows a zero placeholder amount, and binds the detail and recharge clicks.
     */
    private fun setToolbar() {
        getBinding()?.toolbar?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout?, verticalOffset: Int) {
                // The resize is posted to the toolbar's queue, so the binding may already be
                // released when it runs; the try/catch then logs the NullPointerException from the
                // double-bang operator.
                getBinding()!!.toolbar.post {
                    try {
                        // This gives the collapse fraction, 0 when expanded and 1 when fully
                        // collapsed. For example, a range of 200 with an offset of -100 gives 0.5.
                        // The margin is then (1 - 0.2) × 40dp = 32dp and the text size is 30 ×
                        // 0.85 = 25.5. With a null layout, the divisor falls back to 1.
                        val offset: Float = -verticalOffset / (layout?.totalScrollRange?.toFloat() ?: 1f)

                        val value = ((1f - offset * 0.4f) * 40.toDp()).toInt()

                        val marginLayoutParams = getBinding()!!.ricarica.layoutParams as ViewGroup.MarginLayoutParams
                        marginLayoutParams.bottomMargin = value

                        getBinding()!!.ricarica.layoutParams = marginLayoutParams

                        getBinding()!!.title3.setTextSize(30 * (1f - (offset * 0.3f)))
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        })
        getBinding()?.title3?.let { title3 ->
            title3.text = getString(R.string.s0_00).amountSpanned(title3.context)
        }

        getBinding()?.vediDettagli?.setOnClickListener {
            bottomSheet?.showBottomSheetDialog()
        }

        getBinding()?.ricarica?.setOnClickListener {
            HypeMixPanel.track("GO_TO_RECHARGE")
            startRechargeHypeActivity()
        }
    }

    /**
     * Header and list taps share this single navigation action to the recharge card screen.
     */
    private fun startRechargeHypeActivity() {
        findNavController().navigate(DashboardDirections.toRechargeCard())
    }

    override fun acceptRequest(request: Request, otp: String?) {
        // The presenter call runs after 500 ms in the fragment's lifecycle scope; it is cancelled
        // and never reaches the presenter if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(500L)
            presenter.acceptRequest(request, otp)
        }
    }

    override fun close() {
        findNavController().popBackStack()
    }

    override fun deleteRequest(request: Request) {
        lifecycleScope.launch {
            delay(500L)
            presenter.deleteRequest(request)
        }
    }

    /**
     * Both the plain click listener and the item-click callback passed to the adapter end here. A
     * view is told apart by its id first and then by its tag.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // Request views leave early. Every other branch either acts on its own and yields
            // null, or yields a deep-link string that the shared step at the end navigates to.
            R.id.container_request,
            R.id.tipo -> {
                findNavController().navigate(DashboardDirections.toDashboardRequestFragment())
                return
            }
        }

        val uri = when (view?.id) {
            R.id.element ->
                when (view.tag) {
                    "BALANCE", "MMH_BALANCE" -> {
                        (activity as MainActivity).showStats()
                        null
                    }
                    "GOALS" -> {
                        val mParam = hashMapOf<String, String>()
                        mParam["point_of_engagement"] = "CARD_HOME_TOP"
                        HypeMixPanel.track("GOAL_SECTION", mParam as Map<String, String>?)
                        (activity as MainActivity).showGoalList()
                        null
                    }
                    "CASHBACK" -> {
                        val mParam = hashMapOf<String, String>()
                        mParam["point_of_engagement"] = "HOME_PAGE_BUTTON"
                        HypeMixPanel.track("GO_TO_CASHBACK", mParam)
                        findNavController().navigate(R.id.cashback_navigation)

                        null
                    }
                    "CB_SCADENZA" -> "android-app:/it.hype.app/creditBoostFragment/actionKey={position_keeping_action}"
                    else -> null
                }
            R.id.cardbadge ->
                when (view.tag) {
                    CardType.INVITE_FRIENDS -> {
                        val mParam = mutableMapOf("point_of_engagement" to "DASHBOARD_CARD")

                        // The choice between the two invite flows is made inside the availability
                        // callback. The branch itself returns null at once, and when onError fires
                        // there is no navigation at all.
                        AvailableServicesManager.areServicesAvailable(
                            arrayOf(EnumAvailableServices.CONTEST),
                            onSuccess = { success ->
                                if (success == true) {
                                    HypeMixPanel.track("GO_TO_LOYALTY", mParam)
                                    findNavController().navigate(DashboardDirections.toNewNavigationMgm())
                                } else {
                                    HypeMixPanel.track("SHARE_FRIENDS_MENU", mParam)
                                    findNavController().navigate(DashboardDirections.toNavigationMgm())
                                }
                            },
                            onError = {
                                // Do nothing
                            })
                        null
                    }
                    CardType.RISPARMI -> {
                        HypeMixPanel.track("GOAL_SECTION", mutableMapOf("point_of_engagement" to "DASHBOARD_CARD"))
                        (activity as MainActivity).showGoalList()
                        null
                    }
                    else -> null
                }
            // The tag picks the action. The credit-boost tag is the only one in this group that
            // yields a deep link; the others navigate or start an activity themselves.
            R.id.button ->
                when (view.tag) {
                    "BOTTONE_INVITA_AMICI" -> {
                        val mParam = mutableMapOf("point_of_engagement" to "DASHBOARD")
                        HypeMixPanel.track("SHARE_FRIENDS_MENU", mParam)
                        findNavController().navigate(DashboardDirections.toNavigationMgm())
                        null
                    }
                    "BOTTONE_CREDITBOOST" -> {
                        "android-app:/it.hype.app/creditBoostFragment/actionKey={active_evergreen}"
                    }
                    "BOTTONE_CASHBACK" -> {
                        val mParam = hashMapOf<String, String>()
                        mParam["point_of_engagement"] = "BOTTOM_BUTTON"
                        HypeMixPanel.track("GOTO_BUYON", mParam)
                        startActivity(Intent(activity, BuyonShopActivity::class.java))
                        null
                    }
                    else -> null
                }
            R.id.button5,
            R.id.initialimageView -> {
                startRechargeHypeActivity()
                null
            }
            R.id.footerText,
            R.id.footerImage -> {
                // The early return also skips the final URI step, which is harmless because this
                // branch would yield null anyway.
                if (activity == null) return
                // The P2P session is emptied and its contact cleared before the SEND action is
                // set. This way the P2P graph starts from fresh state with only the send action
                // set.
                P2PSessionStorage.p2pSession.clear()
                P2PSessionStorage.clearSessionContact()
                P2PSessionStorage.setAction(P2PAction.Action.SEND)
                findNavController().navigate(R.id.p2p_navigation)
                null
            }
            else -> null
        }

        if (uri != null) {
            findNavController().navigate(Uri.parse(uri))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentDashboardBinding.inflate(inflater)
        // initBinding keeps the binding for getBinding(); every other method reads views through
        // it and tolerates null.
        return initBinding(binding, this)
    }

    override fun onStart() {
        super.onStart()
        presenter.subscribe(this)
        // The popup and QAR checks run on each start, right after subscribing, so the presenter
        // can call back into this view.
        presenter.hasToShowPopupAfterStrongLogin()
        presenter.showQar()
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar()

        getBinding()?.swipeRefreshLayout?.setOnRefreshListener {
            showLoader(true)
            presenter.loadAll(forceRefresh = true)
        }

        getBinding()?.recycler?.setHasFixedSize(true)

        getBinding()?.recycler?.itemAnimator = DefaultItemAnimator().apply {
            addDuration = 800
            removeDuration = 800
        }

        // The adapter is fetched from DashboardSession only on the first view creation. This
        // fragment is passed both as the click listener and, through onClick, as the item-click
        // handler.
        if (adapter == null) {
            val prettyItems = getKoin().get<DashboardSession>().getDashboardAdapter(
                onClickListener = this, // listener
                onClickItemListener = ::onClick,
            )
            adapter = prettyItems // inizializza adapter
        }

        getBinding()?.recycler?.adapter = adapter

        // The subscription happens here as well as in onStart, so the presenter has a view before
        // the first load below.
        presenter.subscribe(this)

        // A full load runs when the adapter is empty or a strong-login popup was flagged, and the
        // flag is reset first. The argument is true only for an empty adapter: empty gives
        // loadAll(true), while filled and flagged gives loadAll(false). Otherwise only the balance
        // is reloaded and the kept items are rebound.
        if (adapter?.hasElements() == false || getKoin().get<DashboardSession>().isStrongLoginPopupLoaded()) {
            getKoin().get<DashboardSession>().setStrongLoginPopupLoaded(false)
            adapter?.showPlaceHolders()
            presenter.loadAll(adapter?.hasElements() != true)
        } else {
            presenter.loadBalance()
            adapter?.notifyDataSetChanged()
        }
    }

    override fun openQar(force: Boolean) {
        if (qarNotShowed) {
            qarNotShowed = false
            findNavController().navigate(
                DashboardDirections
                    .toDisclaimerPageQar(
                        isQarAutomatic = force,
                    ),
            )
        }
    }

    /**
     * The call is delayed by 500 ms like acceptRequest and deleteRequest.
     */
    override fun rejectRequest(request: Request) {
        lifecycleScope.launch {
            delay(500L)
            presenter.rejectRequest(request)
        }
    }

    /**
     * CheckResult is suppressed; the delayed removal runs in the view's lifecycle scope.
     */
    @SuppressLint("CheckResult")
    override fun updateRequest(request: Request) {
        // The search stops at the first PrettyBundleRequest. Its state flags are copied from the
        // incoming request only when the bundle holds exactly one request. A bundle with several
        // requests still matches, so its row is refreshed without any change.
        adapter?.indexOfFirst {
            if (it is PrettyBundleRequest) {
                // Aggiorna il request item solo se il bundle ne contiene uno
                if (it.getRequests().size == 1) {
                    val requestItem = it.getRequests()[0] as Request
                    // Aggiorna il loading
                    requestItem.setLoading(request.isLoading())
                    // Aggiorna l'eventuale rejected
                    requestItem.setRejected(request.isRejected())
                    // Aggiorna l'eventuale accepted
                    requestItem.setAccepted(request.isAccepted())
                    // Aggiorna l'eventuale deleted
                    requestItem.setDeleted(request.isDeleted())
                }
                true
            } else {
                false
            }
        }?.let { index ->
            adapter?.notifyItemChanged(index)
            // A finished request is removed one second later. The coroutine runs in the view
            // lifecycle scope, so it is cancelled with the view and is not started at all when no
            // view lifecycle owner exists.
            if (request.isAcceptedRejectedOrDeleted()) {
                viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                    delay(TimeUnit.SECONDS.toMillis(1))
                    adapter?.removeAt(index)
                }
            }
        }
    }

    /**
     * title3 shows the spendable amount when it is active. Otherwise the label above it turns into
     * an uppercase pale-orange warning and title3 shows a text message instead of an amount.
     */
    override fun showBalance(pretty: PrettyBalance) {
        getBinding()?.title3?.let { textView ->
            textView.text =
                if (pretty.isSpendableattivo()) {
                    pretty.spendable.amountSpanned(textView.context)
                } else {
                    puoiSpendere?.text = getString(R.string.puoi_spendere_superato_escl).uppercase(hypeLocale)
                    activity?.let {
                        puoiSpendere?.setTextColor(ContextCompat.getColor(it, R.color.pale_orange))
                    }
                    getString(R.string.rivedi_i_tuoi_obiettivi)
                }
        }

        // The details sheet is rebuilt on every balance update with three amount rows, so
        // vediDettagli always opens the latest figures.
        bottomSheet = HypeBottomSheet(
            requireContext(),
            listOf(
                BottomItem(
                    text = requireContext().getString(R.string.saldo_disponibile),
                    rightView = RightView(
                        type = HypeRow.Type.AMOUNT,
                        textRight = pretty.saldo,
                    ),
                ),
                BottomItem(
                    text = requireContext().getString(R.string.pagamenti_programmati),
                    rightView = RightView(
                        type = HypeRow.Type.AMOUNT,
                        textRight = pretty.pagProgrammati,
                    ),
                ),
                BottomItem(
                    text = requireContext().getString(R.string.impegnato_obiettivi),
                    rightView = RightView(
                        type = HypeRow.Type.AMOUNT,
                        textRight = pretty.impObiettivi,
                    ),
                ),
            ),
        )
    }

    override fun showElement(element: DashboardSection) {
        // The element is added on the RecyclerView's queue, after any pending layout. A request
        // bundle also scrolls the list back to the top so the user sees it.
        getBinding()?.recycler?.post {
            adapter?.addElement(element)
            if (element is PrettyBundleRequest) {
                getBinding()?.recycler?.smoothScrollToPosition(0)
            }
        }
    }

    override fun showError(error: Throwable) {
        // Only a PinRequestException is handled; any other error is dropped here.
        if (error is PinRequestException) {
            // This fragment is registered with RequestSession as its OnRequestListener before the
            // OTP screen opens. acceptRequest, rejectRequest, deleteRequest and close are the
            // callbacks that listener exposes.
            RequestSession.setOnRequestListener(this)
            findNavController().navigate(DashboardDirections.toDashboardOTPFragment())
        }
    }

    override fun showInitialStatus(status: Int?) {
        // The update is forced onto the UI thread, so callers may be on any thread. If the
        // fragment has no activity, the update is dropped.
        activity?.runOnUiThread {
            adapter?.showInitialState(status)
        }
    }

    override fun showLoader(toShow: Boolean) {
        getBinding()?.swipeRefreshLayout?.let { swip ->
            swip.postDelayed(
                {
                    // The change is applied one second later on the layout's queue. It is computed
                    // from the refreshing state at that moment, not the state at call time.
                    swip.isRefreshing = toShow && !swip.isRefreshing
                },
                1000L,
            )
        }
    }

    override fun showPopUpAfterStrongLogin(toShow: Boolean?) {
    }
}

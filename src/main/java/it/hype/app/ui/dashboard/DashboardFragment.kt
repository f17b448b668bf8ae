/*
 * Binds the dashboard layout to five view models. The app bar, balance card, empty-state card and
 * the entry point appended to the list are Compose content that reads DashboardViewModel and
 * WolfEntryPointViewModel. LiveData observers toggle sections, shimmers, adapters and bottom
 * sheets. onViewCreated sets up views and observers, then starts the loads: CRM disclaimer,
 * messages, money requests, entry point data and the dashboard itself. Money requests that need a
 * PIN go through an OTP activity result back to MoneyRequestViewModel, a successful update reloads
 * requests and the balance, and queued messages are shown one at a time.
 */
package it.hype.app.ui.dashboard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.bottomsheet.HypeAlertBottomSheet
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.databinding.FragmentDashboard2Binding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.dashboard.adapters.DashboardAlertBannerAdapter
import it.hype.app.ui.dashboard.adapters.DashboardLastMovementAdapter
import it.hype.app.ui.dashboard.availability.BalanceAvailabilityCompose
import it.hype.app.ui.dashboard.otp.DashboardOtpContract
import it.hype.app.ui.dashboard.utilities.setCardsContent
import it.hype.app.ui.dashboard.utilities.setCreditBoostContent
import it.hype.app.ui.dashboard.utilities.setDashboardLastMovementAdapter
import it.hype.app.ui.dashboard.utilities.setRadarSectionContent
import it.hype.app.ui.dashboard.utilities.setUpAlertBanners
import it.hype.app.ui.dashboard.utilities.setUpAlertBannersIndicator
import it.hype.app.ui.dashboard.utilities.setupView
import it.hype.app.ui.dashboard.utilities.setupWolfInactiveWidget
import it.hype.app.ui.dashboard.utilities.setupWolfSuspendedWidget
import it.hype.app.ui.dashboard.utilities.showDashboardBalanceAvailabilityShimmer
import it.hype.app.ui.dashboard.utilities.showDashboardLastMovementShimmer
import it.hype.app.ui.dashboard.utilities.showDashboardRemoteCardsShimmer
import it.hype.app.ui.dashboard.utilities.showFutureMovementsRow
import it.hype.app.ui.dashboard.utilities.showPendingRequest
import it.hype.app.ui.dashboard.utilities.showShimmer
import it.hype.app.ui.dashboard.utilities.toBottomSheetItem
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.ui.messages.Message
import it.hype.app.ui.messages.MessagesViewModel
import it.hype.app.ui.newwalkthrough.NewWalkthrough
import it.hype.app.ui.newwalkthrough.NewWalkthroughFragment
import it.hype.app.ui.newwalkthrough.NewWalkthroughState
import it.hype.app.ui.wolf.entrypoint.WolfEntryPoint
import it.hype.app.ui.wolf.entrypoint.WolfEntryPointViewModel
import it.hype.app.ui.wolf.hint.WolfHintState
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.GenericWalkThroughFragment
import it.hype.app.util.browser
import it.hype.app.util.setVisible
import it.hype.core.model.vo.crm.CrmGenericDisclaimerEvent
import it.hype.core.model.vo.dashboard.MoneyRequestType
import it.hype.core.model.vo.dashboard.Request2
import it.hype.core.model.vo.dashboard.RequestDataBundle
import it.hype.core.model.vo.newwalkthrough.NewWalkthroughKey
import kotlinx.coroutines.launch

/**
 * The home destination: balance and availability, last and future movements, the month's totals,
 * money requests, CRM banners and cards, the Wolf hints and the queued messages. The data comes
 * from [DashboardViewModel] (loadDashboardData); the sections are drawn by the utilities beside it.
 */
class DashboardFragment : Fragment(), ViewBindingHolder<FragmentDashboard2Binding> by ViewBindingHolderImpl() {

    internal val dashboardViewModel: DashboardViewModel by viewModels()
    internal val wolfEntryPointViewModel: WolfEntryPointViewModel by viewModels()
    /**
     * mainViewModel, messagesViewModel and moneyRequestViewModel are scoped to the activity and
     * shared with other screens; the dashboard and entry point view models live with this
     * fragment.
     */
    internal val mainViewModel: MainActivityViewModel by activityViewModels()
    internal val messagesViewModel: MessagesViewModel by activityViewModels()
    private val moneyRequestViewModel: MoneyRequestViewModel by activityViewModels()

    /** The balance figures sheet, rebuilt whenever a new balance arrives. */
    internal var balanceDetailBottomSheet: HypeBottomSheet? = null

    /**
     * Created on first use and kept for the fragment's lifetime, so a recreated view reuses the
     * same adapter; the handlers are given the fragment itself.
     */
    private val lastMovementAdapter by lazy {
        DashboardLastMovementAdapter(LastMovementClickHandler(this), LastMovementsMoreHandler(this), QuickActionHandler(this))
    }

    private val alertBannerAdapter by lazy {
        DashboardAlertBannerAdapter(AlertBannerClickHandler(this), AlertBannerClosedHandler(this))
    }

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires before the
     * fragment starts. A refused permission sends the user to the app's page in system settings.
     */
    internal val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted) startSystemSettings()
    }

    /** Accepting a request may need the PIN: the OTP screen gives it back with the request. */
    private val otpLauncher = registerForActivityResult(DashboardOtpContract()) { (request, pin) ->
        if (request == null) return@registerForActivityResult
        // With a PIN the request is accepted. Without one, a copy with isLoading false is posted
        // so the request's small loader stops.
        if (pin != null) moneyRequestViewModel.acceptRequest(request, pin)
        else moneyRequestViewModel.tinyLoadingLiveData.postValue(request.copy(isLoading = false))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(FragmentDashboard2Binding.inflate(inflater, container, false), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding nothing is wired and no data is loaded.
        val binding = binding ?: return

        binding.appBar.setContent {
            DashboardAppBar(
                model = dashboardViewModel,
                onProfileButtonClick = ::navigateToProfileFragment,
                onNotificationActionClick = ::navigateToNotificationCenter,
                onEyeActionClick = { dashboardViewModel.changeWinkState() },
            )
        }
        binding.balanceAvailabilityBlock.dashboardBalanceAvailabilityCard.setContent {
            BalanceAvailabilityCompose(
                modifier = Modifier.padding(horizontal = 16.dp),
                model = dashboardViewModel,
                rechargeAccountAction = ::navigateToRechargeCard,
                infoAction = { balanceDetailBottomSheet?.showBottomSheetDialog() },
                bankCoordinatesAction = ::toBankAccountCoordinatesFragment,
                cardAction = ::navigateToCardFragment,
            )
        }
        binding.dashboardEmptyStateCard.setContent {
            InfoCardComponent(
                modifier = Modifier.padding(16.dp),
                icon = R.drawable.celebration,
                title = getString(R.string.inizia_usare_hype),
                subtitle = getString(R.string.initial_subtitle3),
                cta = InfoCardCta(getString(R.string.recharge_account), ::navigateToRechargeCard),
            )
        }
        addWolfEntryPoint(binding)

        binding.lastMovementsBlock.setDashboardLastMovementAdapter(lastMovementAdapter)
        binding.alertBannersBlock.setUpAlertBanners(alertBannerAdapter)
        binding.radarBlock.setupView()
        // Pull-to-refresh forces a reload; the first load at the end of this method does not.
        binding.swipeRefreshLayout.setOnRefreshListener { loadData(forceRefresh = true) }

        observeDashboard(binding)
        observeMoneyRequests(binding)
        observeMessages()

        mainViewModel.getCRMGenericDisclaimer(CrmGenericDisclaimerEvent.DASHBOARD_EVENT)
        messagesViewModel.loadAllMessages(hasNewWalkTroughPending = true)
        moneyRequestViewModel.loadRequests()
        wolfEntryPointViewModel.loadData()
        loadData(forceRefresh = false)
    }

    /**
     * The coroutine belongs to the view's lifecycle scope, so it is cancelled when the view is
     * destroyed.
     */
    private fun loadData(forceRefresh: Boolean) = viewLifecycleOwner.lifecycleScope.launch {
        loadDashboardData(dashboardViewModel, forceRefresh)
    }

    private fun observeDashboard(binding: FragmentDashboard2Binding) = with(dashboardViewModel) {
        swipeRefreshLiveData.observe(viewLifecycleOwner) { binding.swipeRefreshLayout.isRefreshing = it }
        // The empty-state card and the movements and radar blocks swap places: one group is shown
        // exactly when the other is hidden.
        isEmptyStateLiveData.observe(viewLifecycleOwner) { isEmpty ->
            binding.dashboardEmptyStateCard.setVisible(isEmpty)
            binding.lastMovementsBlock.root.setVisible(!isEmpty)
            binding.radarBlock.root.setVisible(!isEmpty)
        }
        // A new sheet is built for each balance; when the fragment has no context at that moment,
        // the previous sheet stays.
        balanceLiveData.observe(viewLifecycleOwner) { balance ->
            this@DashboardFragment.context?.let { balanceDetailBottomSheet = HypeBottomSheet(it, balance.toBottomSheetItem(it)) }
        }
        balanceAvailabilityLoaderLiveData.observe(viewLifecycleOwner) {
            binding.balanceAvailabilityBlock.showDashboardBalanceAvailabilityShimmer(it)
        }
        lastMovementsLoaderLiveData.observe(viewLifecycleOwner) { binding.lastMovementsBlock.showDashboardLastMovementShimmer(it) }
        lastMovementsLiveData.observe(viewLifecycleOwner) { lastMovementAdapter.updateMovements(it) }
        // The row shows the number of future movements, and tapping it does what the last
        // movements "more" handler does.
        futureMovementsLiveData.observe(viewLifecycleOwner) { futureMovements ->
            binding.lastMovementsBlock.showFutureMovementsRow(requireContext(), futureMovements.size) {
                LastMovementsMoreHandler(this@DashboardFragment).invoke()
            }
        }
        creditBoostLiveData.observe(viewLifecycleOwner) { badge ->
            badge?.let { binding.lastMovementsBlock.setCreditBoostContent(it, CreditBoostClickHandler(this@DashboardFragment)) }
        }
        // The loader value is compared with true because it may be null, which hides the shimmer.
        statisticsLoaderLiveData.observe(viewLifecycleOwner) { binding.radarBlock.showShimmer(it == true) }
        statisticsLiveData.observe(viewLifecycleOwner) { binding.radarBlock.setRadarSectionContent(it) }
        remoteCardsLoaderLiveData.observe(viewLifecycleOwner) { binding.remoteCardsBlock.showDashboardRemoteCardsShimmer(it) }
        // A null or empty card list hides the block and leaves its content untouched.
        remoteCardsLiveData.observe(viewLifecycleOwner) { cards ->
            binding.remoteCardsBlock.root.setVisible(!cards.isNullOrEmpty())
            cards?.let { binding.remoteCardsBlock.setCardsContent(it) }
        }
        alertBannerInfoLiveData.observe(viewLifecycleOwner) { banners ->
            alertBannerAdapter.updateAlertBanners(banners.orEmpty())
            binding.alertBannersBlock.root.setVisible(!banners.isNullOrEmpty())
            binding.alertBannersBlock.setUpAlertBannersIndicator(banners.orEmpty().size)
        }
        // The hint block is visible only for an Inactive or Suspended state whose visible flag is
        // set; other states hide it and set up no widget.
        wolfHintStateLiveData.observe(viewLifecycleOwner) { state ->
            binding.wolfHintBlock.root.setVisible(state is WolfHintState.Inactive && state.visible || state is WolfHintState.Suspended && state.visible)
            when (state) {
                is WolfHintState.Inactive ->
                    binding.wolfHintBlock.setupWolfInactiveWidget(TrackWolfJoin(this@DashboardFragment), HideInactiveWolfHint(this@DashboardFragment))
                is WolfHintState.Suspended ->
                    binding.wolfHintBlock.setupWolfSuspendedWidget(onHideHintClick = HideSuspendedWolfHint(this@DashboardFragment))
                else -> Unit
            }
        }
        // Any value emitted here opens the P2P navigation graph; the value itself is not read.
        toSendSectionLiveData.observe(viewLifecycleOwner) { findNavController().navigate(DashboardFragmentDirections.toP2pNavigation()) }
    }

    private fun observeMoneyRequests(binding: FragmentDashboard2Binding) = with(moneyRequestViewModel) {
        // The outgoing, incoming and generic movements are joined in that order, null lists are
        // skipped, and each entry is wrapped in Request2. With no requests the block is hidden;
        // otherwise MoneyRequestType.get derives one type from all the requests' types.
        pendingRequestsLiveData.observe(viewLifecycleOwner) { bean ->
            val requests = listOfNotNull(bean?.outcomeMovements, bean?.incomeMovements, bean?.movements).flatten().map(::Request2)
            binding.pendingRequest.root.setVisible(requests.isNotEmpty())
            if (requests.isNotEmpty()) {
                val type = MoneyRequestType.get(requests.mapNotNull { it.moneyRequestType })
                binding.pendingRequest.showPendingRequest(
                    RequestDataBundle(type, requests),
                    MoneyRequestClickHandler(this@DashboardFragment),
                ) { request, acceptanceType ->
                    findNavController().navigate(DashboardFragmentDirections.toMoneyRequestAcceptanceDialog(request, acceptanceType))
                }
            }
        }
        // A request that needs the OTP opens the OTP screen; its result comes back through
        // otpLauncher.
        otpNeededErrorLiveData.observe(viewLifecycleOwner) { request -> request?.let { otpLauncher.launch(it) } }
        // After a request update succeeds, both the request list and the balance are reloaded.
        updateRequestSuccessfulLiveData.observe(viewLifecycleOwner) {
            loadRequests()
            dashboardViewModel.updateBalance()
        }
        forceToUpdateBalance.observe(viewLifecycleOwner) { dashboardViewModel.updateBalance() }
    }

    /** Shows the queued messages one at a time; each one, once closed, makes room for the next. */
    private fun observeMessages() = messagesViewModel.messagesLiveData.observe(viewLifecycleOwner) { queue ->
        val activity = activity ?: return@observe
        // peek reads the head of the queue without removing it. pollAndUpdateMessageQueue, called
        // when a message is closed or skipped, is what moves the queue forward. A NewWalkthrough
        // already Shown is skipped at once, and a null or empty queue shows nothing.
        when (val message = queue?.peek()) {
            is Message.Disclaimer -> GenericDisclaimerPage.getInstance(
                page = message.data,
                customAction = { it.dismiss(); messagesViewModel.pollAndUpdateMessageQueue() },
                customSecondaryAction = { it.dismiss(); messagesViewModel.pollAndUpdateMessageQueue() },
            ).show(activity.supportFragmentManager)
            is Message.WalkTrough -> GenericWalkThroughFragment.fromWtBean(
                activity, message.data,
                onWalkThroughFlowCompleted = { messagesViewModel.pollAndUpdateMessageQueue() },
            ).show(activity.supportFragmentManager)
            is Message.NewWalkthrough -> when (val state = message.data) {
                is NewWalkthroughState.NotShown -> NewWalkthroughFragment.getInstance(state.data, state.key, "DASHBOARD") {
                    messagesViewModel.pollAndUpdateMessageQueue()
                }.show(activity.supportFragmentManager)
                is NewWalkthroughState.Shown -> messagesViewModel.pollAndUpdateMessageQueue()
            }
            is Message.BottomSheet -> HypeAlertBottomSheet(activity, message.data).run {
                // The button handler and the dismiss callback are separate: the button opens its
                // target, and the callback given to showAlertBottomSheetDialog advances the queue.
                setBottomSheetClickAction { onBottomSheetButton(message, this) }
                showAlertBottomSheetDialog { messagesViewModel.pollAndUpdateMessageQueue() }
            }
            null -> Unit
        }
    }

    /**
     * The first target present wins, in the order link, disclaimer id, walkthrough id. The sheet
     * is dismissed in every case, including a button with none of them or no button at all.
     */
    private fun onBottomSheetButton(sheet: Message.BottomSheet, bottomSheet: HypeAlertBottomSheet) {
        val button = sheet.data.button
        when {
            button?.link != null -> activity?.browser(button.link)
            button?.disclaimerId != null -> messagesViewModel.getDisclaimer(button.disclaimerId)
            button?.walkthroughId != null -> messagesViewModel.getWalkthrough(button.walkthroughId)
        }
        bottomSheet.dismissBottomSheetDialog()
    }

    /** The Wolf entry point sits at the end of the dashboard's list, once. */
    private fun addWolfEntryPoint(binding: FragmentDashboard2Binding) {
        // If a child matching WolfEntryPointFilter is already in the list, nothing is added, which
        // keeps the entry point from appearing twice.
        if (binding.linearLayoutDashboard.children.any(WolfEntryPointFilter)) return
        binding.linearLayoutDashboard.addView(ComposeView(requireContext()).apply {
            tag = "WolfEntryPoint"
            // The composition is disposed when the view lifecycle is destroyed rather than when
            // the ComposeView detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                WolfEntryPoint(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    viewModel = wolfEntryPointViewModel,
                    showIcon = true,
                    onClick = WolfEntryPointUriHandler(this@DashboardFragment),
                    operationalPoint = "DASHBOARD",
                )
            }
        })
    }

    /**
     * Hides the solid loader first. With no walkthrough it navigates straight to destination;
     * otherwise it shows the walkthrough instead and does not navigate.
     */
    internal fun onWolfWalkthroughLoaded(walkthrough: NewWalkthrough?, destination: Uri) {
        mainViewModel.showSolidLoader(false)
        if (walkthrough == null) {
            findNavController().navigate(destination)
        } else {
            NewWalkthroughFragment.getInstance(walkthrough, NewWalkthroughKey.SectionAccessKey.WolfSection(), "DASHBOARD")
                .show(requireActivity().supportFragmentManager)
        }
    }

    /**
     * Opens this app's details page in system settings through a package URI built from the
     * context's package name; FLAG_ACTIVITY_NEW_TASK starts that screen as its own task.
     */
    internal fun startSystemSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context?.packageName}"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    internal fun navigateToCardFragment() = findNavController().navigate(DashboardFragmentDirections.toCardFragment())

    internal fun navigateToRechargeCard() = findNavController().navigate(DashboardFragmentDirections.toRechargeCard())

    internal fun navigateToProfileFragment() = findNavController().navigate(DashboardFragmentDirections.toProfile())

    internal fun toBankAccountCoordinatesFragment() = findNavController().navigate(DashboardFragmentDirections.toBankAccountCoordFragment())

    /**
     * The notification center is reached by a deep link Uri rather than a Directions action;
     * NavController.navigate throws IllegalArgumentException if the graph holds no matching deep
     * link.
     */
    internal fun navigateToNotificationCenter() =
        findNavController().navigate(Uri.parse("android-app:/it.hype.app/flutter_fragment?initialRoot=/notificationCenter"))
}

/*
 * Renders a statistics dashboard. It wires several list adapters into the view binding, then
 * observes a series of LiveData streams from DashboardStatisticheViewModel and pushes each
 * emission into views. User actions such as pull-to-refresh, carousel circles, income and expense
 * cards, rows and the footer button either call back into the view model, which answers through
 * those same streams, or navigate elsewhere. Three mutable fields are shared across callbacks:
 * tempPSD2Account feeds navigation arguments, while detailShow and emptystate decide which panels
 * stay visible as the screen switches between the overview and the detail for one circle.
 */
package it.hype.app.ui.statistiche

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.yarolegovich.discretescrollview.DiscreteScrollView
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRowView
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.components.formatCurrencyMultiSource
import it.hype.app.databinding.FragmentDashboardStatBinding
import it.hype.app.databinding.PallocchioTabBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.dashboard.adapters.DashboardAlertBannerAdapter
import it.hype.app.ui.dashboard.utilities.setUpAlertBanners
import it.hype.app.ui.dashboard.utilities.setUpAlertBannersIndicator
import it.hype.app.ui.genericdisclaimer.GenericDisclaimer
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.ui.mmh.startNavId
import it.hype.app.ui.movements.MovementsController
import it.hype.app.ui.statistiche.grafico.HorizontalSpaceItemDecoration
import it.hype.app.ui.statistiche.grafico.ScalePallocchioTransformer
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.addHorizontalItemSpace
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.isBusinessFlavor
import it.hype.app.util.isConsumerFlavor
import it.hype.app.util.load
import it.hype.app.util.postDelayed
import it.hype.app.util.setVisible
import it.hype.app.util.toDp
import it.hype.core.model.util.parseHexColor
import it.hype.core.model.util.toColor
import it.hype.core.model.vo.bed.Button
import it.hype.core.model.vo.bed.Description
import it.hype.core.model.vo.bed.FilledCircle
import it.hype.core.model.vo.bed.Row
import it.hype.core.model.vo.bed.generateBEDModelFrom
import it.hype.core.model.vo.crm.CrmGenericDisclaimerEvent
import it.hype.core.model.vo.movement.TypeAction
import it.hype.core.model.vo.movement.TypeContent
import it.hype.core.model.vo.statistics.ChartType
import it.hype.core.model.vo.statistics.IncomeOutcomeSection

/**
 * The binding is nullable. It exists only between onCreateView and view destruction, so observers
 * and click handlers reach it through safe calls, and a few use !! inside animation or click
 * callbacks.
 */
class DashboardStatitiche : Fragment(), ViewBindingHolder<FragmentDashboardStatBinding> by ViewBindingHolderImpl() {

    /**
     * Scoped to this fragment, whereas mainViewModel is shared with the hosting activity.
     */
    private val viewModel: DashboardStatisticheViewModel by viewModels()

    private val mainViewModel by activityViewModels<MainActivityViewModel>()

    /**
     * The fromDeeplink flag from navigation arguments selects the back behaviour in
     * onBackPressedAction.
     */
    private val args: DashboardStatiticheArgs by navArgs()

    /**
     * Lazy, so the same instance is added in onViewCreated and removed in onDestroyView. It is
     * created enabled, so once added it always takes over the back press.
     */
    private val onBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressedAction()
            }
        }
    }

    /**
     * Built when the fragment is constructed. The click lambdas read tempPSD2Account only when a
     * click happens, so they pass whatever account ids the latest dashboard or inOutInfo emission
     * stored.
     */
    private val controller = MovementsController(lifecycleScope)
        .onSeeAllClick { action ->
            if (action != null) {
                // Only the content "FIXED EXPENSES" opens fixed expenses. Any other content, and a
                // null action, records the "vedi tutti" event and opens the aggregated movements
                // list.
                if (action.content == "FIXED EXPENSES") {
                    findNavController().navigate(DashboardStatiticheDirections.actionDashboardStatitiche2ToFixedExpensesFragment(tempPSD2Account))
                } else {
                    trackMMHDettagli("vedi tutti")
                    findNavController().navigate(DashboardStatiticheDirections.actionDashboardStatitiche2ToAggregatedListMovements(tempPSD2Account))
                }
            } else {
                trackMMHDettagli("vedi tutti")
                findNavController().navigate(DashboardStatiticheDirections.actionDashboardStatitiche2ToAggregatedListMovements(tempPSD2Account))
            }
        }
        .onMovementClick {
            // The detail screen receives the movement's path type, id and isHype flag.
            findNavController().navigate(
                DashboardStatiticheDirections.actionDashboardStatitiche2ToDetailFragment3(
                    path = it.pathType,
                    id = it.id,
                    hypeNative = it.isHype
                )
            )
        }
        .onRowClick {
            // Null rows and any content other than the three matched strings do nothing.
            if (it != null) {
                when (it.content) {
                    "MMH_HUB_BANKS_LIST" -> {
                        findNavController().navigate(
                            DashboardStatiticheDirections.actionDashboardStatitiche2ToAggregatedListMovements(tempPSD2Account)
                        )
                    }

                    "DISCLAIMER_PATH" -> {
                        // Rows of this kind must carry a parameter or !! throws. The loaded
                        // disclaimer comes back through viewModel.disclaimer, whose observer
                        // performs the navigation.
                        viewModel.getDisclaimer(it.parameter!!)
                    }

                    "FIXED EXPENSES" -> {
                        findNavController().navigate(DashboardStatiticheDirections.actionDashboardStatitiche2ToFixedExpensesFragment(tempPSD2Account))
                    }
                }
            }
        }

    /**
     * Arriving from a deep link, two entries are popped from the back stack. Otherwise the
     * backToDashboard action is navigated.
     */
    private fun onBackPressedAction() {
        if (args.fromDeeplink) {
            findNavController().navigateUp()
            findNavController().navigateUp()
        } else {
            findNavController().navigate(DashboardStatiticheDirections.backToDashboard())
        }
    }

    /**
     * Empty until the first dashboard or inOutInfo emission, so a click before that passes an
     * empty array.
     */
    private var tempPSD2Account = intArrayOf()

    /**
     * One view type: each Row is bound into the HypeRowView with id detailRow, with this fragment
     * passed as the second argument to setRow.
     */
    private val accountsBankProfileAdapter =
        GenericHypeAdapter
            .create<Row>()
            .register<Row>(R.layout.base_hype_row_layout) { row, injector ->
                row as Row
                injector
                    .with<HypeRowView>(R.id.detailRow) { it.setRow(row, this@DashboardStatitiche) }
            }

    /**
     * Items of the circle carousel. Its data list is replaced on each pallocchi emission and is
     * read by position in setRecycler and by equality in scrollToPallocchi.
     */
    private val tabLayoutAdapter =
        GenericHypeAdapter.createGenericAdapter()
            .register<FilledCircle>(R.layout.pallocchio_tab) { circle, injector ->
                circle as FilledCircle

                // Binds onto the holder's existing item view rather than inflating a new one.
                with(PallocchioTabBinding.bind(injector.holder.itemView)) {
                    //Custom Style
                    root.background = getHypeDrawable(
                        R.drawable.circle_spyro_alpha_20,
                        circle.backgroundColor?.parseHexColor() ?: "#F5F4F7"
                    )

                    root.setOnClickListener { scrollToPallocchi(circle) }

                    // Uses the first character of title when abbrName is null. The text is shown
                    // only when neither icon is present.
                    title.text = circle.abbrName ?: circle.title?.first()?.toString()
                    title.setVisible(circle.fontIcon == null && circle.descriptionIcon == null)

                    // fontIcon takes precedence over descriptionIcon. For example, fontIcon null
                    // with descriptionIcon set draws descriptionIcon and hides the title.
                    val fontIcon = circle.fontIcon ?: circle.descriptionIcon
                    if (fontIcon != null) {
                        image.setVisible(true)
                        image.setImageDrawable(
                            getHypeDrawable(
                                fontIcon,
                                circle.foregroundColor?.parseHexColor() ?: "#FFFFFF"
                            )
                        )
                    } else {
                        image.setVisible(false)
                    }
                }
            }

    /**
     * Lazy, so it is created on first use in onViewCreated.
     */
    private val tinyCardsAdapter by lazy {
        TinyCardAdapterProvider()
    }

    private val alertBannerAdapter by lazy {
        DashboardAlertBannerAdapter(AlertBannerLinkHandler, AlertBannerClosedHandler(this))
    }

    /**
     * Start margin for the fixed circle, computed in onViewCreated from the screen width.
     */
    private var margin = 0

    //State Variable
    private var detailShow = false

    /**
     * True while the view model's emptystate stream holds a non-null value. The fixed circle's
     * click handler clears it.
     */
    private var emptystate = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requests the disclaimer for the RADAR event on the activity-shared view model.
        mainViewModel.getCRMGenericDisclaimer(CrmGenericDisclaimerEvent.RADAR_EVENT)
        binding?.movements?.adapter = controller.adapter
        binding?.detailBank?.adapter = accountsBankProfileAdapter
        binding?.tipsList?.adapter = tinyCardsAdapter
        binding?.tipsList?.addHorizontalItemSpace(8.toDp().toInt())
        binding?.alertBannersBlock?.setUpAlertBanners(alertBannerAdapter)

        // The loader observer is what later stops the refresh spinner.
        binding?.refreshLayout?.setOnRefreshListener {
            viewModel.refreshContext()
        }

        // Only the consumer flavor intercepts back presses; the business flavor keeps the default
        // behaviour.
        if (isConsumerFlavor()) {
            activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner, onBackPressedCallback
            )
        }

        HypeMixPanel.track("GO_TO_RADAR")

        // Reserves room for four circles of 40.toDp() and one 1.8 times larger, then splits the
        // rest into six gaps. With a width of 1080 and 40.toDp() equal to 120: 1080 - (480 + 216)
        // = 384, and 384 / 6 = 64. A null context gives width 0 and a negative margin.
        margin =
            (((context?.resources?.displayMetrics?.widthPixels
                ?: 0) - (4 * 40.toDp() + 40.toDp() * 1.8)) / 6).toInt()

        // The fixed circle brings the screen back from a circle's detail to the overview.
        binding?.pallocchioFisso?.apply {
            root.updateLayoutParams<ViewGroup.MarginLayoutParams> { this.marginStart = margin }
            root.setBackgroundResource(R.drawable.circle_spyro_alpha_20)
            image.setImageDrawable(
                getHypeDrawable(
                    "e94d",
                    R.color.blue_app
                )
            )
            image.setVisible(true)
            // Hides the carousel, which also sets detailShow to false, so detailBankCard ends up
            // hidden. The details panel follows emptystate as it was before being reset.
            // getDetail(null) then asks for the overview data.
            root.setOnClickListener {
                setTabLayoutVisibility(false)
                binding!!.details.setVisible(emptystate)
                binding!!.detailBankCard.setVisible(false)
                binding!!.pallocchi.visibility = View.VISIBLE
                binding!!.detailBankCard.setVisible(detailShow)
                viewModel.getDetail(null)
                if (emptystate) {
                    emptystate = false
                    binding!!.emptystate.setVisible(emptystate)
                    binding!!.btnRinnova.setVisible(emptystate)
                }
            }
        }

        // Needs the binding created by onCreateView; it attaches the carousel adapter and
        // listeners.
        setRecycler()

        // The page is handed over through the static GenericDisclaimer.genericdisclaimer before
        // navigating. Resetting the value to null stops a later re-observation from navigating
        // again, and a null emission is ignored.
        viewModel.disclaimer.observe(viewLifecycleOwner) {
            if (it != null) {
                GenericDisclaimer.genericdisclaimer =
                    GenericDisclaimerPage
                        .getInstance(
                            it, customAction = { toMmh() }
                        )
                findNavController().navigate(Uri.parse("android-app:/it.hype.app/generalDisclaimer"))
                viewModel.disclaimer.value = null
            }
        }

        // Title and list are hidden together when there are no tips.
        viewModel.listTinyCard.observe(viewLifecycleOwner) {
            binding?.tipsTitle?.setVisible(it.isNotEmpty())
            binding?.tipsList?.setVisible(it.isNotEmpty())
            tinyCardsAdapter.updateData(it)
        }

        // tipsTitle visibility is also driven here, so whichever of the two observers fires last
        // decides it. The indicator is rebuilt only for a non-empty list.
        viewModel.listBanner.observe(viewLifecycleOwner) {
            binding?.alertBannersBlock?.root?.setVisible(it.isNotEmpty())
            binding?.tipsTitle?.setVisible(it.isNotEmpty())
            if (it.isNotEmpty()) {
                alertBannerAdapter.updateAlertBanners(it)
                binding?.alertBannersBlock?.setUpAlertBannersIndicator(it.size)
            }
        }

        // first is whether loading is active; second picks the in-page progress panel (true) or
        // the activity-wide loader (false). For the activity loader while not pull-refreshing, the
        // loader is shown and the observer returns early.
        viewModel.loader.observe(viewLifecycleOwner) {
            if (!it.second) {
                if (it.first && binding?.refreshLayout?.isRefreshing == false) {
                    (activity as MainActivity).showLoader(true)
                    return@observe
                }
                // Keeps the pull-to-refresh spinner for another 800 ms before stopping it, then
                // hides the activity loader. The cast assumes the host is MainActivity.
                binding?.refreshLayout?.apply {
                    if (isRefreshing) {
                        postDelayed(800L) { isRefreshing = false }
                    }
                }
                (activity as MainActivity).showLoader(false)
            } else {
                // For the in-page panel the refresh spinner stops at once. The panel fades in over
                // 300 ms, hiding details and the empty state at the start and showing the local
                // progress view at the end.
                binding?.refreshLayout?.isRefreshing = false
                if (it.first) {
                    binding?.progressPanel?.apply {
                        animate()
                            .withStartAction {
                                alpha = 0f
                                visibility = View.VISIBLE
                                binding!!.details.visibility = View.GONE
                                binding!!.emptystate.visibility = View.GONE
                            }
                            .withEndAction {
                                binding?.localProgressView?.setVisible(true)
                            }
                            .alpha(1f)
                            .setDuration(300)
                            .start()
                    }
                } else {
                    // Fades out over 300 ms, then removes the panel from layout and hides the
                    // local progress view.
                    binding?.progressPanel?.apply {
                        animate()
                            .withEndAction {
                                visibility = View.GONE
                                binding?.localProgressView?.setVisible(false)
                            }
                            .alpha(0f)
                            .setDuration(300)
                            .start()
                    }
                }
            }
        }

        // The same list feeds both the carousel adapter and the pallocchi view. The add bubble and
        // its click only apply when addBank is present, and the carousel appears when the view's
        // animation ends.
        viewModel.pallocchi.observe(viewLifecycleOwner) { bundle ->
            tabLayoutAdapter.data = bundle.listPallocchi.toMutableList()
            binding?.pallocchi?.apply {
                addData(bundle.listPallocchi, bundle.addBank != null)
                setOnBubbleClickListener { scrollToPallocchi(it) }
                setOnAddClickListener { if (bundle.addBank != null) toMmh(true) }
                setOnAnimationEndedListener { setTabLayoutVisibility(true) }
            }
        }

        // Only first of the pair is used. The menu is cleared before the settings icon is added,
        // so repeated emissions do not stack icons.
        viewModel.dashboard.observe(viewLifecycleOwner) {
            binding?.hypeappbar?.apply {
                title = it.first.title
                toolbarLayout?.menu?.clear()
                toolbarLayout?.menuAdHoc(
                    icon = R.drawable.icon_impostazioni,
                    action = { toMmh() }
                )
                if (isConsumerFlavor()) {
                    iconSx = R.drawable.icon_left_arrow
                    setNavigationOnClickListener { onBackPressedAction() }
                }
            }
            // Entry 0 of banksTextualOverview must generate a Description; the cast throws
            // otherwise. Entry 2 is optional and shows the update button only when it generates a
            // Button, whose click calls getData(true).
            binding?.amountTitle?.text =
                (generateBEDModelFrom(it.first.banksTextualOverview?.get(0)) as Description).description.formatCurrencyMultiSource()
            binding?.updateData?.apply {
                val buttonBed = generateBEDModelFrom(it.first.banksTextualOverview?.get(2))
                if (buttonBed is Button) {
                    this.text = buttonBed.title
                    this.setTextColor(buttonBed.color.parseHexColor().toColor())
                    this.visibility = View.VISIBLE
                    this.setOnClickListener {
                        viewModel.getData(true)
                    }
                } else {
                    this.visibility = View.GONE
                }
            }

            binding?.mese?.text = it.first.incomeOutcomeSection?.title

            binding?.entrate?.text = it.first.incomeOutcomeSection?.income?.formatCurrencyMultiSource()

            binding?.uscite?.text = it.first.incomeOutcomeSection?.outcome?.formatCurrencyMultiSource()

            // The details panel is shown only when the dashboard carries an income and outcome
            // section.
            binding?.details?.visibility = if (it.first.incomeOutcomeSection != null) View.VISIBLE else View.GONE

            // Replaced on each emission and cleared to an empty array when the section is absent.
            tempPSD2Account = it.first.incomeOutcomeSection?.psd2AccountIds?.toIntArray() ?: intArrayOf()

            it.first.incomeOutcomeSection?.run {
                cardTapListener(this)
            }
        }

        // A null value hides the details panel and also clears the month title.
        viewModel.inOutInfo.observe(viewLifecycleOwner) {
            binding?.mese?.text = it?.title
            if (it != null) {
                binding?.details?.visibility = View.VISIBLE
                binding?.entrate?.text = it.income.formatCurrencyMultiSource()
                binding?.uscite?.text = it.outcome.formatCurrencyMultiSource()
                tempPSD2Account = it.psd2AccountIds?.toIntArray() ?: intArrayOf()
                cardTapListener(it)
            } else {
                binding?.details?.visibility = View.GONE
            }
        }

        viewModel.movements.observe(viewLifecycleOwner) {
            // Always passed as the first page, so each emission replaces the shown movements.
            controller.addData(list = it, firstPage = true, activity = requireActivity())
        }

        // Only a true value reacts: a toast, dashes in both totals and an emptied bank row list.
        viewModel.error.observe(viewLifecycleOwner) {
            if (it) {
                Toast.makeText(activity, R.string.errore_rete, Toast.LENGTH_SHORT).show()
                binding?.entrate?.text = "-"
                binding?.uscite?.text = "-"
                accountsBankProfileAdapter.updateData(emptyList())
            }
        }

        // Shows the overview empty state, with an empty subtitle and image when missing, and hides
        // details, both cards and the patrimonio block.
        viewModel.errorOverview.observe(viewLifecycleOwner) {
            binding?.emptyStateOverview?.apply {
                title =
                    (it.title)
                subtitle = (it.description) ?: ""
                loadImage((it.image) ?: "")
                visibility = View.VISIBLE
            }
            binding?.details?.visibility = View.GONE
            binding?.cardEntrate?.visibility = View.GONE
            binding?.cardUscite?.visibility = View.GONE
            binding?.patrimonio?.visibility = View.GONE
        }

        // Switches between overview and detail through setTabLayoutVisibility.
        viewModel.resumeDetail.observe(viewLifecycleOwner) {
            setTabLayoutVisibility(it)
        }

        viewModel.detailRow.observe(viewLifecycleOwner) {
            accountsBankProfileAdapter.updateData(it)
        }

        // Any non-null state counts as empty, even with null fields. detailBankCard is visible
        // only when detailShow is true and emptystate is false.
        viewModel.emptystate.observe(viewLifecycleOwner) {
            emptystate = it != null
            binding?.emptystate?.setVisible(emptystate)
            binding?.btnRinnova?.setVisible(emptystate)
            binding?.titleEmptyState?.text = it?.title
            binding?.subtitleEmptyState?.text = it?.subtitle
            binding?.imageEmptyState?.load(it?.imageUrl)
            binding?.detailBankCard?.setVisible(!(!detailShow || emptystate))
        }

        // The listener reads button at click time, so a null button or an unmatched typeContent
        // does nothing.
        viewModel.footerButton.observe(viewLifecycleOwner) { button ->

            binding?.btnRinnova?.apply {
                text = button?.title
                setOnClickListener {
                    when (button?.action?.typeContent) {
                        TypeContent.MMH_BANKS_RENEWAL_CONSENT -> {
                            // The url parameter is only forwarded for REST actions
                            val restAction = button.action?.takeIf { it.typeAction == TypeAction.REST }
                            // The url query carries the parameter only when the action's
                            // typeAction is REST.
                            val uri = Uri.parse("android-app:/it.hype.app/profiles?url=${restAction?.parameter}&renewal=true")
                            findNavController().navigate(uri)
                        }

                        TypeContent.MMH_DASHBOARD -> toMmh()

                        // The parameter is passed to the activity's deep-link parser, as an empty
                        // string when missing.
                        TypeContent.GO_TO_RISPARMI -> {
                            (activity as MainActivity).parseDeepLink(button.action?.parameter ?: "")
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Looks the circle up by equality in the adapter data; a circle that is not found (index -1)
     * is ignored.
     */
    private fun scrollToPallocchi(bubble: FilledCircle) {
        val index = tabLayoutAdapter.data.indexOf(bubble)
        if (index >= 0) {
            binding?.list?.smoothScrollToPosition(index)
        }
    }

    /**
     * Returns the configured list, or null when there is no binding. Two off-screen items are kept
     * on each side.
     */
    private fun setRecycler(): DiscreteScrollView? =
        binding?.list?.apply {
            adapter = tabLayoutAdapter
            setItemTransformer(ScalePallocchioTransformer(requireContext()))
            addItemDecoration(HorizontalSpaceItemDecoration())
            setOffscreenItems(2)
            // Each time the centered item changes, the detail is requested using that circle's
            // action parameter, or an empty string when it has no action.
            addOnItemChangedListener { _, i ->
                viewModel.getDetail(
                    tabLayoutAdapter.data[i].let { (it as FilledCircle).action?.parameter ?: "" }
                )
            }
        }

    /**
     * Re-run on every dashboard and inOutInfo emission, so the listeners capture the newest
     * section. The section's disclaimer is shown instead of the chart only outside the business
     * flavor.
     */
    private fun cardTapListener(incomeOutcomeSection: IncomeOutcomeSection) {

        binding?.cardEntrate?.setOnClickListener {

            HypeMixPanel.track("LISTA_MOVIMENTI_RADAR_ENTRATE")
            if (incomeOutcomeSection.incomeOutcomeDisclaimer != null && !isBusinessFlavor()) {
                viewModel.getDisclaimer(incomeOutcomeSection.incomeOutcomeDisclaimer!!)
            } else {
                trackMMHDettagli("entrate")
                findNavController().navigate(
                    DashboardStatiticheDirections.actionDashboardStatitiche2ToGraficoFragment(type = ChartType.IN,incomeOutcomeSection.psd2AccountIds?.toIntArray())
                )
            }
        }

        binding?.cardUscite?.setOnClickListener {
            HypeMixPanel.track("LISTA_MOVIMENTI_RADAR_USCITE")
            if (incomeOutcomeSection.incomeOutcomeDisclaimer != null && !isBusinessFlavor()) {
                viewModel.getDisclaimer(incomeOutcomeSection.incomeOutcomeDisclaimer!!)
            } else {
                trackMMHDettagli("uscite")
                findNavController().navigate(
                    DashboardStatiticheDirections.actionDashboardStatitiche2ToGraficoFragment(type = ChartType.OUT, incomeOutcomeSection.psd2AccountIds?.toIntArray())
                )
            }
        }
    }

    /**
     * Animates only when the carousel's current visibility differs from the request, so repeated
     * calls do not restart the 700 ms fade. When showing, alpha is set to 0 and the view made
     * visible at the start; when hiding, it is made invisible at the end.
     */
    private fun setTabLayoutVisibility(detailShow: Boolean) {

        if (binding?.list?.isVisible != detailShow) {

            binding?.list?.apply {

                animate()
                    .alpha(if (detailShow) 1f else 0f)
                    .withStartAction {
                        // Inverti la visibilità a inizio animazione
                        binding!!.list.alpha = if (detailShow) 0f else 1f
                        if (detailShow) {
                            binding!!.list.setVisible(true)
                        }
                    }
                    .withEndAction {
                        if (!detailShow) {
                            binding!!.list.setVisible(false)
                        }
                    }
                    .setDuration(700)
                    .start()
            }
        }

        // The fixed circle and its background appear with the carousel, while the overview totals,
        // update button and patrimonio are hidden during detail. Returning to the overview rewinds
        // the pallocchi animation.
        binding?.pallocchioFisso?.root?.setVisible(detailShow)
        binding?.backgroundPallocchioFisso?.setVisible(detailShow)

        this.detailShow = detailShow

        binding?.amountTitle?.setVisible(!detailShow)
        binding?.updateData?.setVisible(!detailShow)
        binding?.patrimonio?.setVisible(!detailShow)

        if (!detailShow)
            binding?.pallocchi?.rewindAnimation()
    }

    /**
     * With tab true, the global startNavId is set to the statistics graph before opening linkBank;
     * otherwise mmh is opened. Both record the same event with "Radar" as the point of engagement.
     */
    private fun toMmh(tab: Boolean = false) {
        if (tab) {
            startNavId = R.id.statistiche_navigation
        }

        HypeMixPanel.track(
            eventName = "GO_TO_MMH",
            properties = mapOf(
                "point_of_engagement" to "Radar"
            ))
        findNavController()
            .navigate(
                Uri.parse(
                    when {
                        tab -> "android-app:/it.hype.app/linkBank"
                        else -> "android-app:/it.hype.app/mmh"
                    }
                )
            )
    }

    /**
     * Records MMH_DETTAGLI with the given point of engagement ("vedi tutti", "entrate" or
     * "uscite").
     */
    private fun trackMMHDettagli(pointOfEngagement: String) {
        HypeMixPanel.track(
            eventName = "MMH_DETTAGLI",
            properties = mapOf(
                "point_of_engagement" to pointOfEngagement
            ))
    }

    /**
     * Inflated without a parent container. The binding is handed to initBinding together with the
     * fragment, and the returned view becomes the fragment's view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(FragmentDashboardStatBinding.inflate(layoutInflater), this)

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the callback added in onViewCreated. In the business flavor it was never
        // added.
        onBackPressedCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        // Forwards every resume to the view model.
        viewModel.onResume()
    }
}

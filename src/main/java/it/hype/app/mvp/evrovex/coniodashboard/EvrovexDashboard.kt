/*
 * Fragment that shows the bitcoin wallet dashboard: the balance row, a horizontal list of info
 * cards, a price chart with its variance, an optional promo banner and the buy, sell, send,
 * receive and address entries. It implements ViewEvrovexDashboard, so the presenter is attached in
 * onViewCreated, detached in onDestroyView, and in between pushes data back through callbacks such
 * as showAmountBitcoin, addCardInList and plotChartAndVariance. The satoshi amount saved by
 * showAmountBitcoin is passed as an argument when the chart screen is opened. Cards, the chart
 * section and the chart itself share one click lambda that routes by the tapped view's tag. Most
 * buttons record an analytics event and then navigate through EvrovexDashboardDirections.
 */
package it.hype.app.mvp.evrovex.coniodashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.CardInfo
import it.hype.app.components.dls.CardType
import it.hype.app.components.dls.HypeCardBadge
import it.hype.app.components.dls.HypeRowExpanded
import it.hype.app.components.dls.menuAdHoc
import it.hype.components.views.isDarkTheme
import it.hype.app.databinding.FragmentDashboardEvrovexBinding
import it.hype.app.mvp.evrovex.ChartPointsAndVariance
import it.hype.app.mvp.evrovex.WalletInfo
import it.hype.app.mvp.evrovex.closeEvrovex
import it.hype.app.mvp.evrovex.getEvrovexUnderMaintenanceBundle
import it.hype.app.mvp.evrovex.sellBtcBottomSheet
import it.hype.app.mvp.evrovex.sendBtcBottomSheet
import it.hype.app.mvp.evrovex.compravendibitcoin.VendiTuttoSessionForMixPanel
import it.hype.app.mvp.evrovex.inviabitcoin.SendSharedPrefs
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.showToast
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.getImageFromCode
import it.hype.app.util.setVisible
import it.hype.evrovex.CurrencyEvrovex
import it.hype.core.model.vo.evrovex.SendType
import it.hype.core.model.vo.crm.CrmGenericBean
import it.hype.core.model.vo.crm.CrmGenericDisclaimerEvent
import it.hype.core.model.vo.crm.CrmPromoBannerLocation
import it.hype.core.model.vo.splashscreen.DeepLinksSharedPrefs
import it.hype.core.model.vo.splashscreen.EnumDeepTarget
import it.hype.core.repository.crm.CrmManager
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class EvrovexDashboard:
    Fragment(),
    ViewEvrovexDashboard,
    KoinScopeComponent, AndroidScopeComponent {

    /**
     * Assigned in onCreateView; every view callback writes through it, so presenter callbacks are
     * expected only after the view exists.
     */
    private lateinit var binding: FragmentDashboardEvrovexBinding
    /**
     * The Koin fragment scope lives with this fragment, and inject() from KoinScopeComponent
     * resolves the presenter from it.
     */
    override val scope: Scope by fragmentScope()
    private val presenter: PresenterEvrovexDashboard by inject()

    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val crmManager: CrmManager by inject()

    /**
     * Owned by the fragment and handed to the card adapter; its contents are replaced wholesale on
     * each addCardInList.
     */
    private val cards = mutableListOf<CardInfo>()

    /**
     * Stays 0 until showAmountBitcoin runs, so opening the chart before wallet data arrives passes
     * 0 satoshi.
     */
    private var amountSatoshi: Long = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDashboardEvrovexBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.hypeappbar.apply {
            setNavigationOnClickListener { closeEvrovex() }
            // Adds a settings icon to the toolbar that opens the settings screen.
            toolbarLayout?.menuAdHoc(R.drawable.icon_impostazioni) {
                findNavController().navigate(EvrovexDashboardDirections.toEvrovexSettingsFragment())
            }
        }

        // The disclaimer request goes to the activity-scoped view model, so its result is shared
        // with the host activity rather than this fragment.
        mainViewModel.getCRMGenericDisclaimer(CrmGenericDisclaimerEvent.BITCOIN_EVENT)

        // Takes the first promo banner whose location equals the GOTO_BITCOIN name; it is null
        // when there are no banners or none match.
        val bitcoinBanner: CrmGenericBean? = crmManager.getCrmPromoBanners()?.firstOrNull {
            it.location == CrmPromoBannerLocation.GOTO_BITCOIN.name
        }

        // The view is attached before checkTerm, so any callback that checkTerm triggers, such as
        // showTerms, has a view to reach.
        presenter.subscribe(this)
        presenter.checkTerm()

        DeepLinksSharedPrefs.apply {
            // A pending deep link is consumed only when it targets bitcoin, because reaching this
            // screen fulfils it; links for other targets are left in place.
            if (getAction() == EnumDeepTarget.BITCOIN.action) {
                clear()
            }
        }

        // The banner is shown only when both title and color exist; the icon is optional and
        // becomes null when absent.
        if (bitcoinBanner != null && bitcoinBanner.title != null && bitcoinBanner.color != null) {
            binding.composeViewBanner.setVisible(true)
            binding.composeViewBanner.setContent {
                HypeRowExpanded(
                        icon = if (bitcoinBanner.icon != null) bitcoinBanner.icon.getImageFromCode() else null,
                        title = bitcoinBanner.title!!,
                        subtitle = bitcoinBanner.body,
                        style = bitcoinBanner.color!!,
                        context = requireContext(),
                )
            }
        }

        binding.evrovexRow.image.setImageDrawable(
            getHypeDrawable(
                R.drawable.e_icon_bitcoin,
                R.attr.spyroIcon,
                requireContext()
            )
        )

        // The time range background depends on the theme: the dark drawable in dark mode, the grey
        // one otherwise.
        binding.timeRange.background = ContextCompat.getDrawable(
            requireContext(),
            if (requireActivity().isDarkTheme()) R.drawable.background_rounded_primary_dark
            else R.drawable.background_button_grey
        )

        // RECYCLERVIEW
        binding.cardList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // cardAdapter is a property built at construction time, so it already exists here even
        // though it is declared further down.
        binding.cardList.adapter = cardAdapter

        // QRCODE
        binding.row.setMargin16(true)
        binding.row.left(
            drawable = getHypeDrawable(
                R.drawable.icon_scan_qr,
                R.attr.spyroIcon,
                requireContext()
            ),
            background = R.drawable.circle_spyro_alpha_20
        )
        // Tapping the QR row records an event and opens the wallet address screen.
        binding.row.action = {
            HypeMixPanel.track("BITCOIN_SHOW_ADDRESS")
            binding.row.findNavController().navigate(EvrovexDashboardDirections.toAddressFragment())
        }

        // CHART
        binding.chartSection.setOnClickListener(onClick)

        // Shared analytics properties; with Map plus, the modality maps are merged in and a
        // duplicate key takes the value from the right-hand map.
        val pointOfEngagementValue = hashMapOf<String, String>(
            "point_of_engagement" to "BITCOIN_DASHBOARD"
        )

        // ROW DENARO
        binding.evrovexRow.element.setOnClickListener {
            HypeMixPanel.track("BITCOIN_SHOW_MOVEMENTS")
            findNavController().navigate(EvrovexDashboardDirections.toListOfMovementsFragment())
        }

        // BUTTON DENARO
        binding.sell.setOnClickListener {
            // The bottom sheet offers two actions, a partial sale and selling everything; each
            // sets the use-all flag first and then builds the tracked properties from
            // getSellModalitaMixPanel.
            sellBtcBottomSheet(
                {
                    VendiTuttoSessionForMixPanel.setUseAll(false)
                    HypeMixPanel.track(
                        "BITCOIN_SELL_SECTION",
                        pointOfEngagementValue + VendiTuttoSessionForMixPanel.getSellModalitaMixPanel()
                    )
                    findNavController().navigate(EvrovexDashboardDirections.toVendiBitcoinFragment())
                },
                {
                    VendiTuttoSessionForMixPanel.setUseAll(true)
                    HypeMixPanel.track(
                        "BITCOIN_SELL_SECTION",
                        pointOfEngagementValue + VendiTuttoSessionForMixPanel.getSellModalitaMixPanel()
                    )
                    findNavController().navigate(
                        EvrovexDashboardDirections.toVendiBitcoinFragment(usaTutto = true)
                    )
                })
        }

        // BUTTON DENARO
        binding.buy.setOnClickListener {
            HypeMixPanel.track("BITCOIN_BUY_SECTION", pointOfEngagementValue)
            findNavController().navigate(EvrovexDashboardDirections.toCompraBitcoinFragment())
        }

        // BUTTON DENARO
        binding.requestBitcoin.left(
            drawable = getHypeDrawable(
                R.drawable.icon_ricevi_denaro,
                R.attr.stoneLightIcon,
                requireContext()
            ),
            background = R.drawable.circle_stone_lightest_alpha_20
        )

        // BUTTON DENARO
        binding.sendBitcoin.left(
            drawable = getHypeDrawable(
                R.drawable.icon_invia_denaro,
                R.attr.spyroIcon,
                requireContext()
            ),
            background = R.drawable.circle_spyro_alpha_20
        )
        binding.sendBitcoin.setOnClickListener {
            // Three send options all lead to a QR reader or the consolidate screen; the first
            // resets the send type before tracking, while the other two track first and store
            // SEND_ALL or CONSOLIDA afterwards.
            sendBtcBottomSheet(
                insertAmountAction = {
                    SendSharedPrefs.setSendType()
                    HypeMixPanel.track(
                        "BITCOIN_SEND_SECTION",
                        pointOfEngagementValue + SendSharedPrefs.sendModalitaMixPanel
                    )
                    binding.sendBitcoin.findNavController()
                        .navigate(EvrovexDashboardDirections.toReadBitcoinAddressQrFragment())
                },
                inviaTuttoAction = {
                    HypeMixPanel.track(
                        "BITCOIN_SEND_SECTION",
                        pointOfEngagementValue + SendSharedPrefs.sendModalitaMixPanel
                    )
                    SendSharedPrefs.setSendType(SendType.SEND_ALL)
                    binding.sendBitcoin.findNavController()
                        .navigate(EvrovexDashboardDirections.toReadBitcoinAddressQrFragment())
                },
                consolida = {
                    HypeMixPanel.track(
                        "BITCOIN_SEND_SECTION",
                        pointOfEngagementValue + SendSharedPrefs.sendModalitaMixPanel
                    )
                    SendSharedPrefs.setSendType(SendType.CONSOLIDA)
                    binding.sendBitcoin.findNavController()
                        .navigate(EvrovexDashboardDirections.toConsolidaFragment())
                })
        }

        // CHART VUOTO
        binding.chart.setNoDataTextTypeface(Typeface.DEFAULT_BOLD)
        // Until plotChartAndVariance sets data, for example on a first load or after a failure,
        // the chart shows this bold, light-stone placeholder text.
        binding.chart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.stone_light))
        binding.chart.setNoDataText(getString(R.string.chart_unavailable))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the subscribe in onViewCreated, so the presenter stops calling into a binding
        // whose views are gone.
        presenter.unsubscribe()
    }

    /**
     * Method to show the amount of evrovex money
     */
    override fun showAmountBitcoin(info: WalletInfo) {
        // Destructures the first three components: the formatted amount, the subtitle text and the
        // satoshi count kept for the chart navigation.
        val (amount, subtitle, satoshi) = info
        binding.evrovexRow.titolo.text = getString(
            R.string.amount_and_symbol_template,
            amount,
            CurrencyEvrovex.BITCOIN.symbol
        )
        binding.evrovexRow.sottotitolo.text = subtitle
        amountSatoshi = satoshi
    }

    /**
     * Routes a click by its view tag: a card tagged RECOVERY opens the recovery code, a tag equal
     * to the tag_chart string opens the chart; a null view or any other tag does nothing.
     */
    private val onClick: (View?) -> Unit = { view: View? ->
        when {
            view?.tag == CardType.RECOVERY -> findNavController().navigate(
                EvrovexDashboardDirections.toRecoveryCodeFragment()
            )
            view?.tag == getString(R.string.tag_chart) -> {
                HypeMixPanel.track("BITCOIN_SHOW_GRAPH")
                // The stored satoshi amount travels as a navigation argument, so the chart screen
                // gets the last value set by showAmountBitcoin.
                findNavController().navigate(EvrovexDashboardDirections.toChartBitcoinFragment(amountSatoshi))
                // Asks the activity to rebuild its options menu after the destination changes.
                activity?.invalidateOptionsMenu()
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Binds each CardInfo to the dashboard_card layout; the badge tag is set to the card type so
     * the shared onClick can recognise the recovery card.
     */
    private val cardAdapter =
        GenericHypeAdapter.create<Any>().register(
            R.layout.dashboard_card,
            CardInfo::class.java
        ) { data, injector ->
            data as CardInfo
            injector
                .with(
                    R.id.cardbadge
                ) { it: HypeCardBadge ->
                    it.setCardColor(data.background)
                    it.icon = data.imageId
                    it.isFullScreen = data.isFullScreen
                    it.title = data.title
                    it.subtitle = data.body
                    it.tag = data.cardType
                }
            // The click handler is attached at bind time and reads onClick then, so every card
            // routes through the same tag logic as the chart.
            injector.clicked(R.id.cardbadge, onClick)
        }

    /**
     * Clearing before adding keeps earlier lists from piling up; an empty list leaves the carousel
     * with no cards.
     */
    override fun addCardInList(cardInfo: List<CardInfo>) {
        cards.clear()
        cards.addAll(cardInfo)
        cardAdapter.updateData(cards)
    }

    /**
     * On failure the balance row falls back to the zero-bitcoin and euro placeholders and a
     * network error toast is shown; the chart is left as it was.
     */
    override fun showError() {
        binding.evrovexRow.titolo.text = getString(R.string.zero_bitcoin_placeholder)
        binding.evrovexRow.sottotitolo.text = getString(R.string.hint_euro)
        showToast(R.string.errore_rete)
    }

    /**
     * Requires the fragment to be attached to a MainActivity, since the cast otherwise throws.
     */
    override fun loading(loading: Boolean) {
        (activity as MainActivity).showLoader(loading)
    }

    /**
     * Maintenance leads to the result screen configured by the maintenance bundle.
     */
    override fun evrovexUnderMaintenanceError() {
        findNavController().navigate(
            EvrovexDashboardDirections.toEvrovexResultFragment(
                getEvrovexUnderMaintenanceBundle()
            )
        )
    }

    /**
     * The wallet cannot be used, so the user is told and the whole Evrovex flow is closed.
     */
    override fun loginError() {
        // The toast is shown before closing so the message stays visible as the flow exits.
        showToast(R.string.evrovex_wallet_unavailable)
        closeEvrovex()
    }

    override fun showCurrentPrice(amount: String) {
        binding.chartTitle.text = amount
    }

    override fun plotChartAndVariance(bundle: ChartPointsAndVariance) {
        // The first component is ignored; the variance text is shown as-is and the points feed the
        // line data set.
        val (_, variance, points) = bundle
        binding.percentage.text = variance

        // The text color stays the same whatever the sign; only the arrow changes with it.
        binding.percentage.setTextColor(getColorFromAttr(R.attr.spyroText, requireContext()))
        binding.chartArrow.setImageDrawable(
            getHypeDrawable(
                if (variance.first() == '-') {
                    R.drawable.icon_small_down
                } else {
                    R.drawable.icon_small_up
                },
                R.attr.spyroIcon,
                requireContext()
            )
        )

        // A single filled line with a gradient, no value labels and no point circles, 1.8 wide.
        val lineDataSet = LineDataSet(points, "Andamento bitcoin").apply {
            color = getColorFromAttr(R.attr.spyroBackground, requireContext())
            lineWidth = 1.8f

            setDrawFilled(true)
            fillDrawable = getHypeDrawable(R.drawable.gradient_line_chart)
            setDrawValues(false)
            setDrawCircles(false)
        }

        getSetChart(LineData(lineDataSet))
    }

    override fun goToConfirmSend() {
        findNavController().navigate(EvrovexDashboardDirections.toConfirmSendBitcoinFragment())
    }

    override fun showTerms() {
        findNavController().navigate(EvrovexDashboardDirections.toEvrovexWalkThroughFragment())
    }

    /**
     * Turns the chart into a static preview: no drag, zoom, double-tap zoom or highlight, no
     * legend, description, grid, labels or axis lines.
     */
    private fun getSetChart(lineData: LineData) {
        binding.chart.apply {
            setDrawGridBackground(false)
            isDragEnabled = false
            setScaleEnabled(false)
            setPinchZoom(false)
            isDoubleTapToZoomEnabled = false
            legend.isEnabled = false
            description.isEnabled = false
            isHighlightPerTapEnabled = false
            isHighlightPerDragEnabled = false
            // The negative left offset moves the plot 40 pixels past the left edge, so the line
            // starts off-screen with no gap.
            setViewPortOffsets(-40f, 0f, 0f, 0f)

            // Chart taps go to the same onClick as the chart section, so they only navigate when
            // the chart view's tag matches tag_chart.
            setOnClickListener { view -> this@EvrovexDashboard.onClick.invoke(view) }

            // hide grids lines
            xAxis.setDrawLabels(false)
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
            axisLeft.setDrawLabels(false)
            axisLeft.setDrawGridLines(false)
            axisLeft.setDrawAxisLine(false)
            axisRight.setDrawLabels(false)
            axisRight.setDrawGridLines(false)
            axisRight.setDrawAxisLine(false)

            // Setting data and then calling invalidate makes the chart redraw with the new line
            // straight away.
            data = lineData
            invalidate()
        }
    }
}

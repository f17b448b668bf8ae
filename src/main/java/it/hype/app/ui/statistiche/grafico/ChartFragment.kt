/*
 * Shows a bar chart of amounts per period, a scrollable period picker, the user's bank accounts
 * and a list of category rows, all fed by GraficoViewModel. onCreate asks the view model for data
 * from the navigation arguments, and onViewCreated sets up the chart before bindObservable pushes
 * each LiveData emission into views and adapters. Moving the picker either draws the chart from
 * that period's points or asks the view model to load that period. Tapping a bar sends the bar's
 * axis label to weekColumToggle, and a non-null selected week swaps the main picker for a one-item
 * picker. manageChart reads the colour strings that the liveChartData observer stores in fields.
 */
package it.hype.app.ui.statistiche.grafico

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.LeftView
import it.hype.app.components.dls.bottomsheet.selector.HypeBottomSheetSelector
import it.hype.app.components.formatCurrencyMultiSource
import it.hype.app.databinding.FragmentGraficoBinding
import it.hype.app.databinding.SinglePeriodItemBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.ui.movements.aggregated.BankAccountBalanceController
import it.hype.app.util.getColorFromAttr
import it.hype.components.views.FontUtil
import it.hype.core.model.util.parseHexColor
import it.hype.core.model.vo.mmh.UserBankAccount
import it.hype.core.model.vo.movement.Left
import it.hype.core.model.vo.statistics.Point
import it.hype.core.model.vo.statistics.Recurrency
import it.hype.core.model.vo.bed.RowV2

/**
 * Registers itself as the chart's value-selection listener in onViewCreated, and reads the binding
 * through safe calls throughout.
 */
class ChartFragment :
    Fragment(),
    ViewBindingHolder<FragmentGraficoBinding> by ViewBindingHolderImpl(),
    OnChartValueSelectedListener {

    private val args: ChartFragmentArgs by navArgs()

    internal val viewModel: GraficoViewModel by viewModels()

    /**
     * Activity-scoped and used only to show or hide the shared loader.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private var bottomSheet: HypeBottomSheetSelector? = null

    /**
     * Hex strings produced by parseHexColor; manageChart passes normalColor and highlightedColor
     * to Color.parseColor.
     */
    private var normalColor: String? = null
    private var highlightedColor: String? = null
    private var disabledColor: String? = null

    /**
     * Set to true when a bar is selected and to false when the selection is cleared.
     */
    private var chartWeekSelected: Boolean = false

    private fun bindObservable() {

        // Read by the one item-changed listener below, so a period without points triggers
        // changeDate only once per position instead of on each repeated callback for the same
        // item.
        var oldPosition: Int = -1
        // These locals are captured by the picker listener, so they start fresh each time
        // bindObservable runs for a new view. Without this flag, each liveRecurrencyData emission
        // would add another listener, and manageChart or changeDate would run once per listener.
        var pickerListenerAdded = false

        viewModel.liveTitle.observe(viewLifecycleOwner) { title ->
            binding?.graficoHypeappbar?.title = title
        }

        viewModel.liveAccountsData.observe(viewLifecycleOwner) { accountsList ->
            manageAccount(accountsList)
        }

        viewModel.liveChartData.observe(viewLifecycleOwner) { chartData ->
            binding?.graficoMaxValue?.text = chartData?.max?.valueString?.formatCurrencyMultiSource()
            normalColor = chartData?.colors?.normal?.parseHexColor()
            highlightedColor = chartData?.colors?.highlighted?.parseHexColor()
            disabledColor = chartData?.colors?.disabled?.parseHexColor()
        }

        // A null or empty list is ignored, so the picker keeps its previous periods.
        viewModel.liveRecurrencyData.observe(viewLifecycleOwner) { recurrencyData ->
            if (!recurrencyData.isNullOrEmpty()) {

                binding?.picker?.let {
                    it.setAdapter(tabLayoutAdapter)
                    it.setItemTransformer(ScaleColorTransformer(requireContext()))
                    if (!pickerListenerAdded) {
                        pickerListenerAdded = true
                        // Non-null points, even an empty list, are drawn directly. Null points
                        // request that period once per new position. Scrolling to 3 calls
                        // changeDate and sets oldPosition to 3, so repeated callbacks for 3 do
                        // nothing, while going 3→4→3 requests 3 again. A missing period is sent as
                        // "".
                        it.addOnItemChangedListener { _, adapterPosition ->
                            val points = tabLayoutAdapter.data[adapterPosition].points
                            if (points != null) {
                                manageChart(points)
                            } else if (oldPosition != adapterPosition) {
                                oldPosition = adapterPosition
                                viewModel.changeDate(tabLayoutAdapter.data[adapterPosition].period ?: "")
                            }
                        }
                    }
                }

                handleRecurrentScroll(recurrencyData)
            }
        }

        // A null list clears the rows rather than leaving stale ones.
        viewModel.liveBottomStats.observe(viewLifecycleOwner) { statsList ->
            if (statsList != null) {
                statsAdapter.updateData(statsList)
            } else {
                statsAdapter.updateData(arrayListOf())
            }
        }

        viewModel.liveStatsTitle.observe(viewLifecycleOwner) { title ->
            binding?.graficoStatsTitle?.text = title.description
        }

        // A non-null week shows that one Point in pickerSelected and hides the main picker. Null
        // restores the main picker, and attachTo runs again on every non-null emission.
        viewModel.liveSelectedWeek.observe(viewLifecycleOwner) { singleColum ->

            singleColum?.let { point ->
                tabLayoutAdapterSingle.updateData(listOf(point))
                tabLayoutAdapterSingle.attachTo(
                    view = binding?.pickerSelected?.apply {
                        setItemTransformer(ScaleColorTransformer(requireContext()))
                    },
                )
                binding?.pickerSelected?.isVisible = true
                binding?.picker?.isVisible = false
            } ?: run {
                binding?.pickerSelected?.isVisible = false
                binding?.picker?.isVisible = true
            }
        }

        viewModel.liveChartLoading.observe(viewLifecycleOwner) {
            mainViewModel.showLoader(it)
        }

        // Missing description or image fall back to empty strings, and the loader is hidden
        // because loading ended in error.
        viewModel.liveChartError.observe(viewLifecycleOwner) { error ->
            binding?.emptyStateOverview?.apply {
                title = error.title
                subtitle = error.description ?: ""
                loadImage(error.image ?: "")
                isVisible = true
            }
            mainViewModel.showLoader(false)
        }
    }

    private fun handleRecurrentScroll(list: List<Recurrency?>) {
        // Null periods are dropped before the adapter sees them, so positions in
        // tabLayoutAdapter.data match picker positions used by the item listener.
        tabLayoutAdapter.updateData(list.filterNotNull())

        // Scroll to the first period that has chart points (-1 when none has)
        val positionItem = tabLayoutAdapter.data.firstOrNull { !it.points.isNullOrEmpty() }
        val position = tabLayoutAdapter.data.indexOf(positionItem)
        binding?.picker?.scrollToPosition(position)
    }

    /**
     * Null or empty lists change nothing. One account fills the detail card, and several fill the
     * account list and build the selector sheet.
     */
    private fun manageAccount(accountsList: List<UserBankAccount>?) {
        accountsList?.let {
            if (it.isNotEmpty()) {
                if (it.size == 1) {
                    binding?.detailBankCard?.isVisible = true
                    binding?.detailBank?.apply {
                        title = it[0].bankName
                        // Falls back from the account name to the formatted IBAN and then to
                        // value.
                        subtitle = it[0].name ?: it[0].formattedIban ?: it[0].value
                        left(
                            Left(value = "e913", imageUrl = it[0].bankImgUrl),
                        )

                        // A new controller is created on every emission with exactly one account,
                        // scoped to the fragment's lifecycleScope. Missing ids are passed as empty
                        // strings.
                        val accountBalanceController = BankAccountBalanceController(
                            scope = lifecycleScope,
                        )

                        accountBalanceController.inflateBalance(
                            accountId = it[0].accountId ?: "",
                            bankProfileId = it[0].bankProfileId ?: "",
                            hypeRow = this,
                        )
                    }
                } else {
                    binding?.detailBankCard?.isVisible = false
                    binding?.graficoAccountList?.run {
                        // Accounts are added only while the list is empty, so later emissions do
                        // not duplicate entries.
                        if (getSize() == 0) {
                            addBankAccount(it)
                        }
                        // Replaced on each emission; ids are parsed to Int with -1 for a missing
                        // id.
                        onCheckAccountListener = { list ->
                            viewModel.changeAccountList(list.map { x -> x.accountId?.toInt() ?: -1 })
                        }
                    }
                    val mappedList = it.map { x ->
                        BottomItem(
                            title = x.bankName ?: "",
                            subtitle = x.name ?: "",
                            left = LeftView(
                                url = x.bankImgUrl,
                            ),
                            checked = x.isSelected,
                            id = x.accountId,
                        )
                    }
                    bottomSheet = HypeBottomSheetSelector(requireContext(), mappedList)
                    // Copies each clicked item's checked state onto the account with the same id,
                    // ignoring unmatched items. It then sends every account's id, not just the
                    // selected ones, with -2 for a missing id. Selection travels only through the
                    // mutated isSelected flags.
                    bottomSheet?.setOnButtonClickedListener { clickedItems ->

                        clickedItems.forEach { bottomItem ->
                            it.find { item ->
                                item.accountId == bottomItem.id
                            }?.let { item ->
                                item.isSelected = bottomItem.checked == true
                            }
                        }

                        viewModel.changeAccountList(it.map { x -> x.accountId?.toInt() ?: -2 })
                    }
                }
            }
        }
    }

    /**
     * Each point becomes a bar at x = index with a parallel label list. For example, points
     * [(10,"W1"), null, (5,"W3")] give heights 10, 0 and 5 at x 0, 1 and 2, labelled "W1", "" and
     * "W3".
     */
    private fun manageChart(points: List<Point?>) {
        val entries: ArrayList<BarEntry> = arrayListOf()
        val weeksYears = arrayListOf<String>()

        points.forEachIndexed { index, point ->
            entries.add(BarEntry(index.toFloat(), point?.amount?.toFloat() ?: 0f))
            weeksYears.add(point?.period ?: "")
        }

        val barDataSet = BarDataSet(entries, "Week")

        barDataSet.setDrawValues(false)

        // Colours come from the strings stored by the liveChartData observer, so chart data must
        // have arrived before a period is drawn.
        barDataSet.setColors(Color.parseColor(normalColor))
        barDataSet.highLightColor = Color.parseColor(highlightedColor)

        val data = BarData(barDataSet)

        binding?.apply {
            graficoChart.apply {
                setData(data)
                // One label per bar, so every column gets its period under it.
                xAxis?.setLabelCount(entries.size)
                xAxis?.setValueFormatter(
                    object : ValueFormatter() {
                        override fun getAxisLabel(
                            value: Float,
                            axis: AxisBase?,
                        ): String {
                            // Maps a bar's x back to its period label, giving "" out of range.
                            // onValueSelected reuses this formatter to identify the tapped bar.
                            return weeksYears.getOrNull(value.toInt()) ?: ""
                        }
                    },
                )
                invalidate()
            }
        }
    }

    /**
     * Each optional part of a RowV2 is applied only when present, and a missing progress percent
     * shows as 0.
     */
    private val statsAdapter =
        GenericHypeAdapter.createGenericAdapter().register(
            layout = R.layout.single_hyperow_item,
            c = RowV2::class.java,
        ) { row, injector ->
            injector.findViewById<HypeRow>(R.id.element)?.run {
                with(row as RowV2) {
                    left?.let { left(it) }
                    center?.let { center(it) }
                    right?.let {
                        it.titleList?.let { list -> right(HypeRow.Type.AMOUNT, list) }
                        it.descriptionList?.let { list -> rightBottom(list) }
                        it.descriptionProgress?.let { list ->
                            this@run.setProgressBar(list.progressPercent ?: 0, "#ffffff")
                        }
                    }
                }
                setOnClickListener {
                    // A missing action parameter navigates with an empty category.
                    val category = (row as RowV2).action?.parameter ?: ""

                    findNavController().navigate(
                        ChartFragmentDirections.actionGraficoFragmentToMovementsListFromCategoryFragment(category),
                    )
                }
                setSeparatorVisibility(true)
            }
        }

    /**
     * Its data list is also read by position in the picker listener, so its order must match the
     * picker.
     */
    private val tabLayoutAdapter =
        GenericHypeAdapter.create<Recurrency>().register(
            layout = R.layout.single_period_item,
            c = Recurrency::class.java,
        ) { item, injector ->

            val itemBinding = SinglePeriodItemBinding.bind(injector.holder.itemView)

            with(item as Recurrency) {
                itemBinding.value.text = amount?.formatCurrencyMultiSource()
                itemBinding.period.text = period
            }
        }

    private val tabLayoutAdapterSingle =
        GenericHypeAdapter.create<Point>().register(
            layout = R.layout.single_period_item,
            c = Point::class.java,
        ) { item, injector ->

            val itemBinding = SinglePeriodItemBinding.bind(injector.holder.itemView)

            with(item as Point) {
                // A Point amount is numeric, so it is turned into a string before currency
                // formatting, unlike Recurrency.amount.
                itemBinding.value.text = amount?.toString()?.formatCurrencyMultiSource()
                itemBinding.period.text = period
            }
        }

    /**
     * Runs once per fragment instance, not on view recreation, so data is requested once even when
     * the view is rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing account ids default to a single -1. With a date the view model loads that date
        // directly; without one it only receives the type and accounts.
        val accounts = args.accounts ?: intArrayOf(-1)
        args.date?.let { date ->
            viewModel.getDataFromParams(args.type, accounts, date)
        } ?: run {
            viewModel.setType(args.type, accounts)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGraficoBinding.inflate(layoutInflater)
        // initBinding receives the inflated binding with the fragment, and its result is returned
        // as the fragment's view.
        return initBinding(binding, this)
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        chartWeekSelected = true
        // A null entry sends null. Otherwise the bar's x goes through the axis formatter to get
        // the period label, e.g. x = 2 gives "W3" in the example above.
        viewModel.weekColumToggle(e?.let { binding?.graficoChart?.xAxis?.valueFormatter?.getAxisLabel(it.x, binding?.graficoChart?.xAxis) })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner here, so each new view gets its own set.
        bindObservable()

        statsAdapter.attachTo(binding?.graficoStatsList)

        binding?.graficoHypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding?.graficoChart?.run {
            setDrawBarShadow(false)
            setDrawValueAboveBar(false)
            setPinchZoom(false)
            setDrawGridBackground(false)
            // Bars grow upward over 1000 milliseconds when the chart first draws.
            animateY(1000)
            setDoubleTapToZoomEnabled(false)
            setOnChartValueSelectedListener(this@ChartFragment)

            // Replaces the chart's default bar renderer, using the chart's own animator and
            // viewport handler, with a corner radius of 15.
            renderer = RoundedBarChartRenderer(
                this,
                animator,
                viewPortHandler,
            ).apply {
                setRightRadius(15f)
            }

            // An empty description suppresses the library's default description label.
            val desc = Description()
            desc.text = ""
            description = desc

            legend?.isEnabled = false

            xAxis?.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                axisLineColor = ContextCompat.getColor(requireContext(), R.color.transparent)
                textColor = getColorFromAttr(R.attr.stoneLightText, context)
                textSize = 12f
                typeface = FontUtil.getTypeFace(context, FontUtil.FontType.REGULAR)
            }

            // Both Y axes are hidden and start at 0, so bar heights are measured from zero.
            axisLeft?.apply {
                setDrawGridLines(false)
                position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
                setEnabled(false)
                axisMinimum = 0.0f
            }

            axisRight.apply {
                setDrawGridLines(false)
                setEnabled(false)
                axisMinimum = 0.0f
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears any week selection whenever the fragment returns to the foreground.
        viewModel.weekColumToggle(null)
    }

    /**
     * Deselecting the chart clears the week in the view model, which restores the main picker
     * through liveSelectedWeek.
     */
    override fun onNothingSelected() {
        chartWeekSelected = false
        viewModel.weekColumToggle(null)
    }
}

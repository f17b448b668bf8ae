/*
 * Drives a statistics screen that shows a bar chart of period amounts, a scrollable period picker,
 * a list of category rows and a bank-account filter. The screen is fed by GraficoViewModel.
 * onCreate starts it from one of two sources: the query parameters of an Intent passed as an
 * argument, or the navigation args. onViewCreated styles the chart and subscribes to the view
 * model's LiveData, which fill the adapters, colors and chart. Chart taps go back to the view
 * model through weekColumToggle, whose liveSelectedWeek result swaps the period scroller for a
 * single-item view. manageChart depends on the color fields that the liveChartData observer sets,
 * so chart colors must arrive before points are drawn.
 */
package it.hype.app.ui.statistiche.grafico

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.adapters.genericadapter.GenericHypeAdapter.Companion.create
import it.hype.app.adapters.genericadapter.GenericHypeAdapter.Companion.createGenericAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.LeftView
import it.hype.app.components.dls.bottomsheet.selector.HypeBottomSheetSelector
import it.hype.app.databinding.FragmentGraficoBinding
import it.hype.app.databinding.SinglePeriodItemBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.main.MainActivity
import it.hype.app.util.load
import it.hype.app.util.setFont
import it.hype.core.model.util.formatCurrency
import it.hype.core.model.util.parseHexColor
import it.hype.core.model.vo.bed.CenterRow
import it.hype.core.model.vo.bed.RightRow
import it.hype.core.model.vo.bed.RowV2
import it.hype.core.model.vo.mmh.UserBankAccount
import it.hype.core.model.vo.movement.Left
import it.hype.core.model.vo.statistics.ChartType
import it.hype.core.model.vo.statistics.Point
import it.hype.core.model.vo.statistics.Recurrency

/**
 * Implements OnChartValueSelectedListener so bar taps reach onValueSelected and onNothingSelected.
 * The binding comes from the ViewBindingHolderImpl delegate and is nullable, which is why every
 * view access below uses safe calls.
 */
class GraficoFragment :
    Fragment(),
    ViewBindingHolder<FragmentGraficoBinding> by ViewBindingHolderImpl(),
    OnChartValueSelectedListener {
    /**
     * Supplies the chart type and account ids used by onCreate when no Intent argument is present.
     */
    private val args by navArgs<GraficoFragmentArgs>()
    private val viewModel: GraficoViewModel by viewModels()
    /**
     * Built only in manageAccount when there is more than one account, so the touch listener on
     * the account list does nothing for a single account.
     */
    private var bottomSheet: HypeBottomSheetSelector? = null
    /**
     * These hold color strings already converted by parseHexColor in the liveChartData observer;
     * manageChart passes normalColor and highlightedColor to Color.parseColor.
     */
    private var normalColor: String? = null
    private var highlightedColor: String? = null
    private var disabledColor: String? = null
    /**
     * Set to true when a bar is selected and to false when the chart reports nothing selected.
     */
    private var chartWeekSelected = false

    /**
     * Shows one bank logo per account; accounts that are not selected are drawn at half opacity.
     */
    internal val bankAccountAdapter: GenericHypeAdapter<UserBankAccount> = create<UserBankAccount>()
        .register(R.layout.bank_account_row_layout, UserBankAccount::class.java) { datas, injector ->
            datas as UserBankAccount
            injector.findViewById<ImageView?>(R.id.bank_image)?.apply {
                this.load(datas.bankImgUrl)
                alpha = if (datas.isSelected) 1f else 0.5f
            }
        }

    /**
     * Maps each RowV2 onto the sections of a HypeRow; any section that is null is left unset.
     */
    private val statsAdapter: GenericHypeAdapter<Any> = createGenericAdapter()
        .register(R.layout.single_hyperow_item, RowV2::class.java) { bedRow, injector ->
            injector.findViewById<HypeRow?>(R.id.element)?.apply {
                bedRow as RowV2

                bedRow.left?.let { this.left(it) }

                if (bedRow.center != null) {
                    this.center(bedRow.center as CenterRow)
                }
                bedRow.right?.let {
                    it as RightRow
                    it.titleList?.let { list ->
                        this.right(HypeRow.Type.AMOUNT, list)
                    }
                    it.descriptionList?.let { list ->
                        this.rightBottom(list)
                    }
                    // A missing progress percent is drawn as 0, with a white bar.
                    it.descriptionProgress?.let { desProgress ->
                        this.setProgressBar(desProgress.progressPercent ?: 0, "#ffffff")
                    }
                }

                // Opens the movement list for this row, passing the action parameter, or an empty
                // string when the row has no action.
                setOnClickListener {
                    findNavController().navigate(
                        GraficoFragmentDirections.actionGraficoFragmentToMovementsListFromCategoryFragment(
                            bedRow.action?.parameter ?: "",
                        ),
                    )
                }

                setSeparatorVisibility(true)
            }
        }

    /**
     * Feeds the period scroller, with one item per Recurrency showing its amount followed by its
     * currency text.
     */
    internal val tabLayoutAdapter: GenericHypeAdapter<Recurrency> =
        create<Recurrency>()
            .register(R.layout.single_period_item, Recurrency::class.java) { datas, injector ->
                datas as Recurrency
                SinglePeriodItemBinding.bind(injector.holder.itemView).apply {
                    value.text = "${datas.amount} ${datas.currency}"
                    period.text = datas.period
                }
            }

    /**
     * Shows only the Point for the tapped bar, with its amount formatted as currency;
     * liveSelectedWeek fills it.
     */
    private val tabLayoutAdapterSingle: GenericHypeAdapter<Point> =
        create<Point>()
            .register(R.layout.single_period_item, Point::class.java) { data, injector ->
                data as Point
                SinglePeriodItemBinding.bind(injector.holder.itemView).apply {
                    value.text = data.amount?.formatCurrency().toString()
                    period.text = data.period
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the first argument value is an Intent, the screen is configured from its data URI.
        // For example, ?ttype=X&date=Y&id=3&id=7 gives toType ChartType.get("X"), stringDate "Y"
        // and ids [3, 7]. An id that is not an integer throws NumberFormatException from toInt.
        arguments?.let { args ->
            when {
                // An empty bundle falls through to the navigation args below.
                args.isEmpty -> return@let
                args.get(args.keySet().first()) is Intent -> {
                    // An Intent with no data URI returns from onCreate entirely, so the view model
                    // receives neither params nor a type.
                    val data = ((args.get(args.keySet().first()) as Intent).data ?: return)

                    var stringDate: String? = null
                    // Stays IN when the URI has no ttype parameter.
                    var toType = ChartType.IN // Default
                    val ids = mutableListOf<Int>()
                   data.queryParameterNames.forEach { key ->
                        when (key) {
                            "ttype" -> {
                                val chart = ChartType.get(data.getQueryParameter(key))
                                toType = chart
                            }
                            "date" -> {
                                stringDate = data.getQueryParameter(key)
                            }
                            "id" -> data.getQueryParameters(key).forEach { ids.add(it.toInt()) }
                        }
                    }

                    viewModel.getDataFromParams(toType, ids.toIntArray(), stringDate)
                    // Returning here keeps setType from overriding the parameters just sent.
                    return@onCreate
                }
            }
        }

        args.type.apply {
            // Without an account argument, the view model receives the single id -1.
            viewModel.setType(this, args.account ?: intArrayOf(-1))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = FragmentGraficoBinding.inflate(layoutInflater)
        // initBinding keeps the binding in the delegate and returns the root view.
        return initBinding(binding, this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again when it is recreated.
        bindObservable()

        bankAccountAdapter.attachTo(binding?.graficoAccountList)
        statsAdapter.attachTo(binding?.graficoStatsList)

        binding?.graficoHypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // The listener returns false so the list still handles the touch itself. The bottom sheet
        // opens on finger lift, and only if manageAccount created one.
        binding?.graficoAccountList?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                bottomSheet?.showBottomSheetDialog()
            }
            false
        }

        binding?.graficoChart?.apply {
            setDrawBarShadow(false)
            setDrawValueAboveBar(false)

            setPinchZoom(false)

            setDrawGridBackground(false)

            animateY(1000)
            setOnChartValueSelectedListener(this@GraficoFragment)

            // A custom renderer draws bars with a radius of 15.
            renderer = RoundedBarChartRenderer(
                this, this.animator, this.viewPortHandler,
            ).apply {
                this.setRightRadius(15f)
            }

            // An empty description stops the chart from drawing its default description label.
            description = com.github.mikephil.charting.components.Description().apply {
                this.text = ""
            }

            legend?.isEnabled = false
            xAxis?.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                axisLineColor = ContextCompat.getColor(requireContext(), R.color.transparent)
                textColor = ContextCompat.getColor(requireContext(), R.color.cloudy_blue)
            }

            // Both Y axes are disabled, so only the bars and the X labels are drawn.
            axisLeft.apply {
                setDrawGridLines(false)
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                isEnabled = false
            }

            axisRight.apply {
                setDrawGridLines(false)
                isEnabled = false
            }
        }
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        chartWeekSelected = true
        // Converts the entry's x into its label through the formatter installed by manageChart;
        // for example, x = 2 gives labels[2]. A null entry sends null.
        viewModel.weekColumToggle(e?.let {
            binding?.graficoChart?.xAxis?.let { axis -> axis.valueFormatter?.getAxisLabel(it.x, axis) }
        })
    }

    override fun onNothingSelected() {
        chartWeekSelected = false
        viewModel.weekColumToggle(null)
    }

    private fun bindObservable() {
        viewModel.liveTitle.observe(viewLifecycleOwner) { binding?.graficoHypeappbar?.title = it }
        viewModel.liveAccountsData.observe(viewLifecycleOwner) { account ->
            manageAccount(account)
        }
        // Updates the max-value label and stores the normal, highlighted and disabled colors used
        // for later charts.
        viewModel.liveChartData.observe(viewLifecycleOwner) {
            binding?.graficoMaxValue?.text = it?.max?.valueString
            binding?.graficoMaxValue?.setTextColor(
                Color.parseColor(it?.max?.foregroundColor?.parseHexColor()),
            )

            normalColor = it?.colors?.normal?.parseHexColor()
            highlightedColor = it?.colors?.highlighted?.parseHexColor()
            disabledColor = it?.colors?.disabled?.parseHexColor()
        }

        // Null or empty lists are ignored, so the picker keeps its previous content.
        viewModel.liveRecurrencyData.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                binding?.picker?.apply {
                    setAdapter(tabLayoutAdapter)
                    setItemTransformer(
                        ScaleTransformer.Builder()
                            .setMaxScale(1.0f)
                            .setMinScale(0.65f)
                            .setPivotX(Pivot.X.CENTER)
                            .setPivotY(Pivot.Y.CENTER)
                            .build(),
                    )

                    addOnItemChangedListener(object :
                        DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
                        // If the newly centered period already carries points, the chart is
                        // redrawn from them. Otherwise the view model is asked to load that period
                        // by its text, or by an empty string when the period is null.
                        override fun onCurrentItemChanged(
                            viewHolder: RecyclerView.ViewHolder?,
                            adapterPosition: Int,
                        ) {
                            tabLayoutAdapter.data[adapterPosition].points?.apply {
                                manageChart(this)
                            } ?: kotlin.run {
                                viewModel.changeDate(tabLayoutAdapter.data[adapterPosition].period ?: "")
                            }
                        }
                    })
                }

                // Runs after the listener is added, so the initial scroll goes through
                // onCurrentItemChanged as well.
                manageRecurrencyScroll(it)
            }
        }
        viewModel.liveBottomStats.observe(viewLifecycleOwner) {
            if (it != null) {
                statsAdapter.updateData(it)
            }
        }
        viewModel.liveStatsTitle.observe(viewLifecycleOwner) { des ->
            binding?.graficoStatsTitle?.apply {
                text = des.description
                setTextColor(Color.parseColor(des.foregroundColor))
                setFont(des.font)
            }
        }

        // A selected week replaces the scroller with the single-item view; null brings the
        // scroller back.
        viewModel.liveSelectedWeek.observe(viewLifecycleOwner) { it ->
            if (it != null) {
                tabLayoutAdapterSingle.updateData(listOf(it))
                tabLayoutAdapterSingle.attachTo(binding?.pickerSelected)

                binding?.pickerSelected?.visibility = View.VISIBLE
                binding?.picker?.visibility = View.GONE
            } else {
                binding?.pickerSelected?.visibility = View.GONE
                binding?.picker?.visibility = View.VISIBLE
            }
        }

        // The loader is shown only when the value equals 0. The cast requires the fragment to be
        // hosted by MainActivity.
        viewModel.liveChartLoading.observe(viewLifecycleOwner) { isLoading ->
            (activity as MainActivity).showLoader(isLoading == 0)
        }
    }

    /**
     * Builds one bar per point at x = index. A null point or amount gives height 0 and an empty
     * label. For example, [Point(10, "W1"), null] gives bars (0, 10) and (1, 0) with labels ["W1",
     * ""].
     */
    internal fun manageChart(points: List<Point?>) {
        val entries: MutableList<BarEntry> = mutableListOf()
        val labels = mutableListOf<String>()
        points.forEachIndexed { index, point ->
            entries.add(BarEntry(index.toFloat(), point?.amount?.toFloat() ?: 0f))
            labels.add(point?.period ?: "")
        }

        val set1 = BarDataSet(entries, "Week").apply {
            setDrawValues(false)
            // A single color in the list paints every bar with normalColor; the tapped bar uses
            // highLightColor.
            colors = listOf(Color.parseColor(normalColor)).toIntArray().toList()
            highLightColor = Color.parseColor(highlightedColor)
        }

        val data = BarData(set1)
        binding?.graficoChart?.apply {
            this.data = data
            // Setting the label count to the bar count asks for one label per bar.
            this.xAxis?.setLabelCount(entries?.size ?: 0)

            // The formatter captures this call's labels. Any index outside them, such as a
            // fractional or extra axis value, shows "".
            this.xAxis?.valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    return labels.getOrNull(value.toInt()) ?: ""
                }
            }

            // Forces a redraw with the new data.
            invalidate()
        }
    }

    /**
     * Null or empty lists change nothing. A single account is shown in the detailBank row, with
     * the account name as subtitle or its value when the name is null, and no selector is built.
     * With more accounts, that row is hidden, the logo list is filled and a selector sheet is
     * created.
     */
    private fun manageAccount(accountList: List<UserBankAccount>?) {
        accountList?.apply {
            if (this.isEmpty()) return

            if (this.size == 1) {
                binding?.detailBank?.apply {
                    title = this@apply[0].bankName
                    subtitle = this@apply[0].name ?: this@apply[0].value
                    left(
                        Left(
                            icon = "e913",
                            imgUrl = this@apply[0].bankImgUrl,
                        ),
                    )
                    isVisible = true
                }
                return@apply
            }

            binding?.detailBank?.isVisible = false

            bankAccountAdapter.updateData(this)

            // One BottomItem per account, preselected by isSelected and keyed by accountId so
            // choices can be matched back.
            bottomSheet = HypeBottomSheetSelector(
                requireContext(),
                map { account ->
                    BottomItem(
                        title = account.bankName ?: "",
                        subtitle = account.name ?: "",
                        left = LeftView(imgUrl = account.bankImgUrl, tintImage = true),
                        selected = account.isSelected,
                        disabled = false,
                        id = account.accountId,
                    )
                },
            )
            // When the sheet is confirmed, the checked state is copied onto each account whose
            // accountId matches an item id. The logos are then refreshed and the view model
            // receives every account's id, not only the selected ones, with -2 standing in for a
            // null accountId.
            bottomSheet?.setOnButtonClickedListener {
                it.forEach { item ->
                    this.find { it.accountId == item.id }?.let {
                        // A null checked value counts as unchecked.
                        it.isSelected = item.checked == true
                    }
                }

                bankAccountAdapter.updateData(this)
                viewModel.changeAccountList(mutableListOf<Int>().apply {
                    accountList.orEmpty().forEach {
                        this.add(it.accountId?.toInt() ?: -2)
                    }
                }.toList())
            }
        }
    }

    /**
     * Nulls are dropped before display. The picker scrolls to the first period that has points;
     * when none has points, firstOrNull gives null and indexOf returns -1.
     */
    private fun manageRecurrencyScroll(recurrencyList: List<Recurrency?>) {
        tabLayoutAdapter.updateData(recurrencyList.filterNotNull())
        val index = tabLayoutAdapter.data.indexOf(tabLayoutAdapter.data.firstOrNull { it.points?.isNotEmpty() == true })
        binding?.picker?.scrollToPosition(index)
    }
}

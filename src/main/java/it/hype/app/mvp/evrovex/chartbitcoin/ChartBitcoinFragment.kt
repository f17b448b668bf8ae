/*
 * Shows a Bitcoin price line chart for a selectable time period, with the current value, its
 * variance and buy and sell buttons, and acts as the view that a presenter drives. onStart
 * subscribes the injected presenter and asks it for the current value and the list of periods.
 * plotTimeInterval fills the period selector, and the selection listener sends each chosen period
 * to the presenter. The returned points come back through showPointsAndVariance, which builds the
 * data set with getLineData and draws it with plotChart. While the chart is touched, the header
 * shows the touched point. 750 ms after release, a posted Runnable restores the latest value,
 * variance and line style from the fields that hold the last presenter data.
 */
package it.hype.app.mvp.evrovex.chartbitcoin

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import it.hype.app.R
import it.hype.app.components.views.selectablehorizontalpicker.HypeRecyclerRadioGroup
import it.hype.app.databinding.FragmentChartBitcoinBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.evrovex.ChartPointsAndVariance
import it.hype.app.mvp.evrovex.compravendibitcoin.VendiTuttoSessionForMixPanel
import it.hype.app.mvp.evrovex.getEvrovexUnderMaintenanceBundle
import it.hype.app.mvp.evrovex.isEvrovexUnderMaintenanceException
import it.hype.app.mvp.evrovex.sellBtcBottomSheet
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.showToast
import it.hype.app.util.toDp
import it.hype.app.util.toEurFormat
import it.hype.components.views.FontUtil
import it.hype.evrovex.BitcoinValuePoint
import it.hype.evrovex.EnumTimePeriod
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import timber.log.Timber

/**
 * Gets its binding from ViewBindingHolderImpl and its Koin scope from fragmentScope, which ties
 * injected objects to this fragment's lifecycle.
 */
class ChartBitcoinFragment : Fragment(),
    ViewBindingHolder<FragmentChartBitcoinBinding> by ViewBindingHolderImpl(),
    ChartBitcoinView, KoinScopeComponent, AndroidScopeComponent {
    override val scope: Scope by fragmentScope()

    /**
     * Assigned in showPointsAndVariance before plotChart installs the touch listener whose restore
     * Runnable reads it.
     */
    private lateinit var chartPointsAndVariance: ChartPointsAndVariance

    /**
     * The pending restore task. Each ACTION_UP replaces it, and the buy and sell clicks pass it to
     * removeCallbacks before navigating.
     */
    private var viewRunnable: Runnable = Runnable {}

    /**
     * Last value from showBitcoinValue. The restore Runnable writes it back into the header after
     * a touch, because touching overwrites the header field.
     */
    private var valueBitcoinNow = "0"

    private lateinit var radioButtons: HypeRecyclerRadioGroup<EnumTimePeriod>

    /**
     * Inflates the layout and hands the binding and this fragment to initBinding, so binding is
     * null whenever the view does not exist.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(FragmentChartBitcoinBinding.inflate(inflater), this)

    /**
     * Maintenance errors lead to the Evrovex result screen with the maintenance bundle. Any other
     * error only shows a short network-error toast.
     */
    override fun onError(t: Throwable) {
        if (t.isEvrovexUnderMaintenanceException()) {
            findNavController().navigate(
                ChartBitcoinFragmentDirections.toEvrovexResultFragment(
                    getEvrovexUnderMaintenanceBundle()
                )
            )
        } else
            showToast(R.string.errore_rete, Toast.LENGTH_SHORT)
    }

    /**
     * Called only from showPointsAndVariance. It resets the chart, styles both axes, installs the
     * touch behaviour and then sets the data. It does nothing if the binding or chart is gone.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun plotChart(
        data: LineData,
        period: EnumTimePeriod,
        valueMin: Float,
        valueMax: Float,
        list: List<Entry>
    ) = binding?.chart?.run {
            clear()
            val xAxis = xAxis
            // Forces exactly 8 evenly spaced x labels, whatever the number of entries.
            xAxis.setLabelCount(8, true)
            xAxis.position = XAxis.XAxisPosition.BOTH_SIDED
            this@ChartBitcoinFragment.context?.let {
                xAxis.axisLineColor = getColorFromAttr(R.attr.stoneLightText, it)
                xAxis.gridColor = getColorFromAttr(R.attr.stoneLightText, it)
                xAxis.textColor = getColorFromAttr(R.attr.stoneLightText, it)
            }
            xAxis.setCenterAxisLabels(false)
            xAxis.enableGridDashedLine(10f, 16f, 0f)
            xAxis.setDrawAxisLine(true)
            xAxis.typeface = FontUtil.getTypeFace(
                context,
                FontUtil.FontType.REGULAR
            )

            val xAxisRenderer = CustomXAxisRenderer(
                viewPortHandler, xAxis,
                getTransformer(null)
            )

            this.setXAxisRenderer(xAxisRenderer)
            xAxis.yOffset = 15f
            // X values are timestamps, so each label is formatted for the selected period.
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    return BitcoinValuePoint.timeStampToString(value.toLong(), period)
                }
            }

            val leftAxisY = axisLeft
            leftAxisY.setDrawGridLines(false)
            this@ChartBitcoinFragment.context?.let {
                leftAxisY.axisLineColor =
                    ContextCompat.getColor(it, android.R.color.transparent)
                leftAxisY.textColor =
                    getColorFromAttr(R.attr.stoneLightText, it)
            }
            // Adds a 1% margin around the data range, e.g. min 30000 and max 40000 give an axis
            // from 29700 to 40400.
            leftAxisY.axisMinimum = valueMin * 0.99f
            leftAxisY.axisMaximum = valueMax * 1.01f
            leftAxisY.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
            leftAxisY.typeface = FontUtil.getTypeFace(
                context,
                FontUtil.FontType.REGULAR
            )
            leftAxisY.setLabelCount(0, true)
            leftAxisY.valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    // Truncates rather than rounds, e.g. 29700.9 is shown as "29700 €".
                    return "${value.toInt()} €"
                }
            }

            // Down and move switch to the pressed style and show the touched point. Up schedules
            // the default style to return. Other actions only reach the chart's own handling.
            setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        // dataSets[0] is the single set built by getLineData. Its last entry
                        // carries the dot icon, which is removed while the user touches the chart.
                        lineData?.let {
                            (it.dataSets[0] as ILineDataSet)
                                .getEntryForIndex(list.size - 1)
                                .setIcon(null)
                            (it.dataSets[0] as LineDataSet).fillDrawable =
                                getHypeDrawable(R.drawable.gradient_line_chart_opacity)
                            this@ChartBitcoinFragment.context?.let { ctx ->
                                (it.dataSets[0] as LineDataSet).color =
                                    ContextCompat.getColor(
                                        ctx, R.color.spyro_blue_alpha_50
                                    )
                            }
                            // Shows the y value of the point under the finger in euros and its
                            // timestamp, formatted for the same period.
                            getHighlightByTouchPoint(event.x, event.y)?.let {
                                binding?.valueBitcoin?.field = it.y.toEurFormat()
                                binding?.valueBitcoin?.subField =
                                    BitcoinValuePoint.timeStampToString(
                                        it.x.toLong(), period, true
                                    )
                            }
                            // The percentage and arrow describe the whole period, so they are
                            // cleared while a single point is shown.
                            binding?.valueBitcoin?.subFieldPerc = ""
                            binding?.valueBitcoin?.showArrowImage(false)
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // Shortly after release, restore the default look and the current value
                        viewRunnable = Runnable {
                            lineData?.let {
                                (it.dataSets[0] as ILineDataSet).getEntryForIndex(list.size - 1)
                                    .setIcon(getHypeDrawable(R.drawable.dot_chart))
                                (it.dataSets[0] as LineDataSet).fillDrawable =
                                    getHypeDrawable(R.drawable.gradient_line_chart)
                                this@ChartBitcoinFragment.context?.let { ctx ->
                                    (it.dataSets[0] as LineDataSet).color =
                                        ContextCompat.getColor(
                                            ctx, R.color.spyro_blue
                                        )
                                }

                                Timber.d("Max Chart: ${data.xMax}")
                                // data.xMax is the latest timestamp, so this highlights the newest
                                // point of set 0 and draws the marker there.
                                highlightValue(data.xMax, 0)
                                // Restores the header from valueBitcoinNow and the last points and
                                // variance received, undoing what the touch handler wrote.
                                binding?.valueBitcoin?.run {
                                    field = valueBitcoinNow
                                    subField = chartPointsAndVariance.variance
                                    subFieldPerc = "(${chartPointsAndVariance.relativeVariance})"
                                    showArrowImage(true)
                                }
                            }
                        }
                        // Runs on the chart's handler. A new release before 750 ms replaces the
                        // reference but does not cancel the earlier task.
                        handler.postDelayed(viewRunnable, 750)
                    }
                }
                // Passes the event on to the chart's own onTouchEvent, so its built-in
                // highlighting and dragging keep working.
                v?.onTouchEvent(event) ?: true
            }

            // The data is set only after the axes are configured, and invalidate redraws with the
            // new settings.
            setData(data)
            invalidate()
        }

    /**
     * Subscribing before the requests makes the presenter's answers reach this view. The requests
     * run again on every start.
     */
    override fun onStart() {
        super.onStart()
        presenter.subscribe(this)
        presenter.getValueOfBitcoin()
        presenter.getTimeInterval()
    }

    /**
     * Pairs with subscribe in onStart, so no callbacks arrive while the fragment is stopped.
     */
    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    /**
     * Resolved lazily on first access, which happens in onStart.
     */
    private val presenter: ChartBitcoinPresenter by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        radioButtons = view.findViewById(R.id.time_selector)

        // Makes the layout's toolbar the activity's action bar with an empty title. The navigation
        // icon pops back.
        binding?.toolbarActionbar?.toolbar?.let { toolbar ->
            (activity as MainActivity).setSupportActionBar(toolbar)
            toolbar.title = ""
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        }

        (activity as MainActivity).supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeButtonEnabled(true)
        }

        // Every period selection asks the presenter for that period's points and variance.
        radioButtons.selectionListener = {
            presenter.getChartPointsAndVariance(it)
        }
        // Event property shared by both buy and sell tracking.
        val map = mapOf("point_of_engagement" to "BITCOIN_CHART")
        // Cancels any pending restore, then opens the sell sheet. Both actions set the use-all
        // flag before tracking, so the tracked sell mode matches the choice. Sell-all passes true
        // to the sell screen.
        binding?.sell?.setOnClickListener {
            binding?.valueBitcoin?.removeCallbacks(viewRunnable)
            sellBtcBottomSheet(
                insertAmountAction = {
                    VendiTuttoSessionForMixPanel.setUseAll(false)
                    HypeMixPanel.track(
                        "BITCOIN_SELL_SECTION", map + VendiTuttoSessionForMixPanel.getSellModalitaMixPanel()
                    )
                    findNavController().navigate(
                        ChartBitcoinFragmentDirections.toVendiBitcoinFragment()
                    )
                },
                vendiTuttoAction = {
                    VendiTuttoSessionForMixPanel.setUseAll(true)
                    HypeMixPanel.track(
                        "BITCOIN_SELL_SECTION", map + VendiTuttoSessionForMixPanel.getSellModalitaMixPanel()
                    )
                    findNavController().navigate(
                        ChartBitcoinFragmentDirections.toVendiBitcoinFragment(true)
                    )
                }
            )
        }
        // Cancels any pending restore, tracks the buy entry point and opens the buy screen.
        binding?.buy?.setOnClickListener {
            binding?.valueBitcoin?.removeCallbacks(viewRunnable)
            HypeMixPanel.track(
                "BITCOIN_BUY_SECTION", map
            )
            findNavController().navigate(
                ChartBitcoinFragmentDirections.toCompraBitcoinFragment()
            )
        }

        // One-time chart setup for each view. plotChart later adds the axis styling and data.
        binding?.chart?.run {
            setNoDataTextTypeface(Typeface.DEFAULT_BOLD)
            setNoDataTextColor(ContextCompat.getColor(context, R.color.stone_light))
            setNoDataText(getString(R.string.chart_unavailable))
            // Uses the custom line renderer. If the context is missing, the renderer is set to
            // null.
            renderer = this@ChartBitcoinFragment.context?.let {
                CustomLineChartRenderer(
                    this,
                    animator,
                    viewPortHandler,
                    it
                )
            }
            // Scaling, pinch and double-tap zoom are off, while dragging stays enabled.
            setScaleEnabled(false)
            setDrawGridBackground(false)
            setPinchZoom(false)
            setDragEnabled(true)
            isDoubleTapToZoomEnabled = false

            legend.isEnabled = false
            description.isEnabled = false

            this@ChartBitcoinFragment.context?.let { ctx ->
                marker = MarkerView(ctx, R.layout.chart_dot_marker_pressed).also {
                    // Shifts the pressed marker 32 dp left and 32 dp up from the highlighted
                    // point.
                    it.setOffset(-32.toDp(), -32.toDp())
                }
            }

            // Extra left, top, right and bottom padding, with more room on the right.
            setExtraOffsets(10f, 10f, 24f, 10f)

            // The right axis is kept but shows no labels, no grid and a transparent line.
            val rightAxis = axisRight
            rightAxis.setDrawLabels(false)
            rightAxis.setDrawGridLines(false)
            this@ChartBitcoinFragment.context?.let {
                rightAxis.axisLineColor =
                    ContextCompat.getColor(it, android.R.color.transparent)
            }
            invalidate()
        }
    }

    /**
     * Labels each period with its toString and selects the first one.
     */
    override fun plotTimeInterval(timeI: List<EnumTimePeriod>) {
        radioButtons.addAll(timeI, null) { it.toString() }
        radioButtons.select(0)
    }

    /**
     * Keeps the value so the header can be restored after a touch.
     */
    override fun showBitcoinValue(value: String) {
        valueBitcoinNow = value
        binding?.valueBitcoin?.field = value
    }

    /**
     * INVISIBLE rather than GONE keeps the chart's layout space while the activity loader shows.
     */
    override fun showChartLoading(show: Boolean) {
        if (show)
            binding?.chart?.clear()
        (activity as MainActivity).showLoader(show)
        binding?.chart?.visibility = if (show) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Updates the header variance, then picks the arrow from the sign of relativeVariance, e.g.
     * "-2.1%" gives the down icon. Then it plots the entries. With an empty list, the axis range
     * falls back to 0 and 10000.
     */
    override fun showPointsAndVariance(
        enumTimePeriod: EnumTimePeriod,
        pointsAndVariance: ChartPointsAndVariance
    ) {
        chartPointsAndVariance = pointsAndVariance

        binding?.valueBitcoin?.subField = pointsAndVariance.variance
        binding?.valueBitcoin?.subFieldPerc = "(${pointsAndVariance.relativeVariance})"
        binding?.valueBitcoin?.arrow = if (pointsAndVariance.relativeVariance.first() == '-')
            getHypeDrawable(R.drawable.icon_btc_down, R.color.spyro_blue)
        else
            getHypeDrawable(R.drawable.icon_btc_up, R.color.spyro_blue)
        val lineData = getLineData(pointsAndVariance.entries)
        plotChart(
            data = lineData,
            period = enumTimePeriod,
            valueMin = pointsAndVariance.entries.minByOrNull { it.y }?.y ?: 0f,
            valueMax = pointsAndVariance.entries.maxByOrNull { it.y }?.y ?: 10000f,
            list = pointsAndVariance.entries
        )
    }

    /**
     * Builds the single data set that the touch handler reads through dataSets[0]. It has a filled
     * gradient, no circles or values, and a vertical-only highlight line. The dot icon goes on the
     * last entry.
     */
    private fun getLineData(list: List<Entry>): LineData {
        val set = LineDataSet(list, "Andamento bitcoin")
        context?.let {
            set.color = ContextCompat.getColor(it, R.color.spyro_blue)
            set.highLightColor = ContextCompat.getColor(it, R.color.spyro_blue)
        }
        set.lineWidth = 1.8f
        set.setDrawFilled(true)
        set.fillDrawable = getHypeDrawable(R.drawable.gradient_line_chart)
        set.setDrawHorizontalHighlightIndicator(false)
        set.setDrawCircleHole(false)
        set.setDrawCircles(false)
        set.setDrawValues(false)
        set.getEntryForIndex(list.size - 1).icon = getHypeDrawable(
            R.drawable.dot_chart
        )
        set.highlightLineWidth = 1.8f
        return LineData(set)
    }
}

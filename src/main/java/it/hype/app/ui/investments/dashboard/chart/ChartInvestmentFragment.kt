/*
 * Shows one investment's value over a chosen time period as a line chart, with the current amount
 * and variance above it. onViewCreated wires the app bar, the period picker and the chart, asks
 * the view model for one-year data, and observes its data, loading and error streams. Each data
 * emission is stored in chartPointsAndVariance, fills the amount and variance labels and goes to
 * plotChart, which rebuilds the line and its Y range. Selecting a point shows its value, and
 * clearing the selection restores the stored totals, so that path reads whatever the last emission
 * left.
 */
package it.hype.app.ui.investments.dashboard.chart

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import it.hype.app.R
import it.hype.app.components.OnChartGestureAdapter
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.components.formatCurrencyMultiSource
import it.hype.app.components.views.selectablehorizontalpicker.HypeRecyclerRadioGroup
import it.hype.app.databinding.FragmentChartInvestmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.evrovex.chartbitcoin.CustomLineChartRenderer
import it.hype.app.ui.investments.dashboard.commonSetUp
import it.hype.app.ui.investments.dashboard.getLineData
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.toDp
import it.hype.app.util.toEurFormat
import it.hype.core.model.vo.investments.ChartEntriesAndVariance
import it.hype.core.model.vo.investments.ChartEntry
import it.hype.core.model.vo.investments.InvestmentTimePeriod
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChartInvestmentFragment : Fragment(), ViewBindingHolder<FragmentChartInvestmentBinding> by ViewBindingHolderImpl() {

    private val viewModel: ChartInvestmentViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val args by navArgs<ChartInvestmentFragmentArgs>()
    /**
     * Assigned on every dataChart emission and read by onNothingSelected to put the labels back to
     * the latest totals.
     */
    private lateinit var chartPointsAndVariance: ChartEntriesAndVariance

    /**
     * Rebuilds the chart from scratch on each call: clears it, fits the left axis to the points,
     * replaces the gesture listener and then assigns the new line data.
     */
    private fun plotChart(list: List<ChartEntry>) {
        val context = requireContext()
        val entries = list.map { Entry(it.x, it.y) }
        val data = context.getLineData(entries)
        // With an empty list the range falls back to 0 for the minimum and 10,000 for the maximum.
        val minY = list.minByOrNull { it.y }?.y ?: 0F
        val maxY = list.maxByOrNull { it.y }?.y ?: 10_000F
        binding?.chart?.run {
            clear()
            axisLeft.apply {
                // Adds a 1% margin on each side, e.g. points from 200 to 300 give an axis from 198
                // to 303.
                axisMinimum = minY * 0.99F
                axisMaximum = maxY * 1.01F
            }
            // A new listener replaces the previous one on every plot, so only the latest data set
            // is restyled.
            onChartGestureListener = object : OnChartGestureAdapter() {

                override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Restyling waits 750 ms after the gesture ends; the coroutine runs in the
                        // view lifecycle scope, so it stops if the view is destroyed first.
                        delay(750)
                        // The loading or error observers may have cleared the chart during the
                        // delay, leaving no line data to restyle.
                        if (binding?.chart?.lineData == null) return@launch
                        // Index of the last point, the one that carries the dot icon.
                        val latestEntry = (binding!!.chart.lineData.dataSets[0] as LineDataSet).values.size  -1
                        when (me?.action) {
                            // While the finger is down or moving, the last point's dot is removed
                            // and the fill and line switch to the faded gradient and the
                            // half-alpha colour.
                            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                                (binding!!.chart.lineData.dataSets[0] as ILineDataSet)
                                    .getEntryForIndex(latestEntry)
                                    .icon = null
                                (binding!!.chart.lineData.dataSets[0] as LineDataSet).fillDrawable = getHypeDrawable(R.drawable.gradient_line_chart_opacity)
                                (binding!!.chart.lineData.dataSets[0] as LineDataSet).color = ContextCompat.getColor(requireContext(), R.color.spyro_blue_alpha_50)
                            }
                            // On release the dot, the full gradient and the solid colour come
                            // back.
                            MotionEvent.ACTION_UP -> {
                                (binding!!.chart.lineData.dataSets[0] as ILineDataSet)
                                    .getEntryForIndex(latestEntry)
                                    .icon = ContextCompat.getDrawable(requireContext(), R.drawable.dot_chart)
                                (binding!!.chart.lineData.dataSets[0] as LineDataSet).fillDrawable = getHypeDrawable(R.drawable.gradient_line_chart)
                                (binding!!.chart.lineData.dataSets[0] as LineDataSet).color = ContextCompat.getColor(requireContext(), R.color.spyro_blue)
                            }
                        }
                        this@run.highlightValue(me!!.x, -1)
                    }
                }
            }
            this.data = data
            invalidate()
        }
    }

    /**
     * Called once from onViewCreated, after the shared styling, to add this screen's renderer,
     * marker and selection handling.
     */
    private fun setChart() {
        binding?.chart?.run {
            renderer = CustomLineChartRenderer(
                this,
                animator,
                viewPortHandler,
                requireContext()
            )
            val mv = MarkerView(requireContext(), R.layout.chart_dot_marker_pressed)
            // Moves the marker layout 32 dp left and 32 dp up from the selected point.
            mv.setOffset(-(32).toDp(), -(32).toDp())
            this.marker = mv
            axisRight.axisLineColor = ContextCompat.getColor(requireContext(), android.R.color.transparent)
            onChartValueSelectedListener = object : OnChartValueSelectedListener{

                override fun onValueSelected(
                    e: Entry?,
                    highlight: Highlight?
                ) {
                    // The amount label follows the highlighted y value, formatted as euros.
                    binding!!.amount.text = highlight?.y?.toEurFormat()?.formatCurrencyMultiSource()
                }

                @SuppressLint("SetTextI18n")
                override fun onNothingSelected() {
                    // Skips the update when the fragment is no longer attached to an activity.
                    if (activity != null) {
                        // Restores the totals from the last data emission, replacing the
                        // highlighted value.
                        binding!!.amount.text = chartPointsAndVariance.amount.formatCurrencyMultiSource()
                        binding!!.variation.text = chartPointsAndVariance.variance + " €* "
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(FragmentChartInvestmentBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.run {
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            this.toolbarLayout?.menuAdHoc(R.drawable.icon_faq) {
                val title = getString(R.string.what_is_quota_title)
                val description = getString(R.string.what_is_quota_description)
                findNavController().navigate(ChartInvestmentFragmentDirections.toWhatIsQuota(
                    title, description
                ))
            }
        }
        (binding?.timeSelector as? HypeRecyclerRadioGroup<InvestmentTimePeriod>)?.run {
            // Lists every period with its label; the when covers all three constants, so a new
            // constant would need a label here.
            addAll(InvestmentTimePeriod.values().toList(), null) {
                ainm -> when (ainm) {
                    InvestmentTimePeriod.ONE_MONTH -> "1 mese"
                    InvestmentTimePeriod.SIX_MONTHS -> "6 mesi"
                    InvestmentTimePeriod.ONE_YEAR -> "1 anno"
                }
            }
            // Preselects the last period in declaration order.
            select(InvestmentTimePeriod.values().toList().lastIndex)
            // Each new selection requests the data again for that period, which feeds the
            // dataChart observer.
            selectionListener = {
                viewModel.getData(args.id, it)
            }
        }
        // The first load always asks for one year.
        viewModel.getData(args.id, InvestmentTimePeriod.ONE_YEAR)
        // Shared chart styling is applied before setChart adds the custom renderer, the marker and
        // the selection listener.
        binding?.chart?.commonSetUp(requireContext(), true)
        setChart()
        binding?.variationText?.text = getString(R.string.inv_nav_yesterday)

        // Each emission refreshes the labels and then redraws the chart with the new points.
        viewModel.dataChart.observe(viewLifecycleOwner) { pointsAndVariance ->
            val (amount, variance, list) = pointsAndVariance
            chartPointsAndVariance = pointsAndVariance
            binding?.amount?.text = amount.formatCurrencyMultiSource()
            binding?.variation?.text = variance + " €* "
            plotChart(list)
        }

        // While loading, the chart is cleared, disabled and hidden and the activity's loader is
        // shown; when loading ends the chart is enabled and shown again.
        viewModel.loading.observe(viewLifecycleOwner) { shown ->
            if (shown) {
                binding?.chart?.clear()
            }
            binding?.chart?.isEnabled = !shown
            mainViewModel.showLoader(shown)
            binding?.chart?.setVisible(!shown)
        }

        // On error, the chart is emptied, so it takes no touches until the next data arrives.
        viewModel.liveError.observe(viewLifecycleOwner) {
            binding?.chart?.clear()
            binding?.chart?.isEnabled = false
            showToast(R.string.errore_rete)
        }
    }
}

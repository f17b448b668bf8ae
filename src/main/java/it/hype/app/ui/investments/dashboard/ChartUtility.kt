/*
 * Styles MPAndroidChart line charts for the investment dashboard. commonSetUp configures a chart's
 * gestures, axes, offsets and label formats, and getLineData builds the single styled data set,
 * with the last entry marked by a dot icon. The two functions don't depend on each other: a caller
 * sets up the chart once and then gives it the LineData.
 */
package it.hype.app.ui.investments.dashboard

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

import it.hype.app.R
import it.hype.app.mvp.evrovex.chartbitcoin.CustomXAxisRenderer
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.getHypeDrawable
import it.hype.components.views.FontUtil

/**
 * Passing false for enableInteraction leaves a static chart with no drag and no tap or drag
 * highlights; zoom and double tap stay off in every case.
 */
fun LineChart.commonSetUp(context: Context, enableInteraction: Boolean) {
    setNoDataTextTypeface(Typeface.DEFAULT_BOLD)
    setNoDataTextColor(ContextCompat.getColor(context, R.color.stone_light))
    setNoDataText(context.getString(R.string.chart_unavailable))

    //remove scaling
    setScaleEnabled(false)
    setDrawGridBackground(false)
    setPinchZoom(false)

    //disabling double tap to zoom gesture
    isDoubleTapToZoomEnabled = false

    //hiding the legend
    legend.isEnabled = false

    //removing description
    description.isEnabled = false

    //user interaction with the chart only when requested
    isDragEnabled = enableInteraction
    setHighlightPerTapEnabled(enableInteraction)
    setHighlightPerDragEnabled(enableInteraction)

    // Extra padding in dp, in the order left, top, right, bottom; the right side gets 24 against
    // 10 elsewhere.
    setExtraOffsets(10f, 10f, 24f, 10f)

    setXAxisRenderer(
        CustomXAxisRenderer(
            viewPortHandler,
            xAxis,
            getTransformer(null)
        )
    )

    axisRight.run {
        setDrawLabels(false)
        setDrawGridLines(false)
    }

    xAxis.run {
        // With force set to true, exactly six labels are spaced evenly from the axis minimum to
        // maximum, so they need not fall on entry x values.
        setLabelCount(6, true)
        position = XAxis.XAxisPosition.BOTH_SIDED
        axisLineColor = getColorFromAttr(R.attr.stoneLightText, context)

        //to not to center the labels under each vertex
        setCenterAxisLabels(false)
        // Grid lines are dashed, with 10-unit dashes, 16-unit gaps and no phase shift.
        enableGridDashedLine(10f, 16f, 0f)
        gridColor = getColorFromAttr(R.attr.stoneLightText, context)
        setDrawAxisLine(true)

        textColor = getColorFromAttr(R.attr.stoneLightText, context)
        typeface = FontUtil.getTypeFace(context, FontUtil.FontType.REGULAR)
        setYOffset(15f)
        valueFormatter = InvestmentChartXAxisValueFormatter()
    }

    axisLeft.run {
        setDrawGridLines(false)
        // The transparent color hides the left axis line while its labels still show inside the
        // chart.
        axisLineColor = ContextCompat.getColor(context, android.R.color.transparent)
        setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
        typeface = FontUtil.getTypeFace(context, FontUtil.FontType.REGULAR)
        textColor = getColorFromAttr(R.attr.stoneLightText, context)
        // The library raises a count below 2 to 2, and force then places labels only at the axis
        // minimum and maximum.
        setLabelCount(0, true)
        valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // toInt truncates toward zero, so 1234.9 becomes "1234 €", with no decimals or
                // thousands separator.
                return value.toInt().toString() + " €"
            }
        }
    }
}

fun Context.getLineData(entries: List<Entry>): LineData {
    val lineDataSet = LineDataSet(entries, "Andamento Investimento").apply {
        color = ContextCompat.getColor(this@getLineData, R.color.spyro_blue)
        lineWidth = 1.8f
        setDrawFilled(true)
        fillDrawable = getHypeDrawable(R.drawable.gradient_line_chart)
        setDrawHorizontalHighlightIndicator(false)
        setDrawCircleHole(false)
        setDrawCircles(false)
        setDrawValues(false)
        // Only the final entry, at entries.size - 1, gets the dot icon, marking the latest point
        // of the line.
        getEntryForIndex(entries.size - 1).icon = getHypeDrawable(R.drawable.dot_chart)
        highlightLineWidth = 1.8f
        highLightColor = ContextCompat.getColor(this@getLineData, R.color.spyro_blue)
    }
    return LineData(lineDataSet)
}

/*
 * Labels chart x-axis values as dates. Each float is read as epoch milliseconds and formatted with
 * dataPattern, which is "MM/yyyy" by default, in hypeLocale.
 */
package it.hype.app.ui.investments.dashboard

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import it.hype.core.generics.hypeLocale
import java.text.SimpleDateFormat

class InvestmentChartXAxisValueFormatter(
    dataPattern: String = "MM/yyyy"
) : ValueFormatter() {
    /**
     * The formatter is built on the first label request and then reused for every later label.
     */
    private val formatter: SimpleDateFormat by lazy { SimpleDateFormat(dataPattern, hypeLocale) }

    override fun getAxisLabel(value: Float, axis: AxisBase?) =
            formatter.format(value.toLong()).toString()
}

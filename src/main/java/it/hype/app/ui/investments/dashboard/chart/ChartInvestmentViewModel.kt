/*
 * Loads a product's full history through InvestmentsRepository and turns it into chart points for
 * a chosen time period, plus a formatted last share rate and a signed daily variation. getData
 * stores the fetched Products in the SavedStateHandle under KEY. Later calls then refilter that
 * stored product for the new period without fetching again. The stored value is looked up by KEY
 * alone, not by id. loading is true while a call runs; liveError is set when the repository
 * returns null; otherwise dataChart receives the result.
 */
package it.hype.app.ui.investments.dashboard.chart

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.util.toEurFormat
import it.hype.core.generics.hypeLocale
import it.hype.core.model.util.toSignedString
import it.hype.core.model.vo.investments.ChartEntriesAndVariance
import it.hype.core.model.vo.investments.ChartEntry
import it.hype.core.model.vo.investments.InvestmentTimePeriod
import it.hype.core.model.vo.investments.Products
import it.hype.core.repository.investments.InvestmentsRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChartInvestmentViewModel(private val state: SavedStateHandle) : ViewModel(), KoinComponent {

    private val repo by inject<InvestmentsRepository>()

    /**
     * The yyyy-MM-dd pattern is what the history map keys are parsed with, both for filtering and
     * for chart x values.
     */
    private val formatter by lazy { SimpleDateFormat("yyyy-MM-dd", hypeLocale) }

    val loading = MutableLiveData<Boolean>()
    val liveError = MutableLiveData<Boolean>()

    val dataChart = SingleLiveEvent<ChartEntriesAndVariance>()

    private val context by inject<Context>()

    private fun chartEntriesAndVariance(
        product: Products,
        timeInterval: InvestmentTimePeriod
    ): ChartEntriesAndVariance {
        val productDetail = product.detail
        // When the detail or its lastShareRate is missing, the localized R.string.s0_00 text is
        // shown instead.
        val lastShareRate = productDetail?.lastShareRate?.toEurFormat(i = 2)
            ?: context.getString(R.string.s0_00)

        val dailyVariation = productDetail?.dailyVariation.toSignedString()
        val productHistory = productDetail?.productHistory

        // A product without history yields an empty entry list rather than an error.
        val chartEntries = if (productHistory != null) {
            val filteredHistory = productHistory.entries
                .filter {
                    val key = it.key
                    // Each date key becomes a Calendar so that timeInterval.isInRange can decide
                    // whether the point belongs to the period.
                    val calendar = Calendar.getInstance().apply {
                        time = formatter.parse(key) ?: Date()
                    }

                    timeInterval.isInRange(calendar)
                }
                .associateBy({ it.key }, { it.value })

            // Each kept entry becomes one point: x is the parsed date in epoch milliseconds as a
            // Float, y is the history value as a Float. For example, a value of 12.5 gives y =
            // 12.5f.
            filteredHistory.map {
                val date = formatter.parse(it.key)
                date
                    ?.let { d -> ChartEntry(d.time.toFloat(), it.value.toFloat()) }
            }.filterNotNull()
        } else emptyList()

        return ChartEntriesAndVariance(lastShareRate, dailyVariation, chartEntries)
    }

    fun getData(id: String, timeInterval: InvestmentTimePeriod) {
        // viewModelScope runs on the main thread, so the LiveData values are assigned directly.
        viewModelScope.launch {
            loading.value = true

            // Reuse the product cached in the saved state, otherwise fetch and cache it
            val saved = state.get<Products>(KEY)
            if (saved == null) {
                repo.getChartFullHistory(id)?.let { data ->
                    state[KEY] = data
                    dataChart.value = chartEntriesAndVariance(data, timeInterval)
                } ?: run { liveError.value = true }
            } else {
                dataChart.value = chartEntriesAndVariance(saved, timeInterval)
            }

            // Both branches reach this line, so loading is cleared whether the data came from the
            // cache, a fetch, or a failed fetch.
            loading.value = false
        }
    }

    companion object {
        private const val KEY = "dataKey"
    }
}

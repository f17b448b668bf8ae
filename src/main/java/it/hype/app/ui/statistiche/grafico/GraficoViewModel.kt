/*
 * Loads and exposes the income and outcome chart for one month and a set of bank accounts.
 * getDataFromParams or setType resets the chart type, account list and shared BodyRequestSession,
 * then calls getAccount. getAccount loads the linked accounts and chains into retrieveData, while
 * changeAccountList and changeDate call retrieveData directly. Results, loading state and error
 * pages are published through LiveData. weekColumToggle switches the bottom statistics between the
 * whole month and one tapped week, using the cached month rows to restore them.
 */
package it.hype.app.ui.statistiche.grafico

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import it.hype.app.ui.movements.BodyRequestSession
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.bed.BEDIdentifierType
import it.hype.core.model.vo.bed.Description
import it.hype.core.model.vo.bed.RowV2
import it.hype.core.model.vo.bed.generateBEDModelFrom
import it.hype.core.model.vo.mmh.UserBankAccount
import it.hype.core.model.vo.movement.TransactionType
import it.hype.core.model.vo.statistics.BarChart
import it.hype.core.model.vo.statistics.ChartDataSet
import it.hype.core.model.vo.statistics.ChartType
import it.hype.core.model.vo.statistics.Point
import it.hype.core.model.vo.statistics.Recurrency
import it.hype.core.repository.disclaimer.DisclaimerRepository
import it.hype.core.repository.mmh.MmhRepository
import it.hype.core.repository.statistiche.StatisticsRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GraficoViewModel : ViewModel(), KoinComponent {

    private val statisticheRepository by inject<StatisticsRepository>()

    private val mmhRepository: MmhRepository by inject()

    /**
     * Chart type code sent to getChartData. It stays empty until getDataFromParams or setType sets
     * it.
     */
    private var type = ""
    /**
     * Ids of the accounts the chart is filtered on. When it is empty at the point getAccount runs,
     * every linked account is selected and added here.
     */
    private var mAccountList = mutableListOf<Int>()

    val liveChartLoading = MutableLiveData<Boolean>()
    val liveChartError = MutableLiveData<DisclaimerPage>()
    val liveAccountsData = MutableLiveData<List<UserBankAccount>>()

    val liveRecurrencyData = MutableLiveData<List<Recurrency>>()
    val liveChartData = MutableLiveData<BarChart>()

    val liveBottomStats = MutableLiveData<List<RowV2>>()

    val liveTitle = MutableLiveData<String>()
    val liveStatsTitle = MutableLiveData<Description>()

    private var dateSelected: String = ""
    /**
     * Month-level bottom rows from the last successful retrieveData. weekColumToggle(null) puts
     * them back after a week was shown.
     */
    private var _monthStats: List<RowV2>? = null

    val liveSelectedWeek = MutableLiveData<Point>()

    val repod: DisclaimerRepository by inject()

    private var calendar: Calendar? = Calendar.getInstance()
    /**
     * Calendar.MONTH is zero-based, so January gives 0 + 1 = 1. month therefore runs from 1 to 12,
     * as it is sent to the repository and BodyRequestSession.
     */
    private var month = (calendar?.get(Calendar.MONTH) ?: 0) + 1
    private var year = calendar?.get(Calendar.YEAR) ?: 0

    /**
     * Shows loading, fetches the active-consent linked accounts, marks the relevant ones as
     * selected and then loads the chart. An unsuccessful response or an exception ends in the
     * error disclaimer with loading turned off.
     */
    private fun getAccount() {
        liveChartLoading.postValue(true)

        viewModelScope.launch {
            runCatching {
                mmhRepository.getLinkedAccounts(
                    mapOf(
                        "hype" to true,
                        "onlyActiveConsents" to true
                    )
                )
            }.onSuccess { response ->
                if (response.isSuccess()) {
                    if (mAccountList.isNullOrEmpty()) {
                        // No accounts requested yet: select every linked account
                        val list = response.data?.map {
                            // A null accountId is recorded as 0. The response objects are flagged
                            // as selected and published as they are.
                            mAccountList.add(it.accountId?.toInt() ?: 0)
                            it.isSelected = true
                            it
                        }

                        liveAccountsData.setValue(list)
                    } else {
                        // Keeps the order of mAccountList. Ids with no matching linked account are
                        // dropped by filterNotNull.
                        val list = mAccountList.map { accountId ->
                            val account = response.data?.find {
                                it.accountId?.toInt() == accountId
                            }
                            account?.isSelected = true

                            account
                        }.filterNotNull()
                        liveAccountsData.setValue(list)
                    }

                    // Loading is left on here. retrieveData posts false once the chart request
                    // completes.
                    retrieveData()
                } else {
                    getErrorDisclaimer("RADAR_INCOME_OUTCOME_KO")
                    liveChartLoading.postValue(false)
                }
            }.onFailure {
                getErrorDisclaimer("RADAR_INCOME_OUTCOME_KO")
                liveChartLoading.postValue(false)
            }
        }
    }

    /**
     * Publishes the disclaimer page for placeCode. If the response is not successful, it publishes
     * the built-in baseDisclaimerError page instead.
     */
    private suspend fun getErrorDisclaimer(placeCode: String) {
        val response = repod.getDisclaimer(placeCode)
        if (response.isSuccess()) {
            liveChartError.postValue(response.data!!)
        } else {
            liveChartError.postValue(Gson().fromJson(baseDisclaimerError, DisclaimerPage::class.java))
        }
    }

    /**
     * Requests chart data for the current type, month, year and accounts. mapCatching sends
     * exceptions thrown while unpacking the payload to the same onFailure path as request errors.
     * Loading is switched off in both cases.
     */
    private fun retrieveData() {
        liveChartLoading.postValue(true)
        viewModelScope.launch {
            runCatching {
                statisticheRepository.getChartData(
                    let {
                        type
                    },
                    month,
                    year,
                    mAccountList
                )
            }.mapCatching {
                // The payload is forced non-null and cast. A null payload or a different type
                // throws and leads to the error disclaimer.
                val chartDataSets = it?.payload!! as ChartDataSet

                liveChartData.setValue(chartDataSets.barChart)

                liveRecurrencyData.setValue(chartDataSets.recurrencies)

                // Only the first DESCRIPTION element becomes the stats title. With none, the title
                // is set to null.
                val title = chartDataSets.container?.find {
                    it?.type == BEDIdentifierType.DESCRIPTION
                }?.let {
                    generateBEDModelFrom(it) as Description
                }
                liveStatsTitle.setValue(title)

                // Rows come from the first CARD element only. If there is no CARD, get(0) throws
                // and the onFailure path shows the error disclaimer.
                _monthStats = chartDataSets.container?.filter {
                    it?.type == BEDIdentifierType.CARD
                }?.get(0)?.list?.map {
                    generateBEDModelFrom(it) as RowV2
                }
                liveBottomStats.setValue(_monthStats)
                liveTitle.setValue(chartDataSets.title)
            }.onFailure {
                it.printStackTrace()
                getErrorDisclaimer("RADAR_INCOME_OUTCOME_KO")
            }
            liveChartLoading.postValue(false)
        }
    }

    /**
     * Replaces the selected accounts and mirrors them as strings into BodyRequestSession. It then
     * reloads only the chart, without fetching the accounts again.
     */
    fun changeAccountList(accountList: List<Int>) {
        mAccountList.clear()
        mAccountList.addAll(accountList)
        BodyRequestSession.setBanks(ArrayList(accountList.map {
            it.toString()
        }))
        retrieveData()
    }

    fun changeDate(value: String) {
        // Expects an Italian month name followed by the year. For "marzo" Calendar.MONTH is 2, so
        // month becomes 3. An unparseable value throws ParseException before any field changes.
        val formatter = SimpleDateFormat("MMMM yyyy", Locale.ITALIAN)
        val date = formatter.parse(value)
        dateSelected = value
        date?.let {
            calendar?.time = it
            month = (calendar?.get(Calendar.MONTH) ?: 0) + 1
            year = calendar?.get(Calendar.YEAR) ?: 0
            BodyRequestSession.month = month
            BodyRequestSession.year = year
        }


        retrieveData()
    }

    /**
     * Full reset from the navigation arguments: type, accounts, session filters and date. It ends
     * in getAccount, so an empty account array selects every linked account.
     */
    fun getDataFromParams(chartType: ChartType, account: IntArray, dateSelected: String?) {
        this.type = chartType.type

        mAccountList.clear()
        mAccountList.addAll(account.toList())

        BodyRequestSession.let {
            it.clear()
            it.setTransactionTypeMutual(TransactionType.get(chartType.type))
            it.setBanks(ArrayList(mAccountList.map {
                it.toString()
            }))
        }

        // Accepts both "MMMM yyyy" and "dd/MM/yyyy" dates
        var d: Date? = dateSelected?.let {
            this.dateSelected = it
            val formatter = SimpleDateFormat("MMMM yyyy", Locale.ITALIAN)
            // Month-year is tried first, then day/month/year. If both formats fail, the second
            // ParseException leaves the method.
            try {
                formatter.parse(it)
            } catch (e: Exception) {
                val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
                formatter.parse(it)
            }
        }

        // With no date argument, the current date is used, and dateSelected gets its month-year
        // text.
        d = d ?: Date().also {
            this.dateSelected = SimpleDateFormat("MMMM yyyy", Locale.ITALIAN).format(it)
        }

        calendar?.time = d
        month = (calendar?.get(Calendar.MONTH) ?: 0) + 1
        year = calendar?.get(Calendar.YEAR) ?: 0

        BodyRequestSession.let {
            it.month = month
            it.year = year
        }
        getAccount()
    }

    /**
     * Stores the week index in the shared session. null clears the week filter.
     */
    fun setSelectedWeek(integer: Int?) {
        BodyRequestSession.week = integer
    }

    /**
     * Same reset as getDataFromParams, but month and year are left at their current values.
     */
    fun setType(chartType: ChartType, account: IntArray) {
        this.type = chartType.type

        mAccountList.clear()
        mAccountList.addAll(account.toList())

        BodyRequestSession.let {
            it.clear()
            it.setTransactionTypeMutual(TransactionType.get(chartType.type))
            it.setBanks(ArrayList(mAccountList.map {
                it.toString()
            }))
        }

        getAccount()
    }

    /**
     * it is a period label from the chart. The method uses the first recurrency that has points
     * and the point whose period equals the label. If any of these is absent, it returns without
     * changes.
     */
    fun weekColumToggle(it: String?) {
        if (it != null) {
            val recurrency = liveRecurrencyData.value?.let { list ->
                list.find {
                    it?.points?.isNotEmpty() == true
                }
            } ?: return
            val cross = recurrency.points?.let { list ->
                if (list.isNotEmpty()) {
                    list
                } else {
                    return
                }
            }?.find { week ->
                week?.period == it
            } ?: return


            // The index is the point's position within that recurrency's points list.
            setSelectedWeek(recurrency.points?.indexOf(cross))
            if (cross != liveSelectedWeek.value) {
                // The selected week's label also carries the recurrency period
                liveSelectedWeek.value = cross.copy(
                    period = cross.period.let {
                        "$it ${recurrency.period}"
                    }
                )
                // Week rows come from the first CARD element of the point. With none, the bottom
                // list becomes empty.
                liveBottomStats.value = cross.container?.let { rows ->
                    rows.filter { d ->
                        d?.type == BEDIdentifierType.CARD
                    }.firstOrNull()?.list?.map {
                        generateBEDModelFrom(it) as RowV2
                    }
                } ?: emptyList()
            }
        } else {
            // A null label deselects the week and restores the month rows cached by retrieveData.
            setSelectedWeek(null)
            liveSelectedWeek.value = null
            liveChartData.value?.let {
            }
            liveRecurrencyData.value?.let {
            }
            liveBottomStats.value = _monthStats
        }
    }
}

/**
 * Fallback error page as JSON, parsed by Gson into DisclaimerPage when the disclaimer request is
 * not successful. It has a title, a description and a single close action.
 */
internal val baseDisclaimerError =
  "  {\n" +
  "  \"image\": \"https://www.bank.example/assets/images/app/illustrazioni/alert.png \",\n" +
  "  \"title\": \"Servizio non disponibile\",\n" +
  "  \"description\": \"Le entrate e le uscite non sono disponibili, riprova più tardi.\",\n" +
  "  \"action\": {\n" +
  "    \"title\": \"Chiudi\",\n" +
  "    \"content\": null,\n" +
  "    \"type\": \"close\",\n" +
  "    \"trackingTag\": null,\n" +
  "    \"trackingPOE\": null\n" +
  "  },\n" +
  "  \"secondaryAction\": null,\n" +
  "  \"footerImage\": null,\n" +
  "  \"footer\": null,\n" +
  "  \"splashLogoBackground\": null,\n" +
  "  \"splashLogo\": null\n" +
  "}"

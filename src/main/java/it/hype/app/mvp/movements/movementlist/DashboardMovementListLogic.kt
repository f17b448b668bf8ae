package it.hype.app.mvp.movements.movementlist

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import it.hype.app.R
import it.hype.app.model.SearchSingleton
import it.hype.app.mvp.model.dashboard.PrettyBalance
import it.hype.app.util.pdfDownloaderRxMethod
import it.hype.app.util.pdfNameFormat
import it.hype.core.generics.ModelUtil
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.generics.getSum
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.dashboard.PrettyHomeData
import it.hype.core.model.vo.dashboard.PrettySearchHomeData
import it.hype.core.model.vo.dashboard.SearchBean
import it.hype.core.model.vo.dashboard.movementlist.Cell
import it.hype.core.model.vo.dashboard.movementlist.MonthSectionCell
import it.hype.core.model.vo.dashboard.movementlist.MovementCell
import it.hype.core.model.vo.dashboard.movementlist.SectionCell
import it.hype.core.model.vo.exceptions.SearchMovementException
import it.hype.core.model.vo.movement.DataMovementBean
import it.hype.core.model.vo.movement.MonthBean
import it.hype.core.model.vo.movement.Movement
import it.hype.core.model.vo.movement.MovementElement
import it.hype.core.model.vo.movement.PrettyFutureMovement
import it.hype.core.model.vo.movement.SearchMovementBean
import it.hype.core.model.vo.p2p.Hyper
import it.hype.core.model.vo.p2p.SuperContact
import it.hype.core.model.vo.statistics.FormalDate
import it.hype.core.oldcore.data.ApiHypeV2
import it.hype.core.oldcore.data.HandleResponseUtil
import it.hype.core.oldcore.data.Result
import it.hype.core.model.vo.financialsituation.BalanceBean
import it.hype.core.oldcore.data.core.HypeDataManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.io.File
import java.math.BigDecimal
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * Holds the movement list state: cells loaded so far, the paging position and the month cursor
 * used to page back in time.
 */
class DashboardMovementListLogic : KoinComponent {

    var index: Int = 0

    /**
     * Shared month cursor for getListMovement; it keeps its value between calls, so each later
     * page moves it one month further back.
     */
    val c: Calendar by lazy {
        Calendar.getInstance()
    }

    internal val loadedCells: MutableList<Cell> = ArrayList()
    /**
     * Index in loadedCells of the first cell not yet returned to the view.
     */
    internal var currentIndex: Int = 0

    private val context: Context by inject()

    private var formalDates : MutableList<FormalDate> = mutableListOf()


    /*Stabilisce se il mese richiesto è tra le date formali e va quindi chiesto al ws */
    private fun checkMonth(m: String): Boolean {
        // Formal dates are fetched once and kept; if the fetch gives no list, it is retried on the
        // next call.
        if (formalDates.isEmpty()) {
            val bundle = HypeDataManager.get<FormalDate>("/user/formal-date", FormalDate::class.java)
            bundle.resultList?.let {
                formalDates.addAll(it.filterNotNull())
            }
        }
        // Keys are the year followed by the two-digit month, the same string built in
        // getListMovement.
        return formalDates.any {
            it.yearmounth == m
        }
    }

    /**
     * Metodo che permette di ottenere la lista di [Cell] da un mese di movimenti
     *
     * @param m instanza di [MonthBean] contenente lista di movimenti del mese in questione
     * @return lista degli elementi
     * */
    private fun getCellList(m: MonthBean): List<Cell> {
        return getCellList(m.start!!, m.outcomeAmount.toString(), m.movements)
    }

    /**
     * Metodo che permette di ottenere la lista di [Cell] da una data di inizio, da un totale del mese e da una lista di movimenti
     *
     * @param startDate data di inizio da parsare nel formato ISO 8601
     * @param totMonth totale del mese formattabile in bigdecimal
     * @param movementList lista dei movimenti
     * @return lista degli elementi
     * */
    private fun getCellList(startDate: String?, totMonth: String, movementList: List<MovementElement>?): List<Cell> {

        val hashCodeSCell = HashMap<Int, SectionCell>()

        val listCell = ArrayList<Cell>()
        movementList?.let {
            // Without a start date the month is taken from the middle movement, e.g. index 2 of 5;
            // with two or fewer, from the first.
            val indexMonthCell = if (it.size > 2) it.size / 2 else 0

            val locale = hypeLocale
            // The trailing Z is matched as a literal, so the time is read in the formatter's
            // default time zone.
            val sf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale)

            val monthCal = Calendar.getInstance()

            val dateStr = startDate ?: it[indexMonthCell].date ?: ""

            monthCal.time = sf.parse(dateStr) ?: Date()

            // Calendar months are 0-based, so 0 becomes "01".
            val monthStr = DecimalFormat("00").format((monthCal.get(Calendar.MONTH)) + 1).toString()
            val yearStr = monthCal.get(Calendar.YEAR).toString()

            // The month header always comes first and carries the total passed in by the caller,
            // not a sum of the shown movements.
            listCell.add(MonthSectionCell(monthCal.time.time, null, yearStr + monthStr, totMonth))

            // Movements with subtype "iir" or "eir" are hidden; the literal receiver keeps a null
            // subType from failing.
            val listMovToShow = it.asSequence().filter {
                !"iir".equals(it.subType) && !"eir".equals(it.subType)
            }.map {
                Movement(it)
            }
                .toList()


            var count = 0
            var indexSectionCell = 0
            for ((index, movement) in listMovToShow.withIndex()) {

                // Movements whose SectionCell hash codes are equal share one day section.
                val secCell = SectionCell(movement.date.toLong())

                /* We check if this section's days was already wrote on the list of cell */
                if (!hashCodeSCell.containsKey(secCell.hashCode())) {

                    hashCodeSCell.put(secCell.hashCode(), secCell)

                    listCell.add(secCell)
                    indexSectionCell++

                    /* If we aren't on first Aection Cell, than we need to signal the previous Cell as the last */
                    if (index > 0) {
                        // indexSectionCell counts every cell but the month header, so right after
                        // a new section, indexSectionCell - 1 is the cell before it: the last
                        // movement of the previous day.
                        listCell[indexSectionCell - 1].isLast = true
                    }

                    //Reset counter
                    count = 0
                } else {
                    // We count the number of Mouvement Cell that isn't a SectionCell
                    count++
                }

                val cell = MovementCell(movement)

                /* If the counter for this section is = 0, than it's the first Mouvement Cell of the current Section Cell */
                if (count == 0) {
                    // The first movement after a day section opens its group.
                    cell.isFirst = true
                }
                /* If i am on last element of Mouvement List */
                if (index == (listMovToShow.size - 1)) {
                    // Only the last shown movement of the month is marked here; earlier groups are
                    // closed when the next section is added.
                    cell.isLast = true
                }

                indexSectionCell++
                listCell.add(cell)
            }
        }
        return listCell
    }


    /**
     * @param month lista di instanza di [MonthBean]
     * @return lista degli elementi
     * */
    private fun getCellList(month: List<MonthBean>): List<Cell> {
        return if(month.isNotEmpty()) {
            // Only the first month of the list is turned into cells.
            getCellList(month[0])
        } else {
            listOf()
        }
    }

    /* Questo metodo riceve una lista di mesi e ne ricava le liste di cell di entrate e di uscite */
    private fun getSeparatedCellList(months: List<MonthBean>?): Pair<ArrayList<Cell>, ArrayList<Cell>> {
        val cellListIncome = ArrayList<Cell>()
        val cellListOutcome = ArrayList<Cell>()

        months?.run {
            for (month in this) {
                // Income and outcome are built as two separate lists, each with its own month
                // headers and totals.
                cellListIncome.addAll(getCellList(month.start, month.incomeAmount.toString(), month.incomeMovements))
                cellListOutcome.addAll(getCellList(month.start, month.outcomeAmount.toString(), month.outcomeMovements))
            }
        }

        return Pair(cellListIncome, cellListOutcome)
    }

    /*Calcola la lista di indici da mostrare nella RecycleView*/
    internal fun getIndexes(cIndex: Int): Pair<Int, Int> {

        // Pages hold at most 20 cells, clamped to what is loaded: with 35 cells and cIndex 20 the
        // result is (20, 35).
        val endIndex = if (loadedCells.size < (cIndex + 20)) loadedCells.size else cIndex + 20

        return Pair(cIndex, endIndex)
    }

    /**
     * Dato un indice ne restituisce la sublist
     */
    internal fun getSubList(indexes: Pair<Int, Int>): PrettyHomeData {
        val data = PrettyHomeData()

        // The page is copied so it is no view of loadedCells, which keeps growing.
        data.movements = ArrayList(loadedCells.subList(indexes.first, indexes.second))
        // Only the page starting at index 0 is flagged as a new list, so the view replaces rather
        // than appends.
        data.isNewList = indexes.first == 0
        return data
    }


    /*
       Permette di ottenere movimenti iniziali e successivi caricamenti
     */
    private fun getListMovement(currentPage: Int, refresh: Boolean = false): Observable<List<MonthBean>?> {

        if (refresh)
            c.time = Date()

        // Page 1 uses the cursor as it is; every later page first steps it back one month, so the
        // same page number asked twice moves two months.
        if (currentPage > 1) c.add(Calendar.MONTH, -1)

        val year = c.get(Calendar.YEAR).toString()
        val month = DecimalFormat("00").format((c.get(Calendar.MONTH)) + 1).toString()


        // Year and month are fixed when this is called; the formal-date check and request only run
        // on subscription.
        return Observable.defer(Callable<ObservableSource<List<MonthBean>?>> {
            var monthList: List<MonthBean>?


            val result = if (checkMonth(year + month)) {
                HypeDataManager.get("/m/" + year + month, DataMovementBean::class.java)
            } else {
                Result(DataMovementBean(BigDecimal.ZERO, BigDecimal.ZERO, "", "", emptyList()))
            }

            if (result.exception != null) {
                result.exception?.printStackTrace()
                return@Callable Observable.error(result.exception)
            } else {
                val rsp = result.result as DataMovementBean
                monthList = rsp.months
                return@Callable Observable.just(monthList)
            }

        })
    }

    /**
     * Restituisce un observable di [SearchMovementBean]
     * @param searchBean oggetto che contiene in input i dati relativi alla ricerca
     * @return un observables [SearchMovementBean]
     */
    private fun getListSearchMovement(searchBean: SearchBean): Observable<SearchMovementBean> {
        return Observable.defer(Callable<ObservableSource<SearchMovementBean>> {

            val sb = StringBuilder("/m/search?")

            if (searchBean.query != null)
                sb.append("query=" + URLEncoder.encode(searchBean.query, "UTF-8"))

            (if (searchBean.dateRage != null)
                sb.append((if (searchBean.query != null) "&" else "") + "from=" + searchBean.dateRage!![0] + "&to=" + searchBean.dateRage!![1])
            else null)

            val result = HypeDataManager.get(sb.toString(), SearchMovementBean::class.java)

            if (result.exception != null) {
                result.exception!!.printStackTrace()
                return@Callable Observable.error<SearchMovementBean>(result.exception)
            } else {
                val result1 = result.result
                return@Callable Observable.just(result1)
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Effettua il parsing e l'escape della reference
     *
     * @param reference stringa della destinazione del bonifico
     * @return stringa parsata e escapata
     */
    private fun getParsedReference(reference: String): String {
        // Lowercased with the app locale, then percent-encoded for use as the q parameter.
        return Uri.encode(reference.lowercase(hypeLocale))
    }

    @SuppressLint("CheckResult")
    fun loadListOfMovement(currentPage: Int, refresh: Boolean): Observable<PrettyHomeData> {

        return Observable.defer {
            if (refresh) {
                // A refresh drops every cached cell and restarts paging from the top.
                loadedCells.clear()
                currentIndex = 0;
            }

            // The server is asked only when nothing is cached or every cached cell has been shown.
            if (loadedCells.isEmpty() || currentIndex == loadedCells.size) {
                // By the time this map runs the new cells are already in loadedCells, so the page
                // can be cut from them.
                return@defer loadMovementsFromServerAndCreateCells(currentPage, refresh).map {
                    val indexes = getIndexes(currentIndex)
                    currentIndex = indexes.second
                    return@map getSubList(indexes)
                }

            } else {
                val indexes = getIndexes(currentIndex)
                currentIndex = indexes.second

                // When fewer than 10 cached cells remain past the page, the next month is fetched
                // in the background; its cells are appended to loadedCells for later pages, not
                // returned now.
                if (currentIndex > loadedCells.size - 10)
                    loadMovementsFromServerAndCreateCells(currentPage + 1, false).subscribe({
                        Timber.d("Lista caricata")
                    }, {
                        Timber.e(it)
                    })


                return@defer Observable.just(getSubList(indexes))

            }

        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    }


    internal fun loadMovementsFromServerAndCreateCells(currentPage: Int, refresh: Boolean): Observable<List<Cell>> {
        return getListMovement(currentPage, refresh).map { list ->
            return@map getCellList(list!!)
        }.map {
            // Appends every produced cell to loadedCells as a side effect of the stream.
            loadedCells.addAll(it)
            return@map it
        }
    }

    /**
     * Restituisce un observable che notifica le informazioni relative ad un [Hyper]
     *
     * @param reference stringa del nome da cercare
     * @param displyName nome visto a schermo (null se n on fornito)
     *
     * @return un [Observable] su [SuperContact]
     */
    fun getHyper(reference: String, displyName: String?): Observable<SuperContact> {
        return Observable.defer {
            try {
                val path = "/contacts?q=" + getParsedReference(reference)

                Timber.i(javaClass.name, "path: $path")

                val r = ApiHypeV2().executeGet(path)

                val h = HandleResponseUtil.getResponse(r, Hyper::class.java)

                Observable.just(SuperContact(h.hypeId?.toString(), displyName, h, null))

            } catch (e: Exception) {
                e.printStackTrace()
                Observable.error<SuperContact>(e)
            }

        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun loadBalance(): Observable<PrettyBalance> {
        return Observable.fromCallable {
            HypeDataManager.get("/u/balance", BalanceBean::class.java, true)
                .let { it.result ?: throw (it.exception ?: NullPointerException()) }
        }
                .map {
                    return@map PrettyBalance.get(it)
                }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun loadFutureMovement(): Observable<PrettyFutureMovement> {
        // Zipping with a one-second timer makes the result arrive no sooner than one second after
        // subscription, even when the request is faster.
        return Observable.zip(
            Observable.timer(1000, TimeUnit.MILLISECONDS),
            Observable.defer {
                val result = HypeDataManager.get("/m/next", DataMovementBean::class.java) {
                    false
                }
                result.exception?.let {
                    return@defer Observable.error<PrettyFutureMovement>(it)
                } ?: run {
                    var numberOfMovements = 0
                    val list = mutableListOf<Cell>()
                    val movementsBean = result.result!!

                    val hashCodeSCell = hashMapOf<Int, SectionCell>()

                    movementsBean.months?.forEachIndexed { _, monthBean ->
                        monthBean.movements?.forEachIndexed { _, movementElement ->
                            val movement = Movement(movementElement)

                            // Future movements are grouped by day like the month list, but without
                            // first or last flags.
                            val secCell = SectionCell(movement.date)

                            /* We check if this section's days was already wrote on the list of cell */
                            if (!hashCodeSCell.containsKey(secCell.hashCode())) {

                                hashCodeSCell[secCell.hashCode()] = secCell

                                list.add(secCell)
                            }


                            val cell = MovementCell(movement)

                            cell.isOnFuture = true
                            // Counts movements only; section cells are not included.
                            numberOfMovements++
                            list.add(cell)
                        }
                    }

                    if (list.isNotEmpty()) {
                        // The "Futuri" header is added only when there is at least one cell,
                        // always at position 0 with time 0.
                        val monthSectionCell = MonthSectionCell(0L, "Futuri")
                        // Add the month sectionCell to the first position of the List
                        list.add(0, monthSectionCell)

                    }

                    Observable.just(PrettyFutureMovement(list, numberOfMovements))
                }
            }, BiFunction<Long, PrettyFutureMovement, PrettyFutureMovement> { _, pp -> pp }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     *  Scarica il PDF contente le transazioni nell'intervallo che rappresenta la ricerca corrente
     *
     *  @return un [Observable] su un [File]
     */
    fun savePDFofResearch(): Observable<File> {
        val sb = SearchSingleton.getInstance().searchBean

        // The file name comes from the readable form of the current search.
        val name = sb.prettyString().pdfNameFormat("report_")

        val url = StringBuilder(UrlEnvironment.multiHypeUrl("/documents/pdfs/transactions?"))

        if (sb.query != null)
            url.append("query=" + URLEncoder.encode(sb.query, "UTF-8"))

        (if (sb.dateRage != null)
            url.append((if (sb.query != null) "&" else "") + "from=" + sb.dateRage!![0] + "&to=" + sb.dateRage!![1])
        else null)

        return pdfDownloaderRxMethod(url.toString(), name)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Metodo che permette di ottenere un observable di [PrettySearchHomeData] che rappresenta i movimenti pescati con la ricerca corrente
     *
     * @return observable di [PrettySearchHomeData]
     */
    fun searchMovement(): Observable<PrettySearchHomeData> {
        // Colors are read on the calling thread when this is called, not on subscription.
        val colorRed = ContextCompat.getColor(context, R.color.reddish)
        val colorGreen = ContextCompat.getColor(context, R.color.dark_mint)


        return Observable.defer(Callable<Observable<SearchMovementBean>> {

            try {

                // Marks the current search as a movement search before the request runs.
                SearchSingleton.getInstance().searchType = "movements"

                val sb = SearchSingleton.getInstance().searchBean

                return@Callable getListSearchMovement(sb)
            } catch (e: Exception) {
                e.printStackTrace()
                // The error names the query, or the date-search text when there is no query.
                val message = context.getString(R.string.errore_ricerca, if (SearchSingleton.getInstance().query != null) SearchSingleton.getInstance().query else context.getString(R.string.per_date))
                return@Callable Observable.error<SearchMovementBean>(SearchMovementException(message))
            }

        }).map {

            val searchBean = SearchSingleton.getInstance().searchBean

            val cellIn = getSeparatedCellList(it.month)

            // Outcome is shown with a "-" in red and income with a "+" in green.
            val signOut = ModelUtil.getFormattedAmountStringRow("-" + getSum(it.outcomeAmount, hypeLocale), colorRed)
            val signIn = ModelUtil.getFormattedAmountStringRow("+" + getSum(it.incomeAmount, hypeLocale), colorGreen)

            val prettyMovementData = PrettySearchHomeData().apply {
                uscite = signOut
                entrate = signIn
                // The range text is set only when both dates are present.
                hasDates = searchBean?.startDate != null && searchBean.endDate != null
                if (hasDates)
                    dateRange = (searchBean.startDate ?: "") + " - " + (searchBean.endDate ?: "")
                entrateList = cellIn.first
                usciteList = cellIn.second
            }
            return@map prettyMovementData
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

}

/*
 * Loads Evrovex movements page by page as month and day grouped list cells, and loads a formatted
 * bitcoin balance. A shared cursor picks each page's start offset and moves on after each
 * delivered page. Wrapper callbacks are bridged into Observables through ReplaySubjects, and
 * results arrive on the main thread.
 */
package it.hype.app.mvp.evrovex.movements

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import it.hype.evrovex.EvrovexSimpleMovement
import it.hype.evrovex.EvrovexWrapper
import it.hype.evrovex.CurrencyEvrovex
import it.hype.evrovex.satoshiBitcoinConverter
import it.hype.core.model.vo.evrovex.EvrovexCell
import it.hype.core.model.vo.dashboard.PrettyHomeData
import it.hype.core.model.vo.dashboard.movementlist.Cell
import it.hype.core.model.vo.dashboard.movementlist.MonthSectionCell
import it.hype.core.model.vo.dashboard.movementlist.SectionCell
import kotlin.math.min

internal class ListOfMovementsLogic(private val cw: EvrovexWrapper) {

    private var currentIndex = 0

    /**
     * For a multiple of 6 the step is 6 whatever the list size (0 gives 6, 6 gives 12); otherwise
     * the cell count is added (7 with 3 cells gives 10).
     */
    private fun getNextIndex(index: Int, movementListSize: Int): Int {
        return when ((index + 6) % 6) {
            0 -> {
                index + 6
            }

            else -> {
                index + movementListSize
            }
        }
    }

    private fun getSubList(list: ArrayList<Cell>): PrettyHomeData {
        val prettyHomeData = PrettyHomeData()
        prettyHomeData.movements = list
        // The flag is read before the cursor moves, so only the first page after a reset is marked
        // new.
        prettyHomeData.isNewList = currentIndex == 0
        currentIndex = getNextIndex(currentIndex, list.size)
        return prettyHomeData
    }

    private fun getListMovement(request: Int): Observable<List<EvrovexSimpleMovement>> {
        // The ReplaySubject keeps values the callbacks deliver before anyone subscribes.
        val result = ReplaySubject.create<List<EvrovexSimpleMovement>>()
        cw.getActivities({
            result.onNext(it)
        }, {
            result.onError(it)
        }, request)
        return result
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getCellList(list: List<EvrovexSimpleMovement>): ArrayList<Cell> =
        ArrayList(list.groupBy { it.year }.flatMap {
            it.value.groupBy { it.month }.flatMap {
                // groupBy keeps first-appearance order, and each header takes its group's first
                // timestamp. Two movements on one day and one on another day of the same month
                // give month, day, movement, movement, day, movement.
                listOf(MonthSectionCell(it.value[0].timestamp)) + it.value.groupBy { it.day }
                    .flatMap {
                        listOf(SectionCell(it.value[0].timestamp)) + it.value.map {
                            EvrovexCell(it)
                        }
                    }
            }
        })


    fun loadListOfMovement(page: Int, reset: Boolean): Observable<PrettyHomeData> {
        // defer runs the reset and the cursor read at subscription time.
        return Observable.defer {
            fun index(requestedPage: Int): Int =
                if (requestedPage <= 1) 0 else min((requestedPage - 1) * 6, currentIndex)
            if (reset) {
                currentIndex = 0
            }
            getListMovement(index(page))
                .map { getCellList(it) }
                .map { getSubList(it) }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun loadBalance(): Observable<String> {
        val result = ReplaySubject.create<String>()
        cw.getWalletAmount({
            // The balance text is the converted confirmed balance, a space, then the bitcoin
            // symbol.
            result.onNext("${satoshiBitcoinConverter(it.confirmedBalance)} ${CurrencyEvrovex.BITCOIN.symbol}")
        }, {
            result.onError(it)
        })
        return result
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

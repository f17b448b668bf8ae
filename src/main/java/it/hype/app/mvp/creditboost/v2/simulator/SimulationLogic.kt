/*
 * Wraps the instant credit simulator's backend requests in RxJava Observables that run the
 * blocking HypeDataManager calls on the io scheduler and deliver results on the Android main
 * thread. getListOfImports loads the installment table once and caches it in amountMonthList.
 * repopulateList reads that cache to build three month choices for one amount, so it depends on an
 * earlier successful getListOfImports. recalculateTax and getFin each make one request and map the
 * raw response into display beans, and any exception carried in a Result becomes an Observable
 * error.
 */
package it.hype.app.mvp.creditboost.v2.simulator

import android.content.Context
import android.net.Uri

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.hype.app.R
import it.hype.core.generics.getHypeLocale
import it.hype.core.generics.getSum
import it.hype.core.model.vo.creditboost.AmountMonthLoanItemBean
import it.hype.core.model.vo.creditboost.AmountMonthLoanListBean
import it.hype.core.model.vo.creditboost.CBFinBean
import it.hype.core.model.vo.creditboost.ResponseLoanCalculationBean
import it.hype.core.model.vo.creditboost.instantcredit.PrettyMonthLoanSituation
import it.hype.core.model.vo.creditboost.instantcredit.PrettyRequestFinResponse
import it.hype.core.model.vo.creditboost.instantcredit.RequestFinResponse
import it.hype.core.model.vo.creditboost.instantcredit.SelectableSimpleMonth
import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.Result
import it.hype.core.oldcore.data.core.HypeDataManager

import java.math.BigDecimal
import java.math.BigInteger

/**
 * Holds the Context used for localized strings and the installment cache, which lives as long as
 * this instance.
 */
@Suppress("UNCHECKED_CAST")
class SimulationLogic(private val context: Context) {
    /**
     * Installment list loaded from the backend, kept between calls
     */
    private var amountMonthList: MutableList<AmountMonthLoanItemBean?>? = null

    /**
     * Get the importList from the cached list as strings.
     * If list is null an Exception is thrown, so that the caller emits an error
     */
    private fun extrapolateImports(importList: MutableList<AmountMonthLoanItemBean?>?): MutableList<String?> {
        // A null list raises a plain Exception, which getListOfImports catches; it then clears the
        // cache and emits the error.
        if (importList == null) {
            throw Exception()
        } else {
            val stringImportList: MutableList<String?> = ArrayList<String?>(importList.size)

            for (import in importList) {
                // Each item's range becomes its string form, and a null item throws along the same
                // error path.
                stringImportList.add("${import!!.range}")
            }

            return stringImportList
        }
    }

    /**
     * Get the installment amount list from backend; amounts below 100 are requested as 100
     */
    private fun getListOfAmount(goal: String?): Result<AmountMonthLoanListBean> {
        // A null goal sends no query; goal "50" is sent as "?amount=100" and "250" as
        // "?amount=250", while a non-numeric goal makes BigDecimal throw.
        return HypeDataManager.get(
            """/instantcredit/installments${
                if (goal == null) {
                    ""
                } else {
                    "?amount=" + Uri.parse((if (BigDecimal(goal).compareTo(BigDecimal("100")) < 0) "100" else goal))
                }
            }""".trimIndent(), AmountMonthLoanListBean::class.java
        )
    }

    /**
     * Fetches rates for one amount and duration and formats them for display, returning either the
     * formatted bean or the request's exception.
     */
    private fun getMonthSituation(goal: String?, month: Long): Result<PrettyMonthLoanSituation?> {
        var value: PrettyMonthLoanSituation?
        val result: Result<ResponseLoanCalculationBean> =
            HypeDataManager.get(
                "/instantcredit/calculateInterestRate?amount=" + goal + "&installment=" + month,
                ResponseLoanCalculationBean::class.java
            )

        if (result.exception != null) {
            return Result(null, null, result.exception)
        } else {
            value = PrettyMonthLoanSituation()
            // Rates are appended as text, so a taeg of "7.5" is shown as "7.5%".
            value!!.setTaeg(result.result!!.taeg + "%")
            value.tan = result.result!!.tan + "%"
            // Total and installment are parsed as BigDecimal and then formatted with the app
            // locale; a null or non-numeric value throws, and recalculateTax turns that into an
            // error.
            value.totalImport = getSum(BigDecimal(result.result!!.total), getHypeLocale())
            value.monthTax = getSum(
                BigDecimal(result.result!!.installmentAmount),
                getHypeLocale()
            )
            value.months = month
            // A null goal throws here after the request has already been made.
            value.requestedAmount = getSum(BigDecimal(goal!!), getHypeLocale())

            return Result(value)
        }
    }

    private fun placeHolderSelectableMonth(
        withFirst: Long,
        position: Int
    ): SelectableSimpleMonth? {
        // Gives the next step after the previous month (3 to 6, 6 to 9, 9 to 12, anything else to
        // 18), unselected, at the given position.
        return when (withFirst) {
            3.toLong() -> SelectableSimpleMonth(6L, false, position, false)
            6.toLong() -> SelectableSimpleMonth(9L, false, position, false)
            9.toLong() -> SelectableSimpleMonth(12L, false, position, false)
            else -> SelectableSimpleMonth(18L, false, position, false)
        }
    }

    private fun postFinRequest(
        totalFinanceNeeded: String?,
        durationCredit: Long?,
        entrypoint: String?,
        idAction: String?
    ): Result<PrettyRequestFinResponse?> {
        // Only the two listed entrypoint strings map to "GOAL" or "MOV"; any other value, null
        // included, sends null.
        val sendBean = CBFinBean(
            BigDecimal(totalFinanceNeeded!!),
            idAction,
            durationCredit,
            if (entrypoint == "smulator_action_goal") {
                "GOAL"
            } else if (entrypoint == "smulator_action_movement") {
                "MOV"
            } else {
                null
            }
        )
        val result1: Result<RequestFinResponse> = HypeDataManager.post(
            "/instantcredit/request",
            Bundle(sendBean),
            RequestFinResponse::class.java, "/instantcredit/status"
        )

        if (result1.exception != null) {
            return Result(null, null, result1.exception)
        } else {
            val res2ndPage = PrettyRequestFinResponse()
            // Only status "1" counts as success (status 1); any other value, null included, yields
            // status 2 with the refusal texts.
            if (result1.result!!.status == "1") {
                res2ndPage.status = 1
                res2ndPage.title = context.getString(R.string.cb_buon_fine)
                res2ndPage.message = context.getString(R.string.cb_buon_fine_text)
            } else {
                res2ndPage.status = 2
                res2ndPage.title = context.getString(R.string.cb_no_buon_fine)
                res2ndPage.message = context.getString(R.string.cb_no_buon_fine_text)
            }

            return Result(res2ndPage)
        }
    }

    fun getFin(
        totalFinanceNeeded: String?,
        durationCredit: Long,
        entrypoint: String?,
        idAction: String?
    ): Observable<PrettyRequestFinResponse?> {
        // defer delays the request until subscription, so it runs on the io scheduler and not on
        // the caller's thread.
        return Observable.defer {
            val res =
                this.postFinRequest(totalFinanceNeeded, durationCredit, entrypoint, idAction)
            var obs: Observable<PrettyRequestFinResponse?>? = null

            // The exception is logged and emitted as the stream's error instead of a result.
            if (res.exception != null) {
                res.exception!!.printStackTrace()
                obs = Observable.error(res.exception)
            }

            if (obs == null) {
                Observable.just(res.result)
            } else {
                obs
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getListOfImports(goalAmount: String?): Observable<MutableList<String?>?> {
        // goalAmount is used only on the first successful load; later calls return the cached list
        // whatever amount they pass.
        return Observable.defer<MutableList<String?>?> {
            try {
                //the list is loaded only once and then kept in the field
                if (amountMonthList == null) {
                    //if that doesn't exists we need to connect backend in order to receive it
                    amountMonthList = ArrayList<AmountMonthLoanItemBean?>()

                    val res = getListOfAmount(goalAmount)

                    if (res.exception != null) {
                        amountMonthList = null
                        return@defer Observable.error<MutableList<String?>?>(res.exception)
                    }

                    // If the result or its list is missing, the cache stays null,
                    // extrapolateImports throws, and the catch block emits the error.
                    amountMonthList = (if (res.result != null && res.result!!.list != null) res.result!!.list!!.toMutableList() else null)
                }
                //build the import list from the stored data
                return@defer Observable.just<MutableList<String?>?>(extrapolateImports(amountMonthList))
            } catch (e: Exception) {
                amountMonthList = null
                return@defer Observable.error<MutableList<String?>?>(e)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun recalculateTax(goalString: String?, months: Long): Observable<PrettyMonthLoanSituation?> {
        // The catch covers parsing failures thrown inside getMonthSituation, which arrive as
        // exceptions rather than inside Result.
        return Observable.defer<PrettyMonthLoanSituation?> {
            try {
                val res = getMonthSituation(goalString, months)

                if (res.exception != null) {
                    res.exception!!.printStackTrace()
                    return@defer Observable.error<PrettyMonthLoanSituation?>(res.exception)
                } else {
                    return@defer Observable.just(res.result)
                }
            } catch (e: Exception) {
                return@defer Observable.error<PrettyMonthLoanSituation?>(e)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun repopulateList(goal: String?): Observable<MutableList<SelectableSimpleMonth?>?> {
        // The cache is read when this method is called, so getListOfImports must have filled it
        // first.
        return Observable.fromIterable<AmountMonthLoanItemBean?>(this.amountMonthList)
            .filter { entry -> entry!!.range == BigDecimal(goal!!) }
            .flatMap { entry: AmountMonthLoanItemBean? ->
                val listOfMonth: MutableList<SelectableSimpleMonth?> = ArrayList()
                // Always builds exactly three options for each matching entry.
                for (i in 0..2) {
                    val finalEntry: AmountMonthLoanItemBean? =
                        if (i < (entry!!.months?.size ?: 0)) entry else null
                    var singleValue: SelectableSimpleMonth?
                    val value: BigInteger? =
                        if ((finalEntry != null && finalEntry.months != null)) finalEntry.months!![i] else null

                    // missing months are filled from the previous month of the list
                    singleValue = if (value == null) placeHolderSelectableMonth(
                        listOfMonth[listOfMonth.size - 1]!!.monthsNumber,
                        i
                    ) else (if (i == 0) SelectableSimpleMonth(
                        value!!.toLong(), true, i
                    ) else SelectableSimpleMonth(value!!.toLong(), false, i))

                    listOfMonth.add(singleValue)
                }
                // Emits one list for each cached entry whose range matches the goal, or nothing
                // when none matches.
                Observable.just<MutableList<SelectableSimpleMonth?>?>(listOfMonth)
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

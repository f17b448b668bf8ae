/*
 * Turns a Loan into a PrettyLoan of display-ready strings and per-instalment month rows, and
 * returns it as an Observable. loadLoan calls getPrettyLoan, which parses the deadline, formats
 * the amounts with getSum and builds the month rows through getMonths. Both date formatters are
 * created lazily, once per instance, and shared by every call.
 */
package it.hype.app.mvp.creditboost.v2.detailloan

import android.content.Context

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.hype.core.generics.DateUtil
import it.hype.core.generics.capitalize
import it.hype.core.generics.getSum
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.creditboost.Loan
import it.hype.core.model.vo.creditboost.PrettyLoan
import it.hype.core.model.vo.creditboost.PrettyLoanMonth

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class DetailLoanLogic(val context: Context?) {

    /**
     * Formats the loan deadline as month name plus year; formatter3 gives the month name alone for
     * each instalment row.
     */
    private val formatter2: SimpleDateFormat by lazy { SimpleDateFormat("MMMM yyyy", hypeLocale) }
    private val formatter3: SimpleDateFormat by lazy { SimpleDateFormat("MMMM", hypeLocale) }

    private fun getMonths(loan: Loan, firstInstalmentDate: Date?): ArrayList<PrettyLoanMonth> {

        // A null count becomes 0; intValueExact throws if the value has a fraction or does not fit
        // in an Int.
        val instalmentCount = loan.instalment?.intValueExact() ?: 0

        val cal = Calendar.getInstance()
        cal.time = firstInstalmentDate ?: Date()

        cal.add(Calendar.MONTH, -(instalmentCount-1))

        // Null instalments give an empty list; otherwise each instalment becomes one row, in the
        // same order.
        val months = loan.instalments?.mapTo(arrayListOf()) {
            val deadline: Date = try {
                // Tries day/month/year first and falls back to ISO order; if both fail, the
                // exception propagates up to loadLoan's catch.
                DateUtil.getDateFromString(it.deadline, "dd/MM/yyyy")
            } catch (e: Exception) {
                DateUtil.getDateFromString(it.deadline, "yyyy-MM-dd")
            }
            // The paid flag is true only when state is exactly "SUCCESS".
            PrettyLoanMonth(formatter3.format(deadline).capitalize(), getSum(it.amount, hypeLocale), it.state == "SUCCESS")
        } ?: arrayListOf()

        return months
    }

    private fun getPrettyDate(date: Date): String? {
        return formatter2.format(date).capitalize()
    }

    private fun getPrettyLoan(loan: Loan): PrettyLoan {

        // Uses the same two-format fallback as the instalment deadlines.
        val deadline: Date = try {
            DateUtil.getDateFromString(loan.deadline, "dd/MM/yyyy")
        } catch (e: Exception) {
            DateUtil.getDateFromString(loan.deadline, "yyyy-MM-dd")
        }

        return PrettyLoan(

            percentage = loan.payed?.divide(loan.amountGross, 2, RoundingMode.FLOOR)?.multiply(BigDecimal("100"))?.intValueExact() ?: 0,
            paidAmount = getSum(loan.payed, hypeLocale),

            totalAmount = getSum(loan.amountGross, hypeLocale),
            deadline = getPrettyDate(deadline),

            remainingAmount = getSum(loan.amountGross?.subtract(loan.payed), hypeLocale),
            nextInstalment = getSum(loan.amountInstalment, hypeLocale),

            paidInstalments = "${loan.payedInstalment?.intValueExact()}/${loan.instalment?.intValueExact()}",
            months = getMonths(loan, deadline)
        )
    }


    /**
     * getPrettyLoan runs eagerly on the calling thread inside just(), so the schedulers only move
     * emission. Results are delivered on the main thread, and a null loan or any build failure
     * becomes an error Observable.
     */
    fun loadLoan(loan: Loan?): Observable<PrettyLoan> {
        try {
            return if (loan != null)
                Observable.just(getPrettyLoan(loan)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            else
                Observable.error(NullPointerException())
        } catch (e: Exception) {
            return Observable.error(e)
        }
    }
}

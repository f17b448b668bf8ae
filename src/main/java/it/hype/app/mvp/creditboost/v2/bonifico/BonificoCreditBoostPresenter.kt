/*
 * Drives the credit-boost transfer screen: it loads or restores the instalment status, shows the
 * unpaid total and a send date on an attached view, and submits the transfer through
 * BonificoCreditBoostLogic. subscribe attaches the view and unsubscribe detaches it, and
 * unsubscribe also disposes pending subscriptions, so later results are dropped. The key
 * "inst_situation_k" carries the status through arguments and saved-state bundles, which lets
 * populateLayout skip the fetch. The send date starts as today and is replaced by the date the
 * picker reports, always as yyyy-MM-dd.
 */
package it.hype.app.mvp.creditboost.v2.bonifico

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.widget.DatePicker
import io.reactivex.disposables.CompositeDisposable
import it.hype.app.R
import it.hype.core.generics.getSum
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.creditboost.instantcredit.InstalmentStatus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BonificoCreditBoostPresenter : DatePickerDialog.OnDateSetListener
    , KoinComponent {

    private val context : Context by inject()
    // Produces the strings stored in dateToSendBon, which are passed unchanged to sendBonfico.
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd", hypeLocale)

    /**
     * Private vars
     */
    private val logic = BonificoCreditBoostLogic()
    private var view : BonificoCreditBoostView? = null
    private var status : InstalmentStatus? = null
    // Stays empty until populateLayout or onDateSet sets it.
    private var dateToSendBon: String = ""
    private val disposables = CompositeDisposable()

    // Sends the stored unpaid total and the chosen date; otp defaults to null and is forwarded
    // unchanged to the transfer request.
    fun executeMainAction(otp: String? = null) {
        view?.showLoader(true)
        val obs = logic.sendBonfico((status?.totalNotPaid).toString(), dateToSendBon, otp )
        disposables.add(
            obs.subscribe({
                view?.showLoader(false)
                view?.showOkResultBon(
                    context.getString(R.string.insoluto_recuperato),
                    context.getString(R.string.hai_recuperato_tutto_l_insoluto)
                )
            }, {
                // On failure the loader is hidden only after the error is shown.
                view?.showError(it)
                it.printStackTrace()
                view?.showLoader(false)
            }))
    }

    // month is zero-based, as in Calendar, so it goes straight to set; month 0 is formatted as 01.
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // The Calendar keeps the current time of day, but only the date part reaches the
        // formatter.
        Calendar.getInstance().apply {
            set(year, month, dayOfMonth)
        }.also {
            dateFormatter.format(it.time).run {
                setDateToSendBon(this)
            }
        }
    }

    private fun setDateToSendBon(dateToSendBon: String) {
        this.dateToSendBon = dateToSendBon
        view?.setDateString(dateToSendBon)
    }

    // Always resets the date to today, so calling it after a date was picked overwrites that
    // choice.
    fun populateLayout() {
        dateFormatter.format(Date()).run {
            setDateToSendBon(this)
        }
        // A local copy lets the smart cast to non-null hold, which the mutable property would not
        // allow.
        val currentStatus = status
        if (currentStatus != null) {
            view?.setAmountText(getSum(currentStatus.totalNotPaid, hypeLocale))
        } else {
            // The fetched status is cached even when nothing is unpaid, but the amount text is set
            // only when areNotPaidInstallments is true.
            disposables.add(
                logic.getInstalmentStatus()
                    .subscribe ({ status ->
                    this.status = status
                    if (status.areNotPaidInstallments) {
                        view?.setAmountText(getSum(this.status?.totalNotPaid, hypeLocale))
                    }
                }, {
                    view?.showError(it)
                    it.printStackTrace()
                }))
        }
    }

    fun restoreState(savedInstanceState: Bundle?) {
        // Uses the same key as saveInstanceState and setArgs; a null bundle sets status to null.
        status = savedInstanceState?.getParcelable("inst_situation_k")
    }

    fun saveInstanceState(outState: Bundle?) {
        outState?.putParcelable("inst_situation_k", status)
    }

    fun setArgs(args: Bundle?) {
        // Unlike restoreState, null args leave any existing status untouched.
        args?.let {
            status = it.getParcelable("inst_situation_k")
        }
    }

    // Opens the picker at today's date with this presenter as listener, so the picked date arrives
    // in onDateSet.
    fun showDateDialog(context: Context) {
        Calendar.getInstance().run {
            DatePickerDialog(
                context, this@BonificoCreditBoostPresenter,
                get(Calendar.YEAR), get(Calendar.MONTH),
                get(Calendar.DAY_OF_MONTH))
        }.show()
    }

    fun subscribe(view: BonificoCreditBoostView) {
        this.view = view
    }

    // clear disposes the current subscriptions but keeps the container usable, so subscribe can
    // attach a view again later.
    fun unsubscribe() {
        view = null
        disposables.clear()
    }

}

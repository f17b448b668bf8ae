/*
 * Drives a loan simulation screen by holding the chosen amount, month selection and origin data,
 * and pushing results to an attached SimulationView. It asks SimulationLogic for amount lists,
 * month lists and recalculated taxes through Rx streams. A view must be attached with subscribe
 * for results to appear; while none is attached, every view?. call is silently skipped. State
 * comes in through setInstanceState or requestFin, and goes out through saveInstanceState and the
 * bundle that prepareRequestFin hands to the view.
 */
package it.hype.app.mvp.creditboost.v2.simulator

import android.os.Bundle

import io.reactivex.disposables.CompositeDisposable

import it.hype.core.model.vo.creditboost.instantcredit.PrettyMonthLoanSituation
import it.hype.core.model.vo.creditboost.instantcredit.SelectableSimpleMonth

import java.math.BigDecimal

class SimulationPresenter constructor(private val logic: SimulationLogic) {

    /**
     * Collects every Rx subscription so that unsubscribe can cancel all pending requests at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Nullable, so results arriving after unsubscribe are dropped instead of reaching a detached
     * view.
     */
    private var view : SimulationView? = null

    /**
     * Number of months and list position of the selected month; recalculateLoan sets both, and
     * restoration sets them back.
     */
    private var months = 0L

    private var monthIndex = 0

    /**
     * Set only when restoring state, and used as the input to getListOfImports in initLayout.
     */
    private var initAmount : String? = null

    private var isInstallment : Boolean = false

    /**
     * Current amount sent to recalculateTax; set by getListOfMonthNumber, setInstanceState and
     * requestFin.
     */
    private var amount : String? = null

    private var mCBOrigin : String? = null

    private var mCBOriginID : String? = null

    /**
     * Starts false, but each restore path defaults it to true when the bundle lacks "newCB_k".
     */
    private var newCB = false

    companion object {
        private const val MONTH_INDEX_K = "month_index_k"


        const val MONTHS_NUMBER_K = "months_number_k"

        const val FLAG_IS_INSTALLMENT = "is_installment_k"
    }

    /**
     * Stores the amount before the request, so recalculateLoan and prepareRequestFin use it even
     * if loading the month list fails.
     */
    fun getListOfMonthNumber(am: String?){

        this.amount = am

        // A null list (!!) or a null element (requireNoNulls) throws inside map, which routes the
        // failure to the error callback.
        disposables.add(
            logic.repopulateList(am).map { it!!.requireNoNulls() }.subscribe(
                { e -> view?.showMonthList(e)},
                { it.printStackTrace()
                    view?.showError() }
            )
        )

    }

    /**
     * amountReq only decides what is shown; the request itself always uses initAmount, and isAlert
     * is read only when the list is empty.
     */
    fun initLayout(amountReq: String? = null, isAlert: Boolean = false){

        view?.showLoader(true)
        disposables.add(
            logic.getListOfImports(initAmount)
                .map { it!!.requireNoNulls() }
                .subscribe({
                    view?.showLoader(false)
                    // The last entry acts as the upper limit; for example, with ["100","500"] and
                    // amountReq "800", 800 > 500, so the disclaimer gets "500".
                    if (it.isNotEmpty()) {
                        amountReq?.let { btAmount ->
                            if (BigDecimal(btAmount) > BigDecimal(it.last()))
                                view?.showInsufficientBalanceDisclaimer(it.last())
                            else {
                                view?.showListOfAmount(it)
                                view?.showNewCBLayout(newCB)
                            }
                        } ?: run {
                            view?.showListOfAmount(it)
                            view?.showNewCBLayout(newCB)
                        }
                    } else view?.showAlertCBFragment(isAlert, mCBOrigin != null)
                }, {
                    it.printStackTrace()
                    view?.showLoader(false)
                    view?.showError()
                })
        )

    }

    /**
     * Packs the current state under the keys that requestFin and setInstanceState read back, then
     * passes it to the view with the situation.
     */
    fun prepareRequestFin(situation: PrettyMonthLoanSituation?, isPeriodic: Boolean){

        val bundle = Bundle()
        if (amount != null) {
            bundle.putString("amount_k", amount)
        }
        if (initAmount != null) {
            bundle.putString("init_amount_k", amount)
        }
        bundle.putInt("month_index_k", monthIndex)
        bundle.putLong("months_number_k", months)
        bundle.putBoolean("newCB_k", newCB)
        bundle.putBoolean("is_installment_k", isPeriodic)

        mCBOrigin?.let {
            bundle.putString("origin_k", mCBOrigin)
        }

        mCBOriginID?.let {
            bundle.putString("id_k", mCBOriginID)
        }

        view?.showConfirm(situation, bundle, amount)
    }

    /**
     * The selection is recorded before the request, so saved state holds it even if recalculation
     * fails; a month with index 2 and monthsNumber 12 gives monthIndex 2 and months 12L.
     */
    fun recalculateLoan(month: SelectableSimpleMonth){

        monthIndex = month.index
        months = month.monthsNumber.toLong()

        view?.showLoader(true)

        disposables.add(
            logic.recalculateTax(amount, months)
                .subscribe({

                    view?.showLoader(false)
                    view?.showPrettyMonthLoanSituation(it, month)

                }, {

                    it.printStackTrace()
                    view?.showError()
                    view?.showLoader(false)

                })
        )
    }

    /**
     * A null bundle leaves all state unchanged; a missing amount becomes "0", and missing origin
     * or id keys keep their previous values.
     */
    fun requestFin(bundle: Bundle? = null) {
        bundle?.let {

            amount = it.getString("amount_k", "0")
            monthIndex = it.getInt("month_index_k")
            months = it.getLong("months_number_k")
            isInstallment = it.getBoolean("is_installment_k")

            if (it.containsKey("origin_k")) {
                mCBOrigin = it.getString("origin_k")
            }

            if (it.containsKey("id_k")) {
                mCBOriginID = it.getString("id_k")
            }

            newCB = it.getBoolean("newCB_k", true)

        }
    }

    fun subscribe(view: SimulationView) {
        this.view = view
    }

    /**
     * clear() disposes pending requests but leaves the composite usable, so a later subscribe and
     * new requests still work.
     */
    fun unsubscribe() {
        this.view = null
        disposables.clear()
    }

    /**
     * Writes the isInstallment argument, not the field, together with only the non-null strings.
     */
    fun saveInstanceState(bundle: Bundle, isInstallment: Boolean) {
        if(amount != null) {
            bundle.putString("amount_k", amount)
        }
        if(initAmount != null) {
            bundle.putString("init_amount_k", initAmount)
        }

        bundle.putInt(MONTH_INDEX_K, monthIndex)
        bundle.putLong(MONTHS_NUMBER_K, months)
        bundle.putBoolean("newCB_k", newCB)
        bundle.putBoolean(FLAG_IS_INSTALLMENT, isInstallment)

        if (null != mCBOrigin) {
            bundle.putString("origin_k", mCBOrigin)
        }

        if (null != mCBOriginID) {
            bundle.putString("id_k", mCBOriginID)
        }

    }

    /**
     * Saved state wins over the arguments; on a fresh start, amount begins equal to initAmount.
     * Missing int or long keys read as 0.
     */
    fun setInstanceState(arguments : Bundle, savedInstanceState: Bundle?) {

        if(savedInstanceState!=null){
            if (savedInstanceState.containsKey("amount_k"))
                amount = (savedInstanceState.getString("amount_k"))
            if (savedInstanceState.containsKey("init_amount_k"))
                initAmount = (savedInstanceState.getString("init_amount_k"))
            monthIndex = (savedInstanceState.getInt(MONTH_INDEX_K))
            months = (savedInstanceState.getLong(MONTHS_NUMBER_K))
            if (savedInstanceState.containsKey("origin_k"))
                mCBOrigin = savedInstanceState.getString("origin_k")
            if (savedInstanceState.containsKey("id_k"))
                mCBOriginID = savedInstanceState.getString("id_k")
            newCB =
                savedInstanceState.getBoolean("newCB_k", true)
        } else {
            if (arguments.containsKey("init_amount_k")) {
                initAmount = (arguments.getString("init_amount_k"))
                amount = initAmount
            }
            monthIndex = (arguments.getInt(MONTH_INDEX_K))
            months = (arguments.getLong(MONTHS_NUMBER_K))
            if (arguments.containsKey("origin_k"))
                mCBOrigin = arguments.getString("origin_k")
            if (arguments.containsKey("id_k"))
                mCBOriginID = arguments.getString("id_k")
            newCB = arguments.getBoolean("newCB_k", true)
        }
    }

}

/*
 * Connects the bollettino compile screen to CompileBollettinoLogic. Each public method starts an
 * Rx call on logic and sends its result or error to the attached view. The view is attached by
 * subscribe and detached by unsubcribe. All view calls go through ?., so results that arrive with
 * no view attached are dropped. Loader-driven calls show the loader first and hide it in both the
 * success and the error branch. Errors from compileBollettino go through parseException, which
 * maps each validation exception to the matching field error on the view.
 */
package it.hype.app.mvp.bollettini.compilebollettino

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.PrettyUserData
import it.hype.core.model.vo.exceptions.AddressException
import it.hype.core.model.vo.exceptions.AlreadyPaidException
import it.hype.core.model.vo.exceptions.AmountException
import it.hype.core.model.vo.exceptions.BalanceNotSufficientException
import it.hype.core.model.vo.exceptions.BollettinoCodiceIdentificativoException
import it.hype.core.model.vo.exceptions.CapException
import it.hype.core.model.vo.exceptions.CausalException
import it.hype.core.model.vo.exceptions.CityException
import it.hype.core.model.vo.exceptions.ContoCorrenteException
import it.hype.core.model.vo.exceptions.DateException
import it.hype.core.model.vo.exceptions.GeneralException
import it.hype.core.model.vo.exceptions.IntestatarioException
import it.hype.core.model.vo.exceptions.MixedException
import it.hype.core.model.vo.exceptions.NameException
import it.hype.core.model.vo.exceptions.ProvinceException
import it.hype.core.model.vo.exceptions.SpendableNotSufficientException

class CompileBollettinoPresenter {

    private var view: CompileBollettinoView? = null
    private val subscriptions: CompositeDisposable = CompositeDisposable()
    private val logic = CompileBollettinoLogic()

    /**
     * Branches are tested top to bottom, so if one exception class extends another, the first
     * matching branch wins. Any type not listed falls back to the generic showError.
     */
    private fun parseException(e: Throwable) {
        when (e) {
            is DateException -> view?.showDateError(e)
            is AmountException -> view?.showAmountError(e)
            is CausalException -> view?.showCausalError(e)
            is BollettinoCodiceIdentificativoException -> view?.showCodiceIdentificativoError(e)
            is AlreadyPaidException -> view?.showAlredyPaidBollettino()
            is AddressException -> view?.showAddressError(e)
            is CityException -> view?.showCityError(e)
            is CapException -> view?.showCapError(e)
            is ProvinceException -> view?.showProvinceError(e)
            is ContoCorrenteException -> view?.showContoCorrenteError(e)
            is IntestatarioException -> view?.showIntestatarioError(e)
            is NameException -> view?.showEsecutoreNameError(e)
            is GeneralException -> {view?.showErrorRisult(e.generalError)}
            is MixedException -> {
                // a mixed exception bundles several validation errors; report each one
                e.exs.forEach { e1 ->
                    parseException(e1)
                }
            }
            else -> {
                view?.showError()
            }
        }
    }

    /**
     * No loader is shown here. On success any balance warning is hidden. Errors other than the two
     * listed are ignored, so the view keeps its current state.
     */
    fun checkAmount(amount: String) {
        subscriptions.add(logic.checkAmount(amount).subscribe(Consumer{
            view?.showSaldoSuperato(false)
        }, Consumer{
            when (it) {
                is BalanceNotSufficientException -> { view?.showSaldoSuperato(true, it.description)}
                is SpendableNotSufficientException -> { view?.showSaldoSuperato(false)
                    // A spendable shortfall hides the balance warning before showing the spendable
                    // one, so only one warning is visible at a time.
                    view?.showSpendableSuperato(it.description)}
            }

        }))
    }

    fun checkMatrixCode(matrixCode: String) {
        view?.showLoader(true)
        subscriptions.add(logic.checkMatrixCode(matrixCode).subscribe(Consumer {
            view?.populatedFileds(it)
            view?.showLoader(false)
        }, Consumer {
            when (it) {
                // only errors whose status starts with "BILL-" are shown as matrix code errors
                is GeneralException -> { view?.showLoader(false)
                    // The ^ anchor makes this a prefix test. For example, "BILL-12" matches, but
                    // "XBILL-12" does not.
                    if ("^BILL-".toRegex().containsMatchIn(it.generalError.status!!))
                { view?.showMatrixError(it.generalError.motivation!!) } else view?.showError() }
                else -> { view?.showError()
                    view?.showLoader(false)}
            }
        }))
    }

    /**
     * anotherPerson is passed unchanged to logic.check. On success, a bill marked alreadyPay is
     * sent to doYouWantPayAgain for confirmation. Any other bill goes to checked.
     */
    fun compileBollettino(bollettino: Bollettino, anotherPerson: Boolean = false) {
        view?.showLoader(true)
        subscriptions.add(logic.check(bollettino, anotherPerson).subscribe(Consumer{
            view?.showLoader(false)
            if (it.alreadyPay) {
                view?.doYouWantPayAgain(it)
            } else view?.checked(it)
        }, Consumer {
            it.printStackTrace()
            // The loader is hidden before the error is parsed, so field errors are not covered by
            // the loader.
            view?.showLoader(false)
            parseException(it)

        }))
    }

    /**
     * The profile may be null and is passed to the view as it is.
     */
    fun getProfileInfo() {
        view?.showLoader(true)
        subscriptions.add(logic.getProfileInfo().subscribe({p: PrettyUserData? ->
            view?.showProfileData(p)
            view?.showLoader(false)
        }, {_->view?.showLoader(false)
            view?.showError() }))
    }

    /**
     * Only stores the view. Results from calls made before this are dropped.
     */
    fun subscribe(view: CompileBollettinoView) {
        this.view = view
    }

    /**
     * clear disposes pending subscriptions but leaves the CompositeDisposable usable, so subscribe
     * can attach a view again later.
     */
    fun unsubcribe() {
        view = null
        subscriptions.clear()
    }
}

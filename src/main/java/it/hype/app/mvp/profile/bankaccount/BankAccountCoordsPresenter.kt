/*
 * Fetches bank coordinates through BankAccountCoordLogic, keeps the last IbanModel in memory and
 * pushes it to the attached IBankAccountView. Call subscribe before fetching, because the cached
 * value is reused only while a view is attached. Call unsubscribe to detach the view and cancel
 * the pending request.
 */
package it.hype.app.mvp.profile.bankaccount

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.disposables.Disposable
import it.hype.core.model.vo.iban.IbanModel

@StabilityInferred(parameters = 0)
class BankAccountCoordsPresenter(private val logic: BankAccountCoordLogic) {

    private var view: IBankAccountView? = null
    private var disposable: Disposable? = null

    private var ibanModel: IbanModel? = null

    fun getBankAccountCoords(toRefresh: Boolean = false) {
        if (toRefresh) {
            this.ibanModel = null
        }
        // With toRefresh true the cache was just cleared, so the request always goes through
        // logic.
        if (this.ibanModel != null && view != null) {
            view?.populateInfo(this.ibanModel)
        } else {
            disposable = logic.getBankAccountCoords(toRefresh).subscribe(
                {
                    this.ibanModel = it
                    view?.populateInfo(it)
                },
                {
                    view?.showError(it)
                }
            )
        }
    }

    fun subscribe(view: IBankAccountView) {
        this.view = view
    }

    fun unsubscribe() {
        this.view = null
        disposable?.dispose()
    }
}

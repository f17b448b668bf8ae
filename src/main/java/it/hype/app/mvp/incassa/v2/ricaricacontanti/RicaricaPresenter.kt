/*
 * Runs the logic's Singles, adds their subscriptions to the shared CompositeDisposable and
 * forwards results to whichever view is attached. subscribe attaches a view and unsubscribe
 * detaches it. Because every call goes through view?, results that arrive while no view is
 * attached are dropped.
 */
package it.hype.app.mvp.incassa.v2.ricaricacontanti

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.plusAssign
import it.hype.core.model.vo.incassa.ProviderType
import java.math.BigDecimal

class RicaricaPresenter(private val disposables: CompositeDisposable, private val logic: RicaricaLogic) {
    private var view: RicaricaContantiView? = null

    fun getInfoLimit(providerType: ProviderType) {
        view?.loading(true)
        disposables += logic.getInfoLimit(providerType)
            .subscribe({
                view?.loading(false)
                view?.onLoadInfoSuccess(it)
            }, {
                view?.loading(false)
                it.printStackTrace()
            })
    }

    fun slipCreate(providerType: ProviderType, amountBody: BigDecimal) {
        view?.loading(true)
        disposables += logic.slipCreate(providerType, amountBody)
            .subscribe({ bundle ->
                if (bundle == null) {
                    view?.slipCreateFailed(NullPointerException())
                } else {
                    view?.slipCreateSuccessful(bundle)
                }
                view?.loading(false)
            }, {
                view?.slipCreateFailed(it)
                view?.loading(false)
            })
    }

    fun subscribe(view: RicaricaContantiView) {
        this.view = view
    }

    /**
     * Pending requests are not disposed here; that is left to the owner of the
     * CompositeDisposable.
     */
    fun unsubscribe() {
        this.view = null
    }
}

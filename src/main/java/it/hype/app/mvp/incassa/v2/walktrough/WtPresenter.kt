/*
 * Connects the walkthrough logic to its view. Each call subscribes to a WtLogic stream and adds
 * the subscription to the shared CompositeDisposable so its owner can dispose it. On both success
 * and error, the view is told to show slides or to close.
 */
package it.hype.app.mvp.incassa.v2.walktrough

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.plusAssign
import it.hype.core.model.vo.incassa.ProviderType

class WtPresenter(
    private val view: WtView,
    private val logic: WtLogic,
    val subscriptions: CompositeDisposable
) {


    fun dontShowWTAnyMore(providerType: ProviderType) {
        subscriptions += logic.dontShowWTAnyMore(providerType).subscribe({
            view.closeWt()
        }, { t ->
            t.printStackTrace()
            view.closeWt()
        })
    }

    fun showWalkThrough(providerType: ProviderType, checkConfig: Boolean) {
        logic.showWalkThrough(providerType, checkConfig).also {
            subscriptions += it.subscribe({ walkthroughSlideList ->
                if (walkthroughSlideList.isNotEmpty())
                    view.showWT(walkthroughSlideList)
                else
                    view.closeWt()
            }, { t ->
                t.printStackTrace()
                view.closeWt()
            })
        }
    }

}

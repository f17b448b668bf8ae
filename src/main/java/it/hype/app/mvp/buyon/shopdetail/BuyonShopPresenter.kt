/*
 * Connects a shop-detail view to the logic layer. getShop subscribes to the logic's result and
 * forwards either the shop or the error to whichever view is attached at that moment. unsubscribe
 * detaches the view and disposes every collected subscription.
 */
package it.hype.app.mvp.buyon.shopdetail

import io.reactivex.disposables.Disposable

class BuyonShopPresenter : IBuyonShopPresenter {

    private val logic = BuyonShopLogic()
    private var view: IBuyonShopView? = null

    private val subscriptions: MutableList<Disposable> = mutableListOf()

    override fun subscribe(view: IBuyonShopView) {
        this.view = view
    }

    override fun unsubscribe() {
        this.view = null
        subscriptions.forEach {
            it.dispose()
        }
    }

    override fun getShop(id: String) {
        subscriptions.add(
                logic.getShop(id)
                        .subscribe({
                            view?.showShop(it)
                        }, {
                            view?.showError(it)
                        })
        )
    }

}

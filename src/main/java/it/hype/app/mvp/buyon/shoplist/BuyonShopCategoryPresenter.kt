/*
 * Drives the shop category screen. Each request shows the loader and subscribes to the logic, then
 * hides the loader before passing the list or the error to the attached view. The view reference
 * is nullable, so results that arrive after unsubscribe are dropped.
 */
package it.hype.app.mvp.buyon.shoplist

import io.reactivex.disposables.Disposable

class BuyonShopCategoryPresenter : IBuyonShopCategoryPresenter {

    val logic: IBuyonShopCategoryLogic by lazy { BuyonShopCategoryLogic()  }

    private var view: IBuyonShopCategoryView? = null

    private var subscription: Disposable? = null
    private var searchSubscription: Disposable? = null

    override fun subscribe(view: IBuyonShopCategoryView) {
        this.view = view
    }

    override fun unsubscribe() {
        this.view = null
        this.subscription?.dispose()
    }

    override fun getShopCategoryList() {
        view?.showLoader(true)
        subscription = logic.getShopCategoryList()
                .subscribe({
                    view?.showLoader(false)
                    view?.showShopCategoryList(it)
                }, {
                    view?.showLoader(false)
                    view?.showError(it)
                })
    }

    override fun getShopSearchList(searchQuery: String) {
        // Disposing the previous search first means only the latest query's result reaches the
        // view, for example while the user is typing quickly.
        searchSubscription?.dispose()
        view?.showLoader(true)
        subscription = logic.getShopSearchCategoryList(searchQuery)
                .subscribe({
                    view?.showLoader(false)
                    view?.showShopSearchCategoryList(it)
                }, {
                    view?.showLoader(false)
                    view?.showError(it)
                })
        // Kept so the next search can cancel this one.
        searchSubscription = subscription
    }

}

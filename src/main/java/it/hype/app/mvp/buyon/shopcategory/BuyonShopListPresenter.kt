/*
 * Drives the shop list screen. It attaches a view, loads shop pages through the logic and passes
 * the results or errors to the view. It also triggers a buyon enable check whose outcome is only
 * logged. Only the shop request is disposed on unsubscribe.
 */
package it.hype.app.mvp.buyon.shopcategory

import android.annotation.SuppressLint
import io.reactivex.disposables.Disposable
import timber.log.Timber

class BuyonShopListPresenter : IBuyonShopListPresenter {

    val logic: IBuyonShopListLogic by lazy { BuyonShopListLogic() }

    private var view: IBuyonShopListView? = null

    private var subscription: Disposable? = null

    /**
     * The enable check's Disposable is not kept, which is why the CheckResult warning is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    override fun checkBuyOnEnable() {
        // The enable flag is stored by the logic layer; this method only logs the result.
        logic.checkBuyOnEnable()
            .subscribe(
                {
                    Timber.d("Enabled")
                },
                {
                    Timber.d("Not enabled")
                    it.printStackTrace()
                }
            )
    }

    override fun getShopList(index: String, category: String) {
        subscription = logic.getShopList(index, category).subscribe(
            { shopList ->
                view?.showShopList(shopList)
            },
            { e ->
                view?.showError(e)
            }
        )
    }

    override fun subscribe(view: IBuyonShopListView) {
        this.view = view
    }

    override fun unsubscribe() {
        this.view = null
        if (subscription != null) {
            subscription!!.dispose()
        }
    }

    companion object {
        const val ENABLE_TAG = "Check Buyon Agreements"
    }

}

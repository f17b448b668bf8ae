/*
 * Fetches one shop by id as an Observable. The lookup runs on an io thread, and the Shop or its
 * error is delivered on the Android main thread.
 */
package it.hype.app.mvp.buyon.shopdetail

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.hype.core.model.vo.buyon.shop.Shop
import it.hype.core.oldcore.data.core.HypeDataManager

class BuyonShopLogic : IBuyonShopLogic {
    override fun getShop(id: String): Observable<Shop> {
        // Deferred, so the request runs once per subscription rather than when getShop is called.
        // An exception field or a thrown exception becomes an error event.
        return Observable.defer<Shop> {
            try {
                val grr = HypeDataManager.get("/buyon/shops/" + id, Shop::class.java)
                var obs: Observable<Shop>? = null
                if (grr.exception != null) {
                    obs = Observable.error(grr.exception)
                }
                if (obs == null) obs = Observable.just<Shop>(grr.result)
                obs
            } catch (e: Exception) {
                Observable.error<Shop>(e)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}

/*
 * Calls the buyon endpoints to check whether buyon is enabled and to load a page of shops for a
 * category. Each call wraps a blocking GET in defer, runs it on the io scheduler and emits on the
 * main thread. The enable check also stores its outcome in BuyonPreferences.
 */
package it.hype.app.mvp.buyon.shopcategory

import android.content.Context
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.preferences.BuyonPreferences
import it.hype.core.model.vo.buyon.shop.Shop
import it.hype.core.oldcore.data.ApiHypeV2
import it.hype.core.oldcore.data.HandleResponseUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class BuyonShopListLogic : IBuyonShopListLogic, KoinComponent {

    /**
     * Resolved from Koin at construction and used only to reach BuyonPreferences.
     */
    private val context: Context = get()

    val apiHypeV2: ApiHypeV2 by lazy { ApiHypeV2() }

    val handleResponseUtil: HandleResponseUtil by lazy { HandleResponseUtil }

    override fun checkBuyOnEnable(): Observable<Unit> {
        return Observable
            .defer {
                try {
                    // The parsed body is discarded; only whether getResponse returns or throws
                    // decides the stored flag.
                    HandleResponseUtil.getResponse(apiHypeV2.executeGet("/buyon/enable"), Any::class.java)
                    BuyonPreferences.getPreferences(context).putCashBackEnable(true)
                    Observable.just(Unit)
                } catch (er: Exception) {
                    BuyonPreferences.getPreferences(context).putCashBackEnable(false)
                    Observable.error(er)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getShopList(index: String, category: String): Observable<ArrayList<Shop>> {
        return Observable
            .defer {
                try {
                    // The values are concatenated without URL encoding, with a fixed limit of 20.
                    // For example, index "0" and category "food" request
                    // /buyon/shops?index=0&limit=20&category=food.
                    val response = apiHypeV2.executeGet(
                        "/buyon/shops?index=" + index + "&limit=20" + "&category=" + category
                    )
                    val shopList: ArrayList<Shop> = ArrayList()
                    // A body that fails to parse gives an empty list rather than an error, so only
                    // request failures reach onError.
                    try {
                        shopList.addAll(
                            handleResponseUtil.getResponseList(response, Shop::class.java)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return@defer Observable.just(shopList)
                } catch (er: Exception) {
                    er.printStackTrace()
                    return@defer Observable.error(er)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}

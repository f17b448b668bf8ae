/*
 * Fetches shop category names and category search results from the buyon API. Each call is wrapped
 * in a deferred Observable, so the request runs only when something subscribes; it runs on the io
 * scheduler and delivers on the Android main thread. Both methods parse the response into a list
 * and turn any exception from the request or the parse into an error emission rather than letting
 * it propagate.
 */
package it.hype.app.mvp.buyon.shoplist

import android.net.Uri
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.core.model.vo.buyon.shop.ShopCategory
import it.hype.core.oldcore.data.ApiHypeV2
import it.hype.core.oldcore.data.HandleResponseUtil
import org.koin.core.component.KoinComponent

class BuyonShopCategoryLogic : IBuyonShopCategoryLogic, KoinComponent {


    val apiHypeV2: ApiHypeV2 by lazy { ApiHypeV2() }
    val handleResponseUtil: HandleResponseUtil by lazy { HandleResponseUtil }

    override fun getShopCategoryList(): Observable<ArrayList<String>> {
        return Observable
                .defer<ArrayList<String>> {
                    try {
                        val response = apiHypeV2.executeGet("/buyon/shops/categories")
                        val nicknameList = arrayListOf<String>()
                        // A parse failure is logged and passed on as an error.
                        try {
                            // nicknameList.toString().javaClass is String's class, so each element
                            // is parsed as a String.
                            nicknameList.addAll(handleResponseUtil.getResponseList(response, nicknameList.toString().javaClass))
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            throw ex
                        }


                        return@defer Observable.just(nicknameList)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        // Hands the failure to the subscriber's error callback.
                        return@defer Observable.error<ArrayList<String>>(ex)
                    }
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getShopSearchCategoryList(seachQuery: String): Observable<ArrayList<ShopCategory>> {
        return Observable
                .defer<ArrayList<ShopCategory>> {
                    try {
                        // The query is URI-encoded so it stays in one path segment; for example,
                        // "a/b" becomes "a%2Fb".
                        val response = apiHypeV2.executeGet("/buyon/shops/search/${Uri.encode(seachQuery)}")
                        val list = arrayListOf<ShopCategory>()
                        // As above, a parse failure is passed on as an error.
                        try {
                            list.addAll(handleResponseUtil.getResponseList(response, ShopCategory::class.java))
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            throw ex
                        }


                        return@defer Observable.just(list)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        return@defer Observable.error<ArrayList<ShopCategory>>(ex)
                    }
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}

/*
 * Data source for the shop list: shop pages by offset and category, and the enable check, as
 * Observables.
 */
package it.hype.app.mvp.buyon.shopcategory

import io.reactivex.Observable
import it.hype.core.model.vo.buyon.shop.Shop

interface IBuyonShopListLogic {
    fun getShopList(offset: String, category: String): Observable<ArrayList<Shop>>

    fun checkBuyOnEnable(): Observable<Unit>
}

/*
 * Contract for loading a single shop by its id as an Observable.
 */
package it.hype.app.mvp.buyon.shopdetail

import io.reactivex.Observable
import it.hype.core.model.vo.buyon.shop.Shop

interface IBuyonShopLogic {
    fun getShop(id: String): Observable<Shop>
}

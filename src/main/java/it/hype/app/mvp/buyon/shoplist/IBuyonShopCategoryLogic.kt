/*
 * Contract for loading category names and for searching categories by a free-text query, both as
 * Observables.
 */
package it.hype.app.mvp.buyon.shoplist

import io.reactivex.Observable
import it.hype.core.model.vo.buyon.shop.ShopCategory

interface IBuyonShopCategoryLogic {
    fun getShopCategoryList(): Observable<ArrayList<String>>
    fun getShopSearchCategoryList(seachQuery: String): Observable<ArrayList<ShopCategory>>
}

/*
 * Callbacks through which a shop page or a load error reaches the view.
 */
package it.hype.app.mvp.buyon.shopcategory

import it.hype.core.model.vo.buyon.shop.Shop

interface IBuyonShopListView {
    fun showShopList(shopList: ArrayList<Shop>)
    fun showError(e: Throwable)
}

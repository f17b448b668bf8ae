/*
 * Contract that lets a shop-detail view attach, detach and request a shop.
 */
package it.hype.app.mvp.buyon.shopdetail

interface IBuyonShopPresenter {
    fun subscribe(view: IBuyonShopView)
    fun unsubscribe()
    fun getShop(id: String)
}

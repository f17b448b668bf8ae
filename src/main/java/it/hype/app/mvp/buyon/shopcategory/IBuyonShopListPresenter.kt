/*
 * Calls the fragment makes: attach or detach its view, and request shop pages or the enable check.
 */
package it.hype.app.mvp.buyon.shopcategory

interface IBuyonShopListPresenter {
    fun getShopList(offset: String, category: String)

    fun subscribe(baseView: IBuyonShopListView)

    fun unsubscribe()

    fun checkBuyOnEnable()
}

/*
 * Contract that lets the category view attach, detach, list categories and search.
 */
package it.hype.app.mvp.buyon.shoplist

interface IBuyonShopCategoryPresenter {
    fun subscribe(view: IBuyonShopCategoryView)
    fun unsubscribe()
    fun getShopCategoryList()
    fun getShopSearchList(searchQuery: String)
}

/*
 * Callbacks the category presenter uses to toggle the loader and to render category lists or
 * errors.
 */
package it.hype.app.mvp.buyon.shoplist

import it.hype.core.model.vo.buyon.shop.ShopCategory

interface IBuyonShopCategoryView {
    fun showLoader(show: Boolean)
    fun showError(throwable: Throwable)
    fun showShopCategoryList(list: ArrayList<String>)
    fun showShopSearchCategoryList(list: ArrayList<ShopCategory>)
}

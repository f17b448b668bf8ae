/*
 * Callbacks a presenter uses to render a loaded shop or an error.
 */
package it.hype.app.mvp.buyon.shopdetail

import it.hype.core.model.vo.buyon.shop.Shop

interface IBuyonShopView {
    fun showShop(shop: Shop)
    fun showError(throwable: Throwable)
}

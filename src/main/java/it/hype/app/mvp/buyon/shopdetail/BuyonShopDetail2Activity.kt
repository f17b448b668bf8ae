/*
 * Shows one Buyon shop's detail by placing a BuyonShopDetail2Fragment in R.id.container. If the
 * intent has a shop id under the SHOPID deep-link key, the activity subscribes to the presenter
 * and asks it to load that shop, which comes back through showShop. Otherwise it uses a Shop
 * parcelable passed under "Shops". The presenter subscription is released in onDestroy.
 */
package it.hype.app.mvp.buyon.shopdetail

import android.os.Bundle
import it.hype.app.R
import it.hype.app.SecondaryActivity
import it.hype.core.model.vo.buyon.shop.Shop
import it.hype.core.model.vo.splashscreen.EnumDeepParam

class BuyonShopDetail2Activity : SecondaryActivity(), IBuyonShopView {
    override fun showError(e: Throwable) {
        // Errors while loading the shop are ignored
    }
    private var shops: Shop? = null
    private val presenter = BuyonShopPresenter()

    override fun getLayoutResId(): Int = R.layout.activity_shop_list

    override fun setupContent(savedInstanceState: Bundle?) {
        super.setupContent(savedInstanceState)
        // The shop id wins: when both extras are present, the "Shops" parcelable is never read.
        val shopId = intent.extras?.getString(EnumDeepParam.SHOPID.value)
        when {
            shopId != null -> {
                presenter.subscribe(this)
                presenter.getShop(shopId)
            }
            else -> {
                if (shops == null) {
                    shops = intent.extras?.getParcelable("Shops")
                }
                loadFragment(shops)
            }
        }
    }

    override fun showShop(shop: Shop) {
        loadFragment(shop)
    }

    private fun loadFragment(shop: Shop?) {
        // A null shop loads no fragment, so the container stays empty.
        shop?.let {
            // replace removes any fragment already in the container, so a second load swaps the
            // page instead of stacking it.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, BuyonShopDetail2Fragment.getFragment(it))
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unsubscribe()
    }
}

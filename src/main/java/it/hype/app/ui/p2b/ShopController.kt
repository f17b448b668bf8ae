/*
 * Builds one ShopRow model per shop, each wired to the shared click listener. When data is null or
 * empty, it calls emptyListAction and builds nothing.
 */
package it.hype.app.ui.p2b

import com.airbnb.epoxy.TypedEpoxyController
import it.hype.core.model.vo.p2b.Shop

class ShopController(
    private val listener: (Shop) -> Unit,
    private val emptyListAction: () -> Unit
) :
    TypedEpoxyController<List<Shop>>() {


    override fun buildModels(data: List<Shop>?) {
        data?.takeIf { it.isNotEmpty() }?.forEach { shop ->
            shopRow {
                // The id comes from the shop's hashCode, so two equal shops get the same model id.
                id(shop.hashCode())
                shop(shop)
                click(listener)
            }
        } ?: emptyListAction()
    }


}

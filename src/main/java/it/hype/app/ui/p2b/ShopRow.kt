/*
 * Defines the list row for one shop. Epoxy inflates shop_row_layout, the holder keeps the inflated
 * view, and bind passes the model's shop and click callback to populate. Both attributes are
 * lateinit, so binding a model before they are set throws.
 */
package it.hype.app.ui.p2b

import android.annotation.SuppressLint
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.app.util.ImageUtil
import it.hype.app.util.toDp
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.p2b.Shop

@EpoxyModelClass
abstract class ShopRow : EpoxyModelWithHolder<ShopRow.ShopHolder>() {

    @EpoxyAttribute
    lateinit var click: (Shop) -> Unit

    @EpoxyAttribute
    lateinit var shop: Shop

    override fun getDefaultLayout(): Int {
        return R.layout.shop_row_layout
    }

    override fun bind(holder: ShopHolder) {
        super.bind(holder)
        holder.populate(shop, click)
    }

    /**
     * Binding reads the shop and click of the model currently being bound.
     */
    inner class ShopHolder : EpoxyHolder() {
        lateinit var itemView: View

        /**
         * The view is stored so that populate can look up its children each time the row is bound.
         */
        override fun bindView(itemView: View) {
            this.itemView = itemView
        }

        @SuppressLint("SetTextI18n")
        fun populate(shop: Shop, click: (Shop) -> Unit) {
            itemView.findViewById<HypeTextView>(R.id.shop_name).text = shop.name
            // A present distance shows as, for example, "120 m". A null distance clears the text,
            // so a recycled row does not keep an old value.
            itemView.findViewById<HypeTextView>(R.id.shop_distance).text =
                shop.distance?.let { "$it m" } ?: ""

            itemView.findViewById<HypeTextView>(R.id.shop_address).text = shop.address
            // The image is chosen from the shop name and sized from 46 converted through toDp.
            ImageUtil.setImageToShop(
                itemView.findViewById(R.id.imageView),
                shop.name,
                itemView.context,
                46.toDp().toInt()
            )
            // The listener is replaced on every bind, so a recycled row reports the shop it
            // currently shows.
            itemView.setOnClickListener {
                click(shop)
            }

        }

    }

}

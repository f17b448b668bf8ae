package it.hype.app.ui.p2b

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.databinding.ShopRowLayoutBinding
import it.hype.app.util.ImageUtil
import it.hype.core.model.vo.p2b.Shop

class ShopViewHolder(private val binding: ShopRowLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(
        shop: Shop,
        click: (Shop) -> Unit
    ): Unit = with(binding) {
        shopName.text = shop.name
        // The distance is shown as the raw number in metres, e.g. 350 gives "350 m"; no distance
        // leaves it blank.
        shopDistance.text = shop.distance?.let { "$it m" } ?: ""
        shopAddress.text = shop.address
        ImageUtil.setImage(imageView, shop.name, itemView.context)

        // The listener is set on every bind, so a recycled row reports its current shop.
        root.setOnClickListener { click(shop) }
    }
}

/*
 * Shows shops in a RecyclerView. Callers add shops one at a time or clear the list, and each
 * change refreshes the whole list. Each row shows the maximum cashback with a percent or euro
 * symbol, loads a background and a logo through Picasso, and shows the logo only after it loads. A
 * tap logs a Mixpanel event before notifying the listener. The context may be null at construction
 * and is then taken from the parent on the first view creation.
 */
package it.hype.app.mvp.buyon.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.mvp.buyon.util.BuyonUtility
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.toDp
import it.hype.core.model.vo.buyon.shop.Shop
import java.util.HashMap

class BuyonShopListAdapter(
    private var context: Context?,
    private val listener: OnBuyOnShopClickListener
) : RecyclerView.Adapter<BuyonShopListAdapter.BuyOnShopViewHolder>() {

    private val items: MutableList<Shop> = ArrayList(20)

    private fun getItem(position: Int): Shop = items[position]

    /**
     * A null item is skipped, but notifyDataSetChanged still runs. The return value is the count
     * after the add.
     */
    fun add(item: Shop?): Int {
        item?.let {
            items.add(it)
        }
        notifyDataSetChanged()
        return itemCount
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    interface OnBuyOnShopClickListener {
        fun onBuyonShopClick(cashback: Shop)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BuyOnShopViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, listener, position)
    }

    /**
     * Falls back to the parent's context and stores it in the field, so later calls reuse it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyOnShopViewHolder {
        if (context == null) {
            context = parent.context
        }

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_buyon_list_shop, parent, false)

        return BuyOnShopViewHolder(view)
    }

    inner class BuyOnShopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var bgImage: ImageView = itemView.findViewById(R.id.shop_image) as ImageView
        var logoImage: ImageView = itemView.findViewById(R.id.shop_logo) as ImageView
        private val shopName = itemView.findViewById(R.id.txt_cash_back_shop_name) as TextView
        private val price = itemView.findViewById(R.id.txt_cash_back) as TextView

        fun bind(shops: Shop, listener: OnBuyOnShopClickListener, position: Int) {
            // "percentage" in any letter case selects " %", and anything else selects " €". For
            // example, if getBuyonAmount returns "10" and the type is "PERCENTAGE", the text is
            // "10 %".
            val symbol: String = if (shops.cashbackType.equals("percentage", ignoreCase = true)) {
                " %"
            } else {
                " €"
            }
            val priceAmount = BuyonUtility.getBuyonAmount(shops.cashbackMax)
            // Throws if getBuyonAmount returns null.
            price.text = priceAmount!! + symbol
            // Hidden before each load, so the logo becomes visible only when onSuccess runs for
            // this request.
            logoImage.visibility = View.GONE
            // Shows the placeholder while loading and the error drawable if loading fails. The
            // image is scaled to fill the view and cropped so that its top is kept.
            Picasso.get().load(items[position].urlBgImage)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.shop_image_fetch_failed)
                .fit().centerCrop(Gravity.TOP)
                .into(bgImage)
            Picasso.get().load(items[position].urlImage).into(logoImage, object : Callback {
                override fun onError(e: Exception?) {
                    logoImage.visibility = View.GONE
                }
                // A loaded logo gets a white circle background and 4 dp of padding on each side.
                override fun onSuccess() {

                    logoImage.visibility = View.VISIBLE
                    logoImage.setBackgroundResource(R.drawable.circle_white)
                    logoImage.setPadding(4.toDp().toInt(),
                        4.toDp().toInt(),
                        4.toDp().toInt(),
                        4.toDp().toInt())
                }

            })

            // The event carries the shop name under "merchant", or an empty string when the name
            // is null, and it is sent before the listener runs.
            itemView.setOnClickListener {
                val params = HashMap<String, String>()
                params["merchant"] = shops.name ?: ""
                HypeMixPanel.track("BUYON_SHOW_DETAILS", params)
                listener.onBuyonShopClick(shops)
            }
        }
    }
}

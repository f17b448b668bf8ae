/*
 * Shows a list of payment requests in a RecyclerView, one row per BuyonPayments. fillData empties
 * the list, then appends the entries under key "0" followed by those under key "1", with a single
 * refresh for each key. Binding a row formats the payment date, chooses status text, text colour
 * and icon from status, and writes two formatted euro amounts. Tapping a row passes that payment
 * to the listener. confirmImg and pendingImg are adapter-wide fields that are reloaded on every
 * bind.
 */
package it.hype.app.mvp.buyon.adapter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.components.views.isDarkTheme
import it.hype.app.mvp.buyon.util.BuyonUtility
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.core.model.vo.buyon.transaction.BuyonPayments
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * context is used to inflate rows and read resources, and it is also cast to Activity when
 * binding.
 */
class BuyOnTransactionRequestAdapter(var context: Context, internal var listener: OnBuyonRequestClickListener) : RecyclerView.Adapter<BuyOnTransactionRequestAdapter.BuyOnTransactionRequestViewHolder>() {
    /**
     * Starts with room for 20 items but has no upper limit.
     */
    private val items: MutableList<BuyonPayments> = ArrayList(20)

    internal lateinit var confirmImg: Drawable
    internal lateinit var pendingImg : Drawable


    /**
     * Appends the payments in their given order and refreshes the whole list once, after the loop.
     */
    private fun populateTransactionList(buyonPayments: List<BuyonPayments>) {

        for (buyonPayment in buyonPayments) {
            items.add(buyonPayment)
        }
        notifyDataSetChanged()
    }

    /**
     * A null item is ignored and triggers no refresh, so the returned count is then unchanged.
     */
    fun add(mItem: BuyonPayments?): Int {
        mItem?.let {
            items.add(it)
            notifyDataSetChanged()
        }
        return itemCount
    }

    /**
     * Both keys are dereferenced with !!, so a missing "0" or "1" throws NullPointerException
     * after the list is cleared, and after any "0" rows were added. For example, 2 entries under
     * "0" and 3 under "1" give 5 rows, with the "0" rows first.
     */
    fun fillData(map: Map<String, List<BuyonPayments>>) {
        items.clear()
        notifyDataSetChanged()
        val confirmedTradeRequests = map["0"]
        val pendingTradeRequests = map["1"]
        if (confirmedTradeRequests!!.size > 0) {
            populateTransactionList(confirmedTradeRequests)
        }
        if (pendingTradeRequests!!.size > 0) {
            populateTransactionList(pendingTradeRequests)
        }
    }

    interface OnBuyonRequestClickListener {
        fun onBuyonRequestClick(buyonPayments: BuyonPayments)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BuyOnTransactionRequestViewHolder, position: Int) {
        holder.bind(items[position], listener, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyOnTransactionRequestViewHolder {

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.buyon_transaction_list_row, parent, false)

        return BuyOnTransactionRequestViewHolder(view)
    }

    /**
     * Inner so that it can use the adapter's context and drawable fields.
     */
    inner class BuyOnTransactionRequestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imgType = itemView.findViewById(R.id.img_transaction_type) as ImageView
        private val txtDate = itemView.findViewById(R.id.txt_transaction_date) as TextView
        private val txtName = itemView.findViewById(R.id.txt_transaction_name) as TextView
        private val txtCashBack = itemView.findViewById(R.id.txt_transaction_cash_back) as TextView
        private val txtNetCashBack = itemView.findViewById(R.id.txt_net_cash_back) as TextView


        /**
         * The !! calls throw if getHypeDrawable returns null for either icon.
         */
        fun bind(payments: BuyonPayments, listener: OnBuyonRequestClickListener, position: Int) {
            confirmImg = getHypeDrawable(R.drawable.icon_check, R.color.dark_mint)!!
            pendingImg = getHypeDrawable(R.drawable.icon_spin, R.color.cloudy_blue)!!
            var drawable = pendingImg

            // Status "0" gets the pending icon, and every other value gets the confirmed icon.
            if(payments.status == "0") {
                drawable = pendingImg
            } else {
                drawable = confirmImg
            }
            // Cleared first, so that a recycled row shows no old text when the date cannot be
            // parsed.
            txtName.text = ""
            // paymentDate must match yyyyMMddHHmmss. On success the text is the
            // R.string.richeste_il string, a space, then the date as dd/MM/yyyy. Any exception
            // leaves the text empty.
            try {
                val dateFormat: DateFormat = SimpleDateFormat("yyyyMMddHHmmss")
                val dateFormatNew: DateFormat = SimpleDateFormat("dd/MM/yyyy")
                val date = dateFormat.parse(payments.paymentDate)
                txtName.text = context.resources.getString(R.string.richeste_il) + " " + dateFormatNew.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            var infoText = "Richiesta accreditata"
            if(payments.status == "0") {
                infoText = "Richiesta in corso"
            }


            // Status "0" uses stone_light. Otherwise the colour is white in dark theme and black
            // in light theme. The cast throws ClassCastException if context is not an Activity.
            var textColor = if ((payments.status.equals("0"))) R.color.stone_light else if ((context as Activity).isDarkTheme()) R.color.white else R.color.black

            txtDate.text = infoText
            txtName.setTextColor(ContextCompat.getColor(context, textColor))
            txtDate.setTextColor(ContextCompat.getColor(context, textColor))
            imgType.setImageDrawable(drawable)
            imgType.setVisible(false)
            // Both amounts go through BuyonUtility.getBuyonAmount, and " €" is appended to each.
            val caskback = BuyonUtility.getBuyonAmount(payments.cashback)
            txtNetCashBack.text = caskback + " €"
            val netCaskback = BuyonUtility.getBuyonAmount(payments.netCashback)
            txtCashBack.text = netCaskback + " €"

            // The listener receives the same payment object that was bound to this row.
            itemView.setOnClickListener { listener.onBuyonRequestClick(payments) }
        }

    }

}

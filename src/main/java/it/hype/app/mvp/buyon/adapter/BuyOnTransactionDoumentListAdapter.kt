/*
 * Shows a list of BuyOn transactions under one fixed header row in a RecyclerView. Position 0 is
 * always the header and each later position maps to the stored transaction one index lower.
 * Callers append transactions through add, which redraws the whole list. Each transaction row
 * shows a check icon, a parsed purchase date after a localized prefix and two amounts with a euro
 * sign, while the name field is hidden.
 */
package it.hype.app.mvp.buyon.adapter

import android.annotation.SuppressLint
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
import it.hype.app.mvp.buyon.util.BuyonUtility
import it.hype.app.util.getHypeDrawable
import it.hype.core.model.vo.buyon.transaction.Transaction
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat

class BuyOnTransactionDoumentListAdapter(private var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigned on every bind, so it holds the icon from the most recent row drawn rather than
     * being shared from a single load.
     */
    private var confirmImg: Drawable? = null
    /**
     * Holds only transactions, without the header, so adapter positions are offset by one from
     * these indexes.
     */
    private val transactions: ArrayList<Transaction>

    private fun getItem(i: Int): Transaction {
        return transactions[i]
    }

    /**
     * Returns the adapter count, which includes the header: with three transactions already
     * stored, adding one returns 5. A null is ignored and the count comes back unchanged.
     */
    fun add(transaction: Transaction?): Int {
        if (transaction != null) {
            transactions.add(transaction)

            notifyDataSetChanged()
        }

        return itemCount
    }

    init {
        // The initial capacity of 20 is only a size hint; the list grows past it.
        transactions = ArrayList<Transaction>(20)
    }

    // One extra row for the header at position 0
    override fun getItemCount(): Int {
        return transactions.size + 1
    }

    @SuppressLint("NewApi")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // Position i for i of 1 or more binds transactions[i - 1]; with three transactions the
        // count is 4 and position 3 binds transactions[2].
        if (viewHolder is HeaderViewHolder) {
            viewHolder.title.text = "Movimenti accreditati"
        } else {
            (viewHolder as BuyOnPaymentTransactionViewHolder).bind(
                getItem(i - 1)
            )
        }
    }

    /**
     * Receives the id of the title view so it can look it up and set its colour from the adapter's
     * context once, when the holder is created.
     */
    inner class HeaderViewHolder(itemView: View, titleId: Int) :
        RecyclerView.ViewHolder(itemView) {
        var title: TextView

        init {
            title = itemView.findViewById(titleId)
            title.setTextColor(ContextCompat.getColor(context, R.color.cloudy_blue))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Picks the layout from the view type that getItemViewType gave this position.
        if (i == Companion.TYPE_HEADER) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.transaction_section_layout2, parent, false)
            viewHolder = HeaderViewHolder(view, R.id.title_section)
        } else {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.buyon_transaction_list_row, parent, false)
            viewHolder = BuyOnPaymentTransactionViewHolder(view)
        }

        return viewHolder
    }

    override fun getItemViewType(i: Int): Int {
        // Only position 0 is the header; every other position is a transaction row.
        if (i == 0) return Companion.TYPE_HEADER

        return Companion.TYPE_ITEM
    }

    inner class BuyOnPaymentTransactionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val imgType: ImageView
        private val txtDate: TextView
        private val txtName: TextView
        private val txtCashBack: TextView
        private val txtNetCashBack: TextView

        /**
         * Formats one transaction into the row views; it runs each time a row is bound or
         * recycled.
         */
        fun bind(transaction: Transaction) {
            confirmImg =
                getHypeDrawable(R.drawable.icon_check_ok, R.color.spyro_blue)
            // Turns a purchaseDate in yyyyMMddHHmmss form into dd/MM/yyyy and drops the time. If
            // parsing fails, the trace is printed and the date text is left as it was.
            try {
                val sdf: DateFormat = SimpleDateFormat("yyyyMMddHHmmss")
                val sdf1: DateFormat = SimpleDateFormat("dd/MM/yyyy")

                txtDate.text = (context.resources
                    .getString(R.string.richeste_il)
                        + " " + sdf1.format(sdf.parse(transaction.purchaseDate)))
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // The row layout is shared with the other transaction list, but this list does not
            // show a name.
            txtName.visibility = View.GONE

            imgType.setImageDrawable(confirmImg)

            // Each amount is formatted by BuyonUtility.getBuyonAmount and followed by a euro sign.
            var tmpString: String? = BuyonUtility.getBuyonAmount(transaction.cashback)
            txtNetCashBack.text = "$tmpString €"

            tmpString = BuyonUtility.getBuyonAmount(transaction.netCashback)
            txtCashBack.text = "$tmpString €"
        }

        init {
            imgType = itemView.findViewById(R.id.img_transaction_type)
            txtDate = itemView.findViewById(R.id.txt_transaction_date)
            txtName = itemView.findViewById(R.id.txt_transaction_name)
            txtCashBack = itemView.findViewById(R.id.txt_transaction_cash_back)
            txtNetCashBack = itemView.findViewById(R.id.txt_net_cash_back)
        }
    }

    companion object {
        /**
         * These values must match between getItemViewType and onCreateViewHolder.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }
}

/*
 * Shows BuyOn transactions in a RecyclerView, one row for each transaction, with an icon and a
 * background that depend on the transaction type. The list comes from fillData, which rebuilds it
 * from a map grouped by status, or grows one item at a time through add. Each transaction is
 * wrapped in a TransactionItem, and its item type drives getItemViewType. Binding loads the status
 * icons, picks one from the type code, then fills the date, shop name and amounts.
 */
package it.hype.app.mvp.buyon.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.components.isDarkTheme
import it.hype.app.model.buyon.Transaction
import it.hype.app.mvp.buyon.util.BuyonUtility
import it.hype.app.util.getHypeDrawable
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat

class BuyOnTransactionListAdapter(
    private var context: Context,
    private val activity: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned on every onBindViewHolder call before they are read, so they are never read
     * uninitialized.
     */
    private lateinit var confirmImg: Drawable
    private lateinit var rejectImg: Drawable
    private lateinit var pendingImg: Drawable
    private val items: MutableList<ListItem> = ArrayList<ListItem>(20)
    /**
     * Keeps a reference to the item most recently added through add.
     */
    private var item: TransactionItem = TransactionItem()

    /**
     * Appends without clearing, so the order of calls decides the row order.
     */
    private fun populateTransactionList(transactions: List<Transaction>) {
        for (transaction in transactions) {
            val item = TransactionItem()
            item.transaction = transaction
            items.add(item)
        }
    }

    /**
     * Returns the new item count; a null transaction is ignored and nothing is redrawn.
     */
    fun add(transaction: Transaction?): Int {
        if (transaction != null) {
            item = TransactionItem()
            item.transaction = transaction
            items.add(item)

            notifyDataSetChanged()
        }
        return itemCount
    }

    // Pending transactions first, then completed, then denied
    fun fillData(map: Map<String, List<Transaction>>) {
        // Replaces any earlier content. The map must contain all three keys, because the !! throws
        // if any one is missing. Example: two pending, one completed and no denied transactions
        // give pending rows at 0 and 1 and the completed row at 2.
        items.clear()

        val completed = map["COMPLETED"]
        val pending = map["PENDING"]
        val refused = map["DENIED"]

        if (pending!!.isNotEmpty()) populateTransactionList(pending)

        if (completed!!.isNotEmpty()) populateTransactionList(completed)

        if (refused!!.isNotEmpty()) populateTransactionList(refused)

        notifyDataSetChanged()
    }

    abstract class ListItem {
        abstract val itemType: Int

        companion object {
            /**
             * The only item type, so every row uses the same layout.
             */
            const val TYPE_TRANSACTION = 1
        }
    }

    inner class TransactionItem : ListItem() {

        var transaction: Transaction? = null
        override val itemType: Int
            get() = TYPE_TRANSACTION
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(i: Int): Int {
        return items[i].itemType
    }

    @SuppressLint("NewApi")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // Every stored item is a TransactionItem, so this cast holds for any position.
        val item = items[i] as TransactionItem

        // The icons are rebuilt on each bind; the !! throws if getHypeDrawable gives back null.
        confirmImg = getHypeDrawable(
            R.drawable.icon_check_ok,
            R.attr.spyroIcon,
            context
        )!!
        rejectImg =
            getHypeDrawable(
                R.drawable.icon_annulla,
                R.attr.stoneLightIcon,
                context
            )!!
        pendingImg = getHypeDrawable(
            R.drawable.icon_spin,
            R.color.cloudy_blue
        )!!

        val holder = viewHolder as BuyOnShopViewHolder

        // Type "A" shows the confirm icon and "D" the reject icon; any other code, or a null
        // transaction, shows the pending spinner.
        val statusImg = when {
            item.transaction?.type == "A" -> {
                confirmImg

            }
            item.transaction?.type == "D" -> {
                rejectImg
            }
            else -> {
                pendingImg
            }
        }

        // The same yyyyMMddHHmmss to dd/MM/yyyy conversion as the document list. On a
        // ParseException the trace is printed and the date text is not set.
        try {
            val sdf: DateFormat = SimpleDateFormat("yyyyMMddHHmmss")
            val sdf1: DateFormat = SimpleDateFormat("dd/MM/yyyy")

            holder.txtDate.text = sdf1.format(sdf.parse(item.transaction?.purchaseDate))
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        holder.txtName.text = item.transaction?.shopName

        holder.imgType.setImageDrawable(statusImg)

        // Only type "A" gets the tinted circle; every other type gets a theme-dependent circle,
        // black in dark theme.
        holder.imgType.setBackgroundResource(
            when {
                item.transaction?.type == "A" -> {
                    R.drawable.circle_spyro_alpha_20
                }
                isDarkTheme(activity) -> {
                    R.drawable.circle_black_forced
                }
                else -> {
                    R.drawable.circle_stone_lightest_alpha_20
                }
            }
        )

        // Amounts are formatted through BuyonUtility.getBuyonAmount, with a euro sign appended.
        var tmpString: String? = BuyonUtility.getBuyonAmount(item.transaction?.cashback)
        holder.txtNetCashBack.text = "$tmpString €"

        tmpString = BuyonUtility.getBuyonAmount(item.transaction?.netCashback)
        holder.txtCashBack.text = "$tmpString €"
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // View type i is not checked, because there is only one row layout.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.buyon_transaction_list_row, parent, false)
        return BuyOnShopViewHolder(view)
    }

    inner class BuyOnShopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up once per holder and then reused on every rebind.
         */
        internal var txtDate: TextView = itemView.findViewById(R.id.txt_transaction_date)
        internal var txtName: TextView = itemView.findViewById(R.id.txt_transaction_name)
        internal var imgType: ImageView = itemView.findViewById(R.id.img_transaction_type)
        internal var txtCashBack: TextView = itemView.findViewById(R.id.txt_transaction_cash_back)
        internal var txtNetCashBack: TextView = itemView.findViewById(R.id.txt_net_cash_back)
    }
}

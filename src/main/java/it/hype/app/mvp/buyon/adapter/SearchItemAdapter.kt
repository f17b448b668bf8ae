package it.hype.app.mvp.buyon.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.components.views.FontUtil
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.buyon.shop.ShopCategory

/**
 * The context may be null at construction. onCreateViewHolder fills it from the parent before any
 * bind, and the highlight and font code relies on that.
 */
class SearchItemAdapter(private var context: Context?, listener: SearchItemAdapter.OnClickAction) : RecyclerView.Adapter<SearchItemAdapter.SearchItemViewHolder>() {

    private var items = ArrayList<ShopCategory>(20)
    /**
     * Selection holds the ShopCategory objects themselves, matched with equals, not positions.
     * addAll and clearAll empty it.
     */
    var selected = ArrayList<ShopCategory>(20)

    var receiver: SearchItemAdapter.OnClickAction? = listener

    var inflater: LayoutInflater? = null

    /**
     * Metodi che configurano il tab.
     */
    private fun highlightView(holder: SearchItemViewHolder) {
        holder.itemView.setBackgroundResource(R.drawable.button_circle_azure_background)
        holder.itemTab.setTextColor(context!!.resources.getColor(R.color.white))
    }

    private fun unhighlightView(holder: SearchItemViewHolder) {
        holder.itemView.setBackgroundResource(R.drawable.button_circle_tab_background)
        holder.itemTab.setTextColor(context!!.resources.getColor(R.color.spyro_blue))
    }

    /**
     * Inserisce un elemento nella lista, se esiste.
     * @param item l'elemento da aggiungere.
     * @return il nuovo numero di elementi mostrati.
     */
    fun add(item: ShopCategory?): Int {
        // A null item adds nothing but still refreshes every row. The return value is the current
        // row count.
        if (item != null) {
            items.add(item)
        }
        notifyDataSetChanged()
        return itemCount
    }

    fun addAll(items: ArrayList<ShopCategory>) {
        // Effettua pulizia totale della lista e riassegna la nuova.
        clearAll(false)
        // The caller's list is kept as is, not copied, so later changes to it by the caller show
        // up in this adapter.
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Rimuove tutti gli elementi dalla lista.
     */
    fun clearAll(clearInView: Boolean) {
        items = ArrayList<ShopCategory>(20)
        selected.clear()
        // With false the view is not told. addAll relies on this and sends its own notify right
        // after.
        if (clearInView) notifyDataSetChanged()
    }

    /**
     * Deseleziona tutti gli elementi.
     */
    fun clearSelected() {
        selected.clear()
        notifyDataSetChanged()
    }

    /**
     * @return Il numero di elementi attualmente visualizzati nella View.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Rimuove un elemento dall'adapter.
     * @param item l'elemento da rimuovere.
     * @return il nuovo numero di elementi mostrati.
     */
    fun remove(item: ShopCategory?): Int {
        if (item != null) {
            items.remove(item)
        }
        notifyDataSetChanged()
        return itemCount
    }

    /**
     * Seleziona tutti gli items.
     */
    fun selectAll() {
        selected.clear()
        selected.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * @return una lista con i types selezionati.
     */
    fun getSelectedItems(): List<ShopCategory> {
        // This returns the live selection list, not a snapshot.
        return selected
    }

    override fun onBindViewHolder(holder: SearchItemViewHolder, position: Int) {
        val shopCategory = items[position]

        holder.itemTab.text = shopCategory.category
        holder.itemTab.tag = holder
        holder.itemTab.typeface = FontUtil.getTypeFace(context!!, FontUtil.FontType.MEDIUM)

        // A click toggles membership and repaints only this row. The receiver is called
        // afterwards, so it sees the updated selection.
        holder.itemView.setOnClickListener {
            if (selected.contains(shopCategory)) {
                selected.remove(shopCategory)
                unhighlightView(holder)
            } else {
                selected.add(shopCategory)
                highlightView(holder)
            }

            receiver?.onClickAction(shopCategory)
        }

        // Rows are recycled, so the colors are reset from the selection on every bind. Otherwise a
        // reused view keeps the previous row's state.
        if(selected.contains(shopCategory))
            highlightView(holder)
        else
            unhighlightView(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemViewHolder {
        if(context == null)
            context = parent.context

        val v = LayoutInflater.from(context).inflate(R.layout.search_item_tab, parent, false)
        return SearchItemViewHolder(v)
    }

    /**
     * ViewHolder della classe per la singola casella in lista.
     */
    inner class SearchItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var itemTab: HypeTextView = itemView.findViewById<View>(R.id.tv_search_tab_item) as HypeTextView

        fun clear() {
            // This empties the adapter's whole list, not just this row.
            items.clear()
            notifyDataSetChanged()
        }
    }

    interface OnClickAction {
        fun onClickAction(item: ShopCategory)
    }
}

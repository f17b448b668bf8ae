/*
 * Shows a growing list of shop events in a RecyclerView, one row per event with its description
 * and cashback amount. Callers append events one at a time through add, which ignores null and
 * refreshes the whole list. Every row uses the same layout and view holder, and when no context
 * was supplied the parent's context is kept on the first inflation and reused afterwards.
 */
package it.hype.app.mvp.buyon.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.mvp.buyon.util.BuyonUtility
import it.hype.core.model.vo.buyon.shop.Event
import java.util.ArrayList

class BuyOnEventAdapter(
  private var context: Context?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  companion object {
    private const val TYPE_HEADER = 0
    private const val TYPE_ITEM = 1
  }

  inner class BuyOnEventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var txtDescription: TextView = itemView.findViewById<View>(R.id.event_description) as TextView
    private var txtEventCashBack: TextView = itemView.findViewById<View>(R.id.event_cash_back) as TextView

    fun bind(event: Event?) {
      // The cashback type is compared ignoring case, so "percentage" or "PERCENTAGE" gives a
      // percent suffix, while any other value, including a null event, gives the euro suffix.
      val valuta = if (event?.cashbackType.equals("percentage", true)) " %" else " €"
      val cashbackValue = BuyonUtility.getBuyonAmount(event?.cashback)
      txtDescription.text = event?.description.toString()
      txtEventCashBack.text = cashbackValue!! + valuta
    }
  }

  private val eventItems = ArrayList<Event>()

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val eventHolder = holder as BuyOnEventViewHolder

    eventHolder.bind(getItem(position))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    if (context == null) {
      context = parent.context
    }
    val itemLayoutView = LayoutInflater.from(context)
      .inflate(R.layout.buyon_event_row_list, parent, false)

    return BuyOnEventViewHolder(itemLayoutView)
  }

  override fun getItemCount(): Int {
    return eventItems.size
  }


  private fun getItem(position: Int): Event {
    return eventItems[position]
  }

  /**
   * Returns the item count after the call, so passing null returns the unchanged count.
   */
  fun add(event: Event?): Int {
    if (event != null) {
      eventItems.add(event)
      notifyDataSetChanged()
    }
    return itemCount
  }

}

/*
 * Epoxy row model that shows the title of one ListData; the holder looks up the text view once per
 * inflated data layout, and each bind copies the current title into it.
 */
package it.hype.app.ui.mgm.rewards.premi

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import it.hype.app.R
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.mgm.ListData

@EpoxyModelClass
abstract class ListDataItemRow : EpoxyModelWithHolder<ListDataItemRow.ListDataItemViewHolder>() {

  /**
   * Must be set before bind runs, since reading an unset lateinit property throws.
   */
  @EpoxyAttribute
  lateinit var listDataRow: ListData

  override fun getDefaultLayout() = R.layout.data_layout

  override fun bind(holder: ListDataItemViewHolder) {
    super.bind(holder)
    holder.dataView.text = listDataRow.title
  }

  inner class ListDataItemViewHolder : EpoxyHolder() {
    lateinit var dataView: HypeTextView

    override fun bindView(itemView: View) {
      // The inner holder keeps the title view; the model sets its text on every bind.
      dataView = itemView.findViewById<HypeTextView>(R.id.data)
    }
  }
}

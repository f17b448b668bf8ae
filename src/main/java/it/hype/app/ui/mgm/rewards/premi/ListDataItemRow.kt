package it.hype.app.ui.mgm.rewards.premi

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import it.hype.app.R
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.mgm.ListData

/**
 * Epoxy generates ListDataItemRow_ from this class; listDataRow is lateinit, so it must be set
 * before binding or the read throws.
 */
@EpoxyModelClass
abstract class ListDataItemRow : EpoxyModelWithHolder<ListDataItemRow.ListDataItemViewHolder>() {

  @EpoxyAttribute
  lateinit var listDataRow: ListData

  override fun getDefaultLayout() = R.layout.data_layout

  inner class ListDataItemViewHolder : EpoxyHolder() {
    override fun bindView(itemView: View) {
      // The inner holder reads the outer model's current listDataRow at bind time.
      itemView.findViewById<HypeTextView>(R.id.data).text = listDataRow.title
    }
  }
}

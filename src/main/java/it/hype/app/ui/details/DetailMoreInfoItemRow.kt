/*
 * Shows a RowMoreInfo on a HypeRow in an Epoxy list. The holder keeps the inflated view, and bind
 * copies the nested row's title, description and first left icon into it.
 */
package it.hype.app.ui.details

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.util.getHypeDrawable
import it.hype.core.model.vo.movement.RowMoreInfo

@EpoxyModelClass
abstract class DetailMoreInfoItemRow : EpoxyModelWithHolder<DetailMoreInfoItemRow.MoreInfoItemViewHolder>() {
    @EpoxyAttribute
    lateinit var row: RowMoreInfo

    override fun getDefaultLayout(): Int {
        return R.layout.movement_detail_row_more_info
    }

    /**
     * Stores only the root view, and bind finds the detailrow child on every call.
     */
    inner class MoreInfoItemViewHolder : EpoxyHolder() {
        lateinit var itemView: View

        override fun bindView(itemView: View) {
            this.itemView = itemView
        }
    }

    override fun bind(holder: MoreInfoItemViewHolder) {
            with(holder.itemView.findViewById<HypeRow>(R.id.detailrow)) {
              setSeparatorVisibility(true)

              // When row.row is null, only the separator is set. Any null field inside it leaves
              // that part of the widget with whatever it already held.
              row.row?.let{ rowContent->
                  rowContent.title?.let {
                      title = it
                  }
                  rowContent.description?.let {
                      subtitle = it
                  }
                  // Only the first left entry is used. A null or empty list skips it.
                  rowContent.left?.firstOrNull()?.let {
                      // The entry's value is resolved with getHypeDrawable using spyro_blue and
                      // passed along with the circle_spyro_alpha_20 background.
                      left(drawable = it.value.getHypeDrawable(R.color.spyro_blue), background = R.drawable.circle_spyro_alpha_20)
                  }
              }

            }
    }
}

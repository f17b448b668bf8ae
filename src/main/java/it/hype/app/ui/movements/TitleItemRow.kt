/*
 * An Epoxy model that shows the single string titleRow in the data text view of data_layout.
 */
package it.hype.app.ui.movements

import android.annotation.SuppressLint
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.components.views.HypeTextView

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass(layout = R.layout.data_layout)
abstract class TitleItemRow : EpoxyModelWithHolder<TitleItemRow.TitleItemViewHolder>() {

    @EpoxyAttribute
    lateinit var titleRow: String

    inner class TitleItemViewHolder : EpoxyHolder() {

        lateinit var data: HypeTextView

        override fun bindView(itemView: View) {
            // data_layout must contain a HypeTextView with the id data, or this assignment throws.
            data = itemView.findViewById<HypeTextView>(R.id.data)
        }
    }

    override fun bind(holder: TitleItemViewHolder) {
        super.bind(holder)
        // titleRow is lateinit, so it must be set before bind runs. Otherwise reading it throws
        // UninitializedPropertyAccessException.
        holder.data.text = titleRow
    }

    override fun getDefaultLayout(): Int {
        return R.layout.data_layout
    }
}

/*
 * Shows one text line: bind() copies the model's titleRow string into the holder's data view. The
 * holder looks that view up once when its view is created, and later binds reuse the view it
 * found.
 */
package it.hype.app.ui.statistiche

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

    /**
     * Returns the data_layout_16 layout resource for this row.
     */
    override fun getDefaultLayout() = R.layout.data_layout_16

    @EpoxyAttribute
    lateinit var titleRow: String

    override fun bind(holder: TitleItemViewHolder) {
        super.bind(holder)
        holder.dataView.text = titleRow
    }

    /**
     * bind() reads titleRow from the model. It must be set first, or the lateinit access throws.
     */
    inner class TitleItemViewHolder : EpoxyHolder() {
        lateinit var dataView: HypeTextView

        /**
         * Runs before any bind(), so dataView is set by the time bind() writes text to it.
         */
        override fun bindView(itemView: View) {
            dataView = itemView.findViewById(R.id.data)
        }
    }
}

/*
 * An Epoxy model that shows one Row in the generic row layout. It sets the title, applies the font
 * and the right-hand amount only when the Row has them, and always shows the separator.
 */
package it.hype.app.ui.movements

import android.annotation.SuppressLint
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.core.model.vo.bed.Row

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass(layout = R.layout.generic_hype_row)
abstract class RowItemRow : EpoxyModelWithHolder<RowItemRow.RowItemViewHolder>() {

    @EpoxyAttribute
    lateinit var row: Row

    override fun bind(holder: RowItemViewHolder) {
        super.bind(holder)
        val element = holder.element
        element.title = row.title

        row.font?.let {
            element.titleFont(it)
        }

        row.right?.let {
            // The right value is always shown in the AMOUNT style.
            element.right(HypeRow.Type.AMOUNT, it)
        }

        element.setSeparatorVisibility(true)
    }

    inner class RowItemViewHolder : EpoxyHolder() {

        lateinit var element: HypeRow

        /**
         * Looks up the row element once; the title and separator are always set in bind,
         * but the font and the amount only when present.
         */
        override fun bindView(itemView: View) {
            // The layout must contain a HypeRow with the id element. Otherwise findViewById
            // returns null, and the assignment to this non-null property throws.
            element = itemView.findViewById<HypeRow>(R.id.element)
        }
    }

    /**
     * This returns the same layout as the one named in the annotation.
     */
    override fun getDefaultLayout(): Int {
        return R.layout.generic_hype_row
    }
}

/*
 * An Epoxy model that shows one RowV2 in the same generic row layout as RowItemRow. It fills the
 * left, center and right parts only when they are present, sets the checked state from
 * contabilized, and passes clicks to onClick. getViewType is offset so these holders are not
 * shared with RowItemRow.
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
import it.hype.core.model.vo.bed.CenterRow
import it.hype.core.model.vo.bed.RightRow
import it.hype.core.model.vo.bed.RowV2
import java.util.Calendar

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass(layout = R.layout.generic_hype_row)
abstract class RowV2ItemRow : EpoxyModelWithHolder<RowV2ItemRow.RowV2ItemViewHolder>() {

    @EpoxyAttribute
    lateinit var row: RowV2
    @EpoxyAttribute
    lateinit var onClick: (View) -> Unit
    @EpoxyAttribute
    lateinit var date: Calendar

    inner class RowV2ItemViewHolder : EpoxyHolder() {

        lateinit var element: HypeRow

        override fun bindView(itemView: View) {
            element = itemView.findViewById<HypeRow>(R.id.element)
        }
    }

    override fun bind(holder: RowV2ItemViewHolder) {
        super.bind(holder)
        val element = holder.element

        row.left?.let {
            element.left(it)
        }

        row.center?.let {
            // The center must be a CenterRow, and the right part must be a RightRow. A value of
            // any other type makes the cast throw ClassCastException.
            element.center(it as CenterRow)
        }

        row.right?.let {
            val rightRow = it as RightRow
            // The title list goes into the right slot in the AMOUNT style, and the description
            // list goes below it.
            rightRow.titleList?.let { _it ->
                element.right(HypeRow.Type.AMOUNT, _it)
            }

            rightRow.descriptionList?.let { _it ->
                element.rightBottom(_it)
            }
        }

        row.contabilized?.let {
            element.isChecked = it
        }

        element.setSeparatorVisibility(true)
        // onClick receives the row element itself, whichever view Android passes to the listener.
        element.setOnClickListener { onClick(element) }
    }

    // Offset the view type so it differs from other models sharing this layout.
    override fun getViewType(): Int {
        return super.getViewType() + 23
    }

    override fun getDefaultLayout(): Int {
        return R.layout.generic_hype_row
    }
}

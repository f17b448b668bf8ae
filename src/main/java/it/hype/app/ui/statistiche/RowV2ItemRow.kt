/*
 * Shows one RowV2 as a HypeRow list item through Epoxy. The holder looks up the HypeRow once in
 * bindView. bind then copies each non-null section of row into it and always turns on the 16
 * margin and the separator.
 */
package it.hype.app.ui.statistiche

import android.annotation.SuppressLint
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.core.model.vo.bed.RowV2

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass(layout = R.layout.generic_hype_row)
abstract class RowV2ItemRow : EpoxyModelWithHolder<RowV2ItemRow.RowV2ItemViewHolder>() {
    /**
     * Must be set before bind runs; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var row: RowV2

    override fun getDefaultLayout() = R.layout.generic_hype_row

    override fun bind(holder: RowV2ItemViewHolder) {
        super.bind(holder)
        with(holder.element) {
            row.left?.let { leftTitle -> left(leftTitle) }
            row.center?.let { centerTitle -> center(centerTitle) }
            row.right?.let { right ->
                right.titleList?.let { rightTitle -> right(HypeRow.Type.AMOUNT, rightTitle) }
                right.descriptionList?.let { rightDescription -> rightBottom(rightDescription) }
            }
            setMargin16(true)
            setSeparatorVisibility(true)
        }
    }

    inner class RowV2ItemViewHolder : EpoxyHolder() {
        lateinit var element: HypeRow

        override fun bindView(itemView: View) {
            element = itemView.findViewById(R.id.element)
        }
    }
}

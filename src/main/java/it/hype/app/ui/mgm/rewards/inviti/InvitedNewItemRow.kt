/*
 * Binds one invited person into a HypeRow for an Epoxy list. It shows the name, a status icon with
 * matching label and text color, and a background chosen by whether the entry is last. bindView
 * stores the inflated view once, and bind then reads the row attribute, which must already be set.
 */
package it.hype.app.ui.mgm.rewards.inviti

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.getTextDrawable
import it.hype.core.model.vo.Invitati
import it.hype.core.model.vo.InvitatoStatus

@EpoxyModelClass
abstract class InvitedNewItemRow : EpoxyModelWithHolder<InvitedNewItemRow.InvitedNewItemViewHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.movement_detail_row_more_info
    }

    override fun bind(holder: InvitedNewItemViewHolder) {
        super.bind(holder)
        holder.bind(row)
    }

    @EpoxyAttribute
    lateinit var row: Invitati

    inner class InvitedNewItemViewHolder: EpoxyHolder() {

        lateinit var view: View

        override fun bindView(itemView: View) {
            view = itemView
        }

        /**
         * Unlike InvitedItemRow, the left drawable and title always come from name, and no click
         * listener is set.
         */
        fun bind(row: Invitati) {
            view.findViewById<HypeRow>(R.id.detailrow).apply {

                val left = getTextDrawable(
                    context, row.name?.removePrefix("- ") ?: ""
                )

                left(drawable = left)
                title = row.name

                setSeparatorVisibility(true)

                // The three when expressions over statusType must stay in step so that icon, label
                // and text color agree. Because they are expressions, they fail to compile if a
                // status lacks a branch.
                val icon = when(row.statusType) {
                    InvitatoStatus.WAITING -> getHypeDrawable("e931", R.attr.stoneLightIcon, context)
                    InvitatoStatus.ACTIVE -> getHypeDrawable("e97a", R.attr.yoshiLightIcon, context)
                }

                val value = when(row.statusType) {
                    InvitatoStatus.WAITING -> context.getString(R.string.waiting)
                    InvitatoStatus.ACTIVE -> context.getString(R.string.completato)
                }

                right(
                    type = HypeRow.Type.TEXT_ICON,
                    right = icon,
                    amount = value,
                    colorText = when(row.statusType) {
                        InvitatoStatus.WAITING -> R.attr.stoneLightIcon
                        InvitatoStatus.ACTIVE -> R.attr.yoshiLightIcon
                    },
                )

                // Only the last entry gets rounded bottom corners, so the list ends rounded, while
                // every other entry uses square corners so stacked rows join.
                row.isLast.let { last ->
                    setBackgroundResource(
                        if(last) R.drawable.background_white_rounded_bottom_corner
                        else R.drawable.background_white_no_rounded_corner
                    )
                }

            }
        }
    }
}

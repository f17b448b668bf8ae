/*
 * Binds one invited-entry row into a HypeRow view for an Epoxy list. Epoxy calls bindView once to
 * keep the inflated view, then bind passes the row attribute to bindRow. bindRow fills in the left
 * text drawable, the title, the right icon and value, and a click that records an analytics event.
 * The row attribute must be set before bind runs, or the lateinit access throws.
 */
package it.hype.app.ui.mgm.rewards.inviti

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.getTextDrawable
import it.hype.core.model.util.parseHexColor
import it.hype.core.model.vo.mgm.RowInvited
import it.hype.core.model.vo.movement.IdentifierType

@EpoxyModelClass
abstract class InvitedItemRow : EpoxyModelWithHolder<InvitedItemRow.InvitedItemViewHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.movement_detail_row_more_info
    }

    @EpoxyAttribute
    lateinit var row: RowInvited

    override fun bind(holder: InvitedItemViewHolder) {
        super.bind(holder)
        holder.bindRow(row)
    }

    inner class InvitedItemViewHolder: EpoxyHolder() {

        private lateinit var view: View

        override fun bindView(itemView: View) {
            view = itemView
        }

        fun bindRow(row: RowInvited) {
            view.findViewById<HypeRow>(R.id.detailrow).apply {

                // A title such as "- AB" builds the text drawable from "AB", while a null title
                // builds it from an empty string.
                val left = getTextDrawable(
                    context, row.title?.removePrefix("- ") ?: ""
                )

                // The text drawable is applied only when the row has a left element, but the title
                // below is set either way.
                row.left?.apply {

                    left(drawable = left)
                }

                title = row.title

                setSeparatorVisibility(true)

                // apply runs even when no ICON identifier is found, because it is not a safe call.
                // In that case iconCode is null and the color falls back to the literal default
                // hex value.
                row.right?.find { it.type == IdentifierType.ICON }
                    .apply {
                        val iconCode = this?.value
                        val colorHex = this?.foregroundColor?.parseHexColor() ?: "#00A5FF"

                        val icon = getHypeDrawable(iconCode, colorHex)

                        val valueType = row.right?.find { it.type == IdentifierType.VALUE }

                        val value = valueType?.value

                        // Only a non-blank foreground color is applied to the value text
                        val colorValue = valueType?.foregroundColor?.let{ !it.isNullOrBlank() }?.let {

                            if(it) valueType?.foregroundColor?.parseHexColor() else null
                        }
                        right(
                            type = HypeRow.Type.TEXT_ICON,
                            right = icon,
                            amount = value,
                            statusImageColor = colorValue
                        )
                    }

                // Each tap only records this analytics event; the listener does nothing else.
                setOnClickListener {
                    HypeMixPanel.track("LOYALTY_CATALOGO_REDIRECT")
                }
            }
        }
    }
}

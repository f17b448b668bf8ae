/*
 * Renders a single DetailButton as a Material chip inside an Epoxy list, and sends taps back to
 * the caller through clickAction. The holder keeps only the inflated root view, so each bind looks
 * up the chip again and sets its white-tinted icon, its theme-dependent background, its white
 * medium-weight text and its title. Both attributes are lateinit, so they must be set before Epoxy
 * binds the model.
 */
package it.hype.app.ui.details

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.chip.Chip
import it.hype.app.R
import it.hype.app.util.getHypeDrawable
import it.hype.components.views.FontUtil
import it.hype.components.views.isDarkTheme
import it.hype.core.model.vo.movement.DetailButton

@EpoxyModelClass
abstract class ActionItemRow : EpoxyModelWithHolder<ActionItemRow.ActionItemViewHolder>() {

    @EpoxyAttribute lateinit var actionRow: DetailButton

    @EpoxyAttribute lateinit var clickAction: (DetailButton) -> Unit

    override fun getDefaultLayout(): Int = R.layout.movement_detail_action_row

    inner class ActionItemViewHolder : EpoxyHolder() {
        lateinit var itemView: View

        override fun bindView(itemView: View) {
            this.itemView = itemView
        }
    }

    override fun bind(holder: ActionItemViewHolder) {
            val chip = holder.itemView.findViewById<Chip>(R.id.chip)

            chip.chipIcon = getHypeDrawable(actionRow.icon, R.color.white)

            // The cast needs the chip's context to be an Activity; any other context throws a
            // ClassCastException here, before the background is set.
            val color = if ((chip.context as Activity).isDarkTheme) R.color.blue_app_dark else R.color.blue_app

            chip.setChipBackgroundColorResource(color)

            chip.setTextColor(
                ContextCompat.getColor(
                    chip.context,
                    R.color.white
                )
            )

            chip.typeface = FontUtil.getTypeFace(chip.context, FontUtil.FontType.MEDIUM)
            chip.text = actionRow.title
            // The listener is replaced on every bind, so a recycled chip reports the button of the
            // row it currently shows.
            chip.setOnClickListener {
                clickAction(actionRow)
            }
    }
}

/*
 * Shows a button row: bind() puts the Button's title in the data view and sets a click listener on
 * the element container. A click passes the button's action and the model's psdAccounts array to
 * vediTuttiClick, and does nothing when the action is null. The holder looks up both views once
 * when its view is created.
 */
package it.hype.app.ui.statistiche

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.bed.Button
import it.hype.core.model.vo.movement.Action

@EpoxyModelClass
abstract class VediTuttiItemRow() :
    EpoxyModelWithHolder<VediTuttiItemRow.VediTuttiItemViewHolder>() {

    override fun getDefaultLayout() = R.layout.vedi_tutti_layout_no_margin

    @EpoxyAttribute
    lateinit var psdAccounts: IntArray

    @EpoxyAttribute
    lateinit var vedi: Button

    /**
     * Receives the action and the account array, in that order.
     */
    @EpoxyAttribute
    lateinit var vediTuttiClick: (action: Action, psdAccount: IntArray) -> Unit

    override fun bind(holder: VediTuttiItemViewHolder) {
        super.bind(holder)
        holder.data.text = vedi.title

        // The listener is set again on each bind, so a recycled view always calls back with the
        // values of the model bound last.
        holder.element
            .setOnClickListener { vedi.action?.let { vediTuttiClick(it, psdAccounts) } }
    }

    /**
     * Binding in bind() reads this model's vedi, psdAccounts and vediTuttiClick. All three
     * must be set before binding, or the lateinit access throws.
     */
    inner class VediTuttiItemViewHolder : EpoxyHolder() {
        lateinit var data: HypeTextView
        lateinit var element: ConstraintLayout

        override fun bindView(itemView: View) {
            data = itemView.findViewById(R.id.data)
            element = itemView.findViewById(R.id.element)
        }
    }
}

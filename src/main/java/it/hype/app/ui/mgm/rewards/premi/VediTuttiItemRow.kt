/*
 * Epoxy model that shows the VediTutti title and forwards its Action to the vediTuttiClick
 * callback when the element container is tapped; the holder finds both views once in bindView,
 * before bind uses them.
 */
package it.hype.app.ui.mgm.rewards.premi

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.mgm.VediTutti
import it.hype.core.model.vo.movement.Action

@EpoxyModelClass
abstract class VediTuttiItemRow: EpoxyModelWithHolder<VediTuttiItemRow.VediTuttiItemViewHolder>() {

    @EpoxyAttribute
    lateinit var vedi: VediTutti

    @EpoxyAttribute
    lateinit var vediTuttiClick:(action: Action)->Unit

    override fun getDefaultLayout(): Int = R.layout.vedi_tutti_layout_no_margin

    override fun bind(holder: VediTuttiItemViewHolder) {
        super.bind(holder)
        holder.title.text=vedi.title
        // The listener reads vedi's action at tap time, and a null action makes the tap do
        // nothing.
        holder.element.setOnClickListener {
            vedi.action?.let { vediTuttiClick(it) }
        }
    }

    inner class VediTuttiItemViewHolder : EpoxyHolder() {

        lateinit var title: HypeTextView
        lateinit var element: ConstraintLayout

        override fun bindView(itemView: View) {
            title = itemView.findViewById<HypeTextView>(R.id.data)
            element = itemView.findViewById<ConstraintLayout>(R.id.element)
        }

    }
}

package it.hype.app.ui.mgm.rewards.premi

import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.app.util.load
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.mgm.StatoVuoto

@EpoxyModelClass
abstract class StatoVuotoItemRow : EpoxyModelWithHolder<StatoVuotoItemRow.StatoVuotoItemViewHolder>() {


    @EpoxyAttribute
    lateinit var statoVuotoRow: StatoVuoto

    override fun getDefaultLayout(): Int = R.layout.emptystate_mgm

    inner class StatoVuotoItemViewHolder : EpoxyHolder() {

        override fun bindView(itemView: View) {
            // Safe calls skip a view missing from the layout instead of throwing.
            itemView.findViewById<HypeTextView>(R.id.empty_titlePage)?.text=statoVuotoRow.title
            // A null imageUrl is passed to load as an empty string.
            itemView.findViewById<ImageView>(R.id.empty_image)?.load(statoVuotoRow.imageUrl.orEmpty())
        }

    }
}

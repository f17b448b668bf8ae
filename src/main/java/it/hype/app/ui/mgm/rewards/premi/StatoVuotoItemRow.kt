/*
 * Epoxy model for the rewards empty state: bind writes the StatoVuoto title into the text view and
 * loads its image URL into the image view, using views the holder finds once in bindView.
 */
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

    override fun bind(holder: StatoVuotoItemViewHolder) {
        super.bind(holder)
        holder.titleView?.text=statoVuotoRow.title
        // A null imageUrl is passed to load as an empty string.
        holder.imageView?.load(statoVuotoRow.imageUrl.orEmpty())
    }

    inner class StatoVuotoItemViewHolder : EpoxyHolder() {

        /**
         * Views are nullable, so if the layout lacks an id, bind skips that view instead of
         * failing.
         */
        var titleView: HypeTextView? = null
        var imageView: ImageView? = null

        override fun bindView(itemView: View) {
            titleView = itemView.findViewById(R.id.empty_titlePage)
            imageView = itemView.findViewById(R.id.empty_image)
        }

    }
}

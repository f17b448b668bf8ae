/*
 * Binds a section header for the invited list: a title text and an info icon whose tap hands the
 * bound InvitedTitle to the moreInfoClick callback.
 */
package it.hype.app.ui.mgm.rewards.inviti

import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.InvitedTitle

@EpoxyModelClass
abstract class InvitedTitleItemRow : EpoxyModelWithHolder<InvitedTitleItemRow.InvitedTitleItemViewHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.invited_title_layout
    }

    @EpoxyAttribute
    lateinit var title: InvitedTitle

    @EpoxyAttribute
    lateinit var moreInfoClick: (InvitedTitle) -> Unit

    override fun bind(holder: InvitedTitleItemViewHolder) {
        super.bind(holder)
        holder.titleView.setText(title.title)
        // The listener is replaced on every bind, so a recycled view always calls back with the
        // model it currently shows.
        holder.moreInfo.setOnClickListener { moreInfoClick(title) }
    }

    inner class InvitedTitleItemViewHolder: EpoxyHolder() {

        lateinit var titleView: HypeTextView
        lateinit var moreInfo: ImageView

        /**
         * Both views are looked up once per holder here and reused across later binds.
         */
        override fun bindView(itemView: View) {

            titleView = itemView.findViewById(R.id.title)
            moreInfo = itemView.findViewById(R.id.more_info)
        }
    }
}

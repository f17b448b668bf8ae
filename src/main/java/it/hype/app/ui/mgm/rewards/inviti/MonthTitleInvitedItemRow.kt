/*
 * Epoxy model for a month separator row in the invited list. Epoxy calls bindView to keep the
 * inflated item view, and bind then passes the month attribute to the holder. The holder writes
 * the month label into its text view and picks a top-rounded background when isFirst is set, or a
 * square-cornered one otherwise.
 */
package it.hype.app.ui.mgm.rewards.inviti

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.InvitedTitleMonth

@EpoxyModelClass
abstract class MonthTitleInvitedItemRow :
    EpoxyModelWithHolder<MonthTitleInvitedItemRow.MonthTitleInvitedItemViewHolder>() {
    override fun getDefaultLayout(): Int = R.layout.month_invited_layout

    @EpoxyAttribute
    lateinit var month: InvitedTitleMonth

    override fun bind(holder: MonthTitleInvitedItemViewHolder) {
        super.bind(holder)
        holder.bind(month)
    }

    inner class MonthTitleInvitedItemViewHolder : EpoxyHolder() {
        lateinit var view: View

        override fun bindView(itemView: View) {
            view = itemView
        }

        /**
         * Views are looked up on every bind, so this needs bindView to have stored the view first.
         */
        fun bind(month: InvitedTitleMonth) = with(view) {
            findViewById<HypeTextView>(R.id.data).text = month.month
            findViewById<ConstraintLayout>(R.id.element).setBackgroundResource(
                if (month.isFirst) {
                    R.drawable.background_white_rounded_top_corner
                } else {
                    R.drawable.background_white_no_rounded_corner
                }
            )
        }
    }
}

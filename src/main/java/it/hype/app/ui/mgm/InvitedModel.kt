/*
 * Epoxy model for one invited-friend row: the caller sets its InvitedRow through the generated
 * builder, and Epoxy inflates the view from mgm_row.
 */
package it.hype.app.ui.mgm

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.core.model.vo.mgm.InvitedElement

@EpoxyModelClass
abstract class InvitedModel: EpoxyModelWithHolder<InvitedModel.InvitedHolder>()  {

    /**
     * Lateinit, so it must be set in the builder block before the model is bound.
     */
    @EpoxyAttribute
    lateinit var invitedRow: InvitedElement.InvitedRow

    override fun getDefaultLayout(): Int = R.layout.mgm_row

    class InvitedHolder : EpoxyHolder() {
        override fun bindView(itemView: View) {
            TODO("Not yet implemented")
        }

    }
}

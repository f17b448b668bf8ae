/*
 * Epoxy model for the show-all entry: the caller sets its ShowAllRow through the generated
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
abstract class ShowAllModel: EpoxyModelWithHolder<ShowAllModel.ShowAllHolder>()  {

    /**
     * Lateinit, so it must be set in the builder block before the model is bound.
     */
    @EpoxyAttribute
    lateinit var showAllRow: InvitedElement.ShowAllRow

    override fun getDefaultLayout(): Int = R.layout.mgm_row

    class ShowAllHolder : EpoxyHolder() {
        override fun bindView(itemView: View) {
            TODO("Not yet implemented")
        }

    }
}

/*
 * Turns a list of invited-friend elements into Epoxy models, one per element, keyed by the
 * element's hash code so each model id follows its data.
 */
package it.hype.app.ui.mgm

import com.airbnb.epoxy.TypedEpoxyController
import it.hype.core.model.vo.mgm.InvitedElement

class InvitedFriendsController : TypedEpoxyController<List<InvitedElement>>() {

    /**
     * Null data builds an empty list, and elements that are neither an InvitedRow nor a ShowAllRow
     * are skipped.
     */
    override fun buildModels(data: List<InvitedElement>?) {
        data?.forEach { model ->
            when (model) {
                is InvitedElement.InvitedRow -> {
                    // An InvitedRow goes to an invited model and a ShowAllRow to a show-all model.
                    invited {
                        id(model.hashCode())
                        invitedRow(model)
                    }
                }
                is InvitedElement.ShowAllRow -> {
                    showAll {
                        id(model.hashCode())
                        showAllRow(model)
                    }
                }
                else -> {}
            }
        }
    }
}

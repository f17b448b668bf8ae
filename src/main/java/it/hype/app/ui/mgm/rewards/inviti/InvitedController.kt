/*
 * Turns the mixed list of invited-screen items into Epoxy row models, choosing the row type from
 * each item's runtime class. The two click handlers given at construction go to the title rows and
 * the see-all rows. An item that matches none of the checked types adds no row.
 */
package it.hype.app.ui.mgm.rewards.inviti

import com.airbnb.epoxy.TypedEpoxyController

import it.hype.app.ui.mgm.rewards.premi.ListDataItemRow_
import it.hype.app.ui.mgm.rewards.premi.StatoVuotoItemRow_
import it.hype.app.ui.mgm.rewards.premi.VediTuttiItemRow_
import it.hype.core.model.vo.Invitati
import it.hype.core.model.vo.InvitedTitle
import it.hype.core.model.vo.InvitedTitleMonth
import it.hype.core.model.vo.mgm.ListData
import it.hype.core.model.vo.mgm.RowInvited
import it.hype.core.model.vo.mgm.StatoVuoto
import it.hype.core.model.vo.mgm.VediTutti
import it.hype.core.model.vo.movement.Action

class InvitedController(
    private val clickRow: (Action) -> Unit,
    private val moreInfoClickRow: (InvitedTitle) -> Unit,
) : TypedEpoxyController<List<Any?>>() {

    /**
     * Null or empty data adds no models, so the list shows no rows.
     */
    override fun buildModels(data: List<Any?>?) {
        data?.takeIf {
            it.isNotEmpty()
        }?.forEach {
            if (it is InvitedTitle) {
                invitedTitleItemRow {
                    // The id is the item's hashCode, so Epoxy matches a row across setData calls
                    // only while that hash stays the same.
                    id(it.hashCode())
                    title(it)
                    moreInfoClick(moreInfoClickRow)
                }
            }
            // The checks are separate ifs, not else-ifs, so an item that matches more than one
            // type gets a row for each.
            if (it is InvitedTitleMonth) {
                monthTitleInvitedItemRow {
                    id(it.hashCode())
                    month(it)
                }
            }
            if (it is Invitati) {
                invitedNewItemRow {
                    id(it.hashCode())
                    row(it)
                }
            }
            if (it is ListData) {
                // ListData, VediTutti and StatoVuoto rows come from the premi package and are
                // added directly, without a builder extension.
                add(ListDataItemRow_().apply {
                    id(it.hashCode())
                    listDataRow(it)
                })
            }
            if (it is RowInvited) {
                invitedItemRow {
                    id(it.hashCode())
                    row(it)
                }
            }
            if (it is VediTutti) {
                add(VediTuttiItemRow_().apply {
                    id(it.hashCode())
                    vedi(it)
                    vediTuttiClick(clickRow)
                })
            }
            // An empty-state item whose title is null adds no row at all.
            if (it is StatoVuoto && it.title != null) {
                add(StatoVuotoItemRow_().apply {
                    id(it.hashCode())
                    statoVuotoRow(it)
                })
            }
        }
    }
}

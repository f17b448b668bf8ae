/*
 * Turns a mixed list of row objects into Epoxy models, choosing the model by each item's type and
 * handing rows the permission launcher or the see-all callback they need. Each model's id is the
 * item's hashCode, so equal items share an id.
 */
package it.hype.app.ui.mgm.rewards.premi

import androidx.activity.result.ActivityResultLauncher
import com.airbnb.epoxy.TypedEpoxyController
import it.hype.core.model.vo.mgm.ListData
import it.hype.core.model.vo.mgm.RowRewards
import it.hype.core.model.vo.mgm.StatoVuoto
import it.hype.core.model.vo.mgm.VediTutti
import it.hype.core.model.vo.movement.Action

class RewardsController(
    private val askPermission: ActivityResultLauncher<String>,
    private val vediTuttiClickRow: (action: Action) -> Unit,
) : TypedEpoxyController<List<Any>>() {

    override fun buildModels(data: List<Any>?) {
        // Null or empty data adds no models, and items of any other type are skipped.
        data?.takeIf { list -> list.isNotEmpty() }?.forEach {
            if (it is ListData) {

                ListDataItemRow_()
                    .id(it.hashCode())
                    .listDataRow(it)
                    .addTo(this)
            }
            if (it is RowRewards) {
                RewardsItemRow_()
                    .id(it.hashCode())
                    .row(it)
                    .askPermission(askPermission)
                    .addTo(this)
            }
            if (it is VediTutti) {
                VediTuttiItemRow_()
                    .id(it.hashCode())
                    .vedi(it)
                    .vediTuttiClick(vediTuttiClickRow)
                    .addTo(this)
            }
            // An empty-state row without a title adds no model.
            if (it is StatoVuoto && it.title != null) {
                StatoVuotoItemRow_()
                    .id(it.hashCode())
                    .statoVuotoRow(it)
                    .addTo(this)
            }
        }
    }
}

/*
 * Turns a list of BED items into Epoxy rows: ROW_V2 items become RowV2ItemRow_ rows, DESCRIPTION
 * items become title rows and BUTTON items become "vedi tutti" rows wired to clickRow. psdAccounts
 * is read only while models are built, so it must be set before setData triggers a build.
 */
package it.hype.app.ui.statistiche

import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.epoxy.TypedEpoxyController
import it.hype.core.model.vo.bed.BEDIdentifierType
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.model.vo.bed.Button
import it.hype.core.model.vo.bed.Description
import it.hype.core.model.vo.bed.RowV2
import it.hype.core.model.vo.movement.Action

@Deprecated("not more used")
@StabilityInferred(parameters = 0)
class StatisticheController(
    private val clickRow: (action: Action, psdAccount: IntArray) -> Unit
) : TypedEpoxyController<List<BEDModel>?>() {

    /**
     * Read at build time, so a later change reaches existing rows only after the next build.
     */
    var psdAccounts: IntArray = IntArray(0)

    override fun buildModels(data: List<BEDModel>?) {
        // A null or empty list builds no rows, and items with any other identifier are skipped.
        data?.takeIf { it.isNotEmpty() }?.forEach { item ->
            if (item.identifier == BEDIdentifierType.ROW_V2) {
                // The identifier must match the runtime type, or this cast throws
                // ClassCastException.
                item as RowV2

                RowV2ItemRow_()
                    .id(item.hashCode())
                    .row(item)
                    .addTo(this)
            }

            if (item.identifier == BEDIdentifierType.DESCRIPTION) {
                item as Description

                TitleItemRow_()
                    .id(item.hashCode())
                    .titleRow(item.description)
                    .addTo(this)
            }

            if (item.identifier == BEDIdentifierType.BUTTON) {
                item as Button

                // Each button row gets the same psdAccounts array and clickRow callback, which it
                // forwards on click.
                VediTuttiItemRow_()
                    .id(item.hashCode())
                    .vedi(item)
                    .psdAccounts(this@StatisticheController.psdAccounts)
                    .vediTuttiClick(clickRow)
                    .addTo(this)
            }
        }
    }

}

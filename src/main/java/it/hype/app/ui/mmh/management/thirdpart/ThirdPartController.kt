/*
 * Turns a list of BED models into Epoxy rows. CARD items become CardItemRow models wired to the
 * revocaClickRow callback, and EMPTY_STATE items with a title become empty-state rows. Null or
 * empty data builds no rows.
 */
package it.hype.app.ui.mmh.management.thirdpart

import com.airbnb.epoxy.TypedEpoxyController
import it.hype.app.ui.mmh.management.StatoVuotoItemRow_
import it.hype.core.model.vo.bed.BEDIdentifierType
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.model.vo.bed.Card
import it.hype.core.model.vo.bed.StatoVuoto
import it.hype.core.model.vo.movement.Action

class ThirdPartController(
    private val revocaClickRow: (Action) -> Unit,
) : TypedEpoxyController<List<*>>() {
    override fun buildModels(data: List<*>?) {
        data?.takeIf { it.isNotEmpty() }?.let {
            it.forEach {
                // Every element must be a BEDModel or the cast throws; any other identifier adds
                // nothing.
                val model = it as BEDModel

                if (model.identifier == BEDIdentifierType.CARD)
                {
                    cardItemRow {
                        // The id comes from the item's hashCode, so two equal items get the same
                        // id.
                        id(it.hashCode())
                        row(it as Card)
                        revocaClickRow(this@ThirdPartController.revocaClickRow)
                    }
                }

                if (model.identifier == BEDIdentifierType.EMPTY_STATE)
                {
                    if ((it as StatoVuoto).title != null)
                    {
                        add(StatoVuotoItemRow_().apply {
                            id(it.hashCode())
                            statoVuotoRow(it as StatoVuoto)
                        })
                    }
                }
            }
        }
    }
}

/*
 * Builds one cashBackItem per row, each wired to the shared click callback, when there is more
 * than one row to choose from.
 */
package it.hype.app.ui.cashback.selettore

import com.airbnb.epoxy.TypedEpoxyController
import it.hype.core.model.vo.cashback.CashBackTypeRow

class CashBackTypeController(
    private val clickAction: (type: CashBackTypeRow) -> Unit,
    private val onlyElementClick: () -> Unit
) : TypedEpoxyController<List<CashBackTypeRow>>() {

    override fun buildModels(list: List<CashBackTypeRow>?) {
        // With null, empty or single-row input, no models are built and onlyElementClick runs
        // instead, on every such build.
        if (list != null && list.size > 1) list.forEach {
            cashBackItem {
                id(it.id)
                rowItem(it)
                action(clickAction)
            }
        } else {
            onlyElementClick.invoke()
        }
    }
}

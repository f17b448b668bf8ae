/*
 * Turns a list of row models into clickable selector rows, each passing its own row to the click
 * callback. When the list is null or has fewer than two rows, it builds no rows and calls the
 * fallback callback instead.
 */
package it.hype.app.mvp.bonificov2.selector

import com.airbnb.epoxy.TypedEpoxyController
import it.hype.core.model.vo.bonifico.BonificoRowModel

class SelectorController(private val onClick: (BonificoRowModel) -> Unit,
                         private val onlyOrdinario: () -> Unit) : TypedEpoxyController<List<BonificoRowModel>>() {
    override fun buildModels(data: List<BonificoRowModel>?) {
        if (data != null && data.isNotEmpty() && data.size != 1) {
            data.forEach {
                selector {
                    // The id comes from the row's hashCode, so rows with equal hash codes get the
                    // same id.
                    id(it.hashCode())
                    bonificoModel(it)
                    onCLick(this@SelectorController.onClick)
                }
            }
        } else {
            onlyOrdinario.invoke()
        }
    }
}

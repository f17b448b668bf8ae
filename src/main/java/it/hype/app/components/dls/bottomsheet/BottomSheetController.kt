/*
 * Builds one Epoxy row model per bottom item, in list order, and passes each row the shared
 * dismiss callback.
 */
package it.hype.app.components.dls.bottomsheet

import com.airbnb.epoxy.TypedEpoxyController

/**
 * Controller that builds the list of HypeRowItemModel_
 */
class BottomSheetController(private val dismissAction: () -> Unit): TypedEpoxyController<List<BottomItem>>() {
    override fun buildModels(data: List<BottomItem>?) {
        // Null data builds no rows, and ids come from list positions.
        data?.forEachIndexed { index, bottomItem ->
            hypeRowItem {
                id(index)
                bottomItem(bottomItem)
                dismissAction(dismissAction)
            }
        }
    }
}

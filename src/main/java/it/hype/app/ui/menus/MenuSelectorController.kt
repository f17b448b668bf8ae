/*
 * Builds one selector row per menu entry, each keyed by its id and wired to onClick; a null or
 * empty list calls error instead.
 */
package it.hype.app.ui.menus

import com.airbnb.epoxy.TypedEpoxyController
import it.hype.core.model.vo.menus.MenuRowModel

internal class MenuSelectorController(
    private val onClick: (MenuRowModel, Boolean) -> Unit,
    private val error: () -> Unit
) : TypedEpoxyController<List<MenuRowModel>>() {

    override fun buildModels(data: List<MenuRowModel>?) {
        when {
            data.isNullOrEmpty() -> error.invoke()
            // A single entry is picked at once with true, and no row is built.
            data.size == 1 -> onClick.invoke(data.first(), true)
            else -> data.forEach { menuRowModel ->
                MenuSelectorModel_()
                    .id(menuRowModel.id)
                    .menuRowModel(menuRowModel)
                    .onCLick(onClick)
                    .addTo(this)
            }
        }
    }
}

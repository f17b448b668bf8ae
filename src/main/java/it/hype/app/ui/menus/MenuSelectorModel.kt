/*
 * Epoxy model that draws one MenuRowModel into a HypeRow: the holder finds the row view, bind
 * fills the title, subtitle and icon, and a tap calls onCLick with the entry and false.
 */
package it.hype.app.ui.menus

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.util.getHypeDrawable
import it.hype.core.model.vo.menus.MenuRowModel

@EpoxyModelClass
abstract class MenuSelectorModel : EpoxyModelWithHolder<MenuSelectorModel.SelectorViewHolder>() {
    @EpoxyAttribute
    lateinit var menuRowModel: MenuRowModel

    @EpoxyAttribute
    lateinit var onCLick: (MenuRowModel, Boolean) -> Unit

    /**
     * Sets every shown value on each bind, so a reused view shows only this entry.
     */
    override fun bind(holder: SelectorViewHolder) = with(holder.hypeRow) {
        title = menuRowModel.title
        subtitle = menuRowModel.subTitle
        subtitleHasMultipleLines()

        val iconId = menuRowModel.iconId
        val context: Context = context
        left(
            drawable = iconId.getHypeDrawable(R.attr.spyroIcon, context),
            background = R.drawable.circle_spyro_alpha_20
        )

        // false marks a user tap, unlike the controller's automatic single-entry pick, which
        // passes true.
        action = { onCLick(menuRowModel, false) }
    }

    override fun getDefaultLayout(): Int = R.layout.menu_list_type_row

    class SelectorViewHolder : EpoxyHolder() {
        lateinit var hypeRow: HypeRow
        override fun bindView(itemView: View) {
            this.hypeRow = itemView.findViewById(R.id.element)
        }
    }
}

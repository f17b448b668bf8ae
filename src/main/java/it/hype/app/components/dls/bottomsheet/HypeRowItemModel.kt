package it.hype.app.components.dls.bottomsheet

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import it.hype.app.R
import it.hype.app.components.dls.HypeRow

/**
 * Epoxy Row for a given [bottomItem]
 */
@EpoxyModelClass
abstract class HypeRowItemModel: EpoxyModelWithHolder<HypeRowItemModel.BottomItemHolder>() {
    /**
     * Must be set before binding; reading it while unset throws.
     */
    @EpoxyAttribute
    lateinit var bottomItem: BottomItem

    @EpoxyAttribute
    lateinit var dismissAction: () -> Unit

    override fun getDefaultLayout(): Int = R.layout.coverage_layout

    override fun bind(holder: BottomItemHolder) {
        with(holder.row) {
            title = bottomItem.title
            // A null subtitle hides the row's current subtitle. When right is null the row's
            // current right side is left unchanged.
            subtitle = bottomItem.subtitle
            // The item's own action, if any, runs first; the sheet is dismissed even when the
            // item has no action.
            this.action = { v ->
                bottomItem.action?.invoke(v)
                dismissAction()
            }

            bottomItem.right?.let {
                right(it)
            }

            // Unlike subtitle and right, left is always applied.
            left(bottomItem.left)
        }
    }

    inner class BottomItemHolder: EpoxyHolder() {
        lateinit var row: HypeRow

        override fun bindView(view: View) {
            row = view.findViewById(R.id.row)
        }
    }
}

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

    inner class BottomItemHolder: EpoxyHolder() {
        override fun bindView(view: View) {
            with(view.findViewById<HypeRow>(R.id.row)) {
                title = bottomItem.title
                // When subtitle is null the row's current subtitle is left unchanged; the same
                // holds for right below.
                bottomItem.subtitle?.let {
                    subtitle = it
                }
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
    }
}

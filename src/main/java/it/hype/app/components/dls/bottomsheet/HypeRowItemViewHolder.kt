/*
 * Fills one recycled row from a BottomItem with its titles, multiline flags, separator, click
 * action and side views. A tap runs the item's own action, if it has one, and then dismissAction,
 * so every tap also closes the sheet.
 */
package it.hype.app.components.dls.bottomsheet

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.databinding.CoverageLayoutBinding

@StabilityInferred(parameters = 0)
class HypeRowItemViewHolder(
    private val binding: CoverageLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bottomItem: BottomItem, dismissAction: () -> Unit) {
        binding.row.title = bottomItem.title
        // A null subtitle hides the row's current subtitle.
        binding.row.subtitle = bottomItem.subtitle
        if (bottomItem.titleMultiline) {
            binding.row.titleHasMultipleLines()
        }
        if (bottomItem.subtitleMultiline) {
            binding.row.subtitleHasMultipleLines()
        }
        binding.row.setSeparatorVisibility(bottomItem.showSeparator)
        binding.row.action = {
            bottomItem.action?.invoke(it)
            dismissAction.invoke()
        }

        // The right view is applied only when present, while the left view is always passed on,
        // even when null.
        bottomItem.right?.let { binding.row.right(it) }
        binding.row.left(bottomItem.left)
    }
}

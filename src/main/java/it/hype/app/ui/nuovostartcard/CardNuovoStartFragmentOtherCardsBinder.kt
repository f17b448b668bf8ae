/*
 * Binds an item of the other-cards list: binds the holder's view as a tiny horizontal card layout
 * and lets the fragment fill it.
 */
package it.hype.app.ui.nuovostartcard

import it.hype.app.adapters.genericadapter.Injector
import it.hype.app.databinding.LayoutTinyCardHorizontalBinding
import it.hype.core.model.vo.info.InfoCms

internal class CardNuovoStartFragmentOtherCardsBinder(
    private val fragment: CardNuovoStartFragment
): (Any, Injector) -> Unit {

    override fun invoke(data: Any, injector: Injector) {
        // Throws ClassCastException if the item is not an InfoCms.
        val cms = data as InfoCms
        val binding = LayoutTinyCardHorizontalBinding.bind(injector.holder.itemView)
        fragment.updateOtherCardUI(cms, binding)
    }
}

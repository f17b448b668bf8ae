/*
 * Supplies ViewModel creation extras: the producer's result when both it and its result are
 * non-null, otherwise the host activity's default extras.
 */
package it.hype.app.ui.nuovostartcard

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CardNuovoStartFragmentActivityExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
): () -> CreationExtras {

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}

/*
 * Supplies ViewModel creation extras, preferring the given producer and otherwise falling back to
 * the host activity's defaults.
 */
package it.hype.app.ui.statistiche

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provider per le CreationExtras del ViewModel.
 */
class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : (() -> CreationExtras) {
    /**
     * requireActivity throws if the fallback runs while the fragment is detached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}

/*
 * Supplies view-model creation extras. The caller's producer wins when present; otherwise the host
 * activity's defaults are used.
 */
package it.hype.app.ui.bollettini.compilebollettino

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("WeakerAccess")
class ActivityCreationExtrasProvider(private val extrasProducer:(()->CreationExtras)?, private val fragment:Fragment):()->CreationExtras{
	final override fun invoke():CreationExtras{
        // requireActivity throws IllegalStateException when the fragment is detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

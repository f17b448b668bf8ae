/*
 * Supplies CreationExtras for an activity-scoped view model, using the caller's function when it
 * is given.
 */
package it.hype.app.ui.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(private val function: (() -> CreationExtras)?, private val fragment: Fragment) :() -> CreationExtras {
    override fun invoke(): CreationExtras {
        // When function is null, requireActivity throws if the fragment is not attached to an
        // activity.
        return function?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

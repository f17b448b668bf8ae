/*
 * Supplies ViewModel creation extras scoped to a fragment's host activity.
 */
package it.hype.app.ui.utilityBills

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * A non-null producer result wins; otherwise the activity defaults apply, and requireActivity
     * throws while the fragment is detached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}

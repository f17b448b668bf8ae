/*
 * Hands out the host activity's ViewModelStore, so view models are shared with the activity rather
 * than owned by the fragment.
 */
package it.hype.app.ui.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer( private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
         return fragment.requireActivity().viewModelStore
    }
}

/*
 * Returns the host activity's default ViewModelProvider.Factory, so view models are built the same
 * way the activity builds them.
 */
package it.hype.app.ui.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelProviderFactoryProducer(private val fragment: Fragment) :() -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

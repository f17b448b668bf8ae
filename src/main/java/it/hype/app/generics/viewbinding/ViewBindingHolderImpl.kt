/*
 * Ties a view binding to the fragment's view lifecycle, so the binding is dropped when that view
 * is destroyed. initBinding stores the binding and registers as an observer. On ON_DESTROY it
 * unregisters and clears both references.
 */
package it.hype.app.generics.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class ViewBindingHolderImpl<T : ViewBinding> : ViewBindingHolder<T>, LifecycleEventObserver {

    var lifecycle: Lifecycle? = null

    override var binding: T? = null

    private lateinit var fragmentName: String

    override fun initBinding(binding: T, fragment: Fragment, onBound: (T) -> Unit): View {
        this.binding = binding
        // Uses the view lifecycle, not the fragment's, because the view can be destroyed while the
        // fragment lives on; viewLifecycleOwner throws if no view exists yet.
        lifecycle = fragment.viewLifecycleOwner.lifecycle
        lifecycle?.addObserver(this)
        fragmentName = fragment::class.simpleName ?: "N/A"
        onBound.invoke(binding)
        return binding.root
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycle?.removeObserver(this)
            lifecycle = null
            binding = null
        }
    }
}

/*
 * Holds a fragment's view binding; initBinding stores it, runs onBound and returns the root view.
 */
package it.hype.app.generics.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

interface ViewBindingHolder<T : ViewBinding> {

    val binding: T?

    fun initBinding(binding: T, fragment: Fragment, onBound: (T) -> Unit = {}): View

}

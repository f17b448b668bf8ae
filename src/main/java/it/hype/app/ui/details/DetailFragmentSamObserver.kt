/*
 * Wraps a function as a lifecycle Observer, passing every changed value straight to it.
 */
package it.hype.app.ui.details

import androidx.lifecycle.Observer

class DetailFragmentSamObserver (private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Equality follows the wrapped function
    override fun equals(other: Any?): Boolean {
        return other is DetailFragmentSamObserver && function == other.function
    }

    override fun hashCode(): Int {
        // Hashing the same function keeps hashCode consistent with equals, so equal wrappers match
        // in hash-based lookups.
        return function.hashCode()
    }
}

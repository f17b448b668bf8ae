/*
 * Wraps a (T) -> Unit lambda as an Observer whose equality follows the wrapped function. Two
 * adapters built over the same lambda therefore count as the same observer in equality-based
 * lookups.
 */
package it.hype.app.ui.statistiche

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Helper per convertire una lambda (T) -> Unit in Observer<T>.
 */
internal class DashboardObserverAdapter<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    
    override fun onChanged(value: T) {
        function(value)
    }
    
    override val functionDelegate: Function<*>
        get() = function
    
    /**
     * Compares equal to any Observer that is also a FunctionAdapter with the same delegate.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && 
            functionDelegate == other.functionDelegate
    
    /**
     * Uses the delegate's hash so that it stays consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}

/*
 * Wraps a Kotlin function as a lifecycle Observer whose equality and hash follow the wrapped
 * function.
 */
package it.hype.app.ui.utilityBills

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SwitchoObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters around the same function compare equal, so lookups by observer treat them as
     * one.
     */
    override fun equals(other: Any?) =
        (other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate)

    override fun hashCode() = functionDelegate.hashCode()

    override fun onChanged(value: T) = function(value)
}

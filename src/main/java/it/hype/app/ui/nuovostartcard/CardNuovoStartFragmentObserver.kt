/*
 * Adapts a Kotlin function to a LiveData Observer and forwards each changed value to it.
 */
package it.hype.app.ui.nuovostartcard

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CardNuovoStartFragmentObserver(
    private val function: (Any?) -> Unit
): Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow the wrapped function, so two adapters around the same function
     * count as one observer, e.g. when removing it.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}

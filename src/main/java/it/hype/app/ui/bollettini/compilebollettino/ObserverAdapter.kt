/*
 * Adapts a plain function to LiveData's Observer. Exposing the function through FunctionAdapter
 * lets two adapters wrapping the same function compare equal, so lookups by equality find them.
 */
package it.hype.app.ui.bollettini.compilebollettino

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a function as an [Observer]; equality follows the wrapped function. */
@Suppress("WeakerAccess")
internal class ObserverAdapter(private val function:(Any?)->Unit):Observer<Any?>,FunctionAdapter{
	override fun getFunctionDelegate(): Function<*> = function
	override fun onChanged(value:Any?){
		function(value)
	}
	override fun equals(other:Any?):Boolean{
		// Both type checks are needed before other.functionDelegate can be read; hashCode uses the
		// same delegate to stay consistent with equals.
		return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
	}
	override fun hashCode():Int{
		return functionDelegate.hashCode()
	}
}

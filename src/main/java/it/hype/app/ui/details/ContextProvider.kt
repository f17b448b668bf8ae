/*
 * Supplies an Android Context from Koin as a plain () -> Context function. Nothing is resolved
 * when it is built, and each invoke repeats the lookup.
 */
package it.hype.app.ui.details

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ContextProvider(
    private val component: KoinComponent, 
    private val qualifier: Qualifier?, 
    private val function: (() -> ParametersHolder)?
    ) : Function0<Context>
    {
        override fun invoke(): Context {
            // Use the component's own scope when it has one, otherwise the root scope
            val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
            // Both optional arguments pass to Koin unchanged; null means no qualifier or no
            // parameters.
            return scope.get(Context::class, qualifier, function)
        }
    }

/*
 * Resolves an Android Context from Koin each time it is invoked, so it can stand in wherever a
 * no-argument function returning a Context is expected, and no lookup happens until the first
 * call.
 */
package it.hype.app.ui.dashboard

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ContextProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val function: (() -> ParametersHolder)?) : Function0<Context> {
    public override operator fun invoke(): Context {
        // Use the component's own scope when it has one, otherwise the root scope
        var scope: Scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        // A null qualifier selects the unqualified definition, and a null function passes no
        // parameters.
        return scope.get<Context>(Context::class, qualifier, function)
    }
}

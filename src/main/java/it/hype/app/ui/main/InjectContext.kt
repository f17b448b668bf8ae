package it.hype.app.ui.main

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lazy provider for Context. A null qualifier asks for the unnamed definition, and null parameters
 * pass nothing to it.
 */
class InjectContext(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> Context {
    // Resolves from the component's own scope when it has one, else from the root scope.
    override fun invoke(): Context =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(Context::class, qualifier, parameters)
}

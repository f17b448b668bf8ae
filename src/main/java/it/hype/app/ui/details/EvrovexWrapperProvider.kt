package it.hype.app.ui.details

import it.hype.evrovex.EvrovexWrapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lazy supplier for EvrovexWrapper. Nothing resolves at construction; the lookup runs again on every
 * invoke.
 */
class EvrovexWrapperProvider(
    private val component: KoinComponent, 
    private val qualifier: Qualifier?, 
    private val function: (() -> ParametersHolder)?
    ) : Function0<EvrovexWrapper>
    {
        override fun invoke(): EvrovexWrapper {
            // Use the component's own scope when it has one, otherwise the root scope
            val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
            // Throws when no matching definition exists. A null parameter function supplies none.
            return scope.get(EvrovexWrapper::class, qualifier, function)
        }
    }

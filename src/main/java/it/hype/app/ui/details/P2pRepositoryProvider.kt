/*
 * Resolves P2pRepository from Koin on demand through invoke, so the dependency can be passed
 * around as a plain function.
 */
package it.hype.app.ui.details

import it.hype.core.repository.p2p.P2pRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * component picks the scope, while qualifier and function narrow and parameterise the definition;
 * either of the last two may be null.
 */
class P2pRepositoryProvider(
    private val component: KoinComponent, 
    private val qualifier: Qualifier?, 
    private val function: (() -> ParametersHolder)?
    ) : Function0<P2pRepository>
    {
        override fun invoke(): P2pRepository {
            // Use the component's own scope when it has one, otherwise the root scope
            val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
            return scope.get(P2pRepository::class, qualifier, function)
        }
    }

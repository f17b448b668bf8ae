/*
 * Resolves a WolfRepository through Koin each time it is called, using the scope owned by the
 * component when there is one and the shared root scope otherwise.
 */
package it.hype.app.ui.dashboard

import it.hype.core.repository.wolf.WolfRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class WolfRepositoryProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val function: (() -> ParametersHolder)?) : Function0<WolfRepository> {
    public override operator fun invoke(): WolfRepository {
        // Use the component's own scope when it has one, otherwise the root scope
        var scope: Scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        // Lookup failures, such as a missing definition, surface at this call, not when the
        // provider is constructed.
        return scope.get<WolfRepository>(WolfRepository::class, qualifier, function)
    }
}

/*
 * Supplies a ProfileRepository from Koin on demand, resolving it afresh on every invoke rather
 * than holding an instance, and is visible only within its own module.
 */
package it.hype.app.ui.dashboard

import it.hype.core.repository.profile.ProfileRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class ProfileRepositoryProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val function: (() -> ParametersHolder)?) : Function0<ProfileRepository> {
    public override operator fun invoke(): ProfileRepository {
        // Use the component's own scope when it has one, otherwise the root scope
        var scope: Scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        // The parameter factory is handed to Koin without being called here, so any parameter work
        // happens during resolution.
        return scope.get<ProfileRepository>(ProfileRepository::class, qualifier, function)
    }
}

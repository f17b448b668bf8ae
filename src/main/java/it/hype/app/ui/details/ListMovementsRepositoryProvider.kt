/*
 * Lets callers hold a () -> ListMovementsRepository and fetch the repository from Koin only when
 * they call it, never at construction.
 */
package it.hype.app.ui.details

import it.hype.core.repository.movement.ListMovementsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ListMovementsRepositoryProvider(
    private val component: KoinComponent, 
    private val qualifier: Qualifier?, 
    private val function: (() -> ParametersHolder)?
    ) : Function0<ListMovementsRepository>
    {
        override fun invoke(): ListMovementsRepository {
            // Use the component's own scope when it has one, otherwise the root scope
            val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
            // Each call repeats both the scope choice and the lookup, passing the stored qualifier
            // and parameter supplier unchanged.
            return scope.get(ListMovementsRepository::class, qualifier, function)
        }
    }

/*
 * Wraps a Koin lookup of ErrorManagementRepository in a () -> ErrorManagementRepository function,
 * so callers can put off resolving it until they call invoke.
 */
package it.hype.app.ui.details

import it.hype.core.repository.errormanagement.ErrorManagementRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ErrorManagementRepositoryProvider(
    private val component: KoinComponent, 
    private val qualifier: Qualifier?, 
    private val function: (() -> ParametersHolder)?
    ) : Function0<ErrorManagementRepository>
    {
        override fun invoke(): ErrorManagementRepository {
            // Use the component's own scope when it has one, otherwise the root scope
            val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
            // The repository is looked up again on each call, and Koin throws here if there is no
            // definition for this type and qualifier.
            return scope.get(ErrorManagementRepository::class, qualifier, function)
        }
    }

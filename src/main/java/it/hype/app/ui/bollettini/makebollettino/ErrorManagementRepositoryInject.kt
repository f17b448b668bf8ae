/*
 * Looks up an ErrorManagementRepository in Koin on each invocation, so it can be passed wherever a
 * provider function is expected. The qualifier and parameters given at construction are reused on
 * every lookup.
 */
package it.hype.app.ui.bollettini.makebollettino

import it.hype.core.repository.errormanagement.ErrorManagementRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class
ErrorManagementRepositoryInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?) : () -> ErrorManagementRepository {

    override fun invoke(): ErrorManagementRepository {
        // A component with its own scope resolves from that scope; otherwise the root scope is
        // used, so scoped definitions are only visible to scope components.
        val scope = if (component is KoinScopeComponent) {
            (component as KoinScopeComponent).scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(ErrorManagementRepository::class, qualifier, function)
    }
}

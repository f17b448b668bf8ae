/*
 * Looks up a BollettinoRepository in Koin on each invocation, so it can be passed wherever a
 * provider function is expected. The qualifier and parameters given at construction are reused on
 * every lookup.
 */
package it.hype.app.ui.bollettini.makebollettino

import it.hype.core.repository.bollettino.BollettinoRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class
BollettinoRepositoryInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?) : () -> BollettinoRepository {

    override fun invoke(): BollettinoRepository {
        // A component with its own scope resolves from that scope; any other component falls back
        // to the root scope.
        val scope = if (component is KoinScopeComponent) {
            (component as KoinScopeComponent).scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(BollettinoRepository::class, qualifier, function)
    }
}

/*
 * Looks up a CrmManager in Koin on every invocation, choosing between the component's own scope
 * and the root scope, then passing along the stored qualifier and parameter factory.
 */
package it.hype.app.ui.dashboard

import it.hype.core.repository.crm.CrmManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class CrmManagerProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val function: (() -> ParametersHolder)?) : Function0<CrmManager> {
    public override operator fun invoke(): CrmManager {
        // Use the component's own scope when it has one, otherwise the root scope
        var scope: Scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        // Nothing is cached here, so repeated calls repeat the lookup and return whatever the
        // definition yields.
        return scope.get<CrmManager>(CrmManager::class, qualifier, function)
    }
}

package it.hype.app.ui.main

import it.hype.core.repository.crm.CrmManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lazy provider for CrmManager. It can serve as the initializer of a lazy delegate, deferring
 * resolution until first read.
 */
class InjectCrmManager(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> CrmManager {
    // Resolves from the component's own scope when it has one, else from the root scope.
    override fun invoke(): CrmManager =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(CrmManager::class, qualifier, parameters)
}

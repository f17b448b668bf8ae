/*
 * Serves ErrorManagementRepository as a no-argument function, so it can be handed to anything that
 * expects a () -> ErrorManagementRepository. Each invoke does a new lookup with the stored
 * qualifier and parameters.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.core.repository.errormanagement.ErrorManagementRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [ErrorManagementRepository] from the component's own scope when it has one,
 * otherwise from Koin's root scope.
 */
class ErrorManagementRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : (() -> ErrorManagementRepository) {

    override operator fun invoke():ErrorManagementRepository {
        // Only a component that implements KoinScopeComponent resolves from its own scope. The
        // parameters factory is passed through uncalled.
        return if (component is KoinScopeComponent)
            component.scope.get(clazz = ErrorManagementRepository::class, qualifier = qualifier, parameters = parameters)
        else
            component.getKoin().scopeRegistry.rootScope.get(clazz = ErrorManagementRepository::class, qualifier = qualifier, parameters = parameters)
    }
}

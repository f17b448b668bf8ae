/*
 * Acts as a deferred Koin lookup for RecurrentFundTransferDetailRepository, usable as a plain ()
 * -> repository function. Each call performs a fresh lookup with the given qualifier and optional
 * parameters.
 */
package it.hype.app.ui.fund_transfer.recurrent.detail

import it.hype.core.repository.bonifico.RecurrentFundTransferDetailRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RecurrentFundTransferDetailRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> RecurrentFundTransferDetailRepository {
    override fun invoke(): RecurrentFundTransferDetailRepository {
        // Scope choice: the component's own scope when it implements KoinScopeComponent, otherwise
        // the root scope of the Koin instance it reports.
        val scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        return scope.get<RecurrentFundTransferDetailRepository>(qualifier, function)
    }
}

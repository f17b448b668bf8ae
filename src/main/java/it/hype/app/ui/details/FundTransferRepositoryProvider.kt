/*
 * Puts off resolving FundTransferRepository from Koin until the function is invoked. It uses the
 * qualifier and parameter supplier captured at construction.
 */
package it.hype.app.ui.details

import it.hype.core.repository.bonifico.FundTransferRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FundTransferRepositoryProvider(
    private val component: KoinComponent, 
    private val qualifier: Qualifier?, 
    private val function: (() -> ParametersHolder)?
    ) : Function0<FundTransferRepository>
    {
        override fun invoke(): FundTransferRepository {
            // Use the component's own scope when it has one, otherwise the root scope
            val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
            // A scoped component can see its own scope's definitions here, which the root scope
            // cannot.
            return scope.get(FundTransferRepository::class, qualifier, function)
        }
    }

/*
 * Resolves a PaymentResourceRepository from Koin each time it is invoked, so it can be passed
 * anywhere a no-argument factory is expected. The qualifier and the parameters function are
 * forwarded unchanged to the lookup.
 */
package it.hype.app.ui.fund_transfer.recurrent.detail

import it.hype.core.repository.payment_resource.PaymentResourceRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PaymentResourceRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> PaymentResourceRepository {
    override fun invoke(): PaymentResourceRepository {
        // A KoinScopeComponent resolves from its own scope; any other component falls back to the
        // root scope of its Koin instance.
        val scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        return scope.get<PaymentResourceRepository>(qualifier, function)
    }
}

/*
 * Supplies Koin with a ConfirmPaymentRepository backed by the ConfirmPaymentServices resolved from
 * the same scope. The parameters holder is ignored.
 */
package it.hype.core.koinmodules

import it.hype.core.api.payment.ConfirmPaymentServices
import it.hype.core.repository.payment.ConfirmPaymentRepository


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfirmPaymentRepositoryDefinition : Function2<Scope, ParametersHolder, ConfirmPaymentRepository> {
    override fun invoke(scope: Scope, rh: ParametersHolder): ConfirmPaymentRepository {
        // The service is looked up on each invoke, so resolution fails whenever
        // ConfirmPaymentServices is not defined in this scope.
        return ConfirmPaymentRepository(
            scope.get<ConfirmPaymentServices>(),
        )
    }
}

/*
 * Builds a ContiDepositoRepository from the scope's ContiDepositoService and the IO dispatcher.
 */
package it.hype.core.koinmodules

import it.hype.core.api.contideposito.ContiDepositoService
import it.hype.core.repository.contideposito.ContiDepositoRepository


import kotlinx.coroutines.Dispatchers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContiDepositoRepositoryDefinition : Function2<Scope, ParametersHolder, ContiDepositoRepository> {

    /**
     * An expression body returns the new instance each time Koin invokes this definition. Call
     * parameters go unused, and the dispatcher is fixed rather than injected.
     */
    override fun invoke(scope: Scope, rh: ParametersHolder): ContiDepositoRepository =
        ContiDepositoRepository(scope.get<ContiDepositoService>(), Dispatchers.IO)

}

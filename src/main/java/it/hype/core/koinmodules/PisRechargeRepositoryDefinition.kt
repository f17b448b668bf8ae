/*
 * Builds a PisRechargeRepository that takes only a coroutine dispatcher and no scope-resolved
 * service.
 */
package it.hype.core.koinmodules

import it.hype.core.repository.pisrecharge.PisRechargeRepository


import kotlinx.coroutines.Dispatchers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PisRechargeRepositoryDefinition : Function2<Scope, ParametersHolder, PisRechargeRepository> {
    override fun invoke(scope: Scope, rh: ParametersHolder): PisRechargeRepository {
        // Dispatchers.IO is hard-wired, so this definition reads neither the scope nor its
        // parameters.
        return PisRechargeRepository(Dispatchers.IO)
    }
}

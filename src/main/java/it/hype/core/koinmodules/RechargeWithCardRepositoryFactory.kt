/*
 * Creates a RechargeWithCardRepository with no constructor dependencies; the Koin scope and
 * parameters are not used.
 */
package it.hype.core.koinmodules

import it.hype.core.repository.wallet.RechargeWithCardRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val RechargeWithCardRepositoryFactory: Function2<Scope, ParametersHolder, RechargeWithCardRepository> =
    { _, _ ->
        RechargeWithCardRepository()
    }

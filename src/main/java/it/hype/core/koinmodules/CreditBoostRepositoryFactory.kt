/*
 * Acts as a Koin definition function: each call resolves CreditBoostService from the given scope
 * and wraps it in a new CreditBoostRepository, ignoring any injection parameters.
 */
package it.hype.core.koinmodules

import it.hype.core.api.CreditBoostService
import it.hype.core.repository.creditboost.CreditBoostRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreditBoostRepositoryFactory : Function2<Scope, ParametersHolder, CreditBoostRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CreditBoostRepository =
      CreditBoostRepository(
    scope.get<CreditBoostService>(),
  )
}

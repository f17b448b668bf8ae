/*
 * Builds a DisclaimerRepository from the scope's DisclaimerService, matching Koin's definition
 * signature of scope plus parameters, though the parameters are never read.
 */
package it.hype.core.koinmodules

import it.hype.core.api.disclaimer.DisclaimerService
import it.hype.core.repository.disclaimer.DisclaimerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DisclaimerRepositoryFactory : Function2<Scope, ParametersHolder, DisclaimerRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): DisclaimerRepository = DisclaimerRepository(
    scope.get<DisclaimerService>(),
  )
}

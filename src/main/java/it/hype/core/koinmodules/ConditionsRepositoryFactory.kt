/*
 * Creates a ConditionsRepository from the ConditionsService found in the Koin scope, which throws
 * if no definition for it is registered; parameters passed in go unused.
 */
package it.hype.core.koinmodules

import it.hype.core.api.wolf.ConditionsService
import it.hype.core.repository.conditions.ConditionsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConditionsRepositoryFactory : Function2<Scope, ParametersHolder, ConditionsRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ConditionsRepository =
      ConditionsRepository(
    scope.get<ConditionsService>(),
  )
}

/*
 * Supplies Koin with DisclaimerCmsRepository instances, each built around the DisclaimerServiceCms
 * resolved from the calling scope; resolution fails if that service has no registered definition.
 */
package it.hype.core.koinmodules

import it.hype.core.api.disclaimer.DisclaimerServiceCms
import it.hype.core.repository.disclaimer.DisclaimerCmsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DisclaimerCmsRepositoryFactory : Function2<Scope, ParametersHolder, DisclaimerCmsRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): DisclaimerCmsRepository =
      DisclaimerCmsRepository(
    scope.get<DisclaimerServiceCms>(),
  )
}

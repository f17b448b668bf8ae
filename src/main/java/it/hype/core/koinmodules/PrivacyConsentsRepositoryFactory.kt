/*
 * Creates PrivacyConsentsRepository for Koin, combining the PrivacyConsentsService and the
 * PrivacyConsentsServiceCms resolved from one scope.
 */
package it.hype.core.koinmodules

import it.hype.core.api.privacyconsents.PrivacyConsentsService
import it.hype.core.api.privacyconsents.PrivacyConsentsServiceCms
import it.hype.core.repository.privacyconsents.PrivacyConsentsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PrivacyConsentsRepositoryFactory : Function2<Scope, ParametersHolder, PrivacyConsentsRepository> {
  /**
   * The two gets run in constructor order; swapping them would not compile because the services
   * have distinct types.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): PrivacyConsentsRepository =
      PrivacyConsentsRepository(
    scope.get<PrivacyConsentsService>(),
    scope.get<PrivacyConsentsServiceCms>(),
  )
}

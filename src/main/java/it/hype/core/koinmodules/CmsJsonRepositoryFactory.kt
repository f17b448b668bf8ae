/*
 * Builds a CmsJsonRepository for Koin by resolving CmsJsonService and CmsStaticJsonService from
 * the calling scope, in constructor order; the ParametersHolder argument is ignored.
 */
package it.hype.core.koinmodules

import it.hype.core.api.cmsjson.CmsJsonService
import it.hype.core.api.cmsjson.CmsStaticJsonService
import it.hype.core.repository.cmsjson.CmsJsonRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CmsJsonRepositoryFactory : Function2<Scope, ParametersHolder, CmsJsonRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CmsJsonRepository = CmsJsonRepository(
    scope.get<CmsJsonService>(),
    scope.get<CmsStaticJsonService>(),
  )
}

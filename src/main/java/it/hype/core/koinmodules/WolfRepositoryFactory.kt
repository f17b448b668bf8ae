/*
 * Builds WolfRepository for Koin from three scope-resolved dependencies; injection parameters are
 * ignored.
 */
package it.hype.core.koinmodules

import it.hype.core.api.servicedetails.ServiceDetailsService
import it.hype.core.api.wolf.WolfCmsService
import it.hype.core.data_sources.wolf.WolfDataSource
import it.hype.core.repository.wolf.WolfRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WolfRepositoryFactory : Function2<Scope, ParametersHolder, WolfRepository> {
  /**
   * Resolution follows the constructor's positional order: the CMS service, the service-details
   * service, then the data source, and any missing definition makes the whole call throw.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): WolfRepository = WolfRepository(
    scope.get<WolfCmsService>(),
    scope.get<ServiceDetailsService>(),
    scope.get<WolfDataSource>(),
  )
}

/*
 * Wires NewWalkthroughRepository for Koin by pulling its CMS service and local data source from
 * the scope.
 */
package it.hype.core.koinmodules

import it.hype.core.api.walkthrough.cms.NewWalkthroughCmsService
import it.hype.core.data_sources.walkthrough.NewWalkthroughDataSource
import it.hype.core.repository.newwalkthrough.NewWalkthroughRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NewWalkthroughRepositoryFactory : Function2<Scope, ParametersHolder, NewWalkthroughRepository> {
  /**
   * Both dependencies are fetched at invocation, so each must already be resolvable in the same
   * scope.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): NewWalkthroughRepository =
      NewWalkthroughRepository(
    scope.get<NewWalkthroughCmsService>(),
    scope.get<NewWalkthroughDataSource>(),
  )
}

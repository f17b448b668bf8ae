/*
 * Supplies Koin with a WoptaRepository built around the WoptaService resolved from the calling
 * scope, ignoring the ParametersHolder it receives.
 */
package it.hype.core.koinmodules

import it.hype.core.api.insurance.wopta.WoptaService
import it.hype.core.repository.insurance.wopta.WoptaRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WoptaRepositoryFactory : Function2<Scope, ParametersHolder, WoptaRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): WoptaRepository = WoptaRepository(
    scope.get<WoptaService>(),
  )
}

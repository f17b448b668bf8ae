/*
 * Builds an AddressRepository for Koin from the AddressService found in the requesting scope. The
 * parameters holder is never read.
 */
package it.hype.core.koinmodules

import it.hype.core.api.profile.AddressService
import it.hype.core.repository.profile.AddressRepository


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddressRepositoryDefinition : Function2<Scope, ParametersHolder, AddressRepository> {
    override fun invoke(scope: Scope, rh: ParametersHolder): AddressRepository {
        // scope.get throws at resolution time if this scope has no AddressService definition.
        return AddressRepository(
            scope.get<AddressService>(),
        )
    }
}

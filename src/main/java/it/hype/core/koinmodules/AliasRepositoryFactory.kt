/*
 * Builds an AliasRepository for Koin by resolving its AliasService from the given scope, ignoring
 * any parameters.
 */
package it.hype.core.koinmodules

import it.hype.core.api.profile.AliasService
import it.hype.core.repository.profile.AliasRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AliasRepositoryFactory: Function2<Scope, ParametersHolder, AliasRepository> =
    { scope, _ ->
        AliasRepository(
            scope.get<AliasService>()
        )
    }

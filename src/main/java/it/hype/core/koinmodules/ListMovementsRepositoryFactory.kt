/*
 * Builds a ListMovementsRepository by resolving its ListMovementService from the Koin scope;
 * caller-supplied parameters are ignored.
 */
package it.hype.core.koinmodules

import it.hype.core.api.movement.ListMovementService
import it.hype.core.repository.movement.ListMovementsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ListMovementsRepositoryFactory: Function2<Scope, ParametersHolder, ListMovementsRepository> =
    { scope, _ ->
        ListMovementsRepository(
            scope.get<ListMovementService>()
        )
    }

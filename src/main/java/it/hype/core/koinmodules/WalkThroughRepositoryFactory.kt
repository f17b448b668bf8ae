/*
 * Builds a WalkThroughRepository around the WalkThroughService resolved from the Koin scope;
 * caller-supplied parameters are ignored.
 */
package it.hype.core.koinmodules

import it.hype.core.api.walkthrough.WalkThroughService
import it.hype.core.repository.walkthrough.WalkThroughRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val WalkThroughRepositoryFactory: Function2<Scope, ParametersHolder, WalkThroughRepository> =
    { scope, _ ->
        WalkThroughRepository(
            scope.get<WalkThroughService>()
        )
    }

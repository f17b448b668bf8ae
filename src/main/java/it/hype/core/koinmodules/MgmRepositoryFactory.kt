/*
 * Creates an MgmRepository with no dependencies, ignoring the scope and parameters.
 */
package it.hype.core.koinmodules

import it.hype.core.repository.mgm.MgmRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val MgmRepositoryFactory: Function2<Scope, ParametersHolder, MgmRepository> =
    { _, _ ->
        MgmRepository()
    }

/*
 * Creates a RisparmiRepository with no dependencies, ignoring the Koin scope and parameters.
 */
package it.hype.core.koinmodules

import it.hype.core.repository.risparmi.RisparmiRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val RisparmiRepositoryFactory: Function2<Scope, ParametersHolder, RisparmiRepository> =
    { _, _ ->
        RisparmiRepository()
    }

/*
 * Creates a BEDRepo with no dependencies; the scope and parameters are both unused.
 */
package it.hype.core.koinmodules

import it.hype.core.repository.bed.BEDRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val BedRepositoryFactory: Function2<Scope, ParametersHolder, BEDRepo> =
    { _, _ ->
        BEDRepo()
    }

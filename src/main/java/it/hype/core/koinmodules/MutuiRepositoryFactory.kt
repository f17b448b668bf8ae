/*
 * Builds a MutuiRepository from the MutuiService resolved in the Koin scope; the parameters holder
 * is ignored.
 */
package it.hype.core.koinmodules

import it.hype.core.api.mutui.MutuiService
import it.hype.core.repository.mutui.MutuiRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val MutuiRepositoryFactory: Function2<Scope, ParametersHolder, MutuiRepository> =
    { scope, _ ->
        MutuiRepository(
            scope.get<MutuiService>()
        )
    }

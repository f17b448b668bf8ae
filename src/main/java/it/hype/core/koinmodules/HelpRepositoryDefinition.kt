/*
 * Creates a HelpRepository that receives two separate services from the scope, HelpService and
 * HelpServiceNew.
 */
package it.hype.core.koinmodules

import it.hype.core.api.help.HelpService
import it.hype.core.api.help.HelpServiceNew
import it.hype.core.repository.help.HelpRepository


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HelpRepositoryDefinition :
    Function2<Scope, ParametersHolder, HelpRepository> {
    override fun invoke(scope: Scope, p: ParametersHolder): HelpRepository {
        // The order is positional: HelpService goes first and HelpServiceNew second, matching the
        // repository constructor. Both types must resolve.
        return HelpRepository(
            scope.get<HelpService>(),
            scope.get<HelpServiceNew>()
        )
    }
}

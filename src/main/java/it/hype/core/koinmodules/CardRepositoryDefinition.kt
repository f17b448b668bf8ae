/*
 * Koin definition that builds a CardRepository with no dependencies. Neither the scope nor the
 * parameters are consulted.
 */
package it.hype.core.koinmodules

import it.hype.core.repository.card.CardRepository


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CardRepositoryDefinition : Function2<Scope, ParametersHolder, CardRepository> {
    override fun invoke(scope: Scope, rh: ParametersHolder): CardRepository {
        return CardRepository()
    }
}

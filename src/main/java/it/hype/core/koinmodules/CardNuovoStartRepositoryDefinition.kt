/*
 * Creates a CardNuovoStartRepository from the scope's CardService and pins it to Dispatchers.IO.
 * Call parameters are ignored.
 */
package it.hype.core.koinmodules

import it.hype.core.api.nuovostartcard.CardService
import it.hype.core.repository.cardnuovostart.CardNuovoStartRepository


import kotlinx.coroutines.Dispatchers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CardNuovoStartRepositoryDefinition :
    Function2<Scope, ParametersHolder, CardNuovoStartRepository> {
    override fun invoke(scope: Scope, p: ParametersHolder): CardNuovoStartRepository {
        // Dispatchers.IO is passed in directly rather than resolved from the scope, so it cannot
        // be replaced through Koin.
        return CardNuovoStartRepository(scope.get<CardService>(), Dispatchers.IO)
    }
}

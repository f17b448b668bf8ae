/*
 * Builds a LoanRepository around the LoanService resolved from the Koin scope; any parameters
 * passed in are ignored.
 */
package it.hype.core.koinmodules

import it.hype.core.api.loan.LoanService
import it.hype.core.repository.loan.LoanRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LoanRepositoryFactory: Function2<Scope, ParametersHolder, LoanRepository> =
    { scope, _ ->
        LoanRepository(
            scope.get<LoanService>()
        )
    }

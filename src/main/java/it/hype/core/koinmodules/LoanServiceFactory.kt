/*
 * Produces the LoanService for Koin from the scope's named Retrofit client.
 */
package it.hype.core.koinmodules

import it.hype.core.api.loan.LoanService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object LoanServiceFactory : Function2<Scope, ParametersHolder, LoanService> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): LoanService {
        // The LoanService endpoints are resolved against the Retrofit registered as
        // MULTI_HYPE_CLIENT in this scope.
        val retrofit: Retrofit = scope.get<Retrofit>(qualifier = named("MULTI_HYPE_CLIENT"))
        return retrofit.create(LoanService::class.java)
    }
}

/*
 * Builds the InvestmentsService for Koin by asking a named Retrofit to implement the interface.
 */
package it.hype.core.koinmodules

import it.hype.core.api.investments.InvestmentsService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object InvestmentsServiceFactory : Function2<Scope, ParametersHolder, InvestmentsService> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): InvestmentsService {
        // Koin looks up the MULTI_HYPE_CLIENT Retrofit here; a missing definition under that name
        // makes creation fail.
        val retrofit: Retrofit = scope.get<Retrofit>(qualifier = named("MULTI_HYPE_CLIENT"))
        return retrofit.create(InvestmentsService::class.java)
    }
}

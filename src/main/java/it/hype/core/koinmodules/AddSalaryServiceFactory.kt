/*
 * Supplies Koin with an AddSalaryService, built by Retrofit from the client that Koin resolves in
 * the calling scope.
 */
package it.hype.core.koinmodules

import it.hype.core.api.accreditastipendio.AddSalaryService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object AddSalaryServiceFactory : Function2<Scope, ParametersHolder, AddSalaryService> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AddSalaryService {
        // Resolves the Retrofit registered under the MULTI_HYPE_CLIENT qualifier, so this service
        // shares that client's configuration.
        val retrofit: Retrofit = scope.get<Retrofit>(qualifier = named("MULTI_HYPE_CLIENT"))
        return retrofit.create(AddSalaryService::class.java)
    }
}

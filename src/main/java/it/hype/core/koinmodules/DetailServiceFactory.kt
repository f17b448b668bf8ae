/*
 * Gives Koin a DetailService implementation produced by Retrofit on each invocation.
 */
package it.hype.core.koinmodules

import it.hype.core.api.detail.DetailService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object DetailServiceFactory : Function2<Scope, ParametersHolder, DetailService> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): DetailService {
        // The DetailService requests go through the Retrofit bound to MULTI_HYPE_CLIENT, resolved
        // from the given scope.
        val retrofit: Retrofit = scope.get<Retrofit>(qualifier = named("MULTI_HYPE_CLIENT"))
        return retrofit.create(DetailService::class.java)
    }
}

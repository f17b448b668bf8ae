/*
 * Provides Koin with a WalkThroughService, generated by Retrofit from the named shared client.
 */
package it.hype.core.koinmodules

import it.hype.core.api.walkthrough.WalkThroughService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object WalkThroughServiceFactory : Function2<Scope, ParametersHolder, WalkThroughService> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): WalkThroughService {
        // The Retrofit is resolved by its MULTI_HYPE_CLIENT qualifier, so WalkThroughService
        // requests share that client's base URL and setup.
        val retrofit: Retrofit = scope.get<Retrofit>(qualifier = named("MULTI_HYPE_CLIENT"))
        return retrofit.create(WalkThroughService::class.java)
    }
}

/*
 * Makes the P2pService available to Koin through a Retrofit-generated implementation.
 */
package it.hype.core.koinmodules

import it.hype.core.api.p2p.P2pService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object P2pServiceFactory : Function2<Scope, ParametersHolder, P2pService> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): P2pService {
        // The P2pService calls go through the MULTI_HYPE_CLIENT Retrofit that is looked up in the
        // supplied scope.
        val retrofit: Retrofit = scope.get<Retrofit>(qualifier = named("MULTI_HYPE_CLIENT"))
        return retrofit.create(P2pService::class.java)
    }

}

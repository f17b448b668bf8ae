/*
 * Creates the BEDServices interface implementation for Koin from a named Retrofit instance.
 */
package it.hype.core.koinmodules

import it.hype.core.api.bed.BEDServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object BEDServicesFactory : Function2<Scope, ParametersHolder, BEDServices> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): BEDServices {
        // The shared MULTI_HYPE_CLIENT Retrofit supplies the base URL, converters and HTTP client
        // that BEDServices calls use.
        val retrofit: Retrofit = scope.get<Retrofit>(qualifier = named("MULTI_HYPE_CLIENT"))
        return retrofit.create(BEDServices::class.java)
    }

}

/*
 * Supplies Koin with an AverageBalanceService, built as a Retrofit implementation each time Koin
 * invokes this factory.
 */
package it.hype.core.koinmodules

import it.hype.core.api.giacenzamedia.AverageBalanceService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object AverageBalanceServiceFactory : Function2<Scope, ParametersHolder, AverageBalanceService> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AverageBalanceService {
        // The lookup uses the MULTI_HYPE_CLIENT name and fails if the scope holds no Retrofit
        // definition under it.
        val retrofit: Retrofit = scope.get<Retrofit>(qualifier = named("MULTI_HYPE_CLIENT"))
        return retrofit.create(AverageBalanceService::class.java)
    }

}

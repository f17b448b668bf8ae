/*
 * Gives Koin a RisparmiBoService implementation created by the scope's MULTI_HYPE_CLIENT Retrofit.
 */
package it.hype.core.koinmodules

import it.hype.core.api.risparmi.RisparmiBoService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object RisparmiBoServiceFactory : Function2<Scope, ParametersHolder, RisparmiBoService> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): RisparmiBoService {
        // The qualifier is passed positionally here, which has the same effect as the named
        // qualifier argument in the other factories.
        val retrofit: Retrofit = scope.get<Retrofit>(named("MULTI_HYPE_CLIENT"))
        return retrofit.create(RisparmiBoService::class.java)
    }

}

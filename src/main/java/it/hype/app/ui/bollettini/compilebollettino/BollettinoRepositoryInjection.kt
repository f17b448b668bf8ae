/*
 * Resolves a BollettinoRepository from Koin on each call, so an instance can be used wherever a ()
 * -> BollettinoRepository provider is expected.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.core.repository.bollettino.BollettinoRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class BollettinoRepositoryInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : () -> BollettinoRepository {
    /**
     * If the component is not a KoinScopeComponent, the safe cast makes the chain null, so the
     * root scope is queried instead with the same qualifier and parameters.
     */
    override fun invoke(): BollettinoRepository =
        (component as? KoinScopeComponent)?.scope?.get(
            BollettinoRepository::class,
            qualifier,
            function
        ) ?: component.getKoin().scopeRegistry.rootScope.get(
            BollettinoRepository::class,
            qualifier,
            function
        )
}

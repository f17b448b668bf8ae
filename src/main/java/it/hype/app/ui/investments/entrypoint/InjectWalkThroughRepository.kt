/*
 * Supplies a WalkThroughRepository as a Function0 by asking Koin for it at each call. The
 * qualifier and parameter factory captured by the constructor go unchanged to the lookup.
 */
package it.hype.app.ui.investments.entrypoint

import it.hype.core.repository.walkthrough.WalkThroughRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Inject a [WalkThroughRepository] from Koin Injector.
 */
internal class InjectWalkThroughRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<WalkThroughRepository> {

    override fun invoke(): WalkThroughRepository {
        // A scoped component resolves within its own scope, and a plain KoinComponent resolves
        // from the root scope.
        return ((component as? KoinScopeComponent)?.scope
            ?: component.getKoin().scopeRegistry.rootScope)
            .get(
                clazz = WalkThroughRepository::class,
                qualifier = qualifier,
                parameters = function
            )
    }
}

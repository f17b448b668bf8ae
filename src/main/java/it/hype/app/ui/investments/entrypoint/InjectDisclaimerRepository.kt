/*
 * Resolves a DisclaimerRepository from Koin each time it is invoked, so it can serve as a
 * zero-argument provider. The qualifier and parameter factory given at construction are passed to
 * the lookup as they are.
 */
package it.hype.app.ui.investments.entrypoint

import it.hype.core.repository.disclaimer.DisclaimerRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Inject a [DisclaimerRepository] from Koin Injector.
 */
internal class InjectDisclaimerRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<DisclaimerRepository> {

    override fun invoke(): DisclaimerRepository {
        // A component that is also a KoinScopeComponent resolves from its own scope; any other
        // component falls back to Koin's root scope.
        return ((component as? KoinScopeComponent)?.scope
            ?: component.getKoin().scopeRegistry.rootScope)
            .get(
                clazz = DisclaimerRepository::class,
                qualifier = qualifier,
                parameters = function
            )
    }
}

package it.hype.app.ui.main

import it.hype.core.repository.newwalkthrough.NewWalkthroughRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lazy provider for NewWalkthroughRepository. It can serve as the initializer of a lazy delegate,
 * deferring resolution until the value is first read.
 */
class InjectNewWalkthroughRepository(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> NewWalkthroughRepository {
    // Resolves from the component's own scope when it has one, else from the root scope.
    override fun invoke(): NewWalkthroughRepository =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(NewWalkthroughRepository::class, qualifier, parameters)
}

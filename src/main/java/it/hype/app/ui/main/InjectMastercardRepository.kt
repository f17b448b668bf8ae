package it.hype.app.ui.main

import it.hype.core.repository.mastercard.MastercardRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lazy provider for MastercardRepository. The scope is picked again on each call, so the
 * component's scope must still be usable then.
 */
class InjectMastercardRepository(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> MastercardRepository {
    // Resolves from the component's own scope when it has one, else from the root scope.
    override fun invoke(): MastercardRepository =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(MastercardRepository::class, qualifier, parameters)
}

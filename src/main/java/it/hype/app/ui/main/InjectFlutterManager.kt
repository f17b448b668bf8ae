package it.hype.app.ui.main

import it.hype.app.flutter.FlutterManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lazy provider for FlutterManager. The lookup runs on every call, not at construction, so no
 * definition has to exist yet.
 */
class InjectFlutterManager(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> FlutterManager {
    // Resolves from the component's own scope when it has one, else from the root scope.
    override fun invoke(): FlutterManager =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(FlutterManager::class, qualifier, parameters)
}

/*
 * Acts as a deferred getter for NotificationRepository: building it does no lookup, and each call
 * asks Koin for the instance using the chosen scope, the qualifier and any parameters.
 */
package it.hype.app.ui.dashboard

import it.hype.core.repository.notification.NotificationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * qualifier and function may each be null, which selects the unqualified definition and supplies
 * no injected parameters.
 */
class NotificationRepositoryProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val function: (() -> ParametersHolder)?) : Function0<NotificationRepository> {
    public override operator fun invoke(): NotificationRepository {
        // Use the component's own scope when it has one, otherwise the root scope
        var scope: Scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        return scope.get<NotificationRepository>(NotificationRepository::class, qualifier, function)
    }
}

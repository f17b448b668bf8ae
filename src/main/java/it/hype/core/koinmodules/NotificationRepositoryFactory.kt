/*
 * Builds a NotificationRepository around the NotificationService resolved from the Koin scope,
 * ignoring parameters.
 */
package it.hype.core.koinmodules

import it.hype.core.api.notification.NotificationService
import it.hype.core.repository.notification.NotificationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin's get throws here if no NotificationService definition is reachable from the scope.
 */
internal val NotificationRepositoryFactory: Function2<Scope, ParametersHolder, NotificationRepository> =
    { scope, _ ->
        NotificationRepository(
            scope.get<NotificationService>()
        )
    }

/*
 * Produces a FirebaseKeysRepository for Koin by pairing the FirebaseKeysService with the
 * DashboardFirebaseKeysElementsDataSource, both from the scope.
 */
package it.hype.core.koinmodules

import it.hype.core.api.firebasekeys.FirebaseKeysService
import it.hype.core.data_sources.DashboardFirebaseKeysElementsDataSource
import it.hype.core.repository.alertfirebasekeys.FirebaseKeysRepository
import it.hype.core.repository.alertfirebasekeys.FirebaseKeysRepositoryImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirebaseKeysRepositoryDefinition : Function2<Scope, ParametersHolder, FirebaseKeysRepository> {
    override fun invoke(scope: Scope, rh: ParametersHolder): FirebaseKeysRepository {

        // Arguments are positional: the service comes first and the data source second. Either
        // lookup throws if its type is missing from this scope, so both definitions must be
        // reachable before this runs.
        return FirebaseKeysRepositoryImpl(
            scope.get<FirebaseKeysService>(),
            scope.get<DashboardFirebaseKeysElementsDataSource>()
        )
    }
}

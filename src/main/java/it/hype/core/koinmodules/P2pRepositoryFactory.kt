/*
 * Builds a P2pRepository from two P2p services, the Android Context and a permission data source,
 * each resolved from the Koin scope.
 */
package it.hype.core.koinmodules

import android.content.Context
import it.hype.core.api.p2p.P2pCloudService
import it.hype.core.api.p2p.P2pService
import it.hype.core.data_sources.p2p.P2pPermissionDataSource
import it.hype.core.repository.p2p.P2pRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters are ignored, and the arguments follow the constructor's positional order.
 */
internal val P2pRepositoryFactory: Function2<Scope, ParametersHolder, P2pRepository> =
    { scope, _ ->
        P2pRepository(
            scope.get<P2pService>(),
            scope.get<P2pCloudService>(),
            scope.get<Context>(),
            scope.get<P2pPermissionDataSource>()
        )
    }

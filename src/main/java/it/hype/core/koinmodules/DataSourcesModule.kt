/*
 * Registers data sources as Koin singletons, each built on first request and shared afterwards.
 * Each get() argument is resolved by type from the Koin context this module is loaded into.
 */
package it.hype.core.koinmodules

import it.hype.core.data_sources.CrmLocalDataSource
import it.hype.core.data_sources.DashboardDataSource
import it.hype.core.data_sources.DashboardFirebaseKeysElementsDataSource
import it.hype.core.data_sources.SessionDataSource
import it.hype.core.data_sources.UrlsStaticDataSource
import it.hype.core.data_sources.p2p.P2pPermissionDataSource
import it.hype.core.data_sources.userprofile.UserProfileDataSource
import it.hype.core.data_sources.walkthrough.NewWalkthroughDataSource
import it.hype.core.data_sources.wolf.WolfDataSource
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Any module providing a get() dependency must be loaded with this one, or resolution fails on
 * first request.
 */
val dataSourcesModule: Module = module {
    // Declaration order does not matter, because get() resolves when the instance is first
    // created.
    single { DashboardFirebaseKeysElementsDataSource(get()) }
    single { CrmLocalDataSource(get()) }
    single { DashboardDataSource(get()) }
    single { P2pPermissionDataSource(get()) }
    single { UrlsStaticDataSource(get()) }
    single { UserProfileDataSource() }
    single { SessionDataSource(get()) }
    single { NewWalkthroughDataSource(get()) }
    single { WolfDataSource(get()) }
}

/*
 * Koin bindings: logic and presenter live per Dashboard scope, while session and preloading are
 * app-wide singletons.
 */
package it.hype.app.mvp.dashboard

import org.koin.dsl.module

val dashboardModule = module {
    scope<Dashboard> {
        scoped { DashboardLogic(get(), get()) }
        scoped { DashboardPresenter(get()) }
    }

    single { DashboardSession() }
    single { DashboardPreloading() }
}

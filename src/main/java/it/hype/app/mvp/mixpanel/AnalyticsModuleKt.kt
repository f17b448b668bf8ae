/*
 * Declares the Koin module that creates each analytics backend once, so AnalyticsModule can look
 * up all three.
 */
@file:JvmName("AnalyticsModuleKt")

package it.hype.app.mvp.mixpanel

import it.hype.core.generics.auth.AuthHelper
import it.hype.core.repository.crm.CrmRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.dsl.module

val analyticsComponent = module {

    single { MixPanelAnalytics() }
    single { HypeFirebaseAnalytics() }

    // The CRM backend gets its own IO scope, and its SupervisorJob keeps one failed child
    // coroutine from cancelling the others.
    single {
        HypeCrmAnalytics(
            CoroutineScope(SupervisorJob() + Dispatchers.IO),
            AuthHelper.getDeviceId(),
            get<CrmRepository>()
        )
    }

}

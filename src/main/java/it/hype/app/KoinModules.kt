package it.hype.app

import android.content.Context
import it.hype.app.flutter.flutterModule
import it.hype.app.generics.biometric.BiometricHelper
import it.hype.app.mvp.bonificov2.bonificoModule
import it.hype.app.mvp.card.cardMvpModule
import it.hype.app.mvp.evrovex.evrovexModule
import it.hype.app.mvp.creditboost.v2.creditBoostModule
import it.hype.app.mvp.help.helpModule
import it.hype.app.mvp.incassa.v2.inContantiModule
import it.hype.app.mvp.mixpanel.analyticsComponent
import it.hype.app.mvp.movements.movementlist.movementListModule
import it.hype.app.mvp.profile.profileModule
import it.hype.app.mvp.profile.bankaccount.bankAccountCoordModule
import it.hype.app.mvp.qar.qarModule
import it.hype.app.mvp.sellabox.sellaboxModule
import it.hype.app.mvp.statistics.statisticsModule
import it.hype.app.util.abTestModule
import it.hype.app.util.review.reviewModule
import it.hype.core.koinmodules.okHttpModule
import it.hype.core.koinmodules.retrofitClientModule
import it.hype.core.koinmodules.apiServiceModule
import it.hype.core.koinmodules.dataSourcesModule
import it.hype.core.koinmodules.roomModule
import it.hype.core.koinmodules.genericModule
import it.hype.core.koinmodules.repositoryModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.context.GlobalContext
import org.koin.core.module.Module

/**
 * List of modules used for koin DI in app
 */
private val modules: List<Module> = listOf(
    // All injections of inContanti scene
    inContantiModule,

    // All injections of statistics scene
    statisticsModule,

    // All injections of the QAR scene
    qarModule,

    // All injections of the Evrovex scene
    evrovexModule,

    // Analytics module
    analyticsComponent,

    // CreditBoost module
    creditBoostModule,

    // Bonifico module
    bonificoModule,

    // CreditBoost module
    creditBoostModule,

    // Bank account module
    bankAccountCoordModule,

    // Profile module
    profileModule,

    // Sellabox module
    sellaboxModule,

    // Help module
    helpModule,

    // Card module
    cardMvpModule,

    // Movements list module (the dashboard's "all movements")
    movementListModule,

    // AbTest module
    abTestModule,

    // ReviewManager module
    reviewModule,

    // ModuleOkhttp module
    okHttpModule,

    // Retrofit module
    retrofitClientModule,

    // Generic module
    genericModule,

    // All ApiService in app
    apiServiceModule,

    // All Datasources in app
    dataSourcesModule,

    // All Repositories in app
    repositoryModule,

    // Room
    roomModule,

    // Flutter module
    flutterModule,
)

/**
 * Method that returns me all the modules used to build the Koin context
 *
 * @return a [List] of [Module]
 */
fun getModules(): List<Module> = modules

/**
 * Check if Koin is already active
 *
 * @return the [Boolean] that tells me if Koin is already active
 */
val isKoinActive: Boolean
    get() = GlobalContext.getOrNull() != null

/**
 * Method that will reset all Koin modules by cleaning the context and re-starting it
 */
suspend fun resetKoin(): KoinApplication = withContext(Dispatchers.IO) {
    // Read the Android Context from the running root scope before stopKoin. After the stop there
    // is no context left to get it from.
    BiometricHelper.getKoin().scopeRegistry.rootScope.get<Context>().run {
        // Stop must come before start, since startKoin throws if a global context already exists.
        // Stopping drops every held instance, so each definition is built afresh on its next
        // lookup. Between these two calls, lookups from other threads find no context.
        stopKoin()
        // Re-registers the same module list as HypeApplication.onCreate, so the reset context
        // offers the same definitions. The resulting KoinApplication is what this function
        // returns.
        startKoin {
            // Register the Android context
            androidContext(this@run)

            // Load the Koin modules required for the application
            modules(getModules())
        }
    }
}

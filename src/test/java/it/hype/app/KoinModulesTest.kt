package it.hype.app

import android.app.Application
import it.hype.evrovex.DeviceKeyStore
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.error.NoParameterFoundException
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's Koin modules load together with no definition overriding another, and each definition resolves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KoinModulesTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun everyDefinitionOfTheAppsModulesResolves() {
        DeviceKeyStore.install()
        val koin = startKoin {
            allowOverride(false)
            androidContext(RuntimeEnvironment.getApplication())
            modules(getModules())
        }.koin
        val root = koin.scopeRegistry.rootScope
        koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct().forEach { definition ->
            // A screen's definitions resolve in a scope of that screen, as its fragmentScope() makes
            val scope = if (definition.scopeQualifier == root.scopeQualifier) root
                else koin.getOrCreateScope(definition.scopeQualifier.value, definition.scopeQualifier)
            try {
                scope.get<Any>(definition.primaryType, definition.qualifier)
            } catch (e: Exception) {
                // those made with the screen's own parameters (its view, its disposables) are left to the screen
                if (generateSequence<Throwable>(e) { it.cause }.none { it is NoParameterFoundException }) throw AssertionError(definition.toString(), e)
            }
        }
    }
}

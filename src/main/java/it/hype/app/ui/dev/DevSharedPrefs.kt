/*
 * Stores developer settings in a private preferences file: the target environment and two boolean
 * flags. The file is opened lazily through the Context provided by Koin, so Koin must be started
 * before the first read or write. Every setter writes with apply, which updates the in-memory
 * values at once and saves them to disk asynchronously.
 */
package it.hype.app.ui.dev

import android.content.Context
import android.content.SharedPreferences
import it.hype.core.generics.environment.Environment
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object DevSharedPrefs : KoinComponent {
    private const val SHARED_ID = "Shared prefs dev ID"
    private const val ENVIRONMENT = "environment"
    private const val FEATURE_TEST_K = "feature_test_k"
    private const val EVROVEX_SDK_MOCKED = "evrovex_sdk_mocked"
    
    private val sharedPref: SharedPreferences by lazy {
        get<Context>().getSharedPreferences(SHARED_ID, Context.MODE_PRIVATE)
    }
    
    fun clear() {
        with(sharedPref.edit()) {
            clear()
            apply()
        }
    }
    
    val environment: Environment
        get() {
            // With no stored value, Environment.get receives null.
            return Environment.get(sharedPref.getString(ENVIRONMENT, null))
        }
    
    fun putEnvironment(environment: Environment) {
        with(sharedPref.edit()) {
            putString(ENVIRONMENT, environment.name)
            apply()
        }
    }
    
    fun putFeatureTest(checked: Boolean) {
        with(sharedPref.edit()) {
            putBoolean(FEATURE_TEST_K, checked)
            apply()
        }
    }
    
    /**
     * Returns false until putFeatureTest has run, and isEvrovexSdkMocked behaves the same way.
     */
    fun wantsFeatureTest(): Boolean = sharedPref.getBoolean(FEATURE_TEST_K, false)
    
    val isEvrovexSdkMocked: Boolean
        get() = sharedPref.getBoolean(EVROVEX_SDK_MOCKED, false)
    
    fun putEvrovexSdkMocked(isMocked: Boolean) {
        with(sharedPref.edit()) {
            putBoolean(EVROVEX_SDK_MOCKED, isMocked)
            apply()
        }
    }
}

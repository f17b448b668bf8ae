/*
 * Wraps Firebase Remote Config behind the RemoteConfigHelper interface as a singleton that gets
 * its Context and Gson from Koin. activate has to run before the values are meaningful. It fetches
 * and activates config, copies the certificate SHA and its expiration into AuthHelper, then
 * signals the caller. It also registers a real-time listener that activates pushed updates and,
 * when the SHA key changes, refreshes those stored values and enqueues RemoteConfigWorker. Every
 * getter reads the currently active values on Dispatchers.IO. JSON-valued keys are parsed with
 * Gson into model objects, and most JSON getters turn failures into null or skipped entries.
 */
package it.hype.app.util

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage.CERTIFICATE_SHA
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage.Companion.hyperBenefits
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage.DASHBOARD_FUTURE_MOVEMENTS
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage.EXPIRATION_DATE_CERT
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage.SHOULD_SHOW_RATING
import it.hype.app.mvp.model.remoteconfig.TinyCard
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.generics.security.EncSharedPrefs
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.crm.BottomSheetAlertRemoteConfig
import it.hype.core.model.vo.crm.RemoteConfigBean
import it.hype.core.model.vo.dashboard.AlertBannerInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

internal object RemoteConfigHelperImpl : RemoteConfigHelper, KoinComponent {
    private val context: Context by inject()
    private val gson: Gson by inject()
    /**
     * Resolved through Firebase.remoteConfig on every access instead of being held in a field, so
     * each read goes to the default Remote Config instance.
     */
    private val remoteConfig: FirebaseRemoteConfig
        get() = Firebase.remoteConfig

    override fun activate(initListener: RemoteConfigInit) {
        val configSettings = remoteConfigSettings {
            // Production allows a real fetch at most once per 3600 seconds (one hour). Other
            // environments use 0, so every fetchAndActivate reaches the backend.
            minimumFetchIntervalInSeconds = if (UrlEnvironment.isProduction()) {
                3600
            } else {
                0
            }
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The completion block runs whether the fetch succeeded or failed. On failure, the reads
        // below fall back to the previously activated or default values.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Timber.d("Firebase remote config fetched and activated")
                } else {
                    Timber.d("Firebase remote config fetch failed")
                }
                // The stored certificate error flag and the old SHA are cleared before the new
                // values are saved, so earlier state does not mix with the fresh key.
                EncSharedPrefs.save("CERTIFICATE_ERROR", null)
                AuthHelper.clearSha()
                val shaValue = remoteConfig.getString(CERTIFICATE_SHA.id)
                AuthHelper.saveShaKey(shaValue)
                val expDate = remoteConfig.getString(EXPIRATION_DATE_CERT.id)
                AuthHelper.saveShaExpiration(expDate)
                // onSuccess is called on both outcomes, so the caller cannot tell a failed fetch
                // from a successful one.
                initListener.onSuccess()
            }
        // Each call to activate adds another listener, so calling it twice would handle every
        // pushed update twice.
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onError(error: FirebaseRemoteConfigException) {
                Timber.w("Config update error with code: " + error.code, error)
            }

            override fun onUpdate(configUpdate: ConfigUpdate) {
                Timber.d("Updated keys: " + configUpdate.updatedKeys)
                // Values pushed in real time are fetched but not yet active, so they must be
                // activated before the getString calls below can see them.
                remoteConfig.activate().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Timber.d("Firebase remote config Real-time activated")
                    } else {
                        Timber.d("Firebase remote config Real-time activation failed")
                    }
                    // Only a change to the SHA key triggers the refresh. An update that changes
                    // only the expiration date is activated but not copied into AuthHelper here.
                    if (configUpdate.updatedKeys.contains(CERTIFICATE_SHA.id)) {
                        EncSharedPrefs.save("CERTIFICATE_ERROR", null)
                        AuthHelper.clearSha()
                        val shaValue = remoteConfig.getString(CERTIFICATE_SHA.id)
                        AuthHelper.saveShaKey(shaValue)
                        val expDate = remoteConfig.getString(EXPIRATION_DATE_CERT.id)
                        AuthHelper.saveShaExpiration(expDate)
                        // A new plain one-time request is enqueued on every SHA update, not unique
                        // work, so two quick updates enqueue two RemoteConfigWorker runs.
                        val workManager = WorkManager.getInstance(context)
                        val requestOTWR =
                            OneTimeWorkRequest.Builder(RemoteConfigWorker::class.java).build()
                        workManager.enqueue(requestOTWR)
                    }
                }
            }
        })
    }

    override fun getAllKeys(): Array<String> {
        return remoteConfig.all.keys.toTypedArray()
    }

    /**
     * Nullable only because a thrown exception becomes null. A missing key still yields false from
     * getBoolean.
     */
    override suspend fun getFutureMovementsDashboard(): Boolean? {
        return withContext(Dispatchers.IO) {
            try {
                remoteConfig.getBoolean(
                    DASHBOARD_FUTURE_MOVEMENTS.id
                )
            } catch (t: Throwable) {
                Timber.d(t.message)
                null
            }
        }
    }

    override suspend fun getLittleCards(): List<TinyCard> {
        return withContext(Dispatchers.IO) {
            val whHyperCards = mutableListOf<TinyCard>()
            // Cards keep the order of hyperBenefits. A missing key returns an empty string, which
            // Gson parses to null, so that card is skipped. Malformed JSON is logged and skipped
            // in the same way.
            for (page in hyperBenefits) {
                val card = try {
                    remoteConfig.getString(page.id)
                        .let { gson.fromJson(it, TinyCard::class.java) }
                } catch (t: Throwable) {
                    Timber.d(t.message)
                    null
                }
                if (card != null) {
                    whHyperCards.add(card)
                }
            }
            whHyperCards
        }
    }

    /**
     * No exception handling here, unlike the nullable getters, so any error reaches the caller.
     */
    override suspend fun getRemoteBool(key: String): Boolean {
        return withContext(Dispatchers.IO) {
            return@withContext remoteConfig.getBoolean(key)
        }
    }

    override suspend fun getRemoteBool(page: RemoteConfigPage): Boolean {
        return withContext(Dispatchers.IO) {
            return@withContext remoteConfig.getBoolean(page.id)
        }
    }

    override suspend fun getRemoteConfigAlertBanner(key: String): AlertBannerInfo? {
        return withContext(Dispatchers.IO) {
            try {
                val json = remoteConfig.getString(key)
                // An empty string or "{}" returns null, so an empty entry never becomes an object
                // whose fields all hold defaults.
                if (json.isNotEmpty() && json != "{}") {
                    return@withContext gson.fromJson(json, AlertBannerInfo::class.java)
                }
            } catch (t: Throwable) {
                Timber.d(t.message)
            }
            null
        }
    }

    override suspend fun getRemoteConfigBean(key: String): RemoteConfigBean? {
        return withContext(
            Dispatchers.IO,
        ) {
            // Any failure, including malformed JSON, yields null. An absent key gives an empty
            // string, which Gson also turns into null.
            runCatching {
                val json = remoteConfig.getString(key)
                Timber.d("$key : $json")
                gson.fromJson(json, RemoteConfigBean::class.java)
            }.getOrNull()
        }
    }

    override suspend fun getRemoteConfigBean(page: RemoteConfigPage): RemoteConfigBean? {
        return withContext(
            Dispatchers.IO,
        ) {
            runCatching {
                // Reads the value object and converts it to a string, which gives the same text
                // that getString(page.id) would return.
                val json = remoteConfig.getValue(page.id).asString()
                Timber.d("${page.id} : $json")
                gson.fromJson(json, RemoteConfigBean::class.java)
            }.getOrNull()
        }
    }

    override suspend fun getRemoteConfigBottomSheet(key: String): BottomSheetAlertRemoteConfig? {
        return withContext(Dispatchers.IO) {
            try {
                val json = remoteConfig.getString(key)
                if (json.isNotEmpty() && json != "{}") {
                    return@withContext gson.fromJson(
                        json,
                        BottomSheetAlertRemoteConfig::class.java,
                    )
                }
            } catch (t: Throwable) {
                // Parsing errors are ignored; null is returned
            }
            null
        }
    }

    override suspend fun getRemoteConfigDisclaimer(key: String): DisclaimerPage? {
        return withContext(Dispatchers.IO) {
            try {
                val json = remoteConfig.getString(key)
                if (json.isNotEmpty() && json != "{}") {
                    return@withContext gson.fromJson(json, DisclaimerPage::class.java)
                }
            } catch (t: Throwable) {
                Timber.d(t.message)
            }
            null
        }
    }

    /**
     * The SDK returns 0.0 when the key is missing or its value cannot be read as a double.
     */
    override suspend fun getRemoteDouble(page: RemoteConfigPage): Double {
        return withContext(Dispatchers.IO) {
            return@withContext remoteConfig.getDouble(page.id)
        }
    }

    /**
     * A missing key returns the SDK's default value (an empty string), not null.
     */
    override suspend fun getRemoteString(key: String): String {
        return withContext(Dispatchers.IO) {
            return@withContext remoteConfig.getString(key)
        }
    }

    override suspend fun getRemoteString(page: RemoteConfigPage): String {
        return withContext(Dispatchers.IO) {
            return@withContext remoteConfig.getString(page.id)
        }
    }

    override suspend fun getShouldShowRating(): Boolean? {
        return withContext(Dispatchers.IO) {
            try {
                remoteConfig.getBoolean(
                    SHOULD_SHOW_RATING.id,
                )
            } catch (t: Throwable) {
                Timber.d(t.message)
                null
            }
        }
    }

    /**
     * Unlike activate, this neither clears the old SHA nor resets the certificate error flag. It
     * only overwrites both stored values with whatever is active now.
     */
    override suspend fun loadShaKey() {
        withContext(Dispatchers.IO) {
            val shaValue = remoteConfig.getString(CERTIFICATE_SHA.id)
            AuthHelper.saveShaKey(shaValue)
            val expDate = remoteConfig.getString(EXPIRATION_DATE_CERT.id)
            AuthHelper.saveShaExpiration(expDate)
        }
    }
}

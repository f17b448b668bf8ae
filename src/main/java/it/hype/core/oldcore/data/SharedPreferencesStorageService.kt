/*
 * Caches values as JSON in encrypted preferences keyed by path. It also records each write time in
 * a separate plain preferences file under "time:" plus the path. push writes both the time and the
 * JSON, and get reads the JSON back and parses it. isAvailable judges freshness from the stored
 * time, and delete and clear act on both stores.
 */
package it.hype.core.oldcore.data

import android.content.Context
import android.content.SharedPreferences
import it.hype.core.generics.security.EncSharedPrefs
import it.hype.core.model.util.exception.NoHypeResourceException
import it.hype.core.oldcore.data.core.StorageService
import java.util.Date
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SharedPreferencesStorageService : StorageService, KoinComponent {

    private val context: Context by inject()

    /**
     * initSharedPrefs runs with the injected context on the first access only.
     */
    private val sharedPreferences: EncSharedPrefs by lazy {
        EncSharedPrefs.apply {
            this.initSharedPrefs(context)
        }
    }

    private val timeSharedPreferences: SharedPreferences by
    lazy { context.getSharedPreferences("TIME_DATA_STORAGE_SERVICE", Context.MODE_PRIVATE) }

    override fun clear() {
        timeSharedPreferences.edit().clear().apply()
        sharedPreferences.clear()
    }

    override fun delete(path: String) {
        timeSharedPreferences.edit().remove("time:" + path).apply()
        sharedPreferences.delete(path)
    }

    override fun <T> get(path: String, clazz: Class<T>): Result<T> {
        return try {
            val serializedResult = sharedPreferences.get(path, "")

            // A missing or blank entry is reported as NoHypeResourceException without any parsing.
            if (serializedResult.isNullOrBlank()) {
                Result(exception = NoHypeResourceException())
            } else {
                val result = try {
                    JsonParser.parseObject(serializedResult, clazz)
                } catch (e: Exception) {
                    // An entry that fails to parse is deleted, so later reads report it missing.
                    delete(path)
                    Result(exception = e)
                }

                result
            }
        } catch (e: Exception) {
            Result(exception = e)
        }
    }

    /**
     * With no recorded time getLong returns 0, so the age equals the current epoch time and the
     * entry counts as stale.
     */
    override fun isAvailable(path: String): Boolean {
        // cached entries are considered valid for 10 minutes
        return sharedPreferences.contains(path) && Date().time - timeSharedPreferences.getLong(
                "time:" + path, 0
        ) < TimeUnit.MINUTES.toMillis(10L)
    }

    override fun <T> push(path: String, ll: Bundle<T?>, clazz: Class<T>) {
        // This timestamp is the one isAvailable measures the ten-minute window from.
        timeSharedPreferences.edit().putLong("time:" + path, Date().time).apply()
        sharedPreferences.save(path, JsonParser.toJson(ll))
    }
}

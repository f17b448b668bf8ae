/*
 * Keeps data in two places. String values go to a private SharedPreferences file and survive
 * restarts. Other values and the user profile sit in an in-memory map that starts empty in each
 * new process. The Context comes from Koin and the preferences open lazily, so Koin must be
 * started before the first string read or write.
 */
package it.hype.core.oldcore.data

import android.content.Context
import android.content.SharedPreferences
import it.hype.core.model.vo.UserProfileBean
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.LinkedHashMap

@Deprecated("But actually not deletable")
object DataStorage : KoinComponent {

    private const val SHARED_PREFERENCE_NAME = "DATA_STORAGE"

    private val context: Context by inject()

    private val cache: MutableMap<String, Any> = LinkedHashMap()

    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            SHARED_PREFERENCE_NAME,
            Context.MODE_PRIVATE
        )
    }

    fun getString(key: String): String {
        return sharedPreferences.getString(key, "")!!
    }

    /**
     * Reads the cached profile stored under the class name. It returns null when nothing was
     * stored or when the entry has another type.
     */
    val userProfile: UserProfileBean?
       get() = runCatching { cache[UserProfileBean::class.java.name] as? UserProfileBean }.getOrNull()

    fun put(key: String, value: String) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun setUserProfile(userProfileBean: UserProfileBean) {
        cache[UserProfileBean::class.java.name] = userProfileBean
    }

    /**
     * Kotlin picks the overload by static type, so a String typed as Any lands here in memory, not
     * in preferences.
     */
    fun put(key: String, value: Any) {
        cache[key] = value
    }
}

package it.hype.core.generics.auth

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object DeviceInfoManager : KoinComponent {

    private const val DEVICE_INFO_STORARE_NAME = "device_info_storage_name"
    private const val UNIQUE_ID_KEY = "unique_id"
    private const val DEFAULT_STRING = ""
    private const val DEVICE_TYPE_KEY = "device_type"
    private const val HYPE_ATTESTAION = "hypeattestation"
    private const val HYPE_HARMFULLAPP = "hypeharmufful app"

    /**
     * Device type.
     * For tablet will be: ATAB
     * for smartphone will be: ASMART
     */
    enum class DeviceType(val stringValue: String) {
        TABLET(stringValue = "ATAB"),
        SMARTPHONE(stringValue = "ASMART")
    }

    private val preferences by lazy {
        val context: Context = get()
        return@lazy context.getSharedPreferences(DEVICE_INFO_STORARE_NAME, Context.MODE_PRIVATE)
    }

    fun saveDeviceType(type: DeviceType) {
        preferences.edit().putString(DEVICE_TYPE_KEY, type.stringValue).apply()
    }

    /**
     * Returns true if notifications are enabled for this app; false otherwise.
     *
     * @see [NotificationManagerCompat.areNotificationsEnabled]
     */
    fun areNotificationsEnabled(): Boolean {
        val context: Context = get()
        val notificationManager = context.getSystemService(    // NotificationManager
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationManager.areNotificationsEnabled()
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    /**
     * This method is responsible for retrieving the device's unique ID
     * from the SharedPreferences.
     * @return The device's unique ID or an empty string if not found.
     */
    fun getStoredId(): String {
        return preferences.getString(UNIQUE_ID_KEY, DEFAULT_STRING) ?: DEFAULT_STRING
    }

    /**
     * This method is responsible for removing the stored values from the Device Info preferences.
     */
    fun clearId() {
        val editor = preferences.edit()
        editor.clear()
        editor.apply()
    }


    /**
     * The attestation value for device integrity, stored in the preferences; empty until set.
     */
    var attestation: String
        get() = preferences.getString(HYPE_ATTESTAION, DEFAULT_STRING) ?: DEFAULT_STRING
        set(value) {
            preferences.edit().putString(HYPE_ATTESTAION, value).apply()
        }

    var harmfullApp: String
        get() = preferences.getString(HYPE_HARMFULLAPP, DEFAULT_STRING) ?: DEFAULT_STRING
        set(value) {
            preferences.edit().putString(HYPE_HARMFULLAPP, value).apply()
        }
}

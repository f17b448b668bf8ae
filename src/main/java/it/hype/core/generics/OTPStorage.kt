/*
 * Keeps a single OTP request ID in a private SharedPreferences file. The file is opened lazily
 * through Koin, so a Context must be registered before first use.
 */
package it.hype.core.generics

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object OTPStorage : KoinComponent {
    private val sharedPreferences by lazy {
        val context: Context = get()
        return@lazy context.getSharedPreferences("OTP_storages_name", Context.MODE_PRIVATE)
    }

    private const val REQUEST_ID_K = "request_id_k"

    fun saveRequestID(requestID: String?) {
        // A null ID is ignored and any earlier value is kept.
        requestID?.let {
            val editor = sharedPreferences.edit()
            editor.putString(REQUEST_ID_K, it)
            editor.apply()
        }
    }

    fun hasRequestID(): Boolean = sharedPreferences.contains(REQUEST_ID_K)

    fun getRequestID(): String? = sharedPreferences.getString(REQUEST_ID_K, null)

    /**
     * The JvmName keeps this getter's JVM signature from clashing with getRequestID().
     */
    val requestID: String?
        @JvmName("requestIDValue") get() = getRequestID()

    fun clear() {
        val editor = sharedPreferences.edit()
        // Removes every key in this preferences file.
        editor.clear()
        editor.apply()
    }
}

/*
 * Implements KeyValuePairManager on one private SharedPreferences file, writing each value with
 * its own editor and a synchronous commit whose success flag is returned. The one-argument getters
 * delegate to the fallback versions with null, -1, false or BigDecimal.ZERO.
 */
package com.evrovex.sdk.foundation.managers

import android.content.Context
import android.content.SharedPreferences
import java.math.BigDecimal

class SharedPreferencesManager(context: Context) :
    KeyValuePairManager {

    private val mSharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun putString(key: String, value: String?): Boolean {
        val editor = mSharedPreferences.edit()
        editor.putString(key, value)
        return editor.commit()
    }

    override fun getString(key: String): String? {
        return getString(key, null)
    }

    override fun putLong(key: String, value: Long): Boolean {
        val editor = mSharedPreferences.edit()
        editor.putLong(key, value)
        return editor.commit()
    }

    override fun getLong(key: String): Long {
        return getLong(key, -1)
    }

    override fun putBoolean(key: String, value: Boolean): Boolean {
        val editor = mSharedPreferences.edit()
        editor.putBoolean(key, value)
        return editor.commit()
    }

    override fun getBoolean(key: String): Boolean {
        return getBoolean(key, false)
    }

    /**
     * Decimals are kept as their toString text, so 1.50 is stored as "1.50" and getDecimal reads
     * it back with scale 2.
     */
    override fun putDecimal(key: String, value: BigDecimal): Boolean {
        val editor = mSharedPreferences.edit()
        editor.putString(key, value.toString())
        return editor.commit()
    }

    override fun getDecimal(key: String): BigDecimal {
        return getDecimal(key, BigDecimal.ZERO)
    }

    /**
     * SharedPreferences treats putString with a null value as removal of the key.
     */
    override fun delete(key: String): Boolean {
        return putString(key, null)
    }

    /**
     * Reading a key that was stored under another type makes SharedPreferences throw
     * ClassCastException.
     */
    override fun getString(key: String, fallbackValue: String?): String? {
        return mSharedPreferences.getString(key, fallbackValue)
    }

    override fun getLong(key: String, fallbackValue: Long): Long {
        return mSharedPreferences.getLong(key, fallbackValue)
    }

    override fun getBoolean(key: String, fallbackValue: Boolean): Boolean {
        return mSharedPreferences.getBoolean(key, fallbackValue)
    }

    override fun getDecimal(key: String, fallbackValue: BigDecimal): BigDecimal {
        // The fallback goes through the same text round-trip, and stored text that is not a number
        // makes the BigDecimal constructor throw NumberFormatException.
        return BigDecimal(mSharedPreferences.getString(key, fallbackValue.toString())!!)
    }

    override fun clear(): Boolean {
        return mSharedPreferences.edit().clear().commit()
    }


    companion object {
        const val SHARED_PREFERENCES_NAME = "evrovex.shared.preferences"
    }
}

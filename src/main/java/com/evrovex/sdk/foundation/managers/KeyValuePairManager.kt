package com.evrovex.sdk.foundation.managers

import java.math.BigDecimal

/**
 * Typed key-value storage. Each put reports whether the write succeeded. Each single-argument
 * getter falls back to a fixed default when the key is absent: null, -1, false or BigDecimal.ZERO.
 * A stored -1 or false therefore reads the same as a missing key; the overloads taking
 * fallbackValue let callers pick the default.
 */
interface KeyValuePairManager {

    /**
     * @param key
     * @param value
     * @return returns true if put operation success
     */
    fun putString(key: String, value: String?): Boolean

    /**
     * @param key
     * @return returns the stored value, or null if key isn't present
     */
    fun getString(key: String): String?

    /**
     * @param key
     * @param value
     * @return returns true if put operation success
     */
    fun putLong(key: String, value: Long): Boolean

    /**
     * @param key
     * @return returns the stored value, or -1 if key isn't present
     */
    fun getLong(key: String): Long

    /**
     * @param key
     * @param value
     * @return returns true if put operation success
     */
    fun putBoolean(key: String, value: Boolean): Boolean

    /**
     * @param key
     * @return returns the stored value, or false if key isn't present
     */
    fun getBoolean(key: String): Boolean

    /**
     * @param key
     * @param value
     * @return returns true if put operation success
     */
    fun putDecimal(key: String, value: BigDecimal): Boolean

    /**
     * @param key
     * @return returns the stored value, or BigDecimal.ZERO if key isn't present
     */
    fun getDecimal(key: String): BigDecimal?

    /**
     * @param key
     * @return returns true if delete operation success
     */
    fun delete(key: String): Boolean

    /**
     * @return returns is clear storage operation success
     */
    fun clear(): Boolean

    /**
     * @param key
     * @param fallbackValue
     * @return returns the stored value, or fallbackValue if key isn't present
     */
    fun getString(key: String, fallbackValue: String?): String?

    /**
     * @param key
     * @param fallbackValue
     * @return returns the stored value, or fallbackValue if key isn't present
     */
    fun getLong(key: String, fallbackValue: Long): Long

    /**
     * @param key
     * @param fallbackValue
     * @return returns the stored value, or fallbackValue if key isn't present
     */
    fun getBoolean(key: String, fallbackValue: Boolean): Boolean

    /**
     * @param key
     * @param fallbackValue
     * @return returns the stored value, or fallbackValue if key isn't present
     */
    fun getDecimal(key: String, fallbackValue: BigDecimal): BigDecimal?
}

/*
 * Storage contract for the two encrypted preference backends that EncSharedPrefs chooses between.
 */
package it.hype.core.generics.security

interface SaveAndGetData {
    fun clear()
    fun contains(key: String): Boolean
    fun delete(key: String)
    fun get(key: String, defaultVal: String? = null): String?
    fun save(key: String, value: String?)

}

/*
 * Stores deep-link data in a private SharedPreferences file that survives restarts until clear
 * runs. Each getter reads one key; each map-taking put method copies only its own key from a
 * parameter map, so one map can be handed to all of them in turn. Every write uses apply, which
 * updates memory at once and writes to disk in the background.
 */
package it.hype.core.model.vo.splashscreen

import android.content.Context
import android.content.SharedPreferences

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object DeepLinksSharedPrefs : KoinComponent {

    private const val SHARED_ID = "Shared prefs deep link"

    private const val ACTION = "Shared prefs deep link value"


    /**
     * Resolved lazily on first access, so Koin must already provide a Context by then.
     */
    private val sharedPref: SharedPreferences by lazy {
        val app: Context = get()
        app.getSharedPreferences(SHARED_ID, Context.MODE_PRIVATE)
    }

    /**
     * A missing key reads back as an empty string, never null.
     */
    private fun getParam(key: String) = sharedPref.getString(key, "") ?: ""

    // Stores the value only when the map contains the given key
    private fun putParam(key: String, parameters: Map<String, String>) {
        // Given a map of id to 5, putCode leaves any stored code untouched rather than erasing it.
        if (parameters.isNotEmpty() && parameters.containsKey(key)) {
            val editor: SharedPreferences.Editor = sharedPref.edit()
            editor.putString(key, parameters[key])
            editor.apply()
        }
    }

    /**
     * Removes every key, including the action and the saved deep link.
     */
    fun clear() {
        val editor = sharedPref.edit()
        editor.clear()
        editor.apply()
    }

    fun getAction(): String = sharedPref.getString(ACTION, "") ?: ""

    fun getCode(): String = getParam("code")

    fun getId(): String = getParam("id")

    fun getOpt(): String = getParam("opt")

    fun getPartner(): String = getParam("partner")

    fun getShop(): String = getParam("shop")

    fun getType(): String = getParam("type")

    fun putAction(action: String) {
        val editor: SharedPreferences.Editor = sharedPref.edit()
        editor.putString(ACTION, action)
        editor.apply()
    }

    fun putCode(parameters: Map<String, String>) {
        putParam("code", parameters)
    }

    fun putId(parameters: Map<String, String>) {
        putParam("id", parameters)
    }

    fun putOpt(parameters: Map<String, String>) {
        putParam("opt", parameters)
    }

    fun putPartner(parameters: Map<String, String>) {
        putParam("partner", parameters)
    }

    fun putShop(parameters: Map<String, String>) {
        putParam("shop", parameters)
    }

    fun putType(parameters: Map<String, String>) {
        putParam("type", parameters)
    }

    fun saveDeepLink(deeplink: String) {
        val editor: SharedPreferences.Editor = sharedPref.edit()
        editor.putString("deeplink", deeplink)
        editor.apply()
    }

}

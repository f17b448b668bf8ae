/*
 * Wraps one private SharedPreferences file, reached lazily through a Koin-provided Context. It
 * stores the login status, a remaining-try count, a token and an info flag. Most writes go through
 * edit, which applies them asynchronously; only the info flag's setter commits synchronously.
 * clear wipes the file, then writes back a false flag and a remaining-try count of 1.
 */
package it.hype.core.oldcore

import android.content.Context
import android.content.SharedPreferences

import it.hype.core.generics.auth.AuthHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object LoginSharedPrefs : KoinComponent {

	const val SHOW_INFO_K = "show_info_k_a"
	private const val CACAFIX_BOOL = "caca_fix_bool"
	private const val SHARED_ID = "Shared prefs login ID"
	private const val FIREBASE_TOKEN = "firebase_token"
	const val REMAINING_TRY = "Shared prefs remaining try"
	const val STATUS = "Shared prefs status"

	/**
	 * Resolved on first use, so Koin must be able to provide a Context before any member here
	 * touches preferences.
	 */
	private val sharedPref by lazy { get<Context>().getSharedPreferences(SHARED_ID, Context.MODE_PRIVATE) }

	fun clear() {
		sharedPref.edit().clear().apply()
		// Runs after the clear, so this flag is present again once clear returns.
		sharedPref.edit().putBoolean(CACAFIX_BOOL, false).apply()
		restoreRemainingTry()
	}

	/**
	 * The lambda gets a fresh editor as its receiver, and the editor it returns is the one
	 * applied.
	 */
	fun edit(predicate: SharedPreferences.Editor.() -> SharedPreferences.Editor) =
		sharedPref.edit().predicate().apply()

	val accountType: EnumAccountType get() = AuthHelper.getUserLevel()

	// Read from the preferences; the setter writes synchronously and also keeps the last value in memory
	var showInfoLoginAfterStrongLogin: Boolean = false
		get() = sharedPref.getBoolean(SHOW_INFO_K, false)
		set(value) {
			val editor = sharedPref.edit()
			editor.putBoolean(SHOW_INFO_K, value)
			editor.commit()
			field = value
		}

	fun putStatus(status: String) = edit { putString(STATUS, status) }
	/**
	 * The result is never null, because both fallbacks use FIRST_TIME's text.
	 */
	fun getStatus() = sharedPref.getString(STATUS, EnumLoginStatus.FIRST_TIME.value) ?: EnumLoginStatus.FIRST_TIME.value
	/**
	 * True once any status is stored, even the default text; clear makes it false again.
	 */
	val statusIsNotEmpty: Boolean get() = sharedPref.contains(STATUS)

	fun putFirebaseToken(firebaseToken: String) = edit { putString(FIREBASE_TOKEN, firebaseToken) }

	fun restoreRemainingTry() = edit { putInt(REMAINING_TRY, 1) }
}

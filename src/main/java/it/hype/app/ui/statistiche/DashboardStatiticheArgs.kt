/*
 * Carries the single fromDeeplink navigation argument, converting it to and from a Bundle or
 * SavedStateHandle under the same key; a missing key reads as false.
 */
package it.hype.app.ui.statistiche

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DashboardStatiticheArgs(
	val fromDeeplink: Boolean = false,
) : NavArgs {
	fun toBundle(): Bundle {
		val __result = Bundle()
		__result.putBoolean("fromDeeplink", this.fromDeeplink)
		return __result
	}

	fun toSavedStateHandle(): SavedStateHandle {
		val __result = SavedStateHandle()
		__result["fromDeeplink"] = this.fromDeeplink
		return __result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): DashboardStatiticheArgs {
			bundle.classLoader = DashboardStatiticheArgs::class.java.classLoader
			val __fromDeeplink : Boolean
			// An absent key falls back to false, matching the constructor default, so a
			// destination opened without arguments still parses.
			if (bundle.containsKey("fromDeeplink")) {
				__fromDeeplink = bundle.getBoolean("fromDeeplink")
			} else {
				__fromDeeplink = false
			}
			return DashboardStatiticheArgs(__fromDeeplink)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DashboardStatiticheArgs {
			val __fromDeeplink : Boolean?
			if (savedStateHandle.contains("fromDeeplink")) {
				__fromDeeplink = savedStateHandle["fromDeeplink"]
				// A key that is present but holds null is rejected, unlike an absent key, which is
				// defaulted.
				if (__fromDeeplink == null) {
					throw IllegalArgumentException("Argument \"fromDeeplink\" of type boolean does not support null values")
				}
			} else {
				__fromDeeplink = false
			}
			return DashboardStatiticheArgs(__fromDeeplink)
		}
	}
}

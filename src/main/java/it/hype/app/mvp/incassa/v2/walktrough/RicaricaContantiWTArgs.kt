/*
 * Carries the single navigation argument fromSelector to and from a Bundle or a SavedStateHandle,
 * under the key "fromSelector". Both readers fall back to true when the key is absent, the same
 * value as the constructor default.
 */
package it.hype.app.mvp.incassa.v2.walktrough

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RicaricaContantiWTArgs(val fromSelector: Boolean = true) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putBoolean("fromSelector", this.fromSelector)
		return result
	}

	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result.set("fromSelector", this.fromSelector)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): RicaricaContantiWTArgs {
			bundle.setClassLoader(RicaricaContantiWTArgs::class.java.classLoader)
			val __fromSelector : Boolean
			// A bundle without the key gives true; a bundle holding false gives false.
			if (bundle.containsKey("fromSelector")) {
				__fromSelector = bundle.getBoolean("fromSelector")
			} else {
				__fromSelector = true
			}
			return RicaricaContantiWTArgs(__fromSelector)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
				RicaricaContantiWTArgs {
			val __fromSelector : Boolean?
			if (savedStateHandle.contains("fromSelector")) {
				__fromSelector = savedStateHandle["fromSelector"]
				// A key that is present but holds null is rejected rather than defaulting to true.
				if (__fromSelector == null) {
					throw
					IllegalArgumentException("Argument \"fromSelector\" of type boolean does not support null values")
				}
			} else {
				__fromSelector = true
			}
			return RicaricaContantiWTArgs(__fromSelector)
		}
	}
}

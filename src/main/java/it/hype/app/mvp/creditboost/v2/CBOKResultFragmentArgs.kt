/*
 * Carries the result screen's arguments and converts them to and from a Bundle or a
 * SavedStateHandle, using the same four string keys in both. The three texts are required and
 * non-null, while isInstallment is optional and defaults to false. A round trip through toBundle
 * and fromBundle, or toSavedStateHandle and fromSavedStateHandle, gives back an equal instance.
 */
package it.hype.app.mvp.creditboost.v2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CBOKResultFragmentArgs(
	val bodyText: String,
	val titleText: String,
	val buttonText: String,
	val isInstallment: Boolean = false,
) : NavArgs {
	/**
	 * Writes every field under its property name, including the default isInstallment, so the
	 * fromBundle read path always finds all four keys.
	 */
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putString("bodyText", this.bodyText)
		result.putString("titleText", this.titleText)
		result.putString("buttonText", this.buttonText)
		result.putBoolean("isInstallment", this.isInstallment)
		return result
	}

	/**
	 * Mirrors toBundle for ViewModel state, using the same keys that fromSavedStateHandle checks.
	 */
	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result.set("bodyText", this.bodyText)
		result.set("titleText", this.titleText)
		result.set("buttonText", this.buttonText)
		result.set("isInstallment", this.isInstallment)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): CBOKResultFragmentArgs {
			// Sets the class loader on the bundle before any value is read.
			bundle.classLoader = CBOKResultFragmentArgs::class.java.classLoader
			val __bodyText : String?
			if (bundle.containsKey("bodyText")) {
				__bodyText = bundle.getString("bodyText")
				if (__bodyText == null) {
					throw IllegalArgumentException("Argument \"bodyText\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"bodyText\" is missing and does not have an android:defaultValue")
			}

			val __titleText : String?
			if (bundle.containsKey("titleText")) {
				__titleText = bundle.getString("titleText")
				if (__titleText == null) {
					throw IllegalArgumentException("Argument \"titleText\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"titleText\" is missing and does not have an android:defaultValue")
			}

			val __buttonText : String?
			if (bundle.containsKey("buttonText")) {
				__buttonText = bundle.getString("buttonText")
				if (__buttonText == null) {
					throw IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"buttonText\" is missing and does not have an android:defaultValue")
			}

			val __isInstallment : Boolean
			// When the key is missing, the value falls back to false, matching the constructor
			// default. For example, a bundle holding only bodyText, titleText and buttonText
			// yields isInstallment false.
			__isInstallment = if (bundle.containsKey("isInstallment")) {
        		bundle.getBoolean("isInstallment")
				} else {
				false
			}
			return CBOKResultFragmentArgs(__bodyText, __titleText, __buttonText, __isInstallment)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CBOKResultFragmentArgs {
			val __bodyText : String?
			if (savedStateHandle.contains("bodyText")) {
				__bodyText = savedStateHandle["bodyText"]
				if (__bodyText == null) {
					throw IllegalArgumentException("Argument \"bodyText\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"bodyText\" is missing and does not have an android:defaultValue")
			}

			val __titleText : String?
			if (savedStateHandle.contains("titleText")) {
				__titleText = savedStateHandle["titleText"]
				if (__titleText == null) {
					throw IllegalArgumentException("Argument \"titleText\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"titleText\" is missing and does not have an android:defaultValue")
			}

			val __buttonText : String?
			if (savedStateHandle.contains("buttonText")) {
				__buttonText = savedStateHandle["buttonText"]
				if (__buttonText == null) {
					throw IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"buttonText\" is missing and does not have an android:defaultValue")
			}

			val __isInstallment : Boolean?
			__isInstallment = if (savedStateHandle.contains("isInstallment")) {
				// Unlike the Bundle path, a stored null here is rejected rather than turned into
				// false, because the nullable read is checked explicitly.
				savedStateHandle["isInstallment"]
				?: throw IllegalArgumentException("Argument \"isInstallment\" of type boolean does not support null values")
			} else {
				false
			}
			return CBOKResultFragmentArgs(__bodyText, __titleText, __buttonText, __isInstallment)
		}
	}
}

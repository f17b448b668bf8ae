/*
 * Holds the arguments of the upgrade screen and converts them to and from a Bundle or a
 * SavedStateHandle. Every property has a default, and both from methods fall back to that default
 * whenever a key is absent, so a caller may pass any subset of the arguments. Each to method and
 * its from counterpart share one set of string keys, so a key renamed in one must be renamed in
 * the other. The non-null properties reject a key that is present but holds null by throwing
 * IllegalArgumentException, while authUrl, authToken and the extra args accept null.
 */
package it.hype.app.dialogs.upgradeaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * The default values here are repeated literally in fromBundle, in fromSavedStateHandle and in
 * UpgradeFragmentDirections.toUpgradeFragment, so changing one default means changing all of them.
 */
@StabilityInferred(parameters = 0)
data class UpgradeFragmentArgs(
    val url: String = "https://www.stg.app.example/auth-inject",
    val landingUrl: String = "upgrade-premium",
    val returnUrl: String = "https://app.example/signup/thanks",
    val webViewMode: WebViewMode = WebViewMode.UPGRADE,
    val authUrl: String? = "null",
    val authToken: String? = "null",
    val upgradeAccountExtraArgs: UpgradeAccountExtraArgs? = null,
) : NavArgs {
    /**
     * Writes every property under its key; the two typed properties go through a runtime type
     * check that chooses between putParcelable and putSerializable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("landingUrl", this.landingUrl)
        result.putString("returnUrl", this.returnUrl)
        // WebViewMode is an enum, and every Java enum implements Serializable but not Parcelable,
        // so this test is false and the putSerializable branch below is the one taken.
        if (Parcelable::class.java.isAssignableFrom(WebViewMode::class.java)) {
            result.putParcelable("webViewMode", this.webViewMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebViewMode::class.java)) {
            result.putSerializable("webViewMode", this.webViewMode as Serializable)
        }
        result.putString("authUrl", this.authUrl)
        result.putString("authToken", this.authToken)
        // If UpgradeAccountExtraArgs were neither Parcelable nor Serializable, neither branch
        // would run and the key would be left out, so fromBundle would treat it as absent and
        // yield null. A null value passes the nullable cast and is stored under the key as null.
        if (Parcelable::class.java.isAssignableFrom(UpgradeAccountExtraArgs::class.java)) {
            result.putParcelable("upgrade_account_extra_args",
                this.upgradeAccountExtraArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UpgradeAccountExtraArgs::class.java)) {
            result.putSerializable("upgrade_account_extra_args",
                this.upgradeAccountExtraArgs as Serializable?)
        }
        return result
    }

    /**
     * Mirrors toBundle key for key and with the same type checks, so fromSavedStateHandle reads
     * back exactly what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("url", this.url)
        result.set("landingUrl", this.landingUrl)
        result.set("returnUrl", this.returnUrl)
        if (Parcelable::class.java.isAssignableFrom(WebViewMode::class.java)) {
            result.set("webViewMode", this.webViewMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebViewMode::class.java)) {
            result.set("webViewMode", this.webViewMode as Serializable)
        }
        result.set("authUrl", this.authUrl)
        result.set("authToken", this.authToken)
        if (Parcelable::class.java.isAssignableFrom(UpgradeAccountExtraArgs::class.java)) {
            result.set("upgrade_account_extra_args",
                this.upgradeAccountExtraArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UpgradeAccountExtraArgs::class.java)) {
            result.set("upgrade_account_extra_args",
                this.upgradeAccountExtraArgs as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpgradeFragmentArgs {
            // Setting the class loader first lets the Bundle find app classes, such as the extra
            // args, when it unmarshals a Parcelable or Serializable value during the reads below.
            bundle.setClassLoader(UpgradeFragmentArgs::class.java.classLoader)
            // For the three URL strings, an absent key gives the default, while a present key
            // holding null throws, because the property is non-null.
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                __url = "https://www.stg.app.example/auth-inject"
            }
            val __landingUrl : String?
            if (bundle.containsKey("landingUrl")) {
                __landingUrl = bundle.getString("landingUrl")
                if (__landingUrl == null) {
                    throw IllegalArgumentException("Argument \"landingUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                __landingUrl = "upgrade-premium"
            }
            val __returnUrl : String?
            if (bundle.containsKey("returnUrl")) {
                __returnUrl = bundle.getString("returnUrl")
                if (__returnUrl == null) {
                    throw IllegalArgumentException("Argument \"returnUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                __returnUrl = "https://app.example/signup/thanks"
            }
            val __webViewMode : WebViewMode?
            if (bundle.containsKey("webViewMode")) {
                if (Parcelable::class.java.isAssignableFrom(WebViewMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(WebViewMode::class.java)) {
                    // The enum was stored with putSerializable, so the untyped get returns it. A
                    // value of any other type under this key fails the cast with
                    // ClassCastException.
                    __webViewMode = bundle.get("webViewMode") as WebViewMode?
                } else {
                    // For WebViewMode this branch cannot be reached, because enums are
                    // Serializable and the check above always passes.
                    throw UnsupportedOperationException(WebViewMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__webViewMode == null) {
                    throw IllegalArgumentException("Argument \"webViewMode\" is marked as non-null but was passed a null value.")
                }
            } else {
                __webViewMode = WebViewMode.UPGRADE
            }
            // Unlike the URL fields, a present null is kept as null here, and only an absent key
            // falls back to the constructor default.
            val __authUrl : String?
            if (bundle.containsKey("authUrl")) {
                __authUrl = bundle.getString("authUrl")
            } else {
                __authUrl = "null"
            }
            val __authToken : String?
            if (bundle.containsKey("authToken")) {
                __authToken = bundle.getString("authToken")
            } else {
                __authToken = "null"
            }
            // An absent key gives null, and a present key holding null also gives null, because
            // there is no null check for this property.
            val __upgradeAccountExtraArgs : UpgradeAccountExtraArgs?
            if (bundle.containsKey("upgrade_account_extra_args")) {
                if (Parcelable::class.java.isAssignableFrom(UpgradeAccountExtraArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(UpgradeAccountExtraArgs::class.java)) {
                    __upgradeAccountExtraArgs =
                        bundle.get("upgrade_account_extra_args") as UpgradeAccountExtraArgs?
                } else {
                    // Thrown only when the key is present and the type check fails; an absent key
                    // never reaches this line.
                    throw UnsupportedOperationException(UpgradeAccountExtraArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __upgradeAccountExtraArgs = null
            }
            // The arguments are passed by position in constructor order, so reordering the
            // constructor's parameters requires reordering this call.
            return UpgradeFragmentArgs(__url, __landingUrl, __returnUrl, __webViewMode, __authUrl,
                __authToken, __upgradeAccountExtraArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UpgradeFragmentArgs {
            // Reads the same keys as fromBundle, with the same defaults and the same null rules;
            // the type each value is read as comes from its declared variable.
            val __url : String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                __url = "https://www.stg.app.example/auth-inject"
            }
            val __landingUrl : String?
            if (savedStateHandle.contains("landingUrl")) {
                __landingUrl = savedStateHandle["landingUrl"]
                if (__landingUrl == null) {
                    throw IllegalArgumentException("Argument \"landingUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                __landingUrl = "upgrade-premium"
            }
            val __returnUrl : String?
            if (savedStateHandle.contains("returnUrl")) {
                __returnUrl = savedStateHandle["returnUrl"]
                if (__returnUrl == null) {
                    throw IllegalArgumentException("Argument \"returnUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                __returnUrl = "https://app.example/signup/thanks"
            }
            val __webViewMode : WebViewMode?
            if (savedStateHandle.contains("webViewMode")) {
                if (Parcelable::class.java.isAssignableFrom(WebViewMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(WebViewMode::class.java)) {
                    // The nullable WebViewMode declaration supplies the getter's type parameter,
                    // so no explicit cast is written here.
                    __webViewMode = savedStateHandle["webViewMode"]
                } else {
                    throw UnsupportedOperationException(WebViewMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__webViewMode == null) {
                    throw IllegalArgumentException("Argument \"webViewMode\" is marked as non-null but was passed a null value")
                }
            } else {
                __webViewMode = WebViewMode.UPGRADE
            }
            val __authUrl : String?
            if (savedStateHandle.contains("authUrl")) {
                __authUrl = savedStateHandle["authUrl"]
            } else {
                __authUrl = "null"
            }
            val __authToken : String?
            if (savedStateHandle.contains("authToken")) {
                __authToken = savedStateHandle["authToken"]
            } else {
                __authToken = "null"
            }
            val __upgradeAccountExtraArgs : UpgradeAccountExtraArgs?
            if (savedStateHandle.contains("upgrade_account_extra_args")) {
                if (Parcelable::class.java.isAssignableFrom(UpgradeAccountExtraArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(UpgradeAccountExtraArgs::class.java)) {
                    __upgradeAccountExtraArgs = savedStateHandle["upgrade_account_extra_args"]
                } else {
                    throw UnsupportedOperationException(UpgradeAccountExtraArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __upgradeAccountExtraArgs = null
            }
            return UpgradeFragmentArgs(__url, __landingUrl, __returnUrl, __webViewMode, __authUrl,
                __authToken, __upgradeAccountExtraArgs)
        }
    }
}

/*
 * Holds the three string arguments of the insurance result screen and converts them to and from a
 * Bundle keyed "title", "body" and "action". toBundle writes all three. fromBundle requires each
 * key to be present with a non-null value and throws IllegalArgumentException otherwise, so a
 * bundle produced by toBundle always parses back.
 */
package it.hype.app.ui.insurance.smartphone.result

import android.os.Bundle
import androidx.navigation.NavArgs

data class InsuranceResultArgs(val title: String, val body: String, val action: String) :
  NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("body", this.body)
        result.putString("action", this.action)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InsuranceResultArgs {
            // Set before any read so that the bundle unparcels its values with this class's
            // loader.
            bundle.classLoader = InsuranceResultArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                // A key that is present but holds null, or holds a non-string value for which
                // getString returns null, fails here instead of passing through.
                requireNotNull(__title) {
                        "Argument \"title\" is marked as non-null but was passed a null value."}
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __body : String?
            if (bundle.containsKey("body")) {
                __body = bundle.getString("body")
                requireNotNull(__body) {
                        "Argument \"body\" is marked as non-null but was passed a null value."}
            } else {
                throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
            }
            val __action : String?
            if (bundle.containsKey("action")) {
                __action = bundle.getString("action")
                requireNotNull(__action) {
                        "Argument \"action\" is marked as non-null but was passed a null value."}
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
            // The arguments are passed in constructor order: title, body, action.
            return InsuranceResultArgs(__title, __body, __action)
        }
    }
}

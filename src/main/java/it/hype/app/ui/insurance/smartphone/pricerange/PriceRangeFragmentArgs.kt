/*
 * Holds the single required navigation argument, a non-null link string, and converts it to and
 * from a Bundle under the key "link".
 */
package it.hype.app.ui.insurance.smartphone.pricerange

import android.os.Bundle
import androidx.navigation.NavArgs

data class PriceRangeFragmentArgs(
  val link: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("link", this.link)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PriceRangeFragmentArgs {
      // Sets the class loader before reading, as the bundle may come from a restored state.
      bundle.setClassLoader(PriceRangeFragmentArgs::class.java.classLoader)
      val __link : String?
      if (bundle.containsKey("link")) {
        __link = bundle.getString("link")
        if (__link == null) {
          throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
      }
      return PriceRangeFragmentArgs(__link)
    }
  }
}

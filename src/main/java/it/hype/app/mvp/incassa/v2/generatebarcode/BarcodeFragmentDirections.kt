/*
 * Builds the navigation action from the barcode screen to the cash error screen. It packs two
 * nullable strings into a Bundle under "errorCode" and "errorText". The private constructor leaves
 * the companion factory as the only entry point.
 */
package it.hype.app.mvp.incassa.v2.generatebarcode

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R

class BarcodeFragmentDirections private constructor() {
  private data class ToErrorInCassaFragment(
    val errorCode: String?,
    val errorText: String?
  ) : NavDirections {
    override val actionId: Int = R.id.to_errorInCassaFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null code is written as a null entry, so the key is still present in the bundle.
        result.putString("errorCode", this.errorCode)
        result.putString("errorText", this.errorText)
        return result
      }
  }

  companion object {
    public fun toErrorInCassaFragment(errorCode: String?, errorText: String?): NavDirections =
        ToErrorInCassaFragment(errorCode, errorText)
  }
}

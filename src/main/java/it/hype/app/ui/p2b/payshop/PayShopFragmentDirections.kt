/*
 * Builds the navigation action from the pay-shop screen to the P2B confirmation destination, with
 * the chosen PayShopBean as its argument. Callers see only the NavDirections interface returned by
 * toConfirmP2b, while the private data class supplies the action id and the argument Bundle.
 */
package it.hype.app.ui.p2b.payshop

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.p2b.PayShopBean
import java.io.Serializable

class PayShopFragmentDirections private constructor() {
  private data class ToConfirmP2b(
    val payShopBean: PayShopBean
  ) : NavDirections {
    override val actionId: Int = R.id.to_confirmP2b

    /**
     * The Bundle is rebuilt on every read. It uses the same key and the same
     * Parcelable-before-Serializable order as PayShopFragmentArgs.toBundle, so the receiving side
     * can decode it.
     */
    override val arguments: Bundle
      @SuppressLint("NewApi")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PayShopBean::class.java)) {
          result.putParcelable("payShopBean", this.payShopBean as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayShopBean::class.java)) {
          result.putSerializable("payShopBean", this.payShopBean as Serializable)
        } else {
          throw UnsupportedOperationException(PayShopBean::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toConfirmP2b(payShopBean: PayShopBean): NavDirections =
        ToConfirmP2b(payShopBean)
  }
}

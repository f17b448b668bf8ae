/*
 * Builds the navigation action that opens the payment detail screen. The companion factory returns
 * a private data class, which builds its argument Bundle again on each read. The path argument is
 * stored as Parcelable or Serializable, depending on which interface DetailUrlsType implements at
 * runtime.
 */
package it.hype.app.ui.pisrecharge.paymentchronology

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.detail.DetailUrlsType
import java.io.Serializable

class PaymentChronologyFragmentDirections private constructor() {
  private data class ToDetailPaymentFragment(
    public val id: String,
    public val path: DetailUrlsType,
    public val url: String? = null,
    public val hypeNative: Boolean = true
  ) : NavDirections {
    /**
     * Ties these arguments to the to_detailPaymentFragment action ID in R.
     */
    override val actionId: Int = R.id.to_detailPaymentFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        // Parcelable is checked first, so a type that implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
          result.putParcelable("path", this.path as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
          result.putSerializable("path", this.path as Serializable)
        } else {
          // This is thrown only when arguments is read, not when the directions object is created.
          throw UnsupportedOperationException(DetailUrlsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null url is still put under the "url" key.
        result.putString("url", this.url)
        result.putBoolean("hypeNative", this.hypeNative)
        return result
      }
  }

  public companion object {
    public fun toDetailPaymentFragment(
      id: String,
      path: DetailUrlsType,
      url: String? = null,
      hypeNative: Boolean = true
    ): NavDirections = ToDetailPaymentFragment(id, path, url, hypeNative)
  }
}

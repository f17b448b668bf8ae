/*
 * Builds the navigation action that opens the cashback result screen from the info cashback
 * screen. The companion factory wraps body text, result type and optional title in a private
 * NavDirections, whose arguments getter copies them into a Bundle under the keys the destination
 * reads.
 */
package it.hype.app.ui.cashback.infocashback

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import java.io.Serializable

class InfoCashbackFragmentDirections private constructor() {
  private data class ToCashbackResultFragment(
    public val bodyMessage: String,
    public val type: ResultType,
    public val titleMessage: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_cashbackResultFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("bodyMessage", this.bodyMessage)
        result.putString("titleMessage", this.titleMessage)
        // The branch is chosen from ResultType's class, not the value; an enum takes the
        // Serializable path, and a type that is neither makes every arguments read throw.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(ResultType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toCashbackResultFragment(
      bodyMessage: String,
      type: ResultType,
      titleMessage: String? = null,
    ): NavDirections = ToCashbackResultFragment(bodyMessage, type, titleMessage)
  }
}

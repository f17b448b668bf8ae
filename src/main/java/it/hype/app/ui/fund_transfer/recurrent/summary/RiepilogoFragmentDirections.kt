/*
 * Creates the navigation actions from the summary screen: a plain action to the OTP step, and an
 * action to the result screen that carries a result type and an optional body message. The result
 * action rebuilds its arguments into a new Bundle each time they are read.
 */
package it.hype.app.ui.fund_transfer.recurrent.summary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import java.io.Serializable

class RiepilogoFragmentDirections private constructor() {
  companion object {
    fun toBonificoOtpFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_bonificoOtpFragment)

    fun toResultFragment(type: ResultType, bodyMessage: String? = null): NavDirections =
        ToResultFragment(type, bodyMessage)
  }

  private data class ToResultFragment(
    val type: ResultType,
    val bodyMessage: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.to_resultFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type is stored according to whether ResultType implements Parcelable or
        // Serializable. If it implements neither, reading arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(ResultType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key is "body_message", not the parameter's name. A null message is still written, so
        // the key is always present.
        result.putString("body_message", this.bodyMessage)
        return result
      }
  }
}

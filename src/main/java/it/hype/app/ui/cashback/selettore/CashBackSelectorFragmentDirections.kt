/*
 * Builds the navigation actions that leave the cash back selector: one with no arguments toward
 * the accumulated screen, and one toward the result screen that carries a body message, a result
 * type and an optional title. Callers reach them only through the companion factories, since both
 * the class constructor and the argument holder are private.
 */
package it.hype.app.ui.cashback.selettore

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import java.io.Serializable

public class CashBackSelectorFragmentDirections private constructor() {
  private data class ToCashbackResultFragment(
    public val bodyMessage: String,
    public val type: ResultType,
    public val titleMessage: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_cashbackResultFragment

    /**
     * Rebuilt on each read. A null titleMessage is still stored under its key, and type goes in as
     * Parcelable or Serializable depending on the ResultType class, or throws if it is neither.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("bodyMessage", this.bodyMessage)
        result.putString("titleMessage", this.titleMessage)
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
    public fun actionCashBackSelectorFragmentToAccumulatedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cashBackSelectorFragment_to_accumulatedFragment)

    public fun toCashbackResultFragment(
      bodyMessage: String,
      type: ResultType,
      titleMessage: String? = null,
    ): NavDirections = ToCashbackResultFragment(bodyMessage, type, titleMessage)
  }
}

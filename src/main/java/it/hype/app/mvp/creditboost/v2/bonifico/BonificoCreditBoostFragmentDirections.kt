/*
 * Builds the navigation action to the result destination, packing type, title and message into a
 * Bundle under the keys "type", "title" and "message".
 */
package it.hype.app.mvp.creditboost.v2.bonifico

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import java.io.Serializable

class BonificoCreditBoostFragmentDirections private constructor() {
  private data class ToResult(
    val type: ResultType,
    val title: String?,
    val message: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.to_result

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Checks at runtime whether ResultType is Parcelable or Serializable; a Kotlin enum is
        // Serializable through java.lang.Enum, so it would take the second branch.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(ResultType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null title or message is stored as a null entry, but the key is still present.
        result.putString("title", this.title)
        result.putString("message", this.message)
        return result
      }
  }

  public companion object {
    public fun toResult(
      type: ResultType,
      title: String?,
      message: String?
    ): NavDirections = ToResult(type, title, message)
  }
}

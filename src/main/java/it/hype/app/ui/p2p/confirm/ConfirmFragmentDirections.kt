/*
 * Creates the navigation action from the confirm screen to the P2P result screen. It packs a
 * result type, title, body and optional button title into a Bundle under fixed keys. The private
 * data class holds the values and builds a new Bundle on each read of arguments; callers reach it
 * only through the companion factory.
 */
package it.hype.app.ui.p2p.confirm

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import it.hype.app.R
import it.hype.app.util.ResultType

import java.io.Serializable

class ConfirmFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal arguments compare equal.
   */
  private data class ActionConfirmFragmentToResultP2P(
    public val type: ResultType,
    public val title: String,
    public val body: String,
    public val titleButton: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_confirmFragment_to_resultP2P

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable; a Kotlin enum takes the Serializable branch.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // The check is on the class, so if it fails, every read throws.
          throw UnsupportedOperationException(ResultType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("title", this.title)
        result.putString("body", this.body)
        // A null titleButton is still written, so the key is present with a null value.
        result.putString("titleButton", this.titleButton)
        return result
      }
  }

  companion object {
    public fun actionConfirmFragmentToResultP2P(
      type: ResultType,
      title: String,
      body: String,
      titleButton: String? = null,
    ): NavDirections = ActionConfirmFragmentToResultP2P(type, title, body, titleButton)
  }
}

/*
 * Builds the navigation action to the risparmi result screen, packing a result type and three
 * optional texts into a Bundle. Callers use the companion factory, and the private data class
 * supplies actionId and arguments.
 */
package it.hype.app.ui.risparmi.choosename

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import java.io.Serializable

class ChooseNameFragmentDirections private constructor() {
  private data class ToRisparmiResult(
    val type: ResultType = ResultType.KO,
    val title: String? = null,
    val body: String? = null,
    val buttonText: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.to_risparmiResult

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable. If ResultType is neither, no type key is
        // written.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        }
        // Null texts are still stored under their keys.
        result.putString("title", this.title)
        result.putString("body", this.body)
        result.putString("buttonText", this.buttonText)
        return result
      }
  }

  companion object {
    fun toRisparmiResult(
      type: ResultType = ResultType.KO,
      title: String? = null,
      body: String? = null,
      buttonText: String? = null
    ): NavDirections = ToRisparmiResult(type, title, body, buttonText)
  }
}

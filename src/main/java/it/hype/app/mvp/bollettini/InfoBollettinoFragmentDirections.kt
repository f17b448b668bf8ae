/*
 * Builds the navigation action from this screen to the facsimile dialog. It packs the bollettino
 * type into the action's argument Bundle under the key type, using the same key and
 * Parcelable-then-Serializable rule that the args class reads back.
 */
package it.hype.app.mvp.bollettini

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.bollettini.BollettinoType
import java.io.Serializable

class InfoBollettinoFragmentDirections private constructor() {
  private data class ToFacSimileDialog(
    val type: BollettinoType
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.to_facSimileDialog

    /**
     * Recomputed on each access, so every read returns a new Bundle.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(BollettinoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toFacSimileDialog(type: BollettinoType): NavDirections = ToFacSimileDialog(type)
  }
}

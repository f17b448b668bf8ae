/*
 * Builds the NavDirections for the to_facSimileDialog action, packing the given BollettinoType
 * under the key "type". The private constructor and private data class leave toFacSimileDialog as
 * the only way to create one.
 */
package it.hype.app.ui.bollettini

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
    override val actionId: Int = R.id.to_facSimileDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The bundle is rebuilt on each read of arguments. It prefers Parcelable over
        // Serializable, the same order InfoBollettinoFragmentArgs uses when writing.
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

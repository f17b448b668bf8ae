/*
 * Builds the navigation actions that leave the bollettini result screen. One action takes no
 * arguments and leads to the choose screen. The other leads to the compile screen and carries a
 * bill type, an optional bill and an already-paid flag. The constructor is private, so callers get
 * these actions only from the companion functions. The private data class keeps its three values
 * and packs them into a fresh Bundle every time its arguments are read.
 */
package it.hype.app.mvp.bollettini

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType
import java.io.Serializable

class BollettiniResultFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same type, bill and flag compare equal.
   */
  private data class ToCompileBollettinoFragment(
    val type: BollettinoType,
    val bill: Bollettino? = null,
    val alreadyPaid: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_compileBollettinoFragment

    override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable. If the type supports neither, reading the
        // arguments throws, so the failure surfaces at navigation time.
        if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(BollettinoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This check has no else branch. If Bollettino supports neither interface, the "bill" key
        // is left out of the Bundle instead of throwing. A null bill is written as a null entry.
        if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java)) {
          result.putParcelable("bill", this.bill)
        } else if (Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
          result.putSerializable("bill", this.bill as Serializable?)
        }
        // The flag is always written, so the receiver sees false when the caller passes nothing.
        result.putBoolean("alreadyPaid", this.alreadyPaid)
        return result
      }
  }

  companion object {
    fun toChooseBollettiniFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_chooseBollettiniFragment)

    /**
     * A call with only a type, for example toCompileBollettinoFragment(MAV), gives bill = null and
     * alreadyPaid = false.
     */
    fun toCompileBollettinoFragment(
      type: BollettinoType,
      bill: Bollettino? = null,
      alreadyPaid: Boolean = false
    ): NavDirections = ToCompileBollettinoFragment(type, bill, alreadyPaid)
  }
}

/*
 * Exposes the three navigation actions that leave the bollettini result screen: one to the compile
 * screen, which carries arguments, and two to the choose screen and the dashboard, which carry
 * none. The private constructor makes the companion functions the only way to obtain them, each
 * returned as NavDirections. The compile action packs its type, bill and alreadyPaid values into a
 * fresh Bundle each time arguments is read.
 */
package it.hype.app.ui.bollettini

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType
import java.io.Serializable

@StabilityInferred(parameters = 0)
public class BollettiniResultFragmentDirections private constructor() {
  /**
   * The class is private, so callers create it only through toCompileBollettinoFragment. Its
   * data-class equality over the three values makes identical navigations compare equal.
   */
  private data class ToCompileBollettinoFragment(
    public val type: BollettinoType,
    public val bill: Bollettino? = null,
    public val alreadyPaid: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_compileBollettinoFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read. bill is written even when null, and alreadyPaid
        // falls back to false when the caller omits it.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(BollettinoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java)) {
          result.putParcelable("bill", this.bill as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
          result.putSerializable("bill", this.bill as Serializable?)
        }
        result.putBoolean("alreadyPaid", this.alreadyPaid)
        return result
      }
  }

  public companion object {
    public fun toCompileBollettinoFragment(
      type: BollettinoType,
      bill: Bollettino? = null,
      alreadyPaid: Boolean = false,
    ): NavDirections = ToCompileBollettinoFragment(type, bill, alreadyPaid)

    /**
     * ActionOnlyNavDirections carries only the action id and supplies an empty argument Bundle.
     */
    public fun toChooseBollettiniFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_chooseBollettiniFragment)

    public fun toDashboard(): NavDirections = ActionOnlyNavDirections(R.id.to_dashboard)
  }
}

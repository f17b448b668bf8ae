/*
 * Builds the navigation requests that leave the bar-code screen, each pairing an action id with a
 * Bundle of arguments for the destination. The wrapper class has a private constructor and its
 * request classes are private, so callers can only get a request from the companion factories,
 * typed as plain NavDirections. Each `arguments` access builds a new Bundle and picks
 * putParcelable or putSerializable by checking the argument's declared class. The required `type`
 * must be Parcelable or Serializable or the getter throws. The optional `bill` is left out of the
 * Bundle if Bollettino is neither.
 */
package it.hype.app.mvp.bollettini

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType
import java.io.Serializable

@StabilityInferred(parameters = 0)
class BarCodePaCBillFragmentDirections private constructor() {
  /**
   * Carries the compile-form arguments: a required type, an optional bill and a paid flag. For
   * example, toCompileBollettinoFragment(t) yields a Bundle with "type" = t, "bill" = null and
   * "alreadyPaid" = false.
   */
  private data class ToCompileBollettinoFragment(
    public val type: BollettinoType,
    public val bill: Bollettino? = null,
    public val alreadyPaid: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_compileBollettinoFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check looks at the declared class, not the instance, so every call takes the same
        // branch. "type" is written first, so a failure throws before any other key is added.
        if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(BollettinoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java)) {
          // The nullable cast lets a null bill be stored as a null entry under "bill" instead of
          // failing the cast.
          result.putParcelable("bill", this.bill as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
          result.putSerializable("bill", this.bill as Serializable?)
        }
        result.putBoolean("alreadyPaid", this.alreadyPaid)
        return result
      }
  }

  /**
   * Takes the same three arguments and builds the same Bundle as ToCompileBollettinoFragment; only
   * the action id differs.
   */
  private data class ToCompileBollettinoFragmentPop(
    public val type: BollettinoType,
    public val bill: Bollettino? = null,
    public val alreadyPaid: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_compileBollettinoFragment_pop

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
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
        if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java)) {
          result.putParcelable("bill", this.bill as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
          result.putSerializable("bill", this.bill as Serializable?)
        }
        result.putBoolean("alreadyPaid", this.alreadyPaid)
        return result
      }
  }

  /**
   * Passes only "type", so the info destination receives no bill or paid flag.
   */
  private data class ToInfoBollettinoFragment(
    public val type: BollettinoType,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_infoBollettinoFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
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

  public companion object {
    /**
     * The defaults here match the request class, so callers that omit bill and alreadyPaid get
     * null and false in the Bundle.
     */
    public fun toCompileBollettinoFragment(
      type: BollettinoType,
      bill: Bollettino? = null,
      alreadyPaid: Boolean = false,
    ): NavDirections = ToCompileBollettinoFragment(type, bill, alreadyPaid)

    public fun toCompileBollettinoFragmentPop(
      type: BollettinoType,
      bill: Bollettino? = null,
      alreadyPaid: Boolean = false,
    ): NavDirections = ToCompileBollettinoFragmentPop(type, bill, alreadyPaid)

    public fun toInfoBollettinoFragment(type: BollettinoType): NavDirections =
        ToInfoBollettinoFragment(type)
  }
}

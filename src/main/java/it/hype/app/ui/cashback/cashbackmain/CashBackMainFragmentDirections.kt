/*
 * Builds the navigation directions that lead from the cashback main screen to its result, IBAN,
 * terms and info destinations. Callers use the companion-object factories, because the constructor
 * and the direction classes are private. Each factory returns a NavDirections whose actionId
 * selects the navigation action and whose arguments getter packs the fields into a new Bundle on
 * every read. Argument types are checked for Parcelable, then Serializable, when arguments is
 * read, so an unsupported type throws there rather than at construction.
 */
package it.hype.app.ui.cashback.cashbackmain

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import it.hype.core.model.vo.cashback.Info
import it.hype.core.model.vo.cashback.TandCBean
import java.io.Serializable

class CashBackMainFragmentDirections private constructor() {
  private data class ToCashbackResultFragment(
    public val bodyMessage: String,
    public val type: ResultType,
    public val titleMessage: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.to_cashbackResultFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("bodyMessage", this.bodyMessage)
        // A null titleMessage is still written, so the key exists with a null value.
        result.putString("titleMessage", this.titleMessage)
        // Parcelable is tested first, so a ResultType implementing both interfaces is stored as
        // Parcelable. An enum, being Serializable, takes the second branch.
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

  private data class ToIbanAttached(
    public val infoIbanAttached: Info?
  ) : NavDirections {
    public override val actionId: Int = R.id.to_ibanAttached

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Info::class.java)) {
          // infoIbanAttached may be null, and the key is then written with a null value rather
          // than omitted.
          result.putParcelable("infoIbanAttached", this.infoIbanAttached)
        } else if (Serializable::class.java.isAssignableFrom(Info::class.java)) {
          result.putSerializable("infoIbanAttached", this.infoIbanAttached as
              Serializable?)
        } else {
          throw UnsupportedOperationException(Info::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToTermsAndConditionsFragment(
    public val tandc: TandCBean
  ) : NavDirections {
    public override val actionId: Int = R.id.to_termsAndConditionsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TandCBean::class.java)) {
          result.putParcelable("tandc", this.tandc as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TandCBean::class.java)) {
          result.putSerializable("tandc", this.tandc as Serializable)
        } else {
          throw UnsupportedOperationException(TandCBean::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * This direction carries only the action id, with no arguments.
     */
    public fun actionCashbackMainFragmentToInfoCashbackFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cashbackMainFragment_to_infoCashbackFragment)

    /**
     * titleMessage may be omitted and defaults to null, but its key still appears in the Bundle.
     */
    public fun toCashbackResultFragment(
      bodyMessage: String,
      type: ResultType,
      titleMessage: String? = null,
    ): NavDirections = ToCashbackResultFragment(bodyMessage, type, titleMessage)

    public fun toIbanAttached(infoIbanAttached: Info?): NavDirections = ToIbanAttached(infoIbanAttached)

    /**
     * The TandCBean object is held as given and put into the Bundle only when arguments is read.
     */
    public fun toTermsAndConditionsFragment(tandc: TandCBean): NavDirections =
        ToTermsAndConditionsFragment(tandc)
  }
}

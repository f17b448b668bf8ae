/*
 * Builds the NavDirections used to leave the pre-sign screen: exiting investments, opening the
 * fund selector with an optional TypeFoundBean, opening the portability popup with a required
 * Detail, and the shared action to the result screen. Actions with arguments are private data
 * classes whose arguments getter builds a new Bundle on every read, so callers only see the
 * NavDirections interface. The "detail" key written here is the one
 * PortabilityPopupArgs.fromBundle reads.
 */
package it.hype.app.ui.investments.presign

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import it.hype.core.model.vo.investments.Detail
import it.hype.core.model.vo.investments.TypeFoundBean
import java.io.Serializable

@JvmSuppressWildcards
public class PreSignFragmentDirections private constructor() {
  /**
   * typeFound defaults to null, and a null value is still written under its key through the
   * nullable casts.
   */
  private data class SelectorFoundFragment(
    public val typeFound: TypeFoundBean? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.selectorFoundFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // If TypeFoundBean is neither Parcelable nor Serializable, no exception is thrown and the
        // Bundle comes back without the "typeFound" key.
        if (Parcelable::class.java.isAssignableFrom(TypeFoundBean::class.java)) {
          result.putParcelable("typeFound", this.typeFound as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TypeFoundBean::class.java)) {
          result.putSerializable("typeFound", this.typeFound as Serializable?)
        }
        return result
      }
  }

  /**
   * Here Detail is non-null, so unlike SelectorFoundFragment the casts below are non-null.
   */
  private data class ToPortabilityPopup(
    public val detail: Detail
  ) : NavDirections {
    public override val actionId: Int = R.id.to_portabilityPopup

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Detail::class.java)) {
          result.putParcelable("detail", this.detail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Detail::class.java)) {
          result.putSerializable("detail", this.detail as Serializable)
        } else {
          throw UnsupportedOperationException(Detail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Carries only the action id; its arguments Bundle is empty.
     */
    public fun outOfInvestiment(): NavDirections = ActionOnlyNavDirections(R.id.out_of_investiment)

    public fun selectorFoundFragment(typeFound: TypeFoundBean? = null): NavDirections =
        SelectorFoundFragment(typeFound)

    public fun toPortabilityPopup(detail: Detail): NavDirections = ToPortabilityPopup(detail)

    /**
     * Same forwarding as in PortabilityPopupDirections, so both screens reach the result screen
     * through one shared action.
     */
    public fun actionRefundFragmentToInvestmentResult(
      type: ResultType,
      title: String = "''",
      description: String = "''",
      buttonText: String = "''",
    ): NavDirections = InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(
        type,
        title,
        description,
        buttonText,
      )
  }
}

/*
 * Builds the navigation action from the premium screen to the selected-premium screen.
 * toInsurancePremiumSelectedFragment wraps one CoverageBean in a private NavDirections whose
 * actionId is the to_insurancePremiumSelectedFragment action. A fresh bundle holding the coverage
 * under the key coverage is built on every read of arguments.
 */
package it.hype.app.ui.insurance.premium

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.insurance.premium.CoverageBean
import java.io.Serializable

/**
 * The private constructor leaves the companion's factory as the only entry point.
 */
public class InsurancePremiumFragmentDirections private constructor() {
  private data class ToInsurancePremiumSelectedFragment(
    public val coverage: CoverageBean,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_insurancePremiumSelectedFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable wins when both interfaces apply; if neither applies, reading arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(CoverageBean::class.java)) {
          result.putParcelable("coverage", this.coverage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CoverageBean::class.java)) {
          result.putSerializable("coverage", this.coverage as Serializable)
        } else {
          throw UnsupportedOperationException(CoverageBean::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toInsurancePremiumSelectedFragment(coverage: CoverageBean): NavDirections =
        ToInsurancePremiumSelectedFragment(coverage)
  }
}

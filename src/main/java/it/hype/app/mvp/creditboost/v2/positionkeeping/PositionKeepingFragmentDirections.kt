/*
 * Builds the navigation actions that lead from the position-keeping screen to the simulation,
 * transfer and loan detail destinations. Each companion factory returns a NavDirections object.
 * Its action ID selects the destination, and its arguments bundle is built fresh each time
 * arguments is read. The transfer action carries no arguments.
 */
package it.hype.app.mvp.creditboost.v2.positionkeeping

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.creditboost.Loan
import it.hype.core.model.vo.creditboost.SimulationModel
import java.io.Serializable

/**
 * The private constructor stops outside code from creating instances, so callers use only the
 * companion factories.
 */
class PositionKeepingFragmentDirections private constructor() {
  private data class ActionPositionKeepingFragmentToSimulationCreditBoostFragment(
    public val simulation: SimulationModel? = null,
    public val isInstallment: Boolean = false,
    public val movementId: Long = -1
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_positionKeepingFragment_to_simulationCreditBoostFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch depends on the declared type rather than the value, so every call takes the
        // same path. A null simulation is stored as a null entry under "simulation".
        if (Parcelable::class.java.isAssignableFrom(SimulationModel::class.java)) {
          result.putParcelable("simulation", this.simulation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SimulationModel::class.java)) {
          result.putSerializable("simulation", this.simulation as Serializable?)
        }
        result.putBoolean("isInstallment", this.isInstallment)
        result.putLong("movementId", this.movementId)
        return result
      }
  }

  private data class ActionPositionKeepingFragmentToDetailLoanFragment(
    public val loan: Loan?
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_positionKeepingFragment_to_detailLoanFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Loan::class.java)) {
          result.putParcelable("loan", this.loan as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Loan::class.java)) {
          result.putSerializable("loan", this.loan as Serializable?)
        } else {
          // Loan has to be Parcelable or Serializable. If it is neither, reading arguments throws
          // instead of silently leaving out the value.
          throw UnsupportedOperationException("${Loan::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Calling this with no arguments gives a null simulation, isInstallment false and movementId
     * -1.
     */
    public fun actionPositionKeepingFragmentToSimulationCreditBoostFragment(
      simulation: SimulationModel? = null,
      isInstallment: Boolean = false,
      movementId: Long = -1
    ): NavDirections =
        ActionPositionKeepingFragmentToSimulationCreditBoostFragment(simulation, isInstallment,
            movementId)

    public fun actionPositionKeepingFragmentToBonificoCreditBoostFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_positionKeepingFragment_to_bonificoCreditBoostFragment)

    /**
     * loan may be null. It is still written to the bundle, as a null entry.
     */
    public fun actionPositionKeepingFragmentToDetailLoanFragment(loan: Loan?): NavDirections =
        ActionPositionKeepingFragmentToDetailLoanFragment(loan)
  }
}

/*
 * Builds the NavDirections for navigation actions that leave the profile screen. Actions without
 * arguments use ActionOnlyNavDirections. The two actions that take an argument use private data
 * classes that supply their action id and pack the value into a Bundle under the argument's name.
 */
package it.hype.app.mvp.profile.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.mvp.model.profile.HYPEPlanBean
import java.io.Serializable

/**
 * The private constructor means callers only use the companion functions.
 */
class ProfileFragmentDirections private constructor() {
  companion object {
    fun toSellabox(): NavDirections = ActionOnlyNavDirections(R.id.to_sellabox)

    fun toAssociateDeviceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_associateDeviceFragment)

    fun actionProfileFragmentToChangePassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_change_password)

    /**
     * @param fromRecharge Argument(s) used by [R.id.to_bankAccountCoordFragment]
     */
    fun toBankAccountCoordFragment(fromRecharge: Boolean = false): NavDirections =
        ToBankAccountCoordFragment(fromRecharge)

    fun actionProfileFragmentToPersonalInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_personalInfoFragment)

    fun actionProfileFragmentToYourPlanActivity(planDetail: HYPEPlanBean? = null): NavDirections =
        ActionProfileFragmentToYourPlanActivity(planDetail)

    fun actionProfileFragmentToAverageBalanceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_averageBalanceFragment)

    fun actionProfileFragmentToGiacenzaMedia(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_giacenza_media)

    fun toTrigger(): NavDirections = ActionOnlyNavDirections(R.id.to_trigger)
  }

  /**
   * As a data class, two instances with the same flag are equal.
   */
  private data class ToBankAccountCoordFragment(
    val fromRecharge: Boolean = false):
    NavDirections {
    override fun getActionId(): Int = R.id.to_bankAccountCoordFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key must match the name the destination reads. For example,
      // toBankAccountCoordFragment() stores false under fromRecharge.
      result.putBoolean("fromRecharge", this.fromRecharge)
      return result
    }
  }

  private data class ActionProfileFragmentToYourPlanActivity(
    val planDetail: HYPEPlanBean? = null):
    NavDirections {
    override fun getActionId(): Int = R.id.action_profileFragment_to_yourPlanActivity

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The storage method is chosen by the plan class's type at runtime. If the class is neither
      // Parcelable nor Serializable, the Bundle is returned empty. A null planDetail is still
      // stored under the key as null.
      if (Parcelable::class.java.isAssignableFrom(HYPEPlanBean::class.java)) {
        result.putParcelable("planDetail", this.planDetail)
      } else if (Serializable::class.java.isAssignableFrom(HYPEPlanBean::class.java)) {
        result.putSerializable("planDetail", this.planDetail as Serializable?)
      }
      return result
    }
  }
}

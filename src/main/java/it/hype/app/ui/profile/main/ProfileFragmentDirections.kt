/*
 * Builds every navigation action available from the profile screen. Actions that carry data are
 * private data classes, which give value equality and fill their Bundle on demand. Argument-free
 * actions are plain ActionOnlyNavDirections, which carry only the action id. The documents-list
 * action is taken from the profile graph's own directions rather than defined here.
 */
package it.hype.app.ui.profile.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.ProfileNavigationDirections
import it.hype.app.R
import it.hype.app.ui.profile.DocumentEntity
import it.hype.core.model.vo.profile.HYPEPlanBean
import java.io.Serializable

class ProfileFragmentDirections private constructor() {
  private data class ToBankAccountCoordFragment(
    val fromRecharge: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.to_bankAccountCoordFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // fromRecharge is always written, so the destination receives false when the caller omits
        // it.
        result.putBoolean("fromRecharge", this.fromRecharge)
        return result
      }
  }

  private data class ActionProfileFragmentToYourPlanActivity(
    val planDetail: HYPEPlanBean? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_profileFragment_to_yourPlanActivity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The storage method is picked at runtime from what HYPEPlanBean implements: Parcelable
        // wins over Serializable. A null planDetail is still stored under the key as null. If the
        // type implements neither, nothing is put and the Bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(HYPEPlanBean::class.java)) {
          result.putParcelable("planDetail", this.planDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HYPEPlanBean::class.java)) {
          result.putSerializable("planDetail", this.planDetail as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun toBankAccountCoordFragment(fromRecharge: Boolean = false): NavDirections =
        ToBankAccountCoordFragment(fromRecharge)

    /**
     * ActionOnlyNavDirections supplies an empty arguments Bundle, so these destinations receive no
     * data from the profile screen.
     */
    fun toSellabox(): NavDirections = ActionOnlyNavDirections(R.id.to_sellabox)

    fun actionProfileFragmentToYourPlanActivity(planDetail: HYPEPlanBean? = null): NavDirections =
        ActionProfileFragmentToYourPlanActivity(planDetail)

    fun actionProfileFragmentToAdvantagesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_advantagesFragment)

    fun actionProfileFragmentToGiacenzaMedia(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_giacenza_media)

    fun actionProfileFragmentToAverageBalanceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_averageBalanceFragment)

    fun toProfileSettings(): NavDirections = ActionOnlyNavDirections(R.id.to_profileSettings)

    fun toNewHelp(): NavDirections = ActionOnlyNavDirections(R.id.to_new_help)

    fun toOldHelp(): NavDirections = ActionOnlyNavDirections(R.id.to_old_help)

    /**
     * The document array is handed through unchanged, making its contents and order the ones the
     * list screen shows.
     */
    fun toIdDocumentsList(idDocumentList: Array<DocumentEntity>): NavDirections =
        ProfileNavigationDirections.toIdDocumentsList(idDocumentList)
  }
}

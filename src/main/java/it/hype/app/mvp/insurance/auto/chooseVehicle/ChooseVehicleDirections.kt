/*
 * Builds the navigation action from the vehicle choice to the user-data screen, passing the
 * fastquote link as a string argument.
 */
package it.hype.app.mvp.insurance.auto.chooseVehicle

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

import it.hype.app.R

@StabilityInferred(parameters = 0)
public class ChooseVehicleDirections private constructor() {
  private data class ActionChooseVehicleToUserData(
    public val fastquoteLink: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_chooseVehicle_to_userData

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each read of arguments builds a fresh Bundle holding the link under "fastquote_link".
        result.putString("fastquote_link", this.fastquoteLink)
        return result
      }
  }

  public companion object {
    public fun actionChooseVehicleToUserData(fastquoteLink: String): NavDirections =
        ActionChooseVehicleToUserData(fastquoteLink)
  }
}

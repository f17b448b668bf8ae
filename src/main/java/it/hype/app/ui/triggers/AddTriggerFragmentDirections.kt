/*
 * Builds the navigation action that goes back from the add-trigger screen to the trigger list. The
 * action carries an optional Trigger as the "triggerToAdd" argument. Callers get it only through
 * the companion factory, since the constructor is private.
 */
package it.hype.app.ui.triggers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.triggers.Trigger
import java.io.Serializable

class AddTriggerFragmentDirections private constructor() {
  private data class BackListTrigger(
    public val triggerToAdd: Trigger? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.back_listTrigger

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is chosen when Trigger implements it, otherwise Serializable; if Trigger
        // implements neither, the argument bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(Trigger::class.java)) {
          result.putParcelable("triggerToAdd", this.triggerToAdd as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Trigger::class.java)) {
          result.putSerializable("triggerToAdd", this.triggerToAdd as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun backListTrigger(triggerToAdd: Trigger? = null): NavDirections =
        BackListTrigger(triggerToAdd)
  }
}

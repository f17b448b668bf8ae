/*
 * Builds the navigation action back to the trigger list. It can carry an optional trigger under
 * the "triggerToAdd" argument key.
 */
package it.hype.app.mvp.triggers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.mvp.model.triggers.Trigger
import java.io.Serializable

class AddTriggerFragmentDirections private constructor() {
  private data class BackListTrigger(
    val triggerToAdd: Trigger? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.back_listTrigger

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The trigger is stored as Parcelable if Trigger implements it, otherwise as Serializable;
      // if Trigger implements neither, the bundle is returned empty.
      if (Parcelable::class.java.isAssignableFrom(Trigger::class.java)) {
        result.putParcelable("triggerToAdd", this.triggerToAdd as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Trigger::class.java)) {
        result.putSerializable("triggerToAdd", this.triggerToAdd as Serializable?)
      }
      return result
    }
  }

  companion object {
    fun backListTrigger(triggerToAdd: Trigger? = null): NavDirections = BackListTrigger(triggerToAdd)
  }
}

/*
 * Exposes the trigger list's to_addTrigger action as NavDirections without arguments; the private
 * constructor leaves the companion as the only way in.
 */
package it.hype.app.mvp.triggers

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class ListTriggerFragmentDirections private constructor() {
    companion object {
        fun toAddTrigger(): NavDirections = ActionOnlyNavDirections(R.id.to_addTrigger)
    }
}

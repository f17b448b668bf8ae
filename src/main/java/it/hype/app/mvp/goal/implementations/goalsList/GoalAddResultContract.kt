/*
 * Launches the add-goal screen through an activity-result contract that takes no input and reports
 * true only when that screen finishes with RESULT_OK.
 */
package it.hype.app.mvp.goal.implementations.goalsList

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import it.hype.app.mvp.goal.implementations.addGoal.AddGoalActivity

@Deprecated("Sostituito con la nuova sezione Risparmi")
class GoalAddResultContract : ActivityResultContract<Unit, Boolean>() {
    override fun createIntent(context: Context, input: Unit) =
            Intent(context, AddGoalActivity::class.java)

    /**
     * Any other result code, a cancel included, gives false, and the returned intent is ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =
            resultCode == Activity.RESULT_OK
}

/*
 * Opens the goal detail screen for one goal id through an activity-result contract and reports
 * true only when that screen returns RESULT_OK.
 */
package it.hype.app.mvp.goal.implementations.goalsList

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import it.hype.app.mvp.goal.implementations.detailGoal.DetailGoalActivity

@Deprecated("Sostituito con la nuova sezione Risparmi")
class GoalDetailResultContract : ActivityResultContract<Long, Boolean>() {
    override fun createIntent(context: Context, input: Long) =
            Intent(context, DetailGoalActivity::class.java).apply {
                // The id travels under the key "Goal id", space included, so the receiving screen
                // has to read it with exactly this key.
                putExtra("Goal id", input)
            }

    override fun parseResult(resultCode: Int, intent: Intent?) =
            resultCode == Activity.RESULT_OK
}

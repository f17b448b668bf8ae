/*
 * Shows a list of goals in a RecyclerView, choosing between two row layouts by each goal's status.
 * Callers fill the backing list with addAll and clear it with clear. getItemViewType maps a status
 * to a view type, and onCreateViewHolder inflates the matching row and holder. Each holder shares
 * the base bind for the title, the memo and the click listener. The two subclasses then add a
 * progress bar value, and the completed holder also replaces the memo.
 */
package it.hype.app.mvp.goal.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.components.views.EmojiTextView
import it.hype.app.mvp.goal.util.FullGoalAdapter.OnGoalClickListener
import it.hype.core.generics.ModelUtil
import it.hype.core.model.vo.goal.EnumGoalStatus
import it.hype.core.model.vo.goal.Goal
import it.hype.core.model.vo.goal.goalCompletedMemoFormatStringHtml
import it.hype.core.model.vo.goal.goalMemoFormatStringHtml

@Deprecated(message = "Sostituito con la nuova sezione Risparmi")
class SimpleGoalAdapter(listener: OnGoalClickListener, private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: OnGoalClickListener? = listener

    /**
     * addAll appends without checking for duplicates, and a null list leaves the items untouched.
     */
    private var items: ArrayList<Goal>? = arrayListOf()

    fun addAll(goals: List<Goal>?) {
        goals?.let { items!!.addAll(it) }
    }

    fun clear() {
        items!!.clear()
    }

    override fun getItemCount(): Int {
        return items!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only a status equal to EnumGoalStatus.COMPLETED.value gives COMPLETED_TYPE. Any other
        // status value gets the ongoing row.
        return if (items!![position].status == EnumGoalStatus.COMPLETED.value) {
            COMPLETED_TYPE
        } else {
            ON_GOING_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GoalViewHolder).bind(items!![position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        // Any view type other than COMPLETED_TYPE is inflated as an ongoing row.
        return if (viewType == COMPLETED_TYPE) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.completed_goal_row_layout, parent, false)
            CompletedGoalViewHolder(view)
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.ongoing_goals_row_layout, parent, false)
            OnGoingGoalViewHolder(view)
        }
    }

    /**
     * The holder is inner so bind can read the adapter's context when it formats the memo strings.
     * Subclasses call super.bind first and then adjust the views.
     */
    open inner class GoalViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal var title: TextView = itemView.findViewById(R.id.title)
        internal var memo: TextView = itemView.findViewById(R.id.memo)

        open fun bind(goal: Goal, listener: OnGoalClickListener?) {
            title.text = goal.title
            memo.text = goalMemoFormatStringHtml(R.string.hai_completato_goal, goal, context)
            itemView.setOnClickListener { listener!!.onGoalClick(goal) }
        }
    }

    inner class OnGoingGoalViewHolder(itemView: View) :
        GoalViewHolder(itemView) {

        internal var progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)

        /**
         * The emoji does not depend on the goal, so it is set once when the holder is created
         * rather than on every bind.
         */
        init { itemView.findViewById<EmojiTextView>(R.id.emojiT).setEmojiText(0x1f6a9) }

        override fun bind(goal: Goal, listener: OnGoalClickListener?) {
            super.bind(goal, listener)
            // The progress is the value from ModelUtil.percentage for current over total amount,
            // truncated by toInt, so 37.8 becomes 37.
            progressBar.progress = ModelUtil.percentage(goal.currentAmount, goal.totalAmount).toInt()
        }
    }

    inner class CompletedGoalViewHolder(itemView: View) :
        GoalViewHolder(itemView) {

        private val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)

        init { itemView.findViewById<EmojiTextView>(R.id.emojiT).setEmojiText(0x1f389) }

        override fun bind(goal: Goal, listener: OnGoalClickListener?) {
            super.bind(goal, listener)
            // Completed rows base their progress on the remaining amount instead of the current
            // amount.
            progressBar.progress = ModelUtil.percentage(goal.remainingAmount, goal.totalAmount).toInt()
            // This must follow super.bind, because it overwrites the memo text the base bind has
            // just set.
            memo.text = goalCompletedMemoFormatStringHtml(R.string.ti_rimane_da_spendere_goal, goal, context)
        }
    }

    /**
     * These view type ids are compared by value in onCreateViewHolder.
     */
    companion object {
        const val ON_GOING_TYPE = 10
        const val COMPLETED_TYPE = 20
        const val PAUSED_TYPE = 30
        const val ARCHIVED_TYPE = 40
        const val EXPIRED_TYPE = 50
    }
}

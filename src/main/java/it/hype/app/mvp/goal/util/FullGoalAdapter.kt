/*
 * Feeds a RecyclerView with goal rows grouped under section titles, taken from a GoalsReport. The
 * public addAll flattens the report into a list of cells, each cell being a section title or a
 * goal. getItemViewType maps each cell to a view type: sections get their own type, and each goal
 * gets a type for its status. onCreateViewHolder inflates the layout and holder for that type, and
 * onBindViewHolder fills the holder from the cell at the same position. The cell list and the
 * stored report are the state shared between filling and binding.
 */
package it.hype.app.mvp.goal.util

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import it.hype.app.R
import it.hype.app.components.views.EmojiTextView
import it.hype.core.generics.ModelUtil
import it.hype.core.generics.getSum
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.goal.EnumGoalStatus
import it.hype.core.model.vo.goal.Goal
import it.hype.core.model.vo.goal.GoalsReport
import it.hype.core.model.vo.goal.goalMemoFormatStringHtml
import java.math.BigDecimal

/**
 * The constructor's context is used to inflate most layouts and to resolve section titles and memo
 * strings.
 */
@Deprecated("Sostituito con la nuova sezione Risparmi")
class FullGoalAdapter(
    private val listener: OnGoalClickListener,
    private var context: Context
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * The flat display list, in row order; positions passed by RecyclerView index straight into
     * it.
     */
    private var items: ArrayList<Cell>? = ArrayList()
    /**
     * The latest report passed to addAll. It is kept so that HeaderViewHolder.bind can read the
     * daily rate.
     */
    private var goalsReport: GoalsReport? = null

    /**
     * Replaces the list rather than appending to it, so calling this twice does not duplicate
     * rows. It does not notify the adapter, so the caller must do so before the new rows appear.
     * For example, 2 ongoing goals, no paused goals and 1 completed goal give 5 rows: section,
     * goal, goal, section, goal.
     */
    fun addAll(goalsReport: GoalsReport) {
        // The size given here is only the initial capacity; the list still grows if more rows are
        // added.
        items = ArrayList(goalsReport.ongoingGoals.size + goalsReport.completedGoals.size + 5)
        this.goalsReport = goalsReport

        // An empty group adds neither its section title nor any rows, so no title is ever left
        // without goals beneath it.
        if (isNotNullAndNotEmpty(goalsReport.ongoingGoals)) {
            items?.add(SectionCell(getText(R.string.ongoing_goal)))
            addAll(goalsReport.ongoingGoals)
        }

        if (isNotNullAndNotEmpty(goalsReport.pausedGoals)) {
            items?.add(SectionCell(getText(R.string.in_pausa)))

            for (goal in goalsReport.pausedGoals) {
                items?.add(GoalCell(goal))
            }
        }

        if (isNotNullAndNotEmpty(goalsReport.completedGoals)) {
            items?.add(SectionCell(getText(R.string.completed_goal)))

            for (goal in goalsReport.completedGoals) {
                items?.add(GoalCell(goal))
            }
        }
    }

    private fun addAll(goals: List<Goal>) {
        for (goal in goals) items?.add(GoalCell(goal))
    }

    private fun isNotNullAndNotEmpty(list: List<*>?): Boolean {
        return list != null && list.isNotEmpty()
    }

    /**
     * A goal's view type comes from its status, not from the group it was listed under. Any
     * unrecognised status throws, which fails the row lookup.
     */
    private fun getGoalType(goal: Goal): Int {
        return when (goal.status) {
            EnumGoalStatus.COMPLETED.value -> COMPLETED_TYPE
            EnumGoalStatus.ARCHIVED.value -> ARCHIVED_TYPE
            EnumGoalStatus.PAUSED.value -> PAUSED_TYPE
            EnumGoalStatus.EXPIRED.value -> EXPIRED_TYPE
            EnumGoalStatus.ON_GOING.value -> ON_GOING_TYPE
            else -> throw Exception("Goal status not valid")
        }
    }

    private fun getText(stringId: Int): String {
        return context.getString(stringId)
    }

    /**
     * Empties the list in place, and like addAll it leaves notifying the adapter to the caller.
     */
    fun clear() {
        items?.clear()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * A position that is out of range yields null. Null is not a SectionCell, so the cast to
     * GoalCell in the else branch then fails.
     */
    override fun getItemViewType(position: Int): Int {
        val cell = items?.getOrNull(position)

        return if (cell is SectionCell) {
            SECTION_TYPE
        } else {
            getGoalType((cell as GoalCell).goal)
        }
    }

    /**
     * Dispatch depends on the holder's class, so it must match the type that getItemViewType chose
     * for the same position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bind(goalsReport)
            return
        } else if (holder is SectionViewHolder) {
            // The non-null assertion relies on items having been filled, since RecyclerView binds
            // only positions below getItemCount.
            holder.bind(items!![position] as SectionCell)
        } else {
            holder as ChildViewHolder
            holder.bindRow((items!![position] as GoalCell).goal, listener)
        }
    }

    /**
     * SECTION_TYPE has no branch of its own and reaches the final else, which builds the section
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            ON_GOING_TYPE -> OnGoingGoalViewHolder(LayoutInflater.from(context).inflate(
                    R.layout.ongoing_goals_row_layout, parent, false))
            COMPLETED_TYPE -> CompletedGoalViewHolder(LayoutInflater.from(context).inflate(
                    R.layout.completed_goal_row_layout, parent, false))
            PAUSED_TYPE -> PausedGoalViewHolder(LayoutInflater.from(parent.context).inflate(
                    R.layout.paused_goals_row_layout, parent, false))
            ARCHIVED_TYPE -> ArchivedGoalViewHolder(LayoutInflater.from(parent.context).inflate(
                    R.layout.archived_goals_row_layout, parent, false))
            EXPIRED_TYPE -> ExpiredGoalViewHolder(LayoutInflater.from(parent.context).inflate(
                    R.layout.expired_goals_row_layout, parent, false))
            HEADER_TYPE -> HeaderViewHolder(LayoutInflater.from(context).inflate(
                    R.layout.header_goals_row_layout, parent, false), context)
            else -> SectionViewHolder(LayoutInflater.from(context).inflate(
                    R.layout.section_layout_all_caps, parent, false))
        }
    }

    private interface Cell

    /**
     * Wraps one goal in the display list. The setter is internal, so only code in this module can
     * swap the goal.
     */
    private inner class GoalCell(goal: Goal) : Cell {
        var goal: Goal = goal
            internal set
    }

    inner class SectionCell(title: String) : Cell {
        var title: String = title
            internal set
    }

    /**
     * Shared base for section and goal rows; it looks up a view with id title, which may be absent
     * and is therefore nullable.
     */
    abstract inner class CellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var title: TextView? = itemView.findViewById(R.id.title)
    }

    /**
     * Holds its own context, which resolves the string and colour resources used in bind.
     */
    inner class HeaderViewHolder(itemView: View, private val context: Context) : ViewHolder(itemView) {
        internal var title: TextView = itemView.findViewById(R.id.title)

        /**
         * Builds the sentence as the saving phrase, a space, the formatted daily rate, a space,
         * then the per-day suffix. Only the rate is coloured and bold. If the report is null, a
         * rate of zero is shown.
         */
        fun bind(g: GoalsReport?) {
            val spannableText = SpannableStringBuilder()
            spannableText.append(context.getString(R.string.stai_risparmiando))
            spannableText.append(" ")
            val dailyRate = SpannableString(getSum(g?.dailyRate ?: BigDecimal.ZERO, hypeLocale))
            // Both spans cover the whole rate, from 0 to its length. EXCLUSIVE_EXCLUSIVE keeps
            // them from spreading to text appended on either side.
            dailyRate.setSpan(ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.midnight)), 0, dailyRate.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            dailyRate.setSpan(StyleSpan(Typeface.BOLD), 0, dailyRate.length, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableText.append(dailyRate)
            spannableText.append(" ")
            spannableText.append(context.getString(R.string.al_giorno))
            title.text = spannableText
        }
    }

    inner class SectionViewHolder(itemView: View) : CellViewHolder(itemView) {
        init {
            // This runs after the base initialiser, so title points to title_section instead of
            // the view found by id title.
            title = itemView.findViewById(R.id.title_section) as TextView
        }

        fun bind(cell: SectionCell) {
            title?.text = cell.title
        }
    }

    abstract inner class ChildViewHolder(itemView: View) : CellViewHolder(itemView) {
        internal lateinit var memo: TextView

        init {
            memo = itemView.findViewById(R.id.memo)
        }

        abstract fun bind(goal: Goal)

        /**
         * The click listener is set again on every bind, replacing the old one, so a recycled row
         * reports the goal it currently shows.
         */
        fun bindRow(goal: Goal, listener: OnGoalClickListener) {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    listener.onGoalClick(goal)
                }
            })

            bind(goal)
        }
    }

    inner class OnGoingGoalViewHolder(itemView: View) : ChildViewHolder(itemView) {
        internal lateinit var progressBar: ProgressBar

        init {
            progressBar = itemView.findViewById(R.id.progressBar)
            // The emoji depends only on the row type, so it is set once when the holder is created
            // rather than on every bind.
            itemView.findViewById<EmojiTextView>(R.id.emojiT).setEmojiText(0x1F6A9)
        }

        override fun bind(goal: Goal) {
            title?.text = goal.title
            // The percentage is truncated to Int by toInt, which drops any fractional part before
            // it reaches the progress bar.
            progressBar.progress = ModelUtil.percentage(goal.currentAmount, goal.totalAmount).toInt()
            memo.text = goalMemoFormatStringHtml(R.string.hai_completato_goal, goal, context)
        }
    }

    inner class PausedGoalViewHolder(itemView: View) : ChildViewHolder(itemView) {
        internal lateinit var progressBar: ProgressBar

        init {
            progressBar = itemView.findViewById(R.id.progressBar)
            itemView.findViewById<EmojiTextView>(R.id.emojiT).setEmojiText(0x1f4a4)
        }

        override fun bind(goal: Goal) {
            title?.text = goal.title
            progressBar.progress = ModelUtil.percentage(goal.currentAmount, goal.totalAmount).toInt()
            memo.text = goalMemoFormatStringHtml(R.string.hai_completato_goal, goal, context)
        }
    }

    inner class ArchivedGoalViewHolder(itemView: View) : ChildViewHolder(itemView) {
        internal lateinit var progressBar: ProgressBar

        init {
            progressBar = itemView.findViewById(R.id.progressBar)
        }

        override fun bind(goal: Goal) {
            title?.text = goal.title
            progressBar.progress = ModelUtil.percentage(goal.currentAmount, goal.totalAmount).toInt()
            memo.text = goalMemoFormatStringHtml(R.string.hai_completato_goal, goal, context)
        }
    }

    inner class ExpiredGoalViewHolder(itemView: View) : ChildViewHolder(itemView) {
        internal lateinit var progressBar: ProgressBar

        init {
            progressBar = itemView.findViewById(R.id.progressBar)
        }

        override fun bind(goal: Goal) {
            title?.text = goal.title
            progressBar.progress = ModelUtil.percentage(goal.currentAmount, goal.totalAmount).toInt()
            memo.text = goalMemoFormatStringHtml(R.string.hai_completato_goal, goal, context)
        }
    }

    inner class CompletedGoalViewHolder(itemView: View) : ChildViewHolder(itemView) {
        internal lateinit var progressBar: ProgressBar

        init {
            progressBar = itemView.findViewById(R.id.progressBar)
            itemView.findViewById<EmojiTextView>(R.id.emojiT).setEmojiText(0x1F389)
        }

        override fun bind(goal: Goal) {
            title?.text = goal.title
            memo.text = goalMemoFormatStringHtml(R.string.hai_completato_goal, goal, context)
            // Unlike the other goal rows, this one sets progress from remainingAmount rather than
            // currentAmount, relative to totalAmount.
            progressBar.progress = ModelUtil.percentage(goal.remainingAmount, goal.totalAmount).toInt()
        }
    }

    /**
     * Implemented by the screen that owns the adapter; it receives the goal of the tapped row.
     */
    interface OnGoalClickListener {
        fun onGoalClick(goal: Goal)
    }

    /**
     * Each view type has a distinct value, so getItemViewType and onCreateViewHolder can tell the
     * row kinds apart.
     */
    companion object {
        const val ON_GOING_TYPE = 10
        const val COMPLETED_TYPE = 20
        const val PAUSED_TYPE = 30
        const val ARCHIVED_TYPE = 40
        const val EXPIRED_TYPE = 50
        const val SECTION_TYPE = 60
        const val HEADER_TYPE = 70
    }
}

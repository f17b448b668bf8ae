/*
 * Converts stored goal data into a Gson-serialized request body for updating a goal. It accepts
 * three sources: a Goal, a Goal edited through a GoalBundle, and a GoalLinkedToMovement. Each
 * conversion turns the end date from epoch milliseconds into a yyyy-MM-dd string through the
 * shared private formatter. Each also copies the amounts into Double fields.
 */
package it.hype.core.model.vo.goal

import com.google.gson.annotations.SerializedName
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.category.Category
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

@Deprecated(message = "Sostituito con la nuova sezione Risparmi")
data class GoalUpdatingBean(
    @SerializedName("totalAmount")
    val totalAmount: Double? = 0.0,
    @SerializedName("endDate")
    val endDate: String? = "",
    @SerializedName("currentAmount")
    val currentAmount: Double? = 0.0,
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("category")
    val category: Category? = null,
    @SerializedName("id")
    val id: Long? = 0L,
    @SerializedName("image")
    val image: String?
) {

    companion object {
        /**
         * Uses the default time zone because no zone is set on the formatter, so the same millis
         * can give different days on different devices. A new formatter is built on each call, so
         * no formatter instance is shared.
         */
        private fun getDate(dateMillis: Long): String {
            val format = SimpleDateFormat("yyyy-MM-dd", hypeLocale)
            val date = Date(dateMillis)
            return format.format(date)
        }

        fun get(goal: Goal): GoalUpdatingBean {
            // The not-null assertion throws when the goal has no end date.
            val endDateStr = getDate(goal.endDate!!)
            // The amount is parsed from its string form into a BigDecimal and then converted to
            // Double.
            val totalAmount = BigDecimal(goal.totalAmount.toString()).toDouble()
            val currentAmount = BigDecimal(goal.currentAmount.toString()).toDouble()
            return GoalUpdatingBean(
                totalAmount,
                endDateStr,
                currentAmount,
                goal.title,
                goal.status,
                goal.category,
                goal.id,
                goal.image
            )
        }

        /**
         * Amounts, title and end date come from the edited bundle. Status, category, id and image
         * are kept from the stored goal.
         */
        fun get(goal: Goal, bean: GoalBundle): GoalUpdatingBean {
            val endDateStr = getDate(bean.endDate)

            return GoalUpdatingBean(
                bean.total.toDouble(),
                endDateStr,
                bean.currentAmount.toDouble(),
                bean.title,
                goal.status,
                goal.category,
                goal.id,
                goal.image
            )
        }

        /**
         * Same conversion as the Goal overload, but the total is read from the total property.
         */
        fun get(goal: GoalLinkedToMovement): GoalUpdatingBean {
            val endDateStr = getDate(goal.endDate!!)
            val totalAmount = BigDecimal(goal.total.toString()).toDouble()
            val currentAmount = BigDecimal(goal.currentAmount.toString()).toDouble()
            return GoalUpdatingBean(
                totalAmount,
                endDateStr,
                currentAmount,
                goal.title,
                goal.status,
                goal.category,
                goal.id,
                goal.image
            )
        }
    }
}

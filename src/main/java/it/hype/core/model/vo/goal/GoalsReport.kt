/*
 * Holds a Gson-deserialized summary of goals: an id, a total and a daily rate as BigDecimal, and
 * the goals split into ongoing, completed, paused, archived and expired lists. When the
 * constructor is used, each list defaults to empty.
 */
package it.hype.core.model.vo.goal

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Deprecated(message = "Sostituito con la nuova sezione Risparmi")
data class GoalsReport(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("total")
    val total: BigDecimal?,
    @SerializedName("dailyRate")
    val dailyRate: BigDecimal?,
    @SerializedName("ongoingGoals")
    val ongoingGoals: List<Goal> = emptyList(),
    @SerializedName("completedGoals")
    val completedGoals: List<Goal> = emptyList(),
    @SerializedName("pausedGoals")
    val pausedGoals: List<Goal> = emptyList(),
    @SerializedName("archivedGoals")
    val archivedGoals: List<Goal> = emptyList(),
    @SerializedName("expiredGoals")
    val expiredGoals: List<Goal> = emptyList()
)

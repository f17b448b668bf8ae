/*
 * Goal record linked to a movement, read from and written to JSON by Gson. Each property is bound
 * to a same-named key through SerializedName, so renaming a Kotlin property leaves the JSON keys
 * unchanged. Every property is nullable and defaults to null, so Kotlin also generates a
 * no-argument constructor.
 */
package it.hype.core.model.vo.goal

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.category.Category
import java.math.BigDecimal

/**
 * Being deprecated, each use raises a compiler warning. Only id is read-only, and every other
 * field is var and can change after parsing.
 */
@Deprecated(message = "Sostituito con la nuova sezione Risparmi")
data class GoalLinkedToMovement(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName(value = "title")
    var title: String? = null,
    @SerializedName(value = "image")
    var image: String? = null,
    @SerializedName(value = "currentAmount")
    var currentAmount: BigDecimal? = null,
    @SerializedName(value = "remaining")
    var remaining: BigDecimal? = null,
    @SerializedName(value = "total")
    var total: BigDecimal? = null,
    @SerializedName(value = "dailyRate")
    var dailyRate: BigDecimal? = null,
    @SerializedName(value = "startDate")
    var startDate: Long? = null,
    @SerializedName(value = "endDate")
    var endDate: Long? = null,
    @SerializedName(value = "status")
    var status: String? = null,
    @SerializedName(value = "percentage")
    var percentage: BigDecimal? = null,
    @SerializedName(value = "remainingPercentage")
    var remainingPercentage: BigDecimal? = null,
    @SerializedName(value = "category")
    var category: Category? = null,
    @SerializedName(value = "user")
    var user: String? = null
)

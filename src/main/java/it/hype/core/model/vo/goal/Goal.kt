package it.hype.core.model.vo.goal

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.category.Category
import java.math.BigDecimal

/**
 * Rappresenta il singolo salvadanaio
 */
@Deprecated("Sostituito con la nuova sezione Risparmi")
data class Goal(

	@SerializedName("id")
	val id: Long?,

	@SerializedName("title")
	var title: String? = null,

	@SerializedName("image")
	var image: String? = null,

	@SerializedName("currentAmount")
	var currentAmount: BigDecimal? = null,

	@SerializedName("remainingAmount")
	var remainingAmount: BigDecimal? = null,

	@SerializedName("totalAmount")
	var totalAmount: BigDecimal? = null,

	@SerializedName("dailyRateAmount")
	var dailyRateAmount: BigDecimal? = null,

	@SerializedName("startDate")
	var startDate: Long? = null,

	@SerializedName("endDate")
	var endDate: Long? = null,

	@SerializedName("status")
	var status: String? = null,

	@SerializedName("percentage")
	var percentage: BigDecimal? = null,

	@SerializedName("remainingPercentage")
	var remainingPercentage: BigDecimal? = null,

	@SerializedName("category")
	var category: Category? = null,

	@SerializedName("user")
	var user: String? = null
	) {

	/**
     * Costruisce un goal dai dati di un [GoalUpdatingBean]
     *
     * @param bean serve solo x popolare Goal
     */
    constructor(bean: GoalUpdatingBean) : this(
        bean.id,
        bean.title,
        bean.image,
        bean.currentAmount?.let { BigDecimal(it.toString()) },
        null,
        bean.totalAmount?.let { BigDecimal(it.toString()) },
        null,
        null,
        null,
        bean.status,
        null,
        null,
        null,
        null
    )

	/**
	 * Mappa un goal dal modello di tipo Goal al tipo GoalLinkedToMovement.
	 *
	 * @return un [GoalLinkedToMovement] valorizzato con i dati corrispondenti di questo goal.
	 */
    fun castToLinkedGoal() = GoalLinkedToMovement(id,
        title,
        image,
        currentAmount,
        remainingAmount,
        totalAmount,
        dailyRateAmount,
        startDate,
        endDate,
        status,
        percentage,
        remainingPercentage,
        category,
        user)
}

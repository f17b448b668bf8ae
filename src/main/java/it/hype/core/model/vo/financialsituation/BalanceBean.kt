/*
 * Carries four optional balance amounts that Gson maps to and from the JSON keys named in each
 * annotation.
 */
package it.hype.core.model.vo.financialsituation

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a key missing from the JSON leaves that amount null.
 */
data class BalanceBean(

	@field:SerializedName("spendable")
	val spendable: Double? = null,

	@field:SerializedName("balance")
	val balance: Double? = null,

	@field:SerializedName("savedAmountForGoals")
	val savedAmountForGoals: Double? = null,

	@field:SerializedName("scheduledActivities")
	val scheduledActivities: Double? = null
	)

/*
 * Gson-mapped deposit record, not Parcelable, whose raw status string is turned into a
 * DepositStatus only when enumStatus is read.
 */
package it.hype.core.model.vo.contideposito

import com.google.gson.annotations.SerializedName

data class Deposit(

	@SerializedName("title")
	val title: String?,

	@SerializedName("status")
	val status: String?,

	@SerializedName("icon")
	val icon: String?,

	@SerializedName("amount")
	val amount: Int?,

	@SerializedName("processId")
	val processId: String?,

	@SerializedName("accountId")
	val accountId: String?,

	@SerializedName("detailUrl")
	val detailUrl: String?,

	@SerializedName("disclaimerUrl")
	val disclaimerUrl: String?,

	@SerializedName("expirationDate")
	val expirationDate: String?
) {
	/**
	 * Recomputed on every read, with no caching; it gives null when status is null or matches no
	 * constant name exactly.
	 */
	val enumStatus get() = DepositStatus.get(status)
}

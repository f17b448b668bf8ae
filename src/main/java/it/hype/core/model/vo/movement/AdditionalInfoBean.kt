/*
 * Holds optional extra details of a movement, read from and written to JSON by Gson under the keys
 * given in each SerializedName annotation. The annotations target the backing fields, because Gson
 * reads and writes fields by reflection and not through the Kotlin properties.
 */
package it.hype.core.model.vo.movement

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.category.Category

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor. Gson can
 * use it, and JSON keys that are absent stay null. Latitude and longitude are kept as strings.
 */
data class AdditionalInfoBean(

	@field:SerializedName("reference")
	val reference: String? = null,

	@field:SerializedName("surName")
	val surName: String? = null,

	@field:SerializedName("pendingHypers")
	val pendingHypers: Boolean? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("mobileNumber")
	val mobileNumber: String? = null,

	@field:SerializedName("category")
	val category: Category? = null,

	@field:SerializedName("memo")
	val memo: String? = null,

	@field:SerializedName("date")
	val date: String? = null,

	@field:SerializedName("accountingDate")
	val accountingDate: String? = null,

	@field:SerializedName("documentUrl")
	val documentUrl: String? = null,

	@field: SerializedName("imagePreviewUri")
	val imagePreviewUri: String? = null,

	@field: SerializedName("image")
	val image: String? = null,

	@field: SerializedName("imageUri")
	val imageUri: String? = null,

	@field: SerializedName("cro")
	val cro: String? = null,

	@field: SerializedName("address")
	val address: String? = null,

	@field: SerializedName("city")
	val city: String? = null,

	@field: SerializedName("merchantId")
	val merchantId: String? = null,

	@field: SerializedName("latitude")
	val latitude: String? = null,

	@field: SerializedName("longitude")
	val longitude: String? = null,

	@field: SerializedName("alias")
	val alias: String? = null,

	@field: SerializedName("province")
	val province: String? = null
)

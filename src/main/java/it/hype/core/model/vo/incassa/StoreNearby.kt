/*
 * Describes a nearby store decoded by Gson from snake_case JSON keys: coordinates kept as strings,
 * street address, optional phone and logo URLs, a parking flag, distance, minutes until closing, a
 * partner id and a list of OpeningHoursPerDay entries. Only phone, parking and the two logo URLs
 * have Kotlin defaults.
 */
package it.hype.core.model.vo.incassa

import com.google.gson.annotations.SerializedName

data class StoreNearby(
    @SerializedName("id") val id: Int,
    @SerializedName("lat") val latitude: String,
    @SerializedName("lng") val longitude: String,
    @SerializedName("street_and_no") val address: String,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("parking") val parking: Boolean = false,
    @SerializedName("logo_url") val urlLogo: String? = null,
    @SerializedName("logo_thumbnail_url") val urlThumbnail: String? = null,
    @SerializedName("minutes_until_close") val remaningTime: Int,
    @SerializedName("offline_partner_id") val offlinePartnerId: Int,
    @SerializedName("distance") val distance: Float,
    @SerializedName("title") val title: String,
    @SerializedName("zipcode") val zipcode: String,
    @SerializedName("city") val city: String,
    @SerializedName("opening_hours_per_day") val openingHoursPerDay: List<OpeningHoursPerDay>
)

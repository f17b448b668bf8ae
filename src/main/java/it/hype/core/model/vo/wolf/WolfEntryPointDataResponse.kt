/*
 * Gson-mapped entry-point payload: a logo plus two titled sections, an on-air feed slider of
 * WolfEntryPointContent items and a market slider of WolfEntryPointOffer items.
 */
package it.hype.core.model.vo.wolf

import com.google.gson.annotations.SerializedName

data class WolfEntryPointDataResponse(
    @SerializedName("logo")
        val logo: WolfRemoteImage,
    @SerializedName("onAirTitle")
        val onAirTitle: String,
    @SerializedName("onAirSubtitle")
        val onAirSubtitle: String,
    @SerializedName("feedSlider")
        val feedSlider: List<WolfEntryPointContent>,
    @SerializedName("marketTitle")
        val marketTitle: String,
    @SerializedName("marketSubtitle")
        val marketSubtitle: String,
    @SerializedName("marketSlider")
        val marketSlider: List<WolfEntryPointOffer>)

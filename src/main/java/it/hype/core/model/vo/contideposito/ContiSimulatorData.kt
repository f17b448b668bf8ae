/*
 * Holds simulator settings parsed from JSON by Gson, with each field nullable because any key may
 * be absent.
 */
package it.hype.core.model.vo.contideposito

import com.google.gson.annotations.SerializedName

data class ContiSimulatorData(
    @SerializedName("depositRange")
    val depositRange: List<Int>?,
    @SerializedName("durationRange")
    val durationRange: List<Int>?,
    @SerializedName("products")
    val products: List<Product>?,
    @SerializedName("rules")
    val rules: List<Rule>?,
    @SerializedName("currentSelection")
    val currentSelection: CurrentSelection?,
    @SerializedName("footer")
    val footer: String?
) {
    /**
     * Computed on every read, not stored. It is true only when all six fields are non-null. An
     * empty list still counts as present.
     */
    val allIsNotNull: Boolean
        get() = depositRange != null
                && durationRange != null
                && products != null
                && rules != null
                && currentSelection != null
                && footer != null
}

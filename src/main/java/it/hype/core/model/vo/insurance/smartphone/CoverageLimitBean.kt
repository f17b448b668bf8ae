/*
 * Price bounds read from the min_price and max_price JSON keys through Gson annotations.
 */
package it.hype.core.model.vo.insurance.smartphone

import com.google.gson.annotations.SerializedName

class CoverageLimitBean(
    @SerializedName("min_price")
    val minPrice: Float,
    @SerializedName("max_price")
    val maxPrice: Float
)

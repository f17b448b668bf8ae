/*
 * Deductible values from JSON; every field is nullable, so any key may be absent or null.
 */
package it.hype.core.model.vo.insurance.smartphone

import com.google.gson.annotations.SerializedName

class DeductibleBean(
    @SerializedName("fixed_amount")
    val fixedAmount: Float?,
    @SerializedName("percentage")
    val percentage: Float?,
    @SerializedName("base")
    val base: Float?
)

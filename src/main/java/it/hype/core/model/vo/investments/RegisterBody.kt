/*
 * Gson-mapped body of three booleans, each defaulting to true, so RegisterBody() sends all three
 * set to true.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName

data class RegisterBody(
    @SerializedName("dataPortability")
    val dataPortability: Boolean = true,
    @SerializedName("education")
    val education: Boolean = true,
    @SerializedName("termAndCondition")
    val termAndCondition: Boolean = true
)

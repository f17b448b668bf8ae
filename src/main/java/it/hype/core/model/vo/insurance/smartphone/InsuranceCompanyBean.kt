/*
 * Insurer record that reads the logo JSON key into urlLogo, alongside id and name.
 */
package it.hype.core.model.vo.insurance.smartphone

import com.google.gson.annotations.SerializedName

class InsuranceCompanyBean(
    @SerializedName("id")
    val id: Long,
    @SerializedName("logo")
    val urlLogo: String,
    @SerializedName("name")
    val name: String
)

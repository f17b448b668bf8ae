/*
 * Holds one customer's answers about account purpose, assets, economic activity, income and fund
 * sources, and ties to public or political operators as an immutable value that Gson reads from
 * and writes to JSON. Each property is bound by its annotation to a JSON key spelled exactly like
 * it.
 */
package it.hype.core.model.vo.contideposito

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor, and any key
 * missing from the JSON stays null. Flags are Boolean? so an absent answer stays null rather than
 * false. assetSource is the only list and maps a JSON array of strings. Equality and copy compare
 * or carry all fields.
 */
data class KycBean(
    @SerializedName("accountAim")
    val accountAim: String? = null,
    @SerializedName("accountType")
    val accountType: String? = null,
    @SerializedName("asset")
    val asset: String? = null,
    @SerializedName("assetSource")
    val assetSource: List<String>? = null,
    @SerializedName("countryOfEconomicActivity")
    val countryOfEconomicActivity: String? = null,
    @SerializedName("economicActivity")
    val economicActivity: String? = null,
    @SerializedName("economicSector")
    val economicSector: String? = null,
    @SerializedName("fundSource")
    val fundSource: String? = null,
    @SerializedName("fundSourceOther")
    val fundSourceOther: String? = null,
    @SerializedName("hasRelationWithPublicOrPoliticOperator")
    val hasRelationWithPublicOrPoliticOperator: Boolean? = null,
    @SerializedName("incomeSource")
    val incomeSource: String? = null,
    @SerializedName("incomeSourceOther")
    val incomeSourceOther: String? = null,
    @SerializedName("isAccountForCryptocurrencies")
    val isAccountForCryptocurrencies: Boolean? = null,
    @SerializedName("isPep")
    val isPep: Boolean? = null,
    @SerializedName("netAnnualIncomeRange")
    val netAnnualIncomeRange: String? = null,
    @SerializedName("operatorRelationType")
    val operatorRelationType: String? = null,
    @SerializedName("operatorServiceCountry")
    val operatorServiceCountry: String? = null,
    @SerializedName("operatorServiceIsOver")
    val operatorServiceIsOver: Boolean? = null,
    @SerializedName("operatorServiceType")
    val operatorServiceType: String? = null,
    @SerializedName("profession")
    val profession: String? = null,
    @SerializedName("provinceOfEconomicActivity")
    val provinceOfEconomicActivity: String? = null,
    @SerializedName("serviceCountry")
    val serviceCountry: String? = null,
    @SerializedName("serviceEndPeriod")
    val serviceEndPeriod: String? = null,
    @SerializedName("serviceIsOver")
    val serviceIsOver: Boolean? = null,
    @SerializedName("serviceType")
    val serviceType: String? = null
)

package it.hype.core.model.vo.insurance.auto

/**
 * Attributes:
 *
 * prettyPrice: il totale formattato come stringa
 * prettyPriceDiscounted: il totale scontato formattato come stringa
 */
data class Recap(
    val prettyPrice: String,
    val prettyPriceDiscounted: String? = null,
    val priceDiscounted: String,
    val listInsuranceData: List<InsuranceData>?,
    val userData: List<UserData>,
    val guarantees: List<GuaranteeSimple>?,
    val logo: String,
    val showBanner: Boolean,
    val provider: ProviderBean? = null,
    var privacy: String? = null,
    var canBePayed: Boolean,
    var redirectUri: String? = null,
    val renewal: Boolean
)

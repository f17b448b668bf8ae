package it.hype.core.model.vo.insurance.auto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A vehicle category the quote can be asked for (the legacy layer's /insurance/category/vehicle):
 * its id, name (e.g. MOTORCYCLE), the text shown and the link of its disclaimer.
 */
data class VehicleType(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("link") val link: String? = null
)

/** The drive types' description (/insurance/fastquote/drivetype/desc). */
data class DescVehicleBean(
    @SerializedName("value") val value: String? = null
)

/** An insurance partner that quotes the vehicle: its name (a ProviderType), text and logo. */
@Parcelize
data class Provider(
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("logoUrl") val logoUrl: String? = null
) : Parcelable

/** A drive type offered for the quote, as the user chooses among them. */
@Parcelize
data class TypeOfGuide(
    val key: String,
    val title: String,
    val body: String,
    var selected: Boolean
) : Parcelable

/** An entry of a partner's help page: its key and text. */
data class HelpPreventiveBean(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String
)

/** A subtitle row of the bundles list. */
data class Subtitle(val text: String)

/** Which screen opens the recap: a saved quote, or the bundles or the additional options chosen. */
enum class TypeRecap {
    PREVENTIVE,
    BUNDLES,
    ADDITIONAL
}

/** Which options an info screen describes: the bundles or the additional ones. */
enum class Typeinfo {
    BUNDLES,
    ADDITIONAL
}

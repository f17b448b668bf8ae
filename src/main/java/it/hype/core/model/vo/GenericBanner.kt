/*
 * Banner with text, images, a footer disclaimer and up to two actions, read from JSON by Gson and
 * able to travel in a Parcel. Only secondaryAction and qarExpired are var, so only those two can
 * be reassigned after parsing.
 */
package it.hype.core.model.vo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GenericBanner(


    @SerializedName("description")
    val description: String? = null,
    @SerializedName("footer")
    val footer: FooterDisclaimer? = null,
    @SerializedName("footerImage")
    val footerImage: String? = null,

    @SerializedName("image")
    val image: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("action")
    val action: Action? = null,
    @SerializedName("secondaryAction")
    var secondaryAction: Action? = null,
    @SerializedName("expiredQar")
    var qarExpired: Boolean? = null
) : Parcelable {
    /**
     * Reads seven values in the order of the first seven fields and passes null for qarExpired, so
     * that flag is not restored through this constructor.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(FooterDisclaimer::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Action::class.java.classLoader),
        parcel.readParcelable(Action::class.java.classLoader),
        null
    )

}

/*
 * A shop offer that can be passed as a Parcelable: writeToParcel flattens its six fields, and
 * CREATOR rebuilds the offer through the Parcel constructor, which reads them back in the same
 * order.
 */
package it.hype.core.model.vo.buyon.shop

import android.os.Parcel
import android.os.Parcelable

data class Offer(
    var offerId: Int? = null,
    var title: String? = null,
    var description: String? = null,
    var coupon: String? = null,
    var conditions: String? = null,
    var urlRedirect: String? = null
) : Parcelable {

    /**
     * readValue with a cast keeps a null offerId null, which readInt could not do; it pairs with
     * writeValue below, and the read order must match the write order.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(offerId)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(coupon)
        dest.writeString(conditions)
        dest.writeString(urlRedirect)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Offer> = object : Parcelable.Creator<Offer> {
            override fun createFromParcel(source: Parcel): Offer = Offer(source)
            override fun newArray(size: Int): Array<Offer?> = arrayOfNulls(size)
        }
    }
}

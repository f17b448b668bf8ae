/*
 * Shop holds one shop's data and lets it travel between Android components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Nullable Int and Boolean fields go through
 * writeValue and readValue so that null survives the round trip; lists come back empty instead of
 * null.
 */
package it.hype.core.model.vo.buyon.shop

import android.os.Parcel
import android.os.Parcelable

data class Shop(
    var shopId: Int? = null,
    var description: String? = null,
    var categories: List<Category> = ArrayList(),
    var name: String? = null,
    var url: String? = null,
    var urlImage: String? = null,
    var urlBgImage: String? = null,
    var urlRedirect: String? = null,
    var cashbackMax: String? = null,
    var cashbackType: String? = null,
    var enable: Boolean? = null,
    var bgImage: String? = null,
    var logoImage: String? = null,
    var crunchLogoUrl: String? = null,
    var crunchBgUrl: String? = null,
    var events: List<Event> = ArrayList(),
    var offers: List<Offer> = ArrayList(),
    var terms: List<String> = ArrayList()
) : Parcelable {

    /**
     * Every read here must match writeToParcel in position and type, because a Parcel has no field
     * names; adding, removing or reordering a field in only one of the two shifts all later
     * values.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.createTypedArrayList(Category.CREATOR) ?: emptyList(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.createTypedArrayList(Event.CREATOR) ?: emptyList(),
        source.createTypedArrayList(Offer.CREATOR) ?: emptyList(),
        source.createStringArrayList() ?: emptyList()
    )

    /**
     * Each line pairs with one argument of the Parcel constructor, in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue stores a type tag, so a null shopId reads back as null, not 0.
        dest.writeValue(shopId)
        dest.writeString(description)
        // writeTypedList uses each Category's own writeToParcel; createTypedArrayList rebuilds
        // them through Category.CREATOR.
        dest.writeTypedList(categories)
        dest.writeString(name)
        dest.writeString(url)
        dest.writeString(urlImage)
        dest.writeString(urlBgImage)
        dest.writeString(urlRedirect)
        dest.writeString(cashbackMax)
        dest.writeString(cashbackType)
        dest.writeValue(enable)
        dest.writeString(bgImage)
        dest.writeString(logoImage)
        dest.writeString(crunchLogoUrl)
        dest.writeString(crunchBgUrl)
        dest.writeTypedList(events)
        dest.writeTypedList(offers)
        dest.writeStringList(terms)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Shop> = object : Parcelable.Creator<Shop> {
            override fun createFromParcel(source: Parcel): Shop {
                return Shop(source)
            }

            override fun newArray(size: Int): Array<Shop?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds one entry of four optional strings (key, link, size, value) that Gson fills from JSON by
 * their serialized names. It travels between Android components as a Parcelable, and the parcel
 * constructor reads the strings back in the same order that writeToParcel writes them.
 */
package it.hype.core.model.vo.bonifico

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RiepilogoField(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("size")
    val size: String? = null,
    @SerializedName("value")
    val value: String? = null
) : Parcelable {
    /**
     * The read order must match the write order in writeToParcel (key, link, size, value), or the
     * values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(link)
        parcel.writeString(size)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RiepilogoField> {
        override fun createFromParcel(parcel: Parcel): RiepilogoField {
            return RiepilogoField(parcel)
        }

        override fun newArray(size: Int): Array<RiepilogoField?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries a status, title, html, action and footer that Gson fills from JSON and Android can pass
 * as a Parcelable, with CREATOR rebuilding instances through the parcel constructor.
 */
package it.hype.core.model.vo.cashback

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import it.hype.core.generics.getHypeLocale
import it.hype.core.model.vo.Action

data class TandCBean(
    @SerializedName("status")
    val status: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("html")
    var html: String,
    @SerializedName("action")
    val action: Action,
    @SerializedName("footer")
    val footer: String
): Parcelable {

    /**
     * True only when status, lowercased with getHypeLocale(), equals "signed": "SIGNED" gives
     * true, "pending" gives false.
     */
    val enabled: Boolean
        get() = status.lowercase(getHypeLocale()) == "signed"

    /**
     * Null strings come back as empty strings and a null action as Action("",""), so no field is
     * null after unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(Action::class.java.classLoader) ?: Action("",""),
        parcel.readString() ?: ""
        ) {
    }

    /**
     * The write order must match the constructor's read order, or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(status)
            writeString(title)
            writeString(html)
            writeParcelable(action, flags)
            writeString(footer)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TandCBean> {
        override fun createFromParcel(parcel: Parcel): TandCBean {
            return TandCBean(parcel)
        }

        override fun newArray(size: Int): Array<TandCBean?> {
            return arrayOfNulls(size)
        }
    }
}

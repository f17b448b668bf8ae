/*
 * Carries a status and motivation pair and writes it to a Parcel as two strings. Android rebuilds
 * it through the JvmField CREATOR.
 */
package it.hype.core.model.vo.bonifico

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

data class BonificoError (
    val status : String? = null,
    val motivation : String? = null
) : Parcelable{
    /**
     * Reads status before motivation, matching writeToParcel. A null written on either side reads
     * back as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(status)
        writeString(motivation)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BonificoError> = object : Parcelable.Creator<BonificoError> {
            override fun createFromParcel(source: Parcel): BonificoError = BonificoError(source)
            override fun newArray(size: Int): Array<BonificoError?> = arrayOfNulls(size)
        }
    }
}

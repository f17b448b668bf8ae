/*
 * Gson-mapped trigger definition that can also be passed through an Android Parcel and sorted by
 * id. The Parcel constructor and writeToParcel must handle the fields in the same order, and
 * CREATOR rebuilds instances through that constructor.
 */
package it.hype.core.model.vo.triggers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField
import kotlin.jvm.Transient

data class Trigger(
    @SerializedName("indicator")
    val indicator: String = "",
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("value")
    val value: Double = 0.0,
    @SerializedName("subIndicator")
    val subIndicator: String? = null,
    @SerializedName("operator")
    val operator: String = "",
    @SerializedName("activated")
    val activated: Boolean = false,
) : Parcelable, Comparable<Trigger> {
    /**
     * Transient, so Gson skips this field. It is also never written to the Parcel, so it comes
     * back empty after unparceling.
     */
    @Transient
    var prettyCategoryName = ""

    /**
     * Reads in exactly the order writeToParcel writes. A null indicator or operator falls back to
     * "".
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readDouble(),
        source.readString(),
        source.readString() ?: "",
        1 == source.readInt()
    )

    override fun writeToParcel(writeParcel: Parcel, flags: Int) {
        writeParcel.writeString(indicator)
        // writeValue is paired with readValue so that a null id survives the round trip.
        writeParcel.writeValue(id)
        writeParcel.writeDouble(value)
        writeParcel.writeString(subIndicator)
        writeParcel.writeString(operator)
        // The boolean is stored as 1 or 0, and the constructor treats only 1 as true.
        writeParcel.writeInt((if (activated) 1 else 0))
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Non-null ids compare by difference; if only this id is set the result is 1, if neither is
     * set 0, otherwise -1.
     */
    override fun compareTo(other: Trigger) = if (id != null && other.id != null) {
        // For example, ids 3 and 7 give -4, so this trigger sorts first.
        id - other.id
    } else if (id != null && other.id == null) {
        1
    } else if (id == null && other.id == null) {
        0
    } else {
        -1
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Trigger> = object : Parcelable.Creator<Trigger> {
            // Required by Parcelable; it delegates to the Parcel constructor above.
            override fun createFromParcel(source: Parcel): Trigger {
                return Trigger(source)
            }

            override fun newArray(size: Int): Array<Trigger?> {
                return arrayOfNulls(size)
            }
        }
    }
}

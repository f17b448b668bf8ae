/*
 * Holds one trigger rule that Gson fills from JSON by the serialized names and that Android passes
 * between components as a Parcelable. Triggers sort by id, and those without an id come first.
 */
package it.hype.app.mvp.model.triggers

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Trigger(
        @SerializedName("indicator")
        val indicator:String = "",

        @SerializedName("id")
        val id:Int? = null,

        @SerializedName("value")
        val value:Double = 0.0,

        @SerializedName("subIndicator")
        val subIndicator:String? = null,

        @SerializedName("operator")
        val operator:String = "",

        @SerializedName("activated")
        val activated:Boolean = false

) : Parcelable, Comparable<Trigger> {

    /**
     * Gson skips this field and the parcel does not carry it, so it falls back to "" after either
     * round trip.
     */
    @Transient var prettyCategoryName:String = ""

    /**
     * Ids 3 and 7 give -4. A trigger without an id ranks below one with an id, and two without ids
     * tie.
     */
    override fun compareTo(other:Trigger) = if (id != null && other.id != null) {
        id - other.id
    } else if (id != null && other.id == null) {
        1
    } else if (id == null && other.id == null) {
        0
    } else {
        -1
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, and turns a null indicator or
     * operator into "".
     */
    constructor(source:Parcel) : this(
            source.readString() ?: "",
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readDouble(),
            source.readString(),
            source.readString() ?: "",
            1 == source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest:Parcel, flags:Int) = with(dest) {
        writeString(indicator)
        // writeValue is used so that a null id survives the parcel.
        writeValue(id)
        writeDouble(value)
        writeString(subIndicator)
        writeString(operator)
        writeInt((if (activated) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR:Parcelable.Creator<Trigger> = object : Parcelable.Creator<Trigger> {
            override fun createFromParcel(source:Parcel):Trigger {
                return Trigger(source)
            }
            override fun newArray(size:Int):Array<Trigger?> = arrayOfNulls(size)
        }
    }

}

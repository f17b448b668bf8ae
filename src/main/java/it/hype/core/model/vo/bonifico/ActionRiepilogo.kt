/*
 * Holds one action entry of a summary, read from the JSON keys action, title and type, and makes
 * it Parcelable. The Parcel constructor and writeToParcel must use the same field order.
 */
package it.hype.core.model.vo.bonifico

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ActionRiepilogo(
        @SerializedName("action")
        val action: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("type")
        val type: String? = null
) : Parcelable {
    /**
     * Reads the strings back in the order writeToParcel wrote them: action, then title, then type.
     * Changing the order on only one side would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionRiepilogo> {
        override fun createFromParcel(parcel: Parcel): ActionRiepilogo {
            return ActionRiepilogo(parcel)
        }

        override fun newArray(size: Int): Array<ActionRiepilogo?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Groups a list of summary fields with one action, mapped from the JSON keys fields and action,
 * and writes both to a Parcel. The list goes first and the action second, and the Parcel
 * constructor reads them back in that order.
 */
package it.hype.core.model.vo.bonifico

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CheckRiepilogoBean(
        @SerializedName("fields")
        val field: List<RiepilogoField>? = null,
        @SerializedName("action")
        val action: ActionRiepilogo? = null
) : Parcelable
{
    // RiepilogoField's companion acts as the creator for each list element. A null list written by
    // writeTypedList comes back as null.
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(RiepilogoField),
            parcel.readParcelable(ActionRiepilogo::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(field)
        parcel.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
            Parcelable.Creator<CheckRiepilogoBean> {
        override fun createFromParcel(parcel: Parcel): CheckRiepilogoBean {
            return CheckRiepilogoBean(parcel)
        }

        override fun newArray(size: Int): Array<CheckRiepilogoBean?> {
            return arrayOfNulls(size)
        }
    }
}

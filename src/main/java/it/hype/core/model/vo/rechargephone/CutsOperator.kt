/*
 * Carries an operator code, its display name and a list of string cuts; Gson fills it from JSON by
 * the serialized names, and it travels between Android components as a Parcelable.
 */
package it.hype.core.model.vo.rechargephone

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CutsOperator(@SerializedName("operator") val operator: String? = null, @SerializedName("operatorName") val operatorName: String? = null, @SerializedName("cuts") val cuts: MutableList<String>? =
        mutableListOf()) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them, so reordering either side
     * would swap the two strings.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operator)
        parcel.writeString(operatorName)
        // A null list is written as a marker, which createStringArrayList reads back as null.
        parcel.writeStringList(cuts)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CutsOperator> {
        override fun createFromParcel(parcel: Parcel): CutsOperator {
            return CutsOperator(parcel)
        }

        override fun newArray(size: Int): Array<CutsOperator?> {
            return arrayOfNulls(size)
        }
    }
}

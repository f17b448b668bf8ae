/*
 * Carries a barcode image code, an amount and a description between Android components as a
 * Parcelable. The parcel constructor reads the three strings in the same order that writeToParcel
 * writes them.
 */
package it.hype.core.model.vo.incassa

import android.os.Parcel
import android.os.Parcelable

data class BarcodeBundle(
    val imgCode: String,
    val amount: String,
    val description: String = ""
) : Parcelable {
    /**
     * A null string read from the parcel becomes an empty string, so a rebuilt bundle never has
     * null fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imgCode)
        parcel.writeString(amount)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BarcodeBundle> {
        override fun createFromParcel(parcel: Parcel): BarcodeBundle {
            return BarcodeBundle(parcel)
        }

        override fun newArray(size: Int): Array<BarcodeBundle?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns a copy with only the description replaced; for example, bundle + "note" keeps
     * imgCode and amount and sets the description to "note".
     */
    operator fun plus(newDescription: String) : BarcodeBundle {
        return BarcodeBundle(this.imgCode, this.amount, newDescription)
    }
}

/*
 * Carries a confirm-payment failure across Android parcels: a required status plus an optional
 * free-text motivation. The secondary constructor reads exactly what writeToParcel writes, in the
 * same order, and CREATOR routes unparceling through that constructor.
 */
package it.hype.core.model.vo.confirmpayment

import android.os.Parcel
import android.os.Parcelable

data class ConfirmPaymentError(val status: ConfirmPaymentStatus, val motivation: String? = null) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ConfirmPaymentStatus::class.java.classLoader)!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(status, flags)
        parcel.writeString(motivation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfirmPaymentError> {
        override fun createFromParcel(parcel: Parcel): ConfirmPaymentError {
            return ConfirmPaymentError(parcel)
        }

        override fun newArray(size: Int): Array<ConfirmPaymentError?> {
            return arrayOfNulls(size)
        }
    }
}

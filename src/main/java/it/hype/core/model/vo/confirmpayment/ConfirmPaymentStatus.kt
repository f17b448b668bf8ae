/*
 * Lists the outcomes a payment confirmation can have and lets them travel in parcels by constant
 * name. writeToParcel stores name, and the nested Creator, exposed as the static CREATOR field,
 * turns it back with valueOf.
 */
package it.hype.core.model.vo.confirmpayment

import android.os.Parcel
import android.os.Parcelable

enum class ConfirmPaymentStatus(val prettyString: String) : Parcelable {
    ERROR("ERROR"),
    TIMEOUT("TIMEOUT"),
    AUTHORIZE("AUTHORIZE"),
    NOT_AUTHORIZE("NOT_AUTHORIZE");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<ConfirmPaymentStatus> {
        override fun createFromParcel(source: Parcel): ConfirmPaymentStatus {
            // An unknown or null name throws instead of yielding a default.
            return valueOf(source.readString()!!)
        }
        override fun newArray(size: Int): Array<ConfirmPaymentStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmPaymentStatus> = Creator()
    }
}

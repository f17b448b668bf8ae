/*
 * A shop cashback event that can be passed between screens as a Parcelable, written and read as
 * three strings in one fixed order.
 */
package it.hype.core.model.vo.buyon.shop

import android.os.Parcel
import android.os.Parcelable

data class Event(
    var description: String? = null,
    var cashback: String? = null,
    var cashbackType: String? = null
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them; changing one order without the
     * other swaps the fields' values.
     */
    constructor(source: Parcel) : this(source.readString(), source.readString(), source.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(cashback)
        dest.writeString(cashbackType)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = object : Parcelable.Creator<Event> {
            override fun createFromParcel(source: Parcel): Event = Event(source)
            override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
        }
    }
}

package it.hype.core.model.vo.buyon.shop

import android.os.Parcel
import android.os.Parcelable

/**
 * A shop's category as the shop list sends it; nothing reads its fields, it only travels with the shop.
 */
class Category : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            override fun createFromParcel(source: Parcel): Category = Category()
            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }
    }
}

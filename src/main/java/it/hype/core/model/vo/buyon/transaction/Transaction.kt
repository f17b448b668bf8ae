/*
 * Models a single cashback purchase event, with string fields mapped from JSON by Gson, made
 * Parcelable so BuyonPayments can write and read a list of them. The eight strings are written in
 * declaration order and read back positionally by the Parcel constructor through CREATOR.
 */
package it.hype.core.model.vo.buyon.transaction

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

data class Transaction(
        @SerializedName("shop_id") var shopId:String? = null,
        @SerializedName("shop_name") var shopName:String? = null,
        @SerializedName("event_id") var eventId:String? = null,
        @SerializedName("description") var description:String? = null,
        @SerializedName("purchase_date") var purchaseDate:String? = null,
        @SerializedName("cashback") var cashback:String? = null,
        @SerializedName("type") var type:String? = null,
        @SerializedName("net-cashback") var netCashback:String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each writeString pairs with one readString in the Parcel constructor, so both sides must
     * keep this exact order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shopId)
        dest.writeString(shopName)
        dest.writeString(eventId)
        dest.writeString(description)
        dest.writeString(purchaseDate)
        dest.writeString(cashback)
        dest.writeString(type)
        dest.writeString(netCashback)
    }

    /**
     * Null fields survive the round trip, since readString returns null where null was written.
     */
    constructor(source: Parcel): this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    companion object {
        // JvmField makes CREATOR a true static field, as Parcelable requires.
        @JvmField
        val CREATOR: Parcelable.Creator<Transaction> = object : Parcelable.Creator<Transaction> {
            override fun createFromParcel(source: Parcel): Transaction {
                return Transaction(source)
            }
            override fun newArray(size: Int): Array<Transaction?> {
                return arrayOfNulls(size)
            }
        }
    }
}

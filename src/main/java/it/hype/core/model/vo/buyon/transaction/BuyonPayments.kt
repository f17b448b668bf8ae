/*
 * Models one cashback payment with its nested purchase transactions, mapped from JSON through the
 * Gson names and passed between Android components as a Parcelable. writeToParcel writes the five
 * strings and then the transaction list, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package it.hype.core.model.vo.buyon.transaction

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

data class BuyonPayments(
        @SerializedName("document_url") var documentUrl:String? = null,
        @SerializedName("cashback") var cashback:String? = null,
        @SerializedName("payment_date") var paymentDate:String? = null,
        @SerializedName("status") var status:String? = null,
        @SerializedName("net-cashback") var netCashback:String? = null,
        @SerializedName("transactions") var transactions:List<Transaction> = ArrayList(),
) : Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Field order here is the wire format: reads are positional, so changing order on one side
         * only shifts every later value.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(documentUrl)
                dest.writeString(cashback)
                dest.writeString(paymentDate)
                dest.writeString(status)
                dest.writeString(netCashback)
                dest.writeTypedList(transactions)
        }

        /**
         * createTypedArrayList can yield null, so a missing list becomes empty and transactions
         * stays non-null.
         */
        constructor(source: Parcel): this(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.createTypedArrayList<Transaction>(Transaction.CREATOR) ?: emptyList()
        )

        companion object {
                // JvmField makes CREATOR a static field, which Android's Parcelable lookup
                // requires.
                @JvmField
                val CREATOR: Parcelable.Creator<BuyonPayments> = object : Parcelable.Creator<BuyonPayments> {
                        override fun createFromParcel(source: Parcel): BuyonPayments {
                                return BuyonPayments(source)
                        }
                        override fun newArray(size: Int): Array<BuyonPayments?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}

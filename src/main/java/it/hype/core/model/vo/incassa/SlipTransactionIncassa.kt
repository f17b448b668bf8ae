/*
 * Holds a payment slip decoded by Gson from snake_case JSON keys, and lets Android pass it between
 * components as a Parcel. writeToParcel writes the six values as strings, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package it.hype.core.model.vo.incassa

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class SlipTransactionIncassa(
    @SerializedName("id") val id: String,
    @SerializedName("url_barcode") val urlBarcode: String,
    @SerializedName("barcode_ean13") val ean13: String,
    @SerializedName("checkout_token") val checkoutToken: String,
    @SerializedName("expires_at") val expiresAt: String,
    @SerializedName("amount") val amount: BigDecimal
) : Parcelable {
    /**
     * A null string read from the Parcel becomes an empty string for the five text fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        BigDecimal(parcel.readString())
    )

    /**
     * The write order must match the read order in the Parcel constructor, or values land in the
     * wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(urlBarcode)
        parcel.writeString(ean13)
        parcel.writeString(checkoutToken)
        parcel.writeString(expiresAt)
        // The amount travels as its toString text, so 12.50 keeps its scale when rebuilt.
        parcel.writeString(amount.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SlipTransactionIncassa> {
        override fun createFromParcel(parcel: Parcel): SlipTransactionIncassa {
            return SlipTransactionIncassa(parcel)
        }

        override fun newArray(size: Int): Array<SlipTransactionIncassa?> {
            return arrayOfNulls(size)
        }
    }
}

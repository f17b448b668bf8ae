/*
 * Carries the fee, amount limits and deposit counts for cash deposits. Gson fills it from JSON,
 * and as a Parcelable it can be passed between Android components. The parcel constructor reads
 * fields in exactly the order writeToParcel writes them, so the two must change together.
 */
package it.hype.core.model.vo.incassa

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class InfoIncassaBean(
    @SerializedName("fee")
    val fee: BigDecimal?,
    @SerializedName("isPercentageFee")
    val isPercentageFee: Boolean?,
    @SerializedName("minAmount")
    val minAmount: BigDecimal?,
    @SerializedName("maxAmount")
    val maxAmount: BigDecimal?,
    @SerializedName("maxDepositNumber")
    val maxDepositNumber: Int?,
    @SerializedName("depositNumber")
    val depositNumber: Int?,
    @SerializedName("accountType")
    val accountType: String?
) : Parcelable {

    // Reads the fields in the order written by writeToParcel
    constructor(parcel: Parcel) : this(
        parcel.readString()?.let { BigDecimal(it) },
        parcel.readByte() != 0.toByte(),
        parcel.readString()?.let { BigDecimal(it) },
        parcel.readString()?.let { BigDecimal(it) },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    /**
     * BigDecimals travel as strings, so a null stays null and the scale is kept (1.50 comes back
     * as 1.50). A null flag or null counts are written as 0, so they read back as false and 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fee?.toString())
        parcel.writeByte(if (isPercentageFee == true) 1 else 0)
        parcel.writeString(minAmount?.toString())
        parcel.writeString(maxAmount?.toString())
        parcel.writeInt(maxDepositNumber ?: 0)
        parcel.writeInt(depositNumber ?: 0)
        parcel.writeString(accountType)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances, and createFromParcel delegates to the
     * parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<InfoIncassaBean> {
        override fun createFromParcel(parcel: Parcel): InfoIncassaBean {
            return InfoIncassaBean(parcel)
        }

        override fun newArray(size: Int): Array<InfoIncassaBean?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Models one loan, with its amounts, deadline, name and list of instalments, as Gson maps it from
 * JSON. It is also Parcelable, so it can be stored in Android Parcels. The parcel constructor and
 * writeToParcel must stay in step: each field is written and read at the same position, and the
 * instalment list is delegated to Instalment.CREATOR.
 */
package it.hype.app.mvp.model.creditboost

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlin.jvm.JvmField

data class Loan(@SerializedName("id") val id: String? = null,
                @SerializedName("amount") val amount: BigDecimal? = null,
                @SerializedName("deadline") val deadline: String? = null,
                @SerializedName("instalment") val instalment: BigDecimal? = null,
                @SerializedName("name") val name: String? = null,
                @SerializedName("paid") val payed: BigDecimal? = null,
                @SerializedName("paid_instalment") val payedInstalment: BigDecimal? = null,
                @SerializedName("amount_instalment") val amountInstalment: BigDecimal? = null,
                @SerializedName("amount_gross") val amountGross: BigDecimal? = null,
                @SerializedName("instalments") val instalments: List<Instalment>? = null) : Parcelable {
    /**
     * Values are read back in the order writeToParcel wrote them: strings with readString,
     * BigDecimal fields as Serializables cast back, and the list last. Adding a field means
     * inserting it at the matching position on both sides.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readSerializable() as BigDecimal?,
            source.readString(),
            source.readSerializable() as BigDecimal?,
            source.readString(),
            source.readSerializable() as BigDecimal?,
            source.readSerializable() as BigDecimal?,
            source.readSerializable() as BigDecimal?,
            source.readSerializable() as BigDecimal?,
            source.createTypedArrayList(Instalment.CREATOR)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeSerializable(amount)
        writeString(deadline)
        writeSerializable(instalment)
        writeString(name)
        writeSerializable(payed)
        writeSerializable(payedInstalment)
        writeSerializable(amountInstalment)
        writeSerializable(amountGross)
        // A null list is written as a marker, and createTypedArrayList then returns null. A null
        // instalments value therefore survives the round trip as null, not as an empty list.
        writeTypedList(instalments)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Loan> = object : Parcelable.Creator<Loan> {
            override fun createFromParcel(source: Parcel): Loan = Loan(source)
            override fun newArray(size: Int): Array<Loan?> = arrayOfNulls(size)
        }
    }
}

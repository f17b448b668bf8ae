/*
 * Models one instalment that Gson reads from the amount, date and state keys. It is Parcelable, so
 * it can be passed through Android Parcels on its own or inside Loan's instalment list.
 */
package it.hype.app.mvp.model.creditboost

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlin.jvm.JvmField

data class Instalment(@SerializedName("amount") val amount: BigDecimal? = null,
                      @SerializedName("date") val deadline: String? = null,
                      @SerializedName("state") val state: String? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them: amount as a Serializable,
     * then deadline, then state. Changing one side without the other makes the parcel be read
     * wrongly.
     */
    constructor(source: Parcel) : this(
            source.readSerializable() as BigDecimal?,
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(amount)
        writeString(deadline)
        writeString(state)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Instalment> = object : Parcelable.Creator<Instalment> {
            override fun createFromParcel(source: Parcel): Instalment = Instalment(source)
            override fun newArray(size: Int): Array<Instalment?> = arrayOfNulls(size)

        }
    }
}

/*
 * Models a payment push notification whose fields all arrive as nullable strings. The companion
 * builds instances from a JSON string or a string map, both through a Koin-resolved Gson, and also
 * serves as the parcel CREATOR. authorizedPaymentDetail parses the nested transactionDetail JSON
 * on demand.
 */
package it.hype.core.model.vo.confirmpayment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

data class PaymentPushTransaction(
    val body: String?,
    val ibcode: String?,
    val pushId: String?,
    val requestId: String?,
    val title: String?,
    val transactionDetail: String?,
    val transactionId: String?,
    val type: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    // Gson instance is resolved through Koin via the companion object
    val authorizedPaymentDetail: AuthorizePaymentDetail?
        get() = try {
            // Parsed anew on every access with nothing cached; malformed JSON gives null rather
            // than an exception.
            CREATOR.get<Gson>().fromJson(transactionDetail, AuthorizePaymentDetail::class.java)
        } catch (ex: JsonSyntaxException) {
            null
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The eight strings must keep the same order as the reading constructor, or fields shift
        // on unparceling.
        parcel.writeString(body)
        parcel.writeString(ibcode)
        parcel.writeString(pushId)
        parcel.writeString(requestId)
        parcel.writeString(title)
        parcel.writeString(transactionDetail)
        parcel.writeString(transactionId)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentPushTransaction>, KoinComponent {
        operator fun invoke(jsonString: String?): PaymentPushTransaction? = try {
            // Null input yields null without touching Gson; a JSON syntax error below also yields
            // null.
            jsonString?.let {
                get<Gson>().fromJson(it, PaymentPushTransaction::class.java)
            }
        } catch (ex: JsonSyntaxException) {
            null
        }

        override fun createFromParcel(parcel: Parcel): PaymentPushTransaction {
            return PaymentPushTransaction(parcel)
        }

        override fun newArray(size: Int): Array<PaymentPushTransaction?> {
            return arrayOfNulls(size)
        }

        /**
         * Example: mapOf("type" to "x") becomes {"type":"x"} and is parsed by the string overload,
         * leaving the other seven fields null.
         */
        operator fun invoke(map: Map<String, String>): PaymentPushTransaction? =
            PaymentPushTransaction(
                JSONObject(map).toString()
            )
    }
}

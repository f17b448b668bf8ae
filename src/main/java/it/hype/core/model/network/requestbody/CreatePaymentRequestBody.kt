/*
 * Parcelable request body for creating a payment. Each property is pinned to a JSON key with
 * SerializedName, so renaming a property does not change what Gson writes.
 */
package it.hype.core.model.network.requestbody

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.pisrecharge.BalancesTypeEnum

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so OperationAccount and
 * BalancesTypeEnum must be types that Parcelize can write.
 */
@Parcelize
data class CreatePaymentRequestBody(
    @SerializedName("debtorAccount")
    val debtorAccount: OperationAccount,

    @SerializedName("creditorAccount")
    val creditorAccount: OperationAccount,

    @SerializedName("creditorName")
    val creditorName: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("targetAmount")
    val targetAmount: Double,

    @SerializedName("targetCurrency")
    val targetCurrency: String,

    @SerializedName("instant")
    val instant: Boolean,

    @SerializedName("bankId")
    val bankId: Int,

    @SerializedName("okUri")
    val okUri: String,

    @SerializedName("koUri")
    val koUri: String,

    @SerializedName("serviceCode")
    val serviceCode: String,

    @SerializedName("type")
    val type: BalancesTypeEnum
) : Parcelable

/*
 * Carries a loan amount string and a month count, both nullable.
 */
package it.hype.core.model.vo.loans

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class LoanSpcArguments(
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("month")
    val month: Int?
) : Parcelable

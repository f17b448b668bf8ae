/*
 * Describes a loan read from JSON by Gson and passed between Android components as a Parcelable,
 * carrying its nested Instalment list, which is itself Parcelable so the generated parceling code
 * can write it.
 */
package it.hype.core.model.vo.creditboost

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so a key missing from the JSON leaves it null; the JSON keys
 * "paid" and "paid_instalment" map to payed and payedInstalment.
 */
@Parcelize
data class Loan(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("amount")
    val amount: BigDecimal? = null,

    @SerializedName("deadline")
    val deadline: String? = null,

    @SerializedName("instalment")
    val instalment: BigDecimal? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("paid")
    val payed: BigDecimal? = null,

    @SerializedName("paid_instalment")
    val payedInstalment: BigDecimal? = null,

    @SerializedName("amount_instalment")
    val amountInstalment: BigDecimal? = null,

    @SerializedName("amount_gross")
    val amountGross: BigDecimal? = null,

    @SerializedName("instalments")
    val instalments: List<Instalment>? = null
) : Parcelable

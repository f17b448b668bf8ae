/*
 * Carries a contract's change parameters as one immutable value that Gson maps by the listed JSON
 * keys and that can be passed between Android components.
 */
package it.hype.core.model.vo.investments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModifyParameter(
    @SerializedName("contractId")
    val contractId : String,
    @SerializedName("amount")
    val amount : Double,
    @SerializedName("amountRecurrent")
    val amountRecurrent : Double,
    @SerializedName("totalRefund")
    val totalRefund : Boolean,
    @SerializedName("title")
    val title : String,
    @SerializedName("recurrentExists")
    val recurrentExists: Boolean,
    @SerializedName("recurrency")
    val recurrency: String?,
    @SerializedName("recurrentStatus")
    val recurrentStatus: String?,
) : Parcelable

/*
 * Nullable Gson-mapped balance record that can travel between Android components as a Parcelable.
 */
package it.hype.core.model.vo.pisrecharge

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SinglePisBalance(
    @SerializedName("bankId") val bankId: String?,
    @SerializedName("accountId") val accountId: String?,
    @SerializedName("amount") val amount: Amount?,
    @SerializedName("balanceType") val balanceType: String?,
    @SerializedName("referenceDate") val referenceDate: String?
): Parcelable {
    /**
     * Derived from balanceType on each read; having no backing field, it is left out of the
     * parcel.
     */
    val enumBalanceType get() = BalancesTypeEnum.get(balanceType)
}

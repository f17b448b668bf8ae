/*
 * Holds one loan payment read from JSON by Gson, with the "date" key mapped to deadline; every
 * field may be null.
 */
package it.hype.core.model.vo.creditboost

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class Instalment(
    @SerializedName("amount")
    val amount: BigDecimal? = null,

    @SerializedName("date")
    val deadline: String? = null,

    @SerializedName("state")
    val state: String? = null
) : Parcelable

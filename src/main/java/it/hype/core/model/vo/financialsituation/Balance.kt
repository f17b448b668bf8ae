/*
 * Carries nullable account amounts parsed by Gson, each defaulting to null, and is Parcelable so
 * it can be passed through Android bundles.
 */
package it.hype.core.model.vo.financialsituation

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

@Parcelize
data class Balance(
    @SerializedName("spendable") val spendable: Double? = null,
    @SerializedName("balance") val balance: Double? = null,
    @SerializedName("savedAmountForGoals") val savedAmountForGoals: Double? = null,
    @SerializedName("scheduledActivities") val scheduledActivities: Double? = null,
) : Parcelable

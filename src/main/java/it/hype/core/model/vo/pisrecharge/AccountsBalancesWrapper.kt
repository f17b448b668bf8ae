/*
 * Groups a user bank account, its balance and a saved PIS operation, each nullable, parsed by Gson
 * and made Parcelable by @Parcelize for passing between Android components.
 */
package it.hype.core.model.vo.pisrecharge

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.mmh.UserBankAccount

import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountsBalancesWrapper(
    @SerializedName("account")
    val account: UserBankAccount?,
    @SerializedName("balance")
    val balance: SinglePisBalance?,
    @SerializedName("savedAccount")
    val savedAccount: PisOperations?
) : Parcelable

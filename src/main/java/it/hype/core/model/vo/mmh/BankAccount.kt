/*
 * Gson-mapped bank account whose identity rests on accountId alone, so sets, maps, distinct() and
 * list lookups treat two records with the same accountId as one even when their other fields
 * differ.
 */
package it.hype.core.model.vo.mmh

import com.google.gson.annotations.SerializedName

data class BankAccount(
    @SerializedName("accountId") val accountId: String?,
    @SerializedName("bankId") val bankId: String?,
    @SerializedName("bankProfileId") val bankProfileId: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("reference") val reference: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("valueType") val valueType: String?,
    @SerializedName("formattedIban") val formattedIban: String?,
    @SerializedName("bankImgUrl") val bankImgUrl: String?
) {
    /**
     * Equality compares only accountId, so the other fields are ignored.
     */
    override fun equals(other: Any?): Boolean = other is BankAccount && accountId == other.accountId

    /**
     * Hashes only accountId to match equals; a null accountId hashes to 0 through Kotlin's
     * nullable hashCode, and all accounts with null ids compare equal.
     */
    override fun hashCode(): Int = accountId.hashCode()
}

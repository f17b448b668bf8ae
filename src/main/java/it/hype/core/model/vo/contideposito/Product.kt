/*
 * Gson-mapped deposit product with codes, descriptions and rates, plus helpers that classify it by
 * passing its raw type string through TypeDeposit.
 */
package it.hype.core.model.vo.contideposito

import com.google.gson.annotations.SerializedName

data class Product(
    @field:SerializedName("code") val code: String?,
    @field:SerializedName("grossRate") val grossRate: Double?,
    @field:SerializedName("lineDescription") val lineDescription: String?,
    @field:SerializedName("netRate") val netRate: Double?,
    @field:SerializedName("productDescription") val productDescription: String?,
    @field:SerializedName("type") val type: String?,
    @field:SerializedName("typeDescription") val typeDescription: String?,
    @field:SerializedName("yield") val yield: Double?,
    @field:SerializedName("interestTransferType") val interestTransferType: String?
) {

    /**
     * Built anew on each read from type, even when type is null.
     */
    val enumType: TypeDeposit
        get() = TypeDeposit(type)

    /**
     * Equality check against one constant; a type matching neither constant makes both helpers
     * return false.
     */
    fun isNonReleasable(): Boolean {
        return enumType == TypeDeposit.NON_RELEASABLE
    }

    fun isReleasable(): Boolean {
        return enumType == TypeDeposit.RELEASABLE
    }

}

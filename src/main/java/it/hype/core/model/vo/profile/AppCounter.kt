/*
 * Gson-parsed counter with value and limit, typed through CounterType.
 */
package it.hype.core.model.vo.profile

import com.google.gson.annotations.SerializedName

data class AppCounter(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("value")
    val value: Float? = null,
    @SerializedName("limit")
    val limit: Float? = null
) {
    val enumType: CounterType?
        get() = CounterType(type)

    /**
     * Follows CounterType declaration order, DNR 0 to YR 3; unknown or null types share 0 with
     * DNR.
     */
    val priority: Int
        get() = enumType?.ordinal ?: 0

    fun isAnnualRecharge() =
        enumType == CounterType.YR

    fun isNotAnnualRecharge() =
        !isAnnualRecharge()
}

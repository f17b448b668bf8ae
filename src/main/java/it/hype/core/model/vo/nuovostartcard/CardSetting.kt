/*
 * Gson-mapped settings group whose indexer finds an operation by its enum.
 */
package it.hype.core.model.vo.nuovostartcard

import com.google.gson.annotations.SerializedName

data class CardSetting(
    @SerializedName("action")
    val action: String,
    @SerializedName("enable")
    val isEnable: Boolean,
    @SerializedName("operations")
    val operations: List<CardOperation>,
) {
    /**
     * The first match wins; null when no operation's name maps to the given value.
     */
    operator fun get(enumCardOperation: EnumCardOperation): CardOperation? =
        operations.firstOrNull {
            it.enumCardOperation == enumCardOperation
        }
}

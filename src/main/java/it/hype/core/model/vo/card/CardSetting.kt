/*
 * A card's Gson-parsed operations with an action and enabled flag, indexable by EnumCardOperation.
 */
package it.hype.core.model.vo.card

import com.google.gson.annotations.SerializedName

data class CardSetting(
        @SerializedName("action")
        val action: String,
        @SerializedName("isEnable")
        val isEnable: Boolean,
        @SerializedName("operations")
        val operations: List<CardOperation>
) {
        operator fun get(enumCardOperation: EnumCardOperation): CardOperation? {
                // Returns the first operation in list order whose name maps to the given constant,
                // or null if none does.
                return operations.find {
                        it.getEnumCardOperation() == enumCardOperation
                }
        }
}

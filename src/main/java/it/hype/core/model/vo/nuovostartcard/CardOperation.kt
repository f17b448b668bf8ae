/*
 * Gson-mapped card operation whose enum form is derived from name.
 */
package it.hype.core.model.vo.nuovostartcard

import com.google.gson.annotations.SerializedName

data class CardOperation(
    @SerializedName("action")
    val action: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("enable")
    val isEnable: Boolean,
    @SerializedName("name")
    val name: String,
) {
    /**
     * Recomputed through toCardOperation on every read and may be null.
     */
    val enumCardOperation: EnumCardOperation? get() = EnumCardOperation.toCardOperation(name)
}

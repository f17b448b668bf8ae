/*
 * Gson-mapped operation record whose raw typology string resolves to an EnumSavingsType on demand.
 */
package it.hype.core.model.vo.risparmi

import com.google.gson.annotations.SerializedName

data class OperationData(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("typology") val typology: String? = null,
){
    fun getEnumTypology() = EnumSavingsType.get(typology)
}

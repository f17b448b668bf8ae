/*
 * Holds per-user flags, counters and company details that Gson maps from the JSON key named in
 * each annotation, and from them works out whether a document must still be requested.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

data class AdditionalInfos(
        @SerializedName("existsPendingDocument")
        val existsPendingDocument: Boolean?,
        @SerializedName("forceAcquireAcol")
        val forceAcquireAcol: Boolean?,
        @SerializedName("forceAcquireDocument")
        val forceAcquireDocument: Boolean?,
        @SerializedName("hasValidACOL")
        val hasValidACOL: Boolean?,
        @SerializedName("hasValidDocument")
        val hasValidDocument: Boolean?,

        @SerializedName("reminderAcolCounter")
        val reminderAcolCounter: Int?,
        @SerializedName("reminderCounter")
        val reminderCounter: Int?,
        @SerializedName("richiediPermessoDiSoggiorno")
        val richiediPermessoDiSoggiorno: Boolean?,
        @SerializedName("skipAcolCounter")
        val skipAcolCounter: Int?,
        @SerializedName("skipCounter")
        val skipCounter: Int?,

        @SerializedName("sedeLegale")
        val sedeLegale: String?,
        @SerializedName("ragioneSociale")
        val ragioneSociale: String?,
        @SerializedName("partitaIva")
        val partitaIva: String?,
        @SerializedName("birthDate")
        val dataNascita: String?
) {

    /**
     * True only when both flags are explicitly false; a null in either gives false. For example,
     * existsPendingDocument null with hasValidDocument false yields false, and false with false
     * yields true.
     */
    fun requireDocument(): Boolean {
        return existsPendingDocument == false && hasValidDocument == false
    }
}

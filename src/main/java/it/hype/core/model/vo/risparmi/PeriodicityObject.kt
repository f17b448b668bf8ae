/*
 * Gson wrapper carrying the list of Periodicity entries under "periodicities".
 */
package it.hype.core.model.vo.risparmi

import com.google.gson.annotations.SerializedName

data class PeriodicityObject(
    @SerializedName("periodicities") val periodicities: List<Periodicity>? = null
)

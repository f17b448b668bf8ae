/*
 * Holds one process-wide flag, false until setUseAll changes it, and maps it to the modalita
 * property: true gives vendi_tutto, false gives vendi_importo.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object VendiTuttoSessionForMixPanel {

    private var useAll: Boolean = false

    fun setUseAll(useAll: Boolean) {
        this.useAll = useAll
    }

    fun getSellModalitaMixPanel(): Map<String, String> {
        return mapOf("modalita" to if(useAll) "vendi_tutto" else "vendi_importo")
    }
}

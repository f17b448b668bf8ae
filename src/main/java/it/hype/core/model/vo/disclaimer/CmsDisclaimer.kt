/*
 * Groups disclaimer key strings as compile-time constants, so they can be used in when branches
 * and annotations.
 */
package it.hype.core.model.vo.disclaimer

object CmsDisclaimer {
    const val CHIUDI_CONTO = "CHIUDI-CONTO"
    const val CHIUDI_CONTO_VERIFICHE = "CHIUDI-CONTO-VERIFICHE"
    const val CHIUDI_CONTO_CONFERMA = "CHIUDI-CONTO-CONFERMA"
    const val RICARICA_RICORRENTE_START = "RICARICA-RICORRENTE-START"
    const val BLOCCO_HYPE = "BLOCCO-HYPE-ANDROID"
}

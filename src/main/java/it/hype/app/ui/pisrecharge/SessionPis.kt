/*
 * Process-wide holder of the selected LocalBankBic, starting at OTHER until setBicIsLocal
 * overwrites it.
 */
package it.hype.app.ui.pisrecharge

import it.hype.core.model.vo.bonifico.LocalBankBic

object SessionPis {
    private var localBankBic: LocalBankBic = LocalBankBic.OTHER

    val localBic: LocalBankBic
        get() = localBankBic

    fun setBicIsLocal(bank: LocalBankBic) {
        localBankBic = bank
    }
}

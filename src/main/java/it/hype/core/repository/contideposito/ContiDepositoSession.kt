/*
 * Holds app-wide state for the deposit flow: the process id, the last stored disclaimer and the
 * selected month and amount.
 */
package it.hype.core.repository.contideposito

import it.hype.core.model.vo.bed.BEDElement
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.model.vo.bed.generateBEDModelFrom

object ContiDepositoSession {

    var processId: String? = null

    private var mDisclaimer: BEDElement? = null

    fun storeDisclaimerBed(disclaimer: BEDElement) {
        mDisclaimer = disclaimer
    }

    /**
     * The model is rebuilt from the stored element on every read, even when nothing has been
     * stored.
     */
    val disclaimer: BEDModel
        get() {
            return generateBEDModelFrom(mDisclaimer)
        }

    var selectedValueMonth: Int? = null
    var selectedValueAmount: Int? = null

    /**
     * Resets only the selections, so the process id and the disclaimer survive.
     */
    fun clear() {
        selectedValueMonth = null
        selectedValueAmount = null
    }
}

/*
 * Keeps the transfer being built in one process-wide object. Screens write its fields one at a
 * time or through checkOrdinary, then read them back later. Each value lasts until it is
 * overwritten or reset by clear. The iban and identificativo setters store an uppercased copy, and
 * type starts as ORDINARIO.
 */
package it.hype.app.mvp.bonificov2

import it.hype.core.generics.hypeLocale
import it.hype.core.model.network.requestbody.fundtransfer.CheckBuildingBeneficiaryRequestBody
import it.hype.core.model.vo.bonifico.BonificoType
import it.hype.core.model.vo.bonifico.CheckDateBean
import it.hype.core.model.vo.bonifico.DateBean
import it.hype.core.model.vo.bonifico.FruitoreType
import it.hype.core.model.vo.bonifico.InfoFruitoreActionResult
import it.hype.core.model.vo.bonifico.LocalBankBic
import it.hype.core.model.vo.bonifico.PeriodicTransferType
import it.hype.core.model.vo.paymentresource.SubsidizedType

object SessionBonifico {
    var listOfPerson: List<InfoFruitoreActionResult>? = null
    var buildingFruitore: CheckBuildingBeneficiaryRequestBody? = null
    var typeFruitore: FruitoreType? = null
    var name: String? = null
    var alias: String? = null
    var amount: String? = null
    var subsidizedType: SubsidizedType? = null
    /**
     * Uppercased with hypeLocale on write, so "ab1c" is stored as "AB1C"; null stays null.
     */
    var identificativo: String? = null
        set(value) {
            field = value?.uppercase(hypeLocale)
        }
    var dataAccredito: CheckDateBean? = null
    var fees: String? = null
    var causal: String? = null
    var firstPossibleDate: DateBean? = null
    var dateBean: DateBean? = null
    var type: BonificoType = BonificoType.ORDINARIO
    var fromDetailDelete: Boolean = false

    /**
     * Java callers see this property as getLocalBic and setBicIsLocal.
     */
    @get:JvmName("getLocalBic")
    @set:JvmName("setBicIsLocal")
    var localBic: LocalBankBic? = null

    var isInstant: Boolean = false
    var isContactToSave: Boolean = false

    var iban: String? = null
        set(value) {
            field = value?.uppercase(hypeLocale)
        }

    /**
     * Fills the ordinary-transfer fields in one call: reason goes into causal and errand into
     * fees.
     */
    fun checkOrdinary(
        amount: Double,
        iban: String,
        isInstant: Boolean,
        name: String,
        reason: String,
        errand: String
    ) {
        // Double.toString keeps the decimal part, so 10.0 is stored as "10.0".
        this.amount = amount.toString()
        // Assigning through the property runs the uppercasing setter.
        this.iban = iban
        this.isInstant = isInstant
        this.name = name
        this.causal = reason
        this.fees = errand
    }

    var endingDate: CheckDateBean? = null
    var frequency: PeriodicTransferType? = null

    /**
     * Resets only the fields listed here, so type, isInstant, fees, alias, localBic,
     * firstPossibleDate and fromDetailDelete keep their values after a clear.
     */
    fun clear() {
        this.typeFruitore = null
        this.buildingFruitore = null
        this.listOfPerson = null
        this.subsidizedType = null
        this.dateBean = null
        this.isContactToSave = false
        this.amount = null
        this.causal = null
        this.name = null
        this.iban = null
        this.identificativo = null
        this.endingDate = null
        this.dataAccredito = null
        this.frequency = null
    }
}

/*
 * Lists bill kinds with their string codes, turns a string into the PagoPA or CBILL kind only, and
 * maps those two to a request path.
 */
package it.hype.core.model.vo.bollettini

import it.hype.core.generics.getHypeLocale

enum class BollettinoType(val value: String) {
    MAV("MAV"),
    RAV("RAV"),
    PREMARCATO("PREMARCATO"),
    VUOTO("VUOTO"),
    PAGO_PA("PAGOPA"),
    CBILL("CBILL");
    companion object {
        private fun getBollettinoTypeFromString(type: String?): BollettinoType? {
            // Input is uppercased with the app locale before matching each value, so "cbill" gives
            // CBILL; null or unmatched input gives null.
            return values().find { it.value == type?.uppercase(getHypeLocale()) }
        }
        fun getIfPaOrCbill(type: String?): BollettinoType? {
            val enum = getBollettinoTypeFromString(type)
            // A recognised MAV, RAV, PREMARCATO or VUOTO string also gives null.
            return if (enum?.isPaOrCbill() == true) enum else null
        }
    }

    fun isMavOrRav() = this == MAV || this == RAV
    fun isPaOrCbill() = this == PAGO_PA || this == CBILL

    @Throws(Exception::class)
    fun getPaCBillUrl(): String {
        val url = when(this) {
            PAGO_PA -> "/payments/pagopa-transfers"
            CBILL -> "/payments/cbill-transfers"
            else -> throw Exception("Bollettino type wrong")
        }
        // Other kinds throw; CBILL gives "/payments/cbill-transfers/code?key=", with the key left
        // empty.
        return "$url/code?key="
    }

    fun getPrettyString(): String {
        return when (this) {
            MAV -> "MAV"
            RAV -> "RAV"
            PREMARCATO -> "Premarcato"
            VUOTO -> "In bianco"
            PAGO_PA -> "PagoPA"
            CBILL -> "CBill"
        }
    }
}

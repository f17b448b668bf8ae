/*
 * Lists movement subtypes, each tied to the lowercase string code used for lookup and comparison.
 */
package it.hype.app.mvp.model.movement

enum class MovementSubtype(val stringValue: String) {
    P2P("p2p"),
    BON("bon"),
    RIC("ric"),
    ATM("atm"),
    P2B("p2b"),
    GAS("gas"),
    BONIFICO("bonifico"),
    CRD("crd"),
    CAN("can"),
    SDD("sdd"),
    STY("sty"),
    REC("rec"),
    CMC("cmc"),
    BTC("btc");

    companion object {
        /**
         * Returns null for a null or unknown code, and matching is case-sensitive, so "P2P" also
         * yields null.
         */
        fun cast(stringValue: String?): MovementSubtype? = values().find { it.stringValue == stringValue }
    }

    fun match(stringValue: String?): Boolean = this.stringValue == stringValue
}

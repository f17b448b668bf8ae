package it.hype.app.util

/** The payments with a fee, by the name the fee service ("/system/fee/{nameType}") knows them. */
enum class EnumFeeType(val nameType: String) {
    BILL("BILL"),
    PAGOPA("PAGOPA"),
    CBILL("CBILL"),
    MAV("MAV"),
    RAV("RAV")
}

/*
 * Three periodicities; toString returns the lowercase string, which invoke matches back to a
 * constant, or null when nothing matches.
 */
package it.hype.core.model.vo.risparmi

enum class EnumPeriodicity(private val prettyString: String, val mixPanelValue: String) {

    DAILY("daily", "giorno"),
    WEEKLY("weekly", "settimana"),
    MONTHLY("monthly", "mese");

    override fun toString() = prettyString

    companion object {
        operator fun invoke(value: String?) = EnumPeriodicity.values().firstOrNull { it.prettyString == value }
    }

}

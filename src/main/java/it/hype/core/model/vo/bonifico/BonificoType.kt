/*
 * Transfer types, each tied to a fixed string that BonificoTypeBean resolves through invoke.
 */
package it.hype.core.model.vo.bonifico

enum class BonificoType(val prettyString: String) {
    ORDINARIO("MONEY-TRANSFERT"),
    AGEVOLATO("SUBSIDIZED-MONEY-TRANSFERT"),
    PERIODICO("RECURRENT-MONEY-TRANSFERT");

    fun isAgevolato() = this == AGEVOLATO
    fun isOrdinario() = this == ORDINARIO
    fun isPeriodico() = this == PERIODICO

    companion object {
        /**
         * Exact match on prettyString; unlike valueOf, a null or unlisted string returns null
         * instead of throwing.
         */
        operator fun invoke(prettyString: String?) = values().firstOrNull {
            it.prettyString == prettyString
        }
    }
}

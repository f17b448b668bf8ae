/*
 * Maps a type string to one of four entries by exact, case-sensitive match on the stored text.
 */
package it.hype.core.model.vo.contideposito

enum class DepositiType(private val type: String) {
    BOOLEAN("BOOLEAN"),
    STRING("STRING"),
    ARRAY_OF_STRINGS("ARRAY_OF_STRINGS"),
    DATE("DATE");

    companion object {
        operator fun get(value: String?): DepositiType {
            // Null or unrecognised values fall back to STRING instead of failing.
            return entries.find { it.type == value } ?: STRING
        }
    }
}

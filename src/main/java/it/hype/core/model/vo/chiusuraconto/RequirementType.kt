/*
 * Maps a type string to a requirement kind, ignoring letter case.
 */
package it.hype.core.model.vo.chiusuraconto

import java.util.Locale

enum class RequirementType(val type: String) {
    BOX("BOX"), BITCOIN("BITCOIN"), SPENDABLE("SPENDABLE"), FUTURE("FUTURE");

    companion object {
        fun getType(type: String?): RequirementType {
            // Null or unknown input falls back to BOX; for example, "bitcoin" gives BITCOIN.
            return RequirementType.values().firstOrNull { it.type.uppercase(Locale.ROOT) == type?.uppercase(Locale.ROOT) } ?: BOX
        }
    }
}

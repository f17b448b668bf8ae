/*
 * Lists the service states; ACTIVE and IN_DEACTIVATION count as paying, and PROSPECT is added only
 * for the paying-or-prospect check.
 */
package it.hype.core.model.vo.wolf

enum class WolfServiceStatus {
    ACTIVE,
    INACTIVE,
    IN_DEACTIVATION,
    SUSPENDED,
    REVOKED,
    PROSPECT;

    fun isPaying(): Boolean = this in setOf(ACTIVE, IN_DEACTIVATION)
    fun isPayingOrProspect(): Boolean = isPaying() || this == PROSPECT
}

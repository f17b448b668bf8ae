/*
 * Badge kinds, with a mapper from the remote type string.
 */
package it.hype.app.mvp.model.membergetmember

@Deprecated(message = "Replaced by new Loyalty")
enum class MgmBadgeType {
    PREMI_ACCUMULATI,
    INVITI_START,
    INVITI_PLUS,
    INVITI_PREMIUM;
    companion object {
        /**
         * Matches exact names only, so null, unknown or differently cased strings such as
         * "inviti_plus" fall back to PREMI_ACCUMULATI.
         */
        fun cast(remoteType: String?): MgmBadgeType {
            return when(remoteType) {
                "INVITI_START" -> INVITI_START
                "INVITI_PLUS" -> INVITI_PLUS
                "INVITI_PREMIUM" -> INVITI_PREMIUM
                else -> PREMI_ACCUMULATI
            }
        }
    }
}

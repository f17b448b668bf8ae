package it.hype.core.model.vo.p2p

import it.hype.core.model.util.isNotNullNorEmpty

data class SuperContact(
    val localID: String? = null,
    val displayName: String? = null,
    val hyper: Hyper? = null,
    var emails: List<String>? = null,
    var phones: List<String>? = null,
    var receiverAlias: String? = null
) : Comparable<SuperContact> {
    /**
     * Declared in the body, so equals, hashCode and copy ignore selection.
     */
    var selected: Boolean = false

    /**
     * @return True if this [SuperContact] is associated with a business alias, false otherwise
     */
    private fun hasBusinessAlias(): Boolean = hyper?.hasBusinessAlias() == true

    /**
     * @return True if this [SuperContact] is associated with a consumer alias, false otherwise
     */
    private fun hasConsumerAlias(): Boolean = hyper?.hasConsumerAlias() == true

    /**
     * @return True if this [SuperContact] is both Business and Consumer, false otherwise
     */
    fun isBusinessAndCustomer(): Boolean = hasBusinessAlias() && hasConsumerAlias()

    /**
     * @return True if this [SuperContact] is a Hyper, false otherwise
     */
    val isHyper: Boolean get() =
        hyper?.let {
            // An empty hypeId still counts, but email and phone must be non-empty.
            hyper.hypeId != null || hyper.email.isNotNullNorEmpty() || hyper.phoneNumber.isNotNullNorEmpty()
        } ?: false

    /**
     * @return True if this [SuperContact] is only associated with a business alias, false otherwise
     */
    fun isOnlyBusiness(): Boolean = hasBusinessAlias() && !hasConsumerAlias()

    /**
     * @return True if this [SuperContact] is only associated with a consumer alias, false otherwise
     */
    fun isOnlyCustomer(): Boolean = hasConsumerAlias() && !hasBusinessAlias()

    val typeOfHyper: HyperType get() =
        when {
            // A hyper with neither alias also ends as NONE through else.
            hyper == null -> HyperType.NONE
            !hyper.hasConsumerAlias() && hyper.hasBusinessAlias() -> HyperType.BUSINESS
            hyper.hasConsumerAlias() && !hyper.hasBusinessAlias() -> HyperType.CONSUMER
            hyper.hasBusinessAlias() && hyper.hasConsumerAlias() -> HyperType.BOTH
            else -> HyperType.NONE
        }

    override fun compareTo(other: SuperContact): Int {
        // A null name on either side counts as empty, so that
        // contact sorts first.
        return (this.displayName ?: "").compareTo(other.displayName ?: "", ignoreCase = true)
    }
}

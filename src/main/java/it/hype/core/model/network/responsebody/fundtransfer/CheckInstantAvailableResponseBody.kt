/*
 * Holds the single flag from the instant-availability check, mapped by property name.
 */
package it.hype.core.model.network.responsebody.fundtransfer

data class CheckInstantAvailableResponseBody(
    val instantAvailable: Boolean
)

/*
 * Request body that pairs an iban with a name.
 */
package it.hype.core.model.network.requestbody

data class CreateAccountRequestBody(val iban: String, val name: String)

/*
 * NameException subtype keeping an optional description while its message stays null.
 */
package it.hype.core.model.util.exception

class BollettinoCodiceIdentificativoException(val description: String? = null) : NameException()

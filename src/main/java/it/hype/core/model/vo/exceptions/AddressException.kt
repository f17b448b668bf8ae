/*
 * Checked exception with no message, cause or extra fields.
 */
package it.hype.core.model.vo.exceptions

class AddressException : Exception()

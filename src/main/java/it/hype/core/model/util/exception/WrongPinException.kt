/*
 * Checked exception holding a nullable code that each caller must pass explicitly.
 */
package it.hype.core.model.util.exception

class WrongPinException(val code: String?) : Exception()

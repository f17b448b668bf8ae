/*
 * Open unchecked exception with an optional description; TooOldDateException extends it.
 */
package it.hype.core.model.vo.exceptions

open class DateException @JvmOverloads constructor(val description: String? = null) :
    RuntimeException()

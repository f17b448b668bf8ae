package it.hype.core.model.util.exception

/**
 * Open unchecked exception with an optional description, which TooOldDateException fills from
 * resources.
 */
open class DateException(val description: String? = null) : RuntimeException()

/*
 * Bundles a new login status with an optional previous status, error message and exception.
 */
package it.hype.core.oldcore

data class TryActionBundle(
	val newStatus: EnumLoginStatus,
	var oldStatus: String? = null,
	val error: String? = null,
	val exception: Exception? = null
)

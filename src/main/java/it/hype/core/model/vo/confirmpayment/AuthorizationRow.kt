/*
 * Holds one title and value pair, both non-null strings.
 */
package it.hype.core.model.vo.confirmpayment

data class AuthorizationRow(val title: String, val value: String)

/*
 * Describes one sender by alias type and value, optional name and surname, and user group.
 */
package it.hype.core.model.vo.p2p

data class SenderDto(
    val aliasType: String,
    val aliasValue: String,
    val name: String?,
    val surname: String?,
    val userGroup: String
)

/*
 * Groups a user's mail and phone aliases and gives the primary value of each, or an empty string.
 */
package it.hype.app.ui.profile

import it.hype.core.model.vo.alias.PrettyAliasDto

data class AliasesEntity(
    val mailAliases: List<PrettyAliasDto>,
    val phoneAliases: List<PrettyAliasDto>
) {
    val mainMail get() = mailAliases.find { it.isPrimary == true }?.value ?: ""
    val mainPhone get() = phoneAliases.find { it.isPrimary == true }?.value ?: ""
}

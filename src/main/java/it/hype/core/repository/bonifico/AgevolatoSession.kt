/*
 * Process-wide mutable singleton holding a nullable cf and a default-constructed BonificoContact.
 */
package it.hype.core.repository.bonifico

import it.hype.core.model.vo.bonifico.BonificoContact

object AgevolatoSession {
    var cf: String? = null
    var beneficiario: BonificoContact = BonificoContact()
}

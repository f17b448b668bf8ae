/*
 * Callbacks a contact row uses to report a tap on the row or on its delete button.
 */
package it.hype.app.mvp.bonificov2.contacts

import it.hype.core.model.vo.bonifico.BonificoContact

interface OnContactActionListener {
    fun onContactClick(contact: BonificoContact)
    fun onContactDeleteAction(contact: BonificoContact)
}

/*
 * Wraps a contact as a list cell. Its text is the display name and its favorite flag comes from
 * the contact's hyper. Equality and hashing combine the text with the local ID, and the ordering
 * places the cell among switch, section and footer cells.
 */
package it.hype.app.ui.p2p.p2plist

import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.p2p.SuperContact

class ContactCell(val superContact: SuperContact) :
    Cell(superContact.displayName ?: "", superContact.hyper?.favorite ?: false) {

    override fun equals(other: Any?): Boolean {
        return other != null && hashCode() == other.hashCode()
    }

    override fun hashCode(): Int {
        // Adding localID keeps two contacts with the same name apart. Equality only compares
        // hashes, so it gives the same result.
        return (text + superContact.localID).hashCode()
    }

    /**
     * The switch cell always comes first and the footer last; favorites precede others, then
     * lowercase names in hypeLocale decide.
     */
    override fun compareTo(other: Cell): Int {
        return if (other is ShowContactSwitchCell) {
            1
        } else if (other is FooterCell) {
            -1
        } else if (other is ContactCell) {
            if (this.favorite == other.favorite) {
                // Example: two non-favorites, "anna" and "Bruno", compare as "anna" against
                // "bruno", so anna sorts first.
                text.lowercase(hypeLocale).compareTo(other.text.lowercase(hypeLocale))
            } else if (this.favorite) {
                -1
            } else {
                1
            }
        } else {
            // Any other cell, such as a section: the other side's favorite flag is checked first,
            // so a favorite other wins even when this is also favorite.
            if (other.favorite) 1
            else
                if (this.favorite) -1
                else text.lowercase(hypeLocale).compareTo(other.text.lowercase(hypeLocale))
        }

    }
}

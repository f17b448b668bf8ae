/*
 * Section header cell ordered after the switch cell and before the footer, with favorites first
 * and otherwise by lowercased text.
 */
package it.hype.app.ui.p2p.p2plist

import it.hype.core.generics.hypeLocale

class SectionCell(text: String, favorite: Boolean = false) : Cell(text, favorite) {

    override fun compareTo(other: Cell): Int {
        return if (other is ShowContactSwitchCell) {
            1
        } else if (other is FooterCell) {
            -1
        } else {
            // A favorite section returns -1 against every remaining cell and never compares names.
            if (this.favorite) -1 else {
                if (other.favorite) 1
                else text.lowercase(hypeLocale).compareTo(other.text.lowercase(hypeLocale))
            }
        }
    }
}

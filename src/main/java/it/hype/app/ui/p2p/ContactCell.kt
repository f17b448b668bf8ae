/*
 * Wraps a contact as a list cell that sorts favorites first, then alphabetically among the section
 * headers.
 */
package it.hype.app.ui.p2p

import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.p2p.SuperContact

class ContactCell(val superContact: SuperContact):Cell(superContact.displayName ?: "", superContact.hyper?.favorite ?: false){
    override fun compareTo(other: Cell): Int {
        return when(other){
            is ContactCell -> {// contactCell
                //Favorites at top
                if(favorite != other.favorite){
                    if (favorite) {
                        -1
                    } else 1
                }
                else{
                    text.lowercase(hypeLocale).compareTo(other.text.lowercase(hypeLocale))
                }
            }
            is ShowContactSwitchCell -> 1
            is FooterCell -> -1
            else -> {// Section cell

                // A favorite section header comes before every contact, and a favorite contact
                // comes before any non-favorite header. Otherwise the lowercased text decides, so
                // contact "bob" sorts after header "b" because "bob" > "b".
                if (other.favorite) {//favorites section
                    1
                } else {
                    if(favorite){
                        -1
                    }
                    else{
                        text.lowercase(hypeLocale).compareTo(other.text.lowercase(hypeLocale))
                    }
                }

            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // Unlike the base rule, two contacts with the same name but different local ids are
        // distinct.
        return other is ContactCell && text == other.text && superContact.localID == other.superContact.localID
    }

    override fun hashCode(): Int {
        return (text + superContact.localID).hashCode()
    }
}

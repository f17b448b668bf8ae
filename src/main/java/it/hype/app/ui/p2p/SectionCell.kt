/*
 * Orders header cells with favorite headers first and then by lowercased text, always placing the
 * switch cell before them and the footer after them.
 */
package it.hype.app.ui.p2p

import it.hype.core.generics.hypeLocale

class SectionCell(text: String, favorite:Boolean = false):Cell(text, favorite) {

    override fun compareTo(other: Cell): Int {
        return when(other){
            is ShowContactSwitchCell -> 1
            is FooterCell -> -1
            else->{
                if (favorite) {
                    -1
                } else if (other.favorite) {
                    1
                } else {
                    text.lowercase(hypeLocale).compareTo(other.text.lowercase(hypeLocale))
                }
            }
        }
    }

}

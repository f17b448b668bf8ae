/*
 * Empty cell that reports itself greater than every cell it is compared with.
 */
package it.hype.app.ui.p2p.p2plist

class FooterCell : Cell("", false) {

    override fun compareTo(other: Cell): Int {
        return 1
    }
}

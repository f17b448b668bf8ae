/*
 * Empty cell flagged favorite that reports itself smaller than every other cell.
 */
package it.hype.app.ui.p2p.p2plist

class ShowContactSwitchCell : Cell("", true) {

    override fun compareTo(other: Cell): Int {
        return -1
    }
}

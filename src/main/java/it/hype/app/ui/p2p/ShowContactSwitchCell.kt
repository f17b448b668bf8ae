package it.hype.app.ui.p2p

class ShowContactSwitchCell : Cell("",true){

    /**
     * Always -1, so the switch sorts above every other cell.
     */
    override fun compareTo(other: Cell): Int {
        //at top of all
        return -1
    }
}

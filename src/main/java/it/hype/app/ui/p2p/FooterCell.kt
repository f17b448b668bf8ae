package it.hype.app.ui.p2p

class FooterCell:Cell("",false) {
    /**
     * Always 1, so the footer sorts after any cell it is compared with.
     */
    override fun compareTo(other: Cell): Int {
        //footer at bottom
        return 1
    }
}

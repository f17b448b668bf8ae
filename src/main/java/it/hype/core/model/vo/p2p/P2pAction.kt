/*
 * Peer-to-peer actions keyed by numeric id, which get maps back to an action.
 */
package it.hype.core.model.vo.p2p

enum class P2pAction(val id: Int) {

        SEND(0),
        RECEIVE(1),
        RESEND(2),
        QRCODE(4);

    fun isReceive() = this == RECEIVE
    fun isNotReceive() = !isReceive()
    fun isResend() = this == RESEND

    companion object {
        /**
         * Any unknown id, such as 3, falls back to SEND.
         */
        fun get(id: Int): P2pAction {
            for (i in P2pAction.values()) {
                if (id == i.id) return i
            }
            return SEND
        }
    }
}

/*
 * Turns an HTTP status code into a portability state, with flags for the accepted and to-update
 * cases.
 */
package it.hype.core.model.vo.utilityBills

enum class SwitchoPortabilityState(private val httpCode: Int) {
    ACCEPTED(200),
    NOT_ACCEPTED(404),
    TO_UPDATE(409);

    val isAccepted: Boolean
        get() = this == ACCEPTED
    val isToUpdate: Boolean
        get() = this == TO_UPDATE

    companion object {
        /**
         * Needs an exact code match, so 409 gives TO_UPDATE. Any other code, such as 500, falls
         * back to NOT_ACCEPTED.
         */
        operator fun get(i: Int): SwitchoPortabilityState {
            values().forEach {
                if (i == it.httpCode) return it
            }
            return NOT_ACCEPTED
        }
    }

}

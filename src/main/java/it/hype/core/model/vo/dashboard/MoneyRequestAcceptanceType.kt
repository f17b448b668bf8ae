package it.hype.core.model.vo.dashboard

/**
 * Possible answers to a money request; each answer carries its query value, and REJECT sends
 * "decline".
 */
enum class MoneyRequestAcceptanceType(val queryParam: String) {
    ACCEPT("accept"),
    REJECT("decline"),
    DELETE("delete");

    fun isAccepted(): Boolean = this == ACCEPT

    fun isDeleted(): Boolean = this == DELETE

    fun isRejected(): Boolean = this == REJECT
}

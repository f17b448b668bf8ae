package it.hype.core.model.vo.p2p

enum class HyperType {

    CONSUMER,
    BUSINESS,
    BOTH,
    NONE;

    /**
     * BOTH satisfies only isBoth; isConsumer and isBusiness are false for it.
     */
    val isConsumer get() = this == CONSUMER

    val isBusiness get() = this == BUSINESS

    val isBoth get() = this == BOTH

    val isNone get() = this == NONE
}

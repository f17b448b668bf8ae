package it.hype.core.model.vo.p2p

enum class HyperType {

    CONSUMER,
    BUSINESS,
    BOTH,
    NONE;

    /**
     * BOTH satisfies only isBoth(); isConsumer() and isBusiness() return false for it.
     */
    fun isConsumer() = this == CONSUMER

    fun isBusiness() = this == BUSINESS

    fun isBoth() = this == BOTH

    fun isNone() = this == NONE
}

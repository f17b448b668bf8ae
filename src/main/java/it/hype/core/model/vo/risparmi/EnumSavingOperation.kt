/*
 * Two saving operations; invoke matches constant names exactly, returning null otherwise;
 * isDeposit flags DEPOSIT_GOAL.
 */
package it.hype.core.model.vo.risparmi

enum class EnumSavingOperation {

    WITHDRAWAL_GOAL,
    DEPOSIT_GOAL;

    val isDeposit: Boolean
        get() = this == DEPOSIT_GOAL

    companion object {
        operator fun invoke(value: String?) =
            EnumSavingOperation.values().firstOrNull { it.toString() == value }
    }

}

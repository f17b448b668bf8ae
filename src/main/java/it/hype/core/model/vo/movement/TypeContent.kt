/*
 * Names the content kinds, covering recurrent transfers, goals, investments, recharges, P2P,
 * bitcoin, support, info and document screens. Text is turned into a kind only by its exact
 * constant name.
 */
package it.hype.core.model.vo.movement

enum class TypeContent {
    CANCEL_RECURRENT_TRANSFER,
    DELETE_RECURRENT_TRANSFER,
    ACTIVATE_RECURRENT_TRANSFER,
    PAUSE_RECURRENT_TRANSFER,
    HANDLE_RECURRENT_TRANSFER,
    UPDATE_CATEGORY,
    CANCEL_TRANSFER,
    TRANSFORM_TRANSFER,
    CARD_RECHARGE,
    PHONE_RECHARGE,
    CALL_SUPPORT,
    INSURANCE_OWNER_DATA,
    INSURANCE_PROVIDER,
    REQUEST_P2P,
    INSURANCE_RENEWAL,
    SEND_P2P,
    SEND_BITCOIN,
    SELL_BITCOIN,
    BUY_BITCOIN,
    SPLIT_EXPENSES,
    INFO,
    INFO_HARDCODED,
    INFO_HARDCODED_BON,
    WALKTHROUGH,
    MGM_DISCOVER_REWARDS,
    MMH_MOVEMENTS_LIST,
    MMH_RENAME_BANK_ACCOUNT,
    MMH_BANKS_RENEWAL_CONSENT,
    MMH_DASHBOARD,
    DISCLAIMER_OLD_GOAL_PATH,
    OPERATIONS_GOAL,
    HANDLE_GOAL,
    DELETE_GOAL,
    DELETE_OLD_GOAL,
    DISCLAIMER_PATH,
    UPDATE_GOAL_CATEGORY,
    ADD_NOTE_TAGS,
    PAUSE_RESUME_GOAL,
    OPERATIONS_CONTRACT,
    GO_TO_RISPARMI,
    INVESTMENT_ALL_ORDERS,
    INVESTMENT_TYPE_PRODUCT,
    INVEST_GOAL,
    EDIT_INVESTMENT_FUND_DETAIL,
    INFO_PAYMENT_STATUS,
    RELEASE,
    DOCUMENTS,
    RELEASABILITY_INFO;

    companion object {
        /**
         * Returns the constant whose name equals input, e.g. "INFO" gives INFO, while "info", null
         * or any unlisted name gives null, which callers must handle.
         */
        operator fun invoke(input: String?): TypeContent? {
            // A linear scan that returns at the first hit; constant names are unique, so at most
            // one can match.
            entries.forEach { type ->
                if (type.toString() == input) {
                    return type
                }
            }
            return null
        }
    }
}

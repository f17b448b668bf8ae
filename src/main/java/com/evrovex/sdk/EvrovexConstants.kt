/*
 * Groups the SDK's fixed strings by use: exception messages, MFA header names, storage keys,
 * relative endpoint paths, an environment name and acceptance text keys. The exception classes
 * read their messages from Exceptions, and some of those messages are String.format templates
 * whose placeholders must be filled in the right order.
 */
package com.evrovex.sdk

internal object EvrovexConstants {
    object Exceptions {
        const val NetworkMessage = "Network response error"
        /**
         * Takes an integer status, then a text description. InvalidServerResponseException passes
         * (status, body), so 500 and "oops" give "Unexpected server network response 500.
         * Description: oops".
         */
        const val InvalidResponseMessage = "Unexpected server network response %d. Description: %s"
        const val NeedRefreshTokenExceptionMessage = "Need to refresh the token"
        /**
         * The %s is filled with the component name by ComponentNotFoundException.
         */
        const val ComponentNotFoundMessage = "Component %s has not been registered. Please contact our support service."
        /**
         * Contains one %s placeholder for the scope value, so it must be formatted before it is
         * shown.
         */
        const val ScopeMessage = "While in this scope (%s), you can use a limited set of features"
        const val StoreExceptionReadingMessage = "Unable to read properties from storage"
        const val StoreExceptionWritingMessage = "Unable to write properties to storage"
        /**
         * Unlike its neighbours, this is a single word rather than a readable sentence.
         */
        const val UnderMaintenanceMessage = "underMaintenance"
        const val UnauthorizedMessage = "Unauthorized. Sign-up or login is required."
        const val OutdatedSDKMessage = "The sdk is using a no-longer compatible protocol, try to update it"
        const val MfaRequiredMessage = "Multi-factor authentication (MFA) required"
    }

    object Headers {
        /**
         * HTTP header names match case-insensitively, so the uppercase spelling does not matter to
         * servers.
         */
        const val EvrovexMfaCode = "X-CONIOMFACODE"
        const val EvrovexMfaToken = "X-CONIOMFATOKEN"
    }

    object Storage {
        /**
         * All keys share one prefix, and values are found only by the exact key string. Renaming a
         * key leaves anything stored under the old name out of reach.
         */
        const val AccessToken = "Evrovex.Storage.AccessToken"
        const val RefreshToken = "Evrovex.Storage.RefreshToken"
        const val RequestId = "Evrovex.Storage.RequestId"
        const val Scope = "Evrovex.Storage.Scope"
        const val Mnemonic = "Evrovex.Storage.Mnemonic"
        const val Seed = "Evrovex.Storage.Seed"
        const val PrivateKey = "Evrovex.Storage.PrivateKey"
        const val PublicKey = "Evrovex.Storage.PublicKey"
        const val SessionId = "Evrovex.Storage.SessionId"
        const val MfaToken = "Evrovex.Storage.MfaToken"
    }

    object Endpoints {
        /**
         * Relative paths, each beginning with /v1/.
         */
        const val Login = "/v1/login"
        const val RefreshToken = "/v1/refresh_token"
        const val CurrentPrice = "/v1/current_price"
        const val HistoricalPrices = "/v1/historical_prices"
        const val Signup = "/v1/signup"
        const val TradingLimits = "/v1/trading_limits"
        const val CurrentAddress = "/v1/current_btc_address"
        const val Test = "/v1/test"
        const val CreateOrRefreshAsk = "/v1/asks/create"
        const val CreateOrRefreshBid = "/v1/bids/create"
        const val Logout = "/v1/logout"
        const val PayForAsk = "/v1/asks/pay"
        const val FinalizeSell = "/v1/asks/finalize"
        const val FinalizePayment = "/v1/bids/finalize_wt"
        const val PayForBid = "/v1/bids/pay_wt"
        const val Terms = "/v1/terms_and_conditions_and_privacy_policy"
        const val RequestWithdrawal = "/v1/request_btc_withdrawal"
        const val WithdrawalFees = "/v1/get_btc_withdrawal_fees"
        const val WithdrawBitcoins = "/v1/withdraw_btc"
        const val WalletDetails = "/v1/wallet_info"
        const val WalletActivities = "/v1/activities"
        const val ActivityDetails = "/v1/activity"
    }

    object Environments {
        const val Unauthenticated = "unauthenticated"
    }

    object Acceptances {
        /**
         * Title constants hold *_text keys and Content constants hold *_body keys, paired by
         * topic.
         */
        const val ClientSupportTitle = "evrovex_acceptances_client_support_text"
        const val ClientSupportContent = "evrovex_acceptances_client_support_body"

        const val AppImprovementTitle = "evrovex_acceptances_app_improvement_text"
        const val AppImprovementContent = "evrovex_acceptances_app_improvement_body"
    }
}

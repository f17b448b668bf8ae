/*
 * Builds the SDK's object graph once, when the instance is constructed. It picks the network
 * environment and puts the context, the configuration and that environment into one shared
 * container. It then adds the providers, the key storage manager and two sets of mappers, each
 * built with that same container, and only then creates the exchange, user and wallet services on
 * top of it. Every component receives the same container, so anything registered earlier can be
 * looked up by anything built later. The order of the register calls in the init block is the
 * order in which the components come into existence.
 */
package com.evrovex.sdk

import android.content.Context
import com.evrovex.sdk.foundation.container.ComponentContainer
import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.managers.KeysStorageManager
import com.evrovex.sdk.mapping.mappers.ModelToProto.ActivitiesParamsToActivitiesInfo
import com.evrovex.sdk.mapping.mappers.ModelToProto.ActivityDetailsToMsgActivityDetails
import com.evrovex.sdk.mapping.mappers.ModelToProto.CreateAskParamsToCreateOrRefresh
import com.evrovex.sdk.mapping.mappers.ModelToProto.CreateBidParamsToCreateOrRefresh
import com.evrovex.sdk.mapping.mappers.ModelToProto.CurrentPriceParamsToGetCurrentPrice
import com.evrovex.sdk.mapping.mappers.ModelToProto.FinalizeAskParamsToMsgFinalize
import com.evrovex.sdk.mapping.mappers.ModelToProto.FinalizeParamsToMsgFinalizeBid
import com.evrovex.sdk.mapping.mappers.ModelToProto.HistoricalParamsToGetHistoryPrices
import com.evrovex.sdk.mapping.mappers.ModelToProto.PurchaseParamsToPayForBid
import com.evrovex.sdk.mapping.mappers.ModelToProto.SellParamsToPayForAsk
import com.evrovex.sdk.mapping.mappers.ModelToProto.TransactionParamsToReqWithdrawal
import com.evrovex.sdk.mapping.mappers.ModelToProto.UserLoginToLoginMapper
import com.evrovex.sdk.mapping.mappers.ModelToProto.UserSignupToSignupMapper
import com.evrovex.sdk.mapping.mappers.ModelToProto.WithdrawFeesToMsgWithdrawFees
import com.evrovex.sdk.mapping.mappers.ModelToProto.WithdrawParamsToMsgWitrhdaw
import com.evrovex.sdk.mapping.mappers.ProtoToModel.ActivitiesResponseToWalletActivities
import com.evrovex.sdk.mapping.mappers.ProtoToModel.ActivityToActivityDetails
import com.evrovex.sdk.mapping.mappers.ProtoToModel.CreateOrRefreshResponseToCreatedAsk
import com.evrovex.sdk.mapping.mappers.ProtoToModel.CreateOrRefreshResponseToCreatedBid
import com.evrovex.sdk.mapping.mappers.ProtoToModel.CurrentBtcAddressToAddressMapper
import com.evrovex.sdk.mapping.mappers.ProtoToModel.FinalizeAskResponseToSellResult
import com.evrovex.sdk.mapping.mappers.ProtoToModel.FinalizeBidResponseToPurchaseResult
import com.evrovex.sdk.mapping.mappers.ProtoToModel.HistoryPricesResponseToHistoricalPrices
import com.evrovex.sdk.mapping.mappers.ProtoToModel.LoginResponseToKeysAndAcceptancesMapper
import com.evrovex.sdk.mapping.mappers.ProtoToModel.MsgWithrawResponseToSentTx
import com.evrovex.sdk.mapping.mappers.ProtoToModel.PayForAskResponseToPayForAskResult
import com.evrovex.sdk.mapping.mappers.ProtoToModel.PayForBidResponseToPayForBidResult
import com.evrovex.sdk.mapping.mappers.ProtoToModel.PricePointToCurrentPrice
import com.evrovex.sdk.mapping.mappers.ProtoToModel.ReqWithdrawalResponseToSignableTx
import com.evrovex.sdk.mapping.mappers.ProtoToModel.SignupResponseToKeysAndAcceptances
import com.evrovex.sdk.mapping.mappers.ProtoToModel.TradingLimitsResponseToAllTradingLimits
import com.evrovex.sdk.mapping.mappers.ProtoToModel.WalletInfoToWalletDetailsMapper
import com.evrovex.sdk.mapping.mappers.ProtoToModel.WiretransferPayeeInfoToWiretransferInfo
import com.evrovex.sdk.mapping.mappers.ProtoToModel.WithdrawalFeesResponseToAvailableWithdrawalFees
import com.evrovex.sdk.models.shared.EvrovexConfiguration
import com.evrovex.sdk.providers.encryption.EncryptionProvider
import com.evrovex.sdk.providers.encryption.KeystoreProvider
import com.evrovex.sdk.providers.networking.NetworkEnvironment
import com.evrovex.sdk.providers.networking.NetworkProvider
import com.evrovex.sdk.providers.networking.NetworkSessionProvider
import com.evrovex.sdk.providers.networking.networks.HttpNetworkProvider
import com.evrovex.sdk.providers.preferences.PreferencesProvider
import com.evrovex.sdk.services.exchange.ExchangeService
import com.evrovex.sdk.services.exchange.ExchangeServiceCore
import com.evrovex.sdk.services.user.UserService
import com.evrovex.sdk.services.user.UserServiceCore
import com.evrovex.sdk.services.wallet.WalletService
import com.evrovex.sdk.services.wallet.WalletServiceCore

/**
 * The SDK's entry point: registers in one container the components that the operations resolve
 * (context, configuration, environment, providers, key storage and mappers) and exposes the three
 * services built on it.
 *
 * The system property [HOST_SETTING], when set, replaces the host of the configuration's
 * environment (on this machine: the wallet server's replacement, see stubs/server).
 */
class Evrovex(configuration: EvrovexConfiguration, context: Context) {

    /**
     * Each Evrovex instance owns its own container. Two instances built with different
     * configurations keep separate registrations and never see each other's components.
     */
    private val container: Container = ComponentContainer()

    /**
     * The three services are vals assigned only at the end of init, after every registration, so
     * each is built against a fully populated container and cannot be replaced later.
     */
    val exchangeService: ExchangeService
    val userService: UserService
    val walletService: WalletService

    init {
        // The system property is read once, here. Setting or clearing it after construction does
        // not affect this instance. Only an absent property (null) falls back to the configured
        // environment; a property set to an empty string still yields a new environment whose host
        // is that empty string. The new environment keeps the configured name and headers and
        // takes only its host from the property.
        val environment = System.getProperty(HOST_SETTING)?.let {
            NetworkEnvironment(configuration.environment.name, it, configuration.environment.headers)
        } ?: configuration.environment

        // The context, configuration and chosen environment go in before any provider is
        // constructed, so they are already present if a constructor below looks them up in the
        // container.
        container.register(Context::class, context)
        container.register(EvrovexConfiguration::class, configuration)
        // Lookups by NetworkEnvironment get the possibly overridden environment. Components that
        // read the environment through the registered EvrovexConfiguration instead still see the
        // configured host.
        container.register(NetworkEnvironment::class, environment)
        container.register(PreferencesProvider::class, PreferencesProvider(container))
        container.register(NetworkSessionProvider::class, NetworkSessionProvider(container))
        // Registered under the NetworkProvider type, so lookups by that type get this HTTP
        // implementation. It is created after the preferences and session providers, which are
        // therefore already in the container.
        container.register(NetworkProvider::class, HttpNetworkProvider(container))
        // The keystore provider comes from a factory function rather than a constructor call. It
        // is registered before the encryption provider and the key storage manager created on the
        // next two lines.
        container.register(KeystoreProvider::class, KeystoreProvider.create(container))
        container.register(EncryptionProvider::class, EncryptionProvider(container))
        container.register(KeysStorageManager::class, KeysStorageManager(container))

        // model to proto
        container.register(ActivitiesParamsToActivitiesInfo::class, ActivitiesParamsToActivitiesInfo(container))
        // Each mapper is registered under its own concrete class and built with the same
        // container, so a service resolves a mapper by that class. The mappers in both directions
        // are all in place before any service exists.
        container.register(ActivityDetailsToMsgActivityDetails::class, ActivityDetailsToMsgActivityDetails(container))
        container.register(CreateAskParamsToCreateOrRefresh::class, CreateAskParamsToCreateOrRefresh(container))
        container.register(CreateBidParamsToCreateOrRefresh::class, CreateBidParamsToCreateOrRefresh(container))
        container.register(CurrentPriceParamsToGetCurrentPrice::class, CurrentPriceParamsToGetCurrentPrice(container))
        container.register(FinalizeAskParamsToMsgFinalize::class, FinalizeAskParamsToMsgFinalize(container))
        container.register(FinalizeParamsToMsgFinalizeBid::class, FinalizeParamsToMsgFinalizeBid(container))
        container.register(HistoricalParamsToGetHistoryPrices::class, HistoricalParamsToGetHistoryPrices(container))
        container.register(PurchaseParamsToPayForBid::class, PurchaseParamsToPayForBid(container))
        container.register(SellParamsToPayForAsk::class, SellParamsToPayForAsk(container))
        container.register(TransactionParamsToReqWithdrawal::class, TransactionParamsToReqWithdrawal(container))
        container.register(UserLoginToLoginMapper::class, UserLoginToLoginMapper(container))
        container.register(UserSignupToSignupMapper::class, UserSignupToSignupMapper(container))
        container.register(WithdrawFeesToMsgWithdrawFees::class, WithdrawFeesToMsgWithdrawFees(container))
        container.register(WithdrawParamsToMsgWitrhdaw::class, WithdrawParamsToMsgWitrhdaw(container))

        // proto to model
        container.register(WiretransferPayeeInfoToWiretransferInfo::class, WiretransferPayeeInfoToWiretransferInfo(container))
        container.register(ActivitiesResponseToWalletActivities::class, ActivitiesResponseToWalletActivities(container))
        container.register(ActivityToActivityDetails::class, ActivityToActivityDetails(container))
        container.register(CreateOrRefreshResponseToCreatedAsk::class, CreateOrRefreshResponseToCreatedAsk(container))
        container.register(CreateOrRefreshResponseToCreatedBid::class, CreateOrRefreshResponseToCreatedBid(container))
        container.register(CurrentBtcAddressToAddressMapper::class, CurrentBtcAddressToAddressMapper(container))
        container.register(FinalizeAskResponseToSellResult::class, FinalizeAskResponseToSellResult(container))
        container.register(FinalizeBidResponseToPurchaseResult::class, FinalizeBidResponseToPurchaseResult(container))
        container.register(HistoryPricesResponseToHistoricalPrices::class, HistoryPricesResponseToHistoricalPrices(container))
        container.register(LoginResponseToKeysAndAcceptancesMapper::class, LoginResponseToKeysAndAcceptancesMapper(container))
        container.register(MsgWithrawResponseToSentTx::class, MsgWithrawResponseToSentTx(container))
        container.register(PayForAskResponseToPayForAskResult::class, PayForAskResponseToPayForAskResult(container))
        container.register(PayForBidResponseToPayForBidResult::class, PayForBidResponseToPayForBidResult(container))
        container.register(PricePointToCurrentPrice::class, PricePointToCurrentPrice(container))
        container.register(ReqWithdrawalResponseToSignableTx::class, ReqWithdrawalResponseToSignableTx(container))
        container.register(SignupResponseToKeysAndAcceptances::class, SignupResponseToKeysAndAcceptances(container))
        container.register(TradingLimitsResponseToAllTradingLimits::class, TradingLimitsResponseToAllTradingLimits(container))
        container.register(WalletInfoToWalletDetailsMapper::class, WalletInfoToWalletDetailsMapper(container))
        container.register(WithdrawalFeesResponseToAvailableWithdrawalFees::class, WithdrawalFeesResponseToAvailableWithdrawalFees(container))

        // The services are created last. Moving these lines above the registrations would
        // construct the services against a partly filled container.
        exchangeService = ExchangeServiceCore(container)
        userService = UserServiceCore(container)
        walletService = WalletServiceCore(container)
    }

    /**
     * HOST_SETTING is a compile-time constant, so callers can pass it to System.setProperty before
     * constructing Evrovex; a value set afterwards is not seen by that instance.
     */
    companion object {
        /**
         * Setting that points the SDK at another host, e.g. "http://127.0.0.1:8080".
         */
        const val HOST_SETTING = "evrovex.sdk.host"
    }
}

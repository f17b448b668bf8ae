/*
 * Registers Koin dependency definitions for the evrovex screens, grouping each presenter and logic
 * pair under a scope keyed by its fragment type. Each `get()` resolves the constructor argument by
 * its inferred type when the instance is first requested. Instances declared `scoped` live as long
 * as the fragment's scope, so every resolution inside one fragment scope shares a single presenter
 * and a single logic object. The terms screen differs: its definitions take a
 * `CompositeDisposable` as a runtime parameter, which callers must supply when resolving them.
 */
package it.hype.app.mvp.evrovex

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.mvp.evrovex.bitcoinaddress.AddressFragment
import it.hype.app.mvp.evrovex.bitcoinaddress.AddressLogicImpl
import it.hype.app.mvp.evrovex.bitcoinaddress.AddressPresenterImpl
import it.hype.app.mvp.evrovex.chartbitcoin.ChartBitcoinFragment
import it.hype.app.mvp.evrovex.chartbitcoin.ChartBitcoinLogic
import it.hype.app.mvp.evrovex.chartbitcoin.ChartBitcoinPresenter
import it.hype.app.mvp.evrovex.compravendibitcoin.buy.CompraBitcoinFragment
import it.hype.app.mvp.evrovex.compravendibitcoin.buy.CompraLogicImpl
import it.hype.app.mvp.evrovex.compravendibitcoin.buy.CompraPresenterImpl
import it.hype.app.mvp.evrovex.compravendibitcoin.confirm.ConfermaCompraVendiFragment
import it.hype.app.mvp.evrovex.compravendibitcoin.confirm.ConfermaLogicImpl
import it.hype.app.mvp.evrovex.compravendibitcoin.confirm.ConfermaPresenterImpl
import it.hype.app.mvp.evrovex.compravendibitcoin.sell.VendiBitcoinFragment
import it.hype.app.mvp.evrovex.compravendibitcoin.sell.VendiLogicImp
import it.hype.app.mvp.evrovex.compravendibitcoin.sell.VendiPresenterImpl
import it.hype.app.mvp.evrovex.coniodashboard.EvrovexDashboard
import it.hype.app.mvp.evrovex.coniodashboard.LogicEvrovexDashboard
import it.hype.app.mvp.evrovex.coniodashboard.PresenterEvrovexDashboard
import it.hype.app.mvp.evrovex.inviabitcoin.confirm.ConfirmLogic
import it.hype.app.mvp.evrovex.inviabitcoin.confirm.ConfirmPresenter
import it.hype.app.mvp.evrovex.inviabitcoin.confirm.ConfirmSendBitcoinFragment
import it.hype.app.mvp.evrovex.inviabitcoin.consolida.ConsolidaLogic
import it.hype.app.mvp.evrovex.inviabitcoin.consolida.ConsolidaPresenter
import it.hype.app.mvp.evrovex.inviabitcoin.consolida.ConsolidaWalkThrough
import it.hype.app.mvp.evrovex.inviabitcoin.insertdata.InviaBitcoinFragment
import it.hype.app.mvp.evrovex.inviabitcoin.insertdata.InviaBitcoinLogicImpl
import it.hype.app.mvp.evrovex.inviabitcoin.insertdata.InviaBitcoinPresenterImpl
import it.hype.app.mvp.evrovex.movements.ListOfMovementsFragment
import it.hype.app.mvp.evrovex.movements.ListOfMovementsLogic
import it.hype.app.mvp.evrovex.movements.ListOfMovementsPresenter
import it.hype.app.mvp.evrovex.recoverycode.LogicRecoveryCode
import it.hype.app.mvp.evrovex.recoverycode.PresenterRecoveryCode
import it.hype.app.mvp.evrovex.recoverycode.RecoveryCodeFragment
import it.hype.app.mvp.evrovex.settings.EvrovexSettingsFragment
import it.hype.app.mvp.evrovex.settings.LogicEvrovexSettings
import it.hype.app.mvp.evrovex.settings.PresenterEvrovexSettings
import it.hype.app.mvp.evrovex.terms.EvrovexTermsFragment
import it.hype.app.mvp.evrovex.terms.TermsLogic
import it.hype.app.mvp.evrovex.terms.TermsPresenter
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Declaration order inside each scope does not matter, because Koin resolves definitions lazily
 * when they are requested. A presenter declared before its logic can still receive that logic
 * through `get()`.
 */
val evrovexModule = module {

    // Each `scope<T>` block is only reachable from a scope created for that fragment type.
    // Resolving these classes from outside such a scope will not find these definitions.
    scope<CompraBitcoinFragment> {
        scoped { CompraLogicImpl(get()) }
        scoped { CompraPresenterImpl(get()) }
    }

    scope<VendiBitcoinFragment> {
        scoped { VendiPresenterImpl(get()) }
        scoped { VendiLogicImp(get()) }
    }

    scope<ConfermaCompraVendiFragment> {
        scoped { ConfermaPresenterImpl(get()) }
        scoped { ConfermaLogicImpl(get()) }
    }

    // The dashboard logic takes two injected dependencies, so both `get()` calls must find a
    // definition for their parameter types, either in this scope or in a module visible to it.
    scope<EvrovexDashboard> {
        scoped { PresenterEvrovexDashboard(get()) }
        scoped { LogicEvrovexDashboard(get(), get()) }
    }

    scope<ConfirmSendBitcoinFragment> {
        scoped { ConfirmPresenter(get()) }
        scoped { ConfirmLogic(get(), get()) }
    }

    scope<InviaBitcoinFragment> {
        scoped { InviaBitcoinPresenterImpl(get()) }
        scoped { InviaBitcoinLogicImpl(get()) }
    }

    scope<EvrovexTermsFragment> {
        // The presenter forwards its `disposables` parameter to the definition it resolves for its
        // first argument, as the `TermsLogic` definition below expects one. Both objects then add
        // to the same `CompositeDisposable`. Because the definition is `scoped`, parameters passed
        // on a later resolution in the same scope are ignored, and the instance built first is
        // returned.
        scoped { (disposables: CompositeDisposable) ->
            TermsPresenter(
                get { parametersOf(disposables) },
                disposables
            )
        }

        // Resolving this directly without `parametersOf` fails, because the destructured
        // `disposables` parameter must be supplied by the caller.
        scoped { (disposables: CompositeDisposable) ->
            TermsLogic(disposables, get())
        }
    }

    scope<EvrovexSettingsFragment> {
        scoped { PresenterEvrovexSettings(get()) }
        scoped { LogicEvrovexSettings(get()) }
    }

    scope<RecoveryCodeFragment> {
        scoped { PresenterRecoveryCode(get()) }
        scoped { LogicRecoveryCode(get()) }
    }

    scope<ListOfMovementsFragment> {
        scoped { ListOfMovementsPresenter(get()) }
        scoped { ListOfMovementsLogic(get()) }
    }
    scope<ChartBitcoinFragment> {
        scoped { ChartBitcoinPresenter(get()) }
        scoped { ChartBitcoinLogic(get()) }
    }

    scope<AddressFragment> {
        scoped { AddressPresenterImpl(get()) }
        scoped { AddressLogicImpl(get()) }
    }

    // Like the other screen scopes, this one creates its presenter and logic once per walkthrough
    // scope.
    scope<ConsolidaWalkThrough> {
        scoped { ConsolidaPresenter(get()) }
        scoped { ConsolidaLogic(get()) }
    }
}

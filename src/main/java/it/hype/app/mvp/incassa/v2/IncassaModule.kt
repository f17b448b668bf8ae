/*
 * Declares Koin definitions: one app-wide instance plus, per screen type, a scope holding that
 * screen's presenter and logic. Scoped objects exist only while a scope named after that screen
 * type is open, and are shared within it.
 */
package it.hype.app.mvp.incassa.v2

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.mvp.incassa.v2.generatebarcode.BarcodeFragment
import it.hype.app.mvp.incassa.v2.generatebarcode.BarcodeLogic
import it.hype.app.mvp.incassa.v2.generatebarcode.BarcodePresenter
import it.hype.app.mvp.incassa.v2.info.InCassaInfoFragment
import it.hype.app.mvp.incassa.v2.info.InfoLogic
import it.hype.app.mvp.incassa.v2.info.InfoPresenter
import it.hype.app.mvp.incassa.v2.map.MapFragment
import it.hype.app.mvp.incassa.v2.map.MapLogic
import it.hype.app.mvp.incassa.v2.map.MapPresenter
import it.hype.app.mvp.incassa.v2.ricaricacontanti.RicaricaContantiFragment
import it.hype.app.mvp.incassa.v2.ricaricacontanti.RicaricaLogic
import it.hype.app.mvp.incassa.v2.ricaricacontanti.RicaricaPresenter
import it.hype.app.mvp.incassa.v2.walktrough.RicaricaContantiWT
import it.hype.app.mvp.incassa.v2.walktrough.WtLogic
import it.hype.app.mvp.incassa.v2.walktrough.WtPresenter
import it.hype.app.mvp.incassa.v2.walktrough.WtView
import org.koin.core.qualifier.named
import org.koin.dsl.module

val inContantiModule = module {
    // Sits outside every scope, so all scopes that resolve it get the same instance.
    single { SessionProviderSelected() }
    scope(named<RicaricaContantiWT>()) {
        // Parameters bind by position: callers pass the view first, then the disposable, and
        // leaving them out makes resolution fail.
        scoped { (view: WtView, disposable: CompositeDisposable) ->
            WtPresenter(view, get(), disposable)
        }
        scoped {
            WtLogic()
        }
    }
    scope(named<RicaricaContantiFragment>()) {
        // Only the disposable comes from the caller; the other argument is resolved by its type.
        scoped {(disposable: CompositeDisposable) -> RicaricaPresenter(disposable, get()) }
        scoped{
            RicaricaLogic()
        }
    }
    scope(named<MapFragment>()) {
        scoped {
            // Needs no caller parameters, unlike the two presenters above.
            MapPresenter(get())
        }
        scoped {
            MapLogic(get())
        }
    }
    scope(named<InCassaInfoFragment>()) {
        scoped {
            InfoPresenter(get())
        }
        scoped {
            InfoLogic(get())
        }
    }
    scope(named<BarcodeFragment>()) {
        scoped {
            BarcodePresenter(get())
        }
        scoped {
            BarcodeLogic()
        }
    }
}

package it.hype.app.mvp.card

import org.koin.dsl.module

/**
 * The card screen's presenter and logic, scoped to the CardFragment that injects its presenter
 * from its fragment scope.
 */
val cardMvpModule = module {
    scope<CardFragment> {
        scoped { CardLogic() }
        scoped { CardPresenter(get()) }
    }
}

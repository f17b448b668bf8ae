/*
 * Koin module giving each of two scope types its own logic and a presenter built on it.
 */
package it.hype.app.mvp.getdocuments

import org.koin.dsl.module

val documentModule = module {

    scope<QarWebViewFragment> {
        scoped { QarLogic() }
        scoped { QarPresenter(get()) }
    }
    scope<DisclaimerPageQar> {
        scoped { DisclaimerLogic() }
        scoped { DisclaimerPresenter(get()) }
    }
}

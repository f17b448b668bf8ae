/*
 * Gives the disclaimer page and the web view fragment each a scoped logic object and a presenter
 * built on it.
 */
package it.hype.app.mvp.qar

import org.koin.dsl.module

val qarModule = module {

    //DISCLAIMER PAGE
    scope<DisclaimerPageQar> {
        scoped { DisclaimerLogic() }
        scoped { DisclaimerPresenter(get()) }
    }

    //QAR
    scope<QarWebViewFragment> {
        scoped { QarLogic() }
        scoped { QarPresenter(get()) }
    }

}

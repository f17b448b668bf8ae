/*
 * Koin module giving each HelpFragment scope its own HelpPresenter and HelpLogic.
 */
package it.hype.app.mvp.help

import org.koin.dsl.module

val helpModule = module {

    scope<HelpFragment> {
        scoped { HelpPresenter(get()) }
        scoped { HelpLogic() }
    }
}

/*
 * Registers SellaboxFragment-scoped Koin bindings: one presenter and one logic instance per scope.
 */
package it.hype.app.mvp.sellabox

import org.koin.dsl.module

val sellaboxModule = module {
    scope<SellaboxFragment> {
        scoped { SellaboxPresenter(get()) }
        scoped { SellaboxLogic() }
    }
}

/*
 * Creates one presenter and one logic per BankAccountCoordFragment scope; the presenter resolves
 * its logic from that same scope.
 */
package it.hype.app.mvp.profile.bankaccount

import org.koin.dsl.module

val bankAccountCoordModule = module {
    scope<BankAccountCoordFragment> {
        scoped { BankAccountCoordsPresenter(logic = get()) }
        scoped { BankAccountCoordLogic() }
    }
}

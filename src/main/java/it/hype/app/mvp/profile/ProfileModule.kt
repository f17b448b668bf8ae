/*
 * Registers Koin definitions for the change-password screen: inside a scope named after
 * ChangePasswordFragment, each scope holds one presenter and one logic, and get() supplies the
 * presenter's dependency.
 */
package it.hype.app.mvp.profile

import it.hype.app.mvp.profile.password.ChangePasswordFragment
import it.hype.app.mvp.profile.password.ChangePasswordLogic
import it.hype.app.mvp.profile.password.ChangePasswordPresenter
import org.koin.core.qualifier.named
import org.koin.dsl.module

val profileModule = module {

    scope(named<ChangePasswordFragment>()) {
        scoped { ChangePasswordPresenter(get()) }
        scoped { ChangePasswordLogic() }
    }

}

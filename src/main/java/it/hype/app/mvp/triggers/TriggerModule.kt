/*
 * Registers Koin scopes named by fragment type, giving each fragment scope its own logic and
 * presenter instances.
 */
package it.hype.app.mvp.triggers

import org.koin.core.qualifier.named
import org.koin.dsl.module

val triggerModule = module {

    scope(named<AddTriggerFragment>()) {
        scoped { AddTriggerLogic() }
        scoped { AddTriggerPresenter(get()) }
    }

    scope(named<ListTriggerFragment>()) {
        // get() resolves the TriggerListLogic declared in this same scope.
        scoped { TriggerListPresenter(get()) }
        scoped { TriggerListLogic() }
    }
}

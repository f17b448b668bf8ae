/*
 * Binds a profile row by casting the item to ProfileHypeOptionButton, filling R.id.element through
 * ProfileButtonBinder and sending its clicks to the profile screen.
 */
package it.hype.app.mvp.menu.implementations

import it.hype.app.R
import it.hype.app.adapters.genericadapter.Injector
import it.hype.app.mvp.model.menu.ProfileHypeOptionButton

class ProfileBinder(private val fragment: MenuFragment) : (Any, Injector) -> Unit {

    override fun invoke(data: Any, injector: Injector) {
        val button = data as ProfileHypeOptionButton
        injector.with(R.id.element, ProfileButtonBinder(button, fragment))
            .clicked(R.id.element, ProfileClickListener(fragment))
    }

}

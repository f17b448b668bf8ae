/*
 * Binds a second-row option by labelling R.id.element and routing its clicks to
 * SecondAdapterOptionClickListener.
 */
package it.hype.app.mvp.menu.implementations

import it.hype.app.R
import it.hype.app.adapters.genericadapter.Injector
import it.hype.app.mvp.model.menu.HypeOptionButton

class SecondAdapterOptionBinder(private val fragment: MenuFragment) : (Any, Injector) -> Unit {
    override fun invoke(data: Any, injector: Injector) {
        val button = data as HypeOptionButton
        if (fragment.isToShowUpgradeButton) {
            val lp = injector.holder.itemView.layoutParams
            // With the upgrade button shown, each item takes a quarter of windowWidth minus
            // sedicidp, with the division truncating: (1080 - 48) / 4 = 258.
            lp.width = (fragment.windowWidth - fragment.sedicidp) / 4
            injector.holder.itemView.layoutParams = lp
        }

        injector.with(R.id.element, SecondAdapterOptionLabeler(button, fragment))
            .clicked(R.id.element, SecondAdapterOptionClickListener(button, fragment))
    }

}

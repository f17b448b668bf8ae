/*
 * Helpers for the transfer screens that read the current transfer type from SessionBonifico. One
 * sets the app bar's title, up navigation and FAQ menu; the other sends a Mixpanel event tagged
 * with the type.
 */
package it.hype.app.mvp.bonificov2

import androidx.navigation.findNavController

import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.core.model.vo.bonifico.BonificoType

fun HypeAppBar.setDefaultBonificoAppBar(backEvent: (() -> Unit)? = null) {
    this.title = this.context.getString(
        if (SessionBonifico.type.isOrdinario()) {
            R.string.bonifico_ordinario
        } else if (SessionBonifico.type.isAgevolato()) {
            R.string.bonifico_agevolato
        } else {
            R.string.bonifico_periodico
        }
    )
    this.setNavigationOnClickListener {
        this.findNavController().navigateUp()
    }

    // For agevolato, the FAQ icon navigates to to_agevolazioneFiscaleFragment and backEvent is
    // ignored. For other types, the icon is added only when backEvent is given. A null
    // toolbarLayout adds no icon.
    if (SessionBonifico.type.isAgevolato()) {
        this.toolbarLayout?.menuAdHoc(
            icon = R.drawable.icon_faq,
            action = {
                this.findNavController().navigate(R.id.to_agevolazioneFiscaleFragment)
            }
        )
    } else if (backEvent != null)
        this.toolbarLayout?.menuAdHoc(
            icon = R.drawable.icon_faq,
            action = {
                backEvent()
            }
        )
}


fun trackEventMixPanelBonifico(event: String, type: BonificoType) {
    // Only agevolato and ordinario are tracked; any other type returns before anything is sent.
    val typeName = when (type) {
        BonificoType.AGEVOLATO -> "agevolato"
        BonificoType.ORDINARIO -> "ordinario"
        else -> return
    }

    HypeMixPanel.track(
        event, hashMapOf(
            "tipologia" to typeName
        )
    )
}

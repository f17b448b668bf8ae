/*
 * Defines a fixed set of movement actions. Each constant wraps one HypeOptionButton built from a
 * numeric id, a label and a drawable resource.
 */
package it.hype.app.mvp.model.movement

import it.hype.app.R
import it.hype.app.mvp.model.menu.HypeOptionButton

/**
 * The ids run from 2 through 11 with no repeats, so each id matches exactly one constant. Four
 * constants share the same icon.
 */
enum class ButtonActionType(val button: HypeOptionButton) {
    SEND_MONEY(HypeOptionButton(2, "Invia denaro", R.drawable.icon_invia_denaro)),
    DIVIDE_IMPORT(HypeOptionButton(3, "Dividi importo", R.drawable.icon_share)),
    LINK_GOAL(HypeOptionButton(4, "Collega obiettivo", R.drawable.icon_obiettivi_tab)),
    UNLINK_GOAL(HypeOptionButton(5, "Scollega obiettivo", R.drawable.icon_obiettivi_tab)),
    OPEN_ACCIDENT(HypeOptionButton(6, "Apri Sinistro", R.drawable.icon_upgrade)),
    CHANGE_VEHICLE(HypeOptionButton(7, "Cambia Veicolo", R.drawable.icon_upgrade)),
    STOP_INSURANCE(HypeOptionButton(8, "Termina Assicurazione", R.drawable.icon_upgrade)),
    SUSPEND_INSURANCE(HypeOptionButton(9, "Sospendi Assicurazione", R.drawable.icon_upgrade)),
    OPEN_PDF(HypeOptionButton(10, "Scarica PDF", R.drawable.icon_documenti)),
    ANNULLA_BONIFICO(HypeOptionButton(11, "Annulla Bonifico", R.drawable.icon_rimborsi));

    /**
     * Reads the id from the wrapped button, so the constant and its button always report the same
     * value.
     */
    val id: Int
        get() = button.id
}

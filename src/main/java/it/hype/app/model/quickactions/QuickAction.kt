/*
 * Defines the app's quick actions, each pairing an icon, a title string and a colour as Android
 * resource ids, with a lookup that turns a stored name back into an entry.
 */
package it.hype.app.model.quickactions

import it.hype.app.R
import java.util.Locale

enum class  QuickAction (
    private val iconId: Int,
    private val titleId: Int,
    private val colorId: Int
) {

    CREDIT_BOOST(
        iconId = R.drawable.e_icon_credit_boost,
        titleId = R.string.rateizza_con_credit_boost,
        colorId = R.color.spyro_blue,
    ),

    CASHBACK(
        iconId = R.drawable.icon_offerte,
        titleId = R.string.quick_action_cashback,
        colorId = R.color.spyro_blue,
    );

    val colorInt: Int get() = colorId

    val icon: Int get() = iconId

    val title: Int get() = titleId

    companion object {
        // Case-insensitive lookup; unknown or null names fall back to CREDIT_BOOST.
        fun getType(name: String?): QuickAction {
            val upperName = name?.uppercase(Locale.ROOT)
            val types = values()
            types.forEach {
                // Both sides are uppercased with Locale.ROOT so matching doesn't depend on the
                // device locale; for example "cashback" becomes "CASHBACK" and matches the
                // CASHBACK entry.
                if (it.name.uppercase(Locale.ROOT) == upperName) { return it }
            }
            return CREDIT_BOOST
        }
    }
}

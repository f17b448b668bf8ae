/*
 * Runs a quick action chosen on a movement. Credit boost tracks the tap and opens the credit boost
 * screen preloaded from the movement, cashback opens the cashback screen, and any other action is
 * ignored.
 */
package it.hype.app.ui.dashboard

import android.net.Uri
import androidx.navigation.fragment.findNavController
import it.hype.app.model.quickactions.QuickAction
import it.hype.app.mvp.mixpanel.HypeMixPanel

class QuickActionHandler(
    private val fragment: DashboardFragment,
) : (String?, Long?, Any?, String?, QuickAction) -> Unit {
    override fun invoke(
        name: String?,
        id: Long?, // id
        merchant: Any?,
        category: String?,
        quickAction: QuickAction,
    ) {
        when (quickAction) {
            QuickAction.CREDIT_BOOST -> {
                // Calling toString on a null value yields the text null, so missing values are
                // still sent as strings.
                HypeMixPanel.track(
                    "USE_CREDIT_BOOST",
                    mapOf(
                        "poe" to "lista_movimenti",
                        "merchant" to merchant.toString(),
                        "category" to category.toString(),
                        "importo" to name.toString(),
                    ),
                )
                // The name becomes initialAmount and the id becomes movementId; for example, name
                // 25.00 and id 7 give initialAmount=25.00&movementId=7.
                val uri = Uri.parse(
                    "android-app:/it.hype.app/creditBoostFragment/actionKey={position_keeping_action}&initialAmount=$name&isInstallment=true&movementId=$id",
                )
                fragment.findNavController().navigate(uri)
            }
            QuickAction.CASHBACK -> {
                val uri =
                    Uri.parse("android-app:/it.hype.app/cashback")
                fragment.findNavController().navigate(uri)
            }

            else -> {}
        }
    }
}

/*
 * Turns a list of wallet cards into one CardItemRow model per card, and every row gets the same
 * click and remove callbacks.
 */
package it.hype.app.ui.wallet.list

import com.airbnb.epoxy.TypedEpoxyController
import it.hype.core.model.vo.WalletCard

class CardController(
    private val clickAction: (WalletCard) -> (Unit),
    private val removeAction: (Int, Boolean) -> (Unit),
    private val emptyListAction: () -> (Unit)
) : TypedEpoxyController<List<WalletCard>>() {

    override fun buildModels(data: List<WalletCard>?) {

        // A null or empty list builds no models at all and only invokes emptyListAction.
        if (data == null || data.isEmpty())
            emptyListAction()
        else {
            data.forEach { item ->
                CardItemRow_()
                    .id(item.hashCode())
                    .card(item)
                    .clickAction(clickAction)
                    .removeAction(removeAction)
                    .addTo(this)
            }
        }
    }
}

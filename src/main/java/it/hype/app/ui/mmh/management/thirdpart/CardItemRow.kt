/*
 * Renders one Card as an Epoxy row: the holder's bindView takes the ROW_V2 element and the BUTTON
 * element from the card's list. It fills a HypeRow with the left image, the first title and the
 * first description, then labels the rinnova text view with the button title. Tapping that view
 * passes the button's Action to revocaClickRow. The row and revocaClickRow attributes must be set
 * before binding, because the inner holder reads them from its enclosing model.
 */
package it.hype.app.ui.mmh.management.thirdpart

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.bed.BEDIdentifierType
import it.hype.core.model.vo.bed.Button
import it.hype.core.model.vo.bed.Card
import it.hype.core.model.vo.bed.CenterRow
import it.hype.core.model.vo.bed.RowV2
import it.hype.core.model.vo.bed.Value
import it.hype.core.model.vo.movement.Action

@EpoxyModelClass
abstract class CardItemRow : EpoxyModelWithHolder<CardItemRow.CardItemViewHolder>() {

    @EpoxyAttribute
    lateinit var row: Card

    @EpoxyAttribute
    lateinit var revocaClickRow: (Action) -> Unit

    inner class CardItemViewHolder : EpoxyHolder()
    {
        lateinit var view: View

        public override fun bindView(itemView: View) {
            view = itemView

            // row.list must hold a ROW_V2 element; if it holds none, casting the null result to
            // RowV2 throws.
            val rowv2 = row.list.firstOrNull { it.identifier == BEDIdentifierType.ROW_V2 } as RowV2

            val centerRow = rowv2.center as CenterRow

            val hypeRow = itemView.findViewById<HypeRow>(R.id.hypeRow)

            rowv2.left?.let {leftImage ->
                hypeRow.left(leftImage)
            }

            // Only the first entry of each list is shown, and that entry must be a Value or the
            // cast throws.
            hypeRow.title = (centerRow.titleList?.get(0) as Value).value
            hypeRow.subtitle = ((centerRow.descriptionList?.get(0) as Value)).value
            hypeRow.setMargin16(true)
            hypeRow.setSeparatorVisibility(true)

            val actionButton = row.list.firstOrNull { it.identifier == BEDIdentifierType.BUTTON } as Button
            val actionView = itemView.findViewById<HypeTextView>(R.id.rinnova)
            actionView.text = actionButton.title
            actionView.setOnClickListener {
                // A button without an action makes the tap do nothing.
                actionButton.action?.let {
                    revocaClickRow.invoke(it)
                }
            }
        }
    }

    override fun bind(holder: CardItemViewHolder) {
        super.bind(holder)
        // A holder of this model, so bindView reads this model's row and click, not those of the
        // model that created the recycled holder.
        CardItemViewHolder().bindView(holder.view)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.card_thirdpart_mmh
    }

}

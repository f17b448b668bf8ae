/*
 * Shows a list of BEDModel items for linked bank accounts through one generic adapter, which binds
 * Card, StatoVuoto and Description items, each to its own layout. The caller builds the controller
 * with three callbacks and then passes data through setData. Binding a Card looks up its children
 * by identifier, inflates one row view per ROW child, and sends taps on rows, delete and renew
 * back to those callbacks. Apart from the callbacks, the adapter is the only state, and each bind
 * rebuilds the card's views from the item being bound.
 */
package it.hype.app.ui.mmh.management.linkedbank.controller

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeEmptyStateView
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.SingleBankItemBinding
import it.hype.app.util.maskIfIBAN
import it.hype.app.util.setVisible
import it.hype.app.util.toDp
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.bed.BEDIdentifierType
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.model.vo.bed.Button
import it.hype.core.model.vo.bed.Card
import it.hype.core.model.vo.bed.CenterRow
import it.hype.core.model.vo.bed.Description
import it.hype.core.model.vo.bed.DetailButtonROW
import it.hype.core.model.vo.bed.DetailROW
import it.hype.core.model.vo.bed.FontStyle
import it.hype.core.model.vo.bed.Row
import it.hype.core.model.vo.bed.RowV2
import it.hype.core.model.vo.bed.StatoVuoto
import it.hype.core.model.vo.bed.Value
import it.hype.core.model.vo.movement.Action
import org.apache.commons.text.StringEscapeUtils

/**
 * Each callback gets the Action of the tapped model, and renewClickListener also gets the card's
 * first title value.
 */
class LinkedBankController(
    private val deleteClickListener: (Action) -> Unit,
    private val renewClickListener: (Action, String) -> Unit,
    private val detailClickListener: (Action) -> Unit
) {

    /**
     * A null list counts as empty, so the adapter is cleared, and notifyDataSetChanged redraws
     * every item at once.
     */
    fun setData(list: List<BEDModel>?) {
        adapter.apply {
            updateData(list ?: emptyList())
            notifyDataSetChanged()

        }
    }

    /**
     * Each register call pairs a layout with a model class, and its lambda binds an item of that
     * class into a recycled holder.
     */
    val adapter = GenericHypeAdapter.create<BEDModel>()
            .register(
                R.layout.single_bank_item, Card::class.java
            ) { any, injector ->
                val item = any as Card
                val list = item.list
                // A Card must have DETAIL_ROW and ROW_V2 children, because these non-null casts
                // throw when firstOrNull finds nothing.
                val detailROWList =
                    list.firstOrNull { it.identifier == BEDIdentifierType.DETAIL_ROW } as DetailROW
                // DETAIL_BUTTON_ROW is optional; without it the delete button text and tap are cleared.
                val detailButtonROW =
                    detailROWList.list.firstOrNull { it.identifier == BEDIdentifierType.DETAIL_BUTTON_ROW } as DetailButtonROW?
                val rowV2 = list.firstOrNull { it.identifier == BEDIdentifierType.ROW_V2 } as RowV2
                // The safe cast leaves clickAbleRow null when there is no BUTTON child, and that
                // hides the renew button further down.
                val clickAbleRow = list.firstOrNull { it.identifier == BEDIdentifierType.BUTTON } as? Button
                val center = rowV2.center as CenterRow

                // Each ROW child becomes one row view, in list order, so a card with three ROW
                // children shows three rows.
                val rowList = list.filter { it.identifier == BEDIdentifierType.ROW }
                val rowViewList = rowList.map { rows ->
                    rows as Row
                    // The view is inflated with no parent and is attached later, when it is added
                    // to singleBankAccountList.
                    LayoutInflater.from(injector.holder.itemView.context).inflate(
                        R.layout.single_hyperow_item,
                        null,
                        false
                    ).apply {
                        val inflate = findViewById<HypeRow>(R.id.element)
                        inflate.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // The title is masked if it is an IBAN, and then Java escapes in it are
                        // turned into characters, so a literal \n becomes a line break.
                        inflate.title = StringEscapeUtils.unescapeJava(rows.title.maskIfIBAN())
                        inflate.setMargin16(true)
                        inflate.setSeparatorVisibility(true)

                        // The amount is shown and the progress hidden only when right is present,
                        // and otherwise the row keeps its default look.
                        rows.right?.also {
                            inflate.right(HypeRow.Type.AMOUNT, it)
                            inflate.hideProgress()
                        }

                        // Tapping a row that has no action does nothing.
                        inflate.setOnClickListener {
                            rows.action.also { value ->
                                if (value != null) {
                                    detailClickListener(value)
                                }
                            }
                        }
                    }
                }

                with(SingleBankItemBinding.bind(injector.holder.itemView)) {
                    // Holders are recycled, so without this clear the rows from a card bound
                    // earlier would stay and pile up.
                    singleBankAccountList.removeAllViews()
                    rowViewList.forEach {
                        singleBankAccountList.addView(it)
                    }

                    singleBankState.setText(detailROWList.title)
                    detailButtonROW?.also {
                        singleBankDelete.apply {
                            setText(detailButtonROW.title)
                            setOnClickListener {
                                deleteClickListener(detailButtonROW.action)
                            }
                        }
                    } ?: singleBankDelete.apply {
                        setText("")
                        setOnClickListener(null)
                    }

                    rowV2.left?.also {
                        singleBankInformation.left(it)
                    }
                    // Only the first entry is used, so both lists must be present, not empty, and
                    // start with a Value, or the bind throws.
                    singleBankInformation.title = (center.titleList?.get(0) as Value).value
                    singleBankInformation.subtitle = (center.descriptionList?.get(0) as Value).value
                    singleBankInformation.setMargin16(true)
                    singleBankInformation.setSeparatorVisibility(true)
                    singleBankRenew.apply {
                        // The renew button is visible only when the card has a BUTTON child.
                        setVisible(clickAbleRow != null)
                        setText(clickAbleRow?.title)
                        setOnClickListener {
                            clickAbleRow?.action?.also {
                                // The title is read again from center at tap time, in the same way
                                // as the title shown above.
                                renewClickListener(it, (center.titleList?.get(0) as Value).value)
                            }
                        }
                    }
                }


            }
            .register(
                R.layout.emptystate_linked,
                StatoVuoto::class.java
            ) { any, injector ->
                val item = any as StatoVuoto
                // A null subtitle or image URL is passed on as an empty string.
                injector.with<HypeEmptyStateView>(R.id.element_empty) {
                    it.title = item.title
                    it.backgroundWhite(false)
                    it.subtitle = item.subtitle.orEmpty()
                    it.loadImage(item.imageUrl.orEmpty())

                }

            }
            .register(
                R.layout.data_layout,
                Description::class.java
            ) { any, injector ->
                val item = any as Description
                injector.text(R.id.data, item.description)
                    .with<HypeTextView>(R.id.data) { view ->
                        view.layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                            // 24 goes through toDp and is cut to an Int to become the start
                            // margin.
                            marginStart = 24.toDp().toInt()
                        }
                        view.setFontType(6)
                        // Every FontStyle value ends with a text size of 18.
                        when (item.font) {
                            FontStyle.SUBTITLE -> view.setTextSize(18f)
                            else -> view.setTextSize(18f)
                        }
                    }

            }
}

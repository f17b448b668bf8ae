/*
 * Feeds a RecyclerView from a list of Cells with three row kinds: month headers
 * (MonthSectionCell), which also act as sticky headers, plain section titles (SectionCell) and
 * Bitcoin movement rows (EvrovexCell). getItemViewType picks a kind by cell class,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the cell back to
 * that class to fill the row. For the sticky side, RecyclerSticky uses isHeader and
 * getHeaderPositionForItem to find the month header above an item, then fills a separate header
 * view through bindHeaderData. Context, strings and navigation all come from the owning fragment,
 * so binding needs that fragment attached.
 */
package it.hype.app.mvp.evrovex.movements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.components.dls.MovementRow
import it.hype.app.components.recycler_sticky.RecyclerSticky
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.toEurFormat
import it.hype.evrovex.EvrovexMovementType
import it.hype.evrovex.EvrovexSimpleMovement
import it.hype.evrovex.CurrencyEvrovex
import it.hype.evrovex.WrappedTransactionStatus
import it.hype.evrovex.toSatoshiBitcoinConverter
import it.hype.core.generics.getSum
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.evrovex.EvrovexCell
import it.hype.core.model.vo.dashboard.movementlist.Cell
import it.hype.core.model.vo.dashboard.movementlist.MonthSectionCell
import it.hype.core.model.vo.dashboard.movementlist.SectionCell
import it.hype.core.model.vo.detail.DetailUrlsType
import java.util.ArrayList

/**
 * The list is read directly by position with no copy, so whoever changes it must send the matching
 * notify call before the next bind.
 */
@StabilityInferred(parameters = 0)
class EvrovexAdapterStickyHeader(
    private val movimentoList: ArrayList<Cell>,
    private val listFragment: ListOfMovementsFragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    RecyclerSticky.StickyHeaderInterface {
    /**
     * Both colors are resolved on first use through requireContext, which throws if the fragment
     * is detached at that moment, and are cached after that.
     */
    private val reddishColor by lazy { ContextCompat.getColor(listFragment.requireContext(), R.color.reddish) }
    private val darkMintColor by lazy { ContextCompat.getColor(listFragment.requireContext(), R.color.dark_mint) }

    /**
     * Chooses the month amount styling: true gives the reddish color with "you spent", false gives
     * dark mint with "you received".
     */
    private var outcomesStats = true

    /**
     * Opens the detail screen with the BITCOIN detail type and the movement id; findNavController
     * needs the fragment hosted in a navigation host.
     */
    private fun startDetailMovement(movement: EvrovexSimpleMovement) {
        val direction = ListOfMovementsFragmentDirections.toDetailFragmentNew(DetailUrlsType.BITCOIN, movement.id)
        listFragment.findNavController().navigate(direction)
    }

    /**
     * Its four views are looked up once per holder; bindHeaderData looks up the same ids, since
     * both use movimenti_header_sticky.
     */
    inner class StickyHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titolo: TextView
        var haiSpeso: TextView
        var haiSpesoLabel: TextView
        var arrow: ImageView

        init {
            this.titolo = itemView.findViewById<TextView>(R.id.titolo)
            this.haiSpeso = itemView.findViewById<TextView>(R.id.amount_text)
            this.haiSpesoLabel = itemView.findViewById(R.id.haispeso)
            this.arrow = itemView.findViewById(R.id.imageView4)
        }
    }

    inner class DataHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titolo: TextView

        init {
            this.titolo = itemView.findViewById<TextView>(R.id.titolo)
        }
    }

    /**
     * The MovementRow is itself the item view, so the row is reached without any findViewById.
     */
    inner class EvrovexMovementViewHolder(val evrovexMovementRow: MovementRow) : RecyclerView.ViewHolder(
        evrovexMovementRow
    )

    override fun getItemCount(): Int {
        return movimentoList.size
    }

    /**
     * Any other Cell type falls through to super's value of 0. onCreateViewHolder then builds a
     * movement row for it, and onBindViewHolder casts it to EvrovexCell.
     */
    override fun getItemViewType(position: Int): Int {
        val cell = movimentoList[position]
        if (cell is SectionCell) {
            return DATA_VIEW
        } else if (cell is MonthSectionCell) {
            return STICKY_VIEW
        } else if (cell is EvrovexCell) {
            return EVROVEX_VIEW
        }
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        when (viewType) {
            DATA_VIEW -> {
                viewHolder = DataHeaderViewHolder(
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.movimenti_data, viewGroup,
                        false
                    )
                )
            }

            STICKY_VIEW -> {
                viewHolder = StickyHeaderViewHolder(
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.movimenti_header_sticky,
                        viewGroup,
                        false
                    )
                )
            }

            else -> {
                // The root view of evrovex_movement_row must be a MovementRow, or this cast throws.
                viewHolder = EvrovexMovementViewHolder(
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.evrovex_movement_row,
                        viewGroup,
                        false
                    ) as MovementRow
                )
            }
        }
        return viewHolder
    }

    /**
     * Each branch casts the cell at this position to the class that produced the holder's view
     * type, which holds as long as the list matches what the adapter was last notified of.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is StickyHeaderViewHolder) {
            val tempMonthSection = movimentoList[position] as MonthSectionCell

            viewHolder.titolo.text = tempMonthSection.title
            // Visibility is set in both branches because holders are recycled, and a row bound
            // earlier may have hidden these views.
            if (tempMonthSection.amount != null) {
                viewHolder.haiSpeso.visibility = View.VISIBLE
                viewHolder.haiSpesoLabel.visibility = View.VISIBLE
                viewHolder.arrow.visibility = View.VISIBLE
                viewHolder.haiSpeso.text =
                    getSum(tempMonthSection.amount, hypeLocale)
                viewHolder.haiSpeso.setTextColor(if (outcomesStats) reddishColor else darkMintColor)
                viewHolder.haiSpesoLabel.text =
                    listFragment.getString(if (outcomesStats) R.string.you_spent else R.string.you_received)
            } else {
                viewHolder.haiSpeso.visibility = View.GONE
                viewHolder.haiSpesoLabel.visibility = View.GONE
                viewHolder.arrow.visibility = View.GONE
            }
        } else if (viewHolder is DataHeaderViewHolder) {
            val tempCell = movimentoList[position] as SectionCell

            viewHolder.titolo.text = tempCell.title
            // The empty listener makes the title row clickable, but a tap does nothing.
            viewHolder.itemView.setOnClickListener { }
        } else if (viewHolder is EvrovexMovementViewHolder) {
            viewHolder.evrovexMovementRow.let { movementRow ->
                val tempCellEvrovex = movimentoList[position] as EvrovexCell
                movementRow.title = movementRow.context.getText(R.string.bitcoin).toString()
                movementRow.setDrawable(getHypeDrawable(R.drawable.e_icon_bitcoin, R.color.spyro_blue))
                // The row shows as checked only for CONFIRMED movements.
                movementRow.isChecked = tempCellEvrovex.movement.status == WrappedTransactionStatus.CONFIRMED
                // The listener is replaced on every bind, so a recycled row always opens the
                // movement it currently shows.
                movementRow.setOnClickListener {
                    startDetailMovement(tempCellEvrovex.movement)
                }
                // BUY and SELL show the fiat amount in EUR, while SEND and RECEIVE convert satoshi
                // to a Bitcoin amount; setAmount gets true for SELL and SEND and false for the
                // other cases.
                when (tempCellEvrovex.movement.type) {
                    EvrovexMovementType.BUY -> {
                        movementRow.subtitle = listFragment.getString(R.string.acquisto)
                        movementRow.setAmount(tempCellEvrovex.movement.fiatAmount.toEurFormat(""), false)
                        movementRow.changeValutaSymbol(CurrencyEvrovex.EUR.symbol)
                    }

                    EvrovexMovementType.SELL -> {
                        movementRow.subtitle = listFragment.getString(R.string.vendita)
                        movementRow.setAmount(tempCellEvrovex.movement.fiatAmount.toEurFormat(""), true)
                        movementRow.changeValutaSymbol(CurrencyEvrovex.EUR.symbol)
                    }

                    EvrovexMovementType.SEND -> {
                        movementRow.subtitle = listFragment.getString(R.string.invio)
                        movementRow.setAmount(tempCellEvrovex.movement.satoshi.toSatoshiBitcoinConverter(), true)
                        movementRow.changeValutaSymbol(CurrencyEvrovex.BITCOIN.symbol)
                    }

                    EvrovexMovementType.RECEIVE -> {
                        movementRow.subtitle = listFragment.getString(R.string.ricezione)
                        movementRow.setAmount(tempCellEvrovex.movement.satoshi.toSatoshiBitcoinConverter(), false)
                        movementRow.changeValutaSymbol(CurrencyEvrovex.BITCOIN.symbol)
                    }

                    else -> {
                        // Any other type reuses the "bitcoin" title as its subtitle and shows the
                        // fiat amount in EUR.
                        movementRow.subtitle = movementRow.title
                        movementRow.setAmount(tempCellEvrovex.movement.fiatAmount.toEurFormat(""), false)
                        movementRow.changeValutaSymbol(CurrencyEvrovex.EUR.symbol)
                    }
                }
            }

        }
    }

    /**
     * RecyclerSticky passes its own header view rather than a holder, so each view is looked up on
     * every call; headerPosition must point at a MonthSectionCell, or the cast throws.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        val monthSectionCell = movimentoList[headerPosition] as MonthSectionCell
        (header.findViewById<View>(R.id.titolo) as TextView).text = monthSectionCell.title

        if (monthSectionCell.amount != null) {
            // These lookups are nullable so that a header view lacking these ids is skipped
            // instead of throwing.
            val haisSpeso = header.findViewById<TextView?>(R.id.amount_text)
            haisSpeso?.setText(getSum(monthSectionCell.amount, hypeLocale))
            haisSpeso?.setTextColor(if (outcomesStats) reddishColor else darkMintColor)
            val haisSpeso0 = header.findViewById<TextView?>(R.id.haispeso)
            haisSpeso0?.setText(if (outcomesStats) R.string.you_spent else R.string.you_received)
            // When the label view is absent, the amount, label and arrow are hidden even though an
            // amount exists.
            if (haisSpeso0 == null) {
                header.findViewById<TextView>(R.id.amount_text).visibility = View.GONE
                header.findViewById<TextView?>(R.id.haispeso)?.visibility = View.GONE
                header.findViewById<View>(R.id.imageView4)?.visibility = View.GONE
            }
        } else {
            // With no monthly amount, only the title stays visible.
            header.findViewById<TextView>(R.id.amount_text).visibility = View.GONE
            header.findViewById<TextView?>(R.id.haispeso)?.visibility = View.GONE
            header.findViewById<View>(R.id.imageView4)?.visibility = View.GONE
        }
    }

    /**
     * Every sticky header uses the same layout as the STICKY_VIEW rows, so the ids bindHeaderData
     * looks up exist in it.
     */
    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.movimenti_header_sticky
    }

    /**
     * Header taps are not passed on, because the body is empty.
     */
    override fun propatageTap(headerPosition: Int) {
    }

    /**
     * Scans backwards from itemPosition, itself included, to the nearest MonthSectionCell.
     * Example: for [Month, Section, Evrovex, Month, Evrovex], item 4 gives 3 and item 2 gives 0. If no
     * header is found it returns 0, whatever cell sits there.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var headerPosition = 0
        var i = itemPosition
        do {
            if (this.isHeader(i)) {
                headerPosition = i
                break
            }
        } while ((--i) >= 0)
        return headerPosition
    }

    override fun isHeader(itemPosition: Int): Boolean {
        // Only the upper bound is checked: a position at or past the end gives false instead of
        // throwing.
        return itemPosition < movimentoList.size && movimentoList[itemPosition] is MonthSectionCell
    }

    companion object {
        /**
         * Distinct non-zero ids; a cell of any other class gets super's 0 and falls to the
         * movement-row branch.
         */
        private const val STICKY_VIEW = 1
        private const val DATA_VIEW = 2
        private const val EVROVEX_VIEW = 3
    }

}

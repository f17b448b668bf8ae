/*
 * Shows a flat list of cells in a RecyclerView with three row kinds: month headers, which also act
 * as sticky headers, date section rows and movement rows. getItemViewType maps each cell's class
 * to a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it.
 * The sticky-header decoration calls isHeader, getHeaderPositionForItem, getHeaderLayout and
 * bindHeaderData to draw the pinned month header, and calls propatageTap to pass taps on it back
 * here. Taps navigate through the shared NavController to movement detail, statistics or deep
 * links, and outcomesStats, set from outside, picks the header label and the statistics argument.
 */
package it.hype.app.mvp.movements.movementlist

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.components.amountSpanned
import it.hype.app.components.dls.MovementRow
import it.hype.app.ui.movements.getImageFromMap
import it.hype.app.ui.movements.getMessageMovement
import it.hype.app.ui.movements.setImagePreview
import it.hype.app.mvp.model.movement.MovementSubtype
import it.hype.app.util.toDp
import it.hype.core.generics.getHypeLocale
import it.hype.core.generics.getSum
import it.hype.core.model.vo.dashboard.movementlist.Cell
import it.hype.core.model.vo.dashboard.movementlist.MonthSectionCell
import it.hype.core.model.vo.dashboard.movementlist.MovementCell
import it.hype.core.model.vo.dashboard.movementlist.SectionCell
import it.hype.core.model.vo.detail.DetailUrlsType
import it.hype.core.model.vo.movement.Movement
import org.apache.commons.text.StringEscapeUtils

/**
 * Reads movimentoList by index and never mutates it, so the caller owns the list and must notify
 * the adapter after changing it.
 */
class AdapterStickyHeader(private val movimentoList: ArrayList<Cell>, private val context: Context,
                          private val navController: NavController) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), RecyclerSticky.StickyHeaderInterface {

    /**
     * Read at bind time, so a change reaches only headers bound afterwards; it picks between the
     * "spent" and "received" label and is sent as the outcomes flag to statistics.
     */
    var outcomesStats: Boolean = true

    /**
     * Branches on the holder class from onCreateViewHolder and casts the cell at the same
     * position, relying on getItemViewType having seen that same cell class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MovementViewHolder) {
            val mRow = holder.mRow
            val movimento = movimentoList[position] as MovementCell
            // Background follows the cell's place in its group: rounded on both ends for a lone
            // cell, top corners for the first, bottom for the last and square otherwise, so
            // consecutive rows draw as one card.
            mRow.setBackgroundResource(if(movimento.isFirst && movimento.isLast) R.drawable.background_white_rounded_corner else if(movimento.isFirst) R.drawable.background_top_dettaglio_movimenti else if(movimento.isLast) R.drawable.background_bottom_movimenti else R.drawable.white_no_rounded)
            mRow.changeMargin(16.toDp().toInt())
            mRow.setElevation(0F)
            // Default subtitle, replaced below when a memo exists or a BON movement has a title.
            mRow.subtitle = getMessageMovement(movimento.movement.type, movimento.movement.subType)
            // P2P rows use the P2P title, BON and BONIFICO rows use the reference, and every other
            // subtype uses titleFormatted.
            mRow.setTitle(when (MovementSubtype.cast(movimento.movement.subType)) {
                              MovementSubtype.P2P -> movimento.movement.p2pTitleFormatted
                              MovementSubtype.BON, MovementSubtype.BONIFICO -> movimento.movement.reference
                              else -> movimento.movement.titleFormatted
                          })

            // With a memo, the subtitle becomes the unescaped memo, or titleFormatted for BON;
            // with no memo, only a BON row with a non-empty titleFormatted replaces the default,
            // and unescapeJava turns sequences such as \n into real characters.
            if (movimento.movement.memo.isNullOrEmpty()) {
                if (MovementSubtype.BON.match(movimento.movement.subType)) {
                    if (!movimento.movement.titleFormatted.isNullOrEmpty()) {
                        mRow.subtitle = StringEscapeUtils.unescapeJava(if(MovementSubtype.BON.match(movimento.movement.subType)) movimento.movement.titleFormatted else movimento.movement.memo)
                    }
                }
            } else {
                mRow.subtitle = StringEscapeUtils.unescapeJava(if(MovementSubtype.BON.match(movimento.movement.subType)) movimento.movement.titleFormatted else movimento.movement.memo)
            }

            mRow.setImagePreview(movimento.movement, getImagePreview(movimento.movement))

            // removeSuffix strips only a trailing euro sign, so "12,50€" becomes "12,50"; the flag
            // marks the amount as outgoing when type is "outcome".
            mRow.setAmount(movimento.movement.amountFormatted.toString().removeSuffix("€"),
                           movimento.movement.type == "outcome")
            // A missing dateContab counts as -1 and leaves the row unchecked; a CRD, RIC, P2P, P2B
            // or BON movement with dateContab 0 is checked.
            val checked = (MovementSubtype.CRD.match(movimento.movement.subType) ||
                    MovementSubtype.RIC.match(movimento.movement.subType) ||
                    MovementSubtype.P2P.match(movimento.movement.subType) ||
                    MovementSubtype.P2B.match(movimento.movement.subType) ||
                    MovementSubtype.BON.match(movimento.movement.subType)) &&
                                    ((movimento.movement.dateContab?.toLong() ?: -1L) > -1)
            mRow.checked = checked

            // Set on every bind so a recycled row acts on its current cell; subtypes "iir" and
            // "eir" open deep links, all others open the movement detail.
            mRow.setOnClickListener {
                when (movimento.movement.subType) {
                    "iir" -> openCreditBoostActivityHomePage()
                    "eir" -> openCreditBoostActivityForBonifico()
                    else -> startMovementActivity(movimento)
                }
            }
            // Rows are recycled, so alpha is reset to 1 for non-future cells instead of keeping a
            // dimmed value.
            if (movimento.isOnFuture)
                mRow.alpha = 0.6f
            else mRow.alpha = 1f
        } else if (holder is StickyHeaderViewHolder) {
            val header: MonthSectionCell = movimentoList[position] as MonthSectionCell

            holder.titolo.text = header.title
            // Without an amount, the views are hidden and the listener cleared so a recycled
            // header does not open the previous month's statistics.
            if (header.amount != null) {
                holder.haiSpeso.visibility = View.VISIBLE
                holder.haiSpesoLabel.visibility = View.VISIBLE
                holder.arrow.visibility = View.VISIBLE

                holder.haiSpeso.text = header.amount!!.getSum(getHypeLocale()).amountSpanned(context)
                holder.haiSpesoLabel.text = context.getString(if (outcomesStats) R.string.hai_speso else R.string.hai_ricevuto)
                holder.gotostat.setOnClickListener { startStatsActivity(header.dateS!!, outcomesStats); }
            } else {
                holder.haiSpeso.visibility = View.GONE
                holder.haiSpesoLabel.visibility = View.GONE
                holder.arrow.visibility = View.GONE
                holder.gotostat.setOnClickListener(null)
            }
        } else if (holder is DataHeaderViewHolder) {
            // Date rows show only their title.
            val header: SectionCell = movimentoList[position] as SectionCell
            holder.titolo.text = header.title
            // consumes taps on the date header
            holder.itemView.setOnClickListener { }
        }
    }

    /**
     * getOrNull and the safe cast turn out-of-range or non-month positions into a no-op.
     */
    override fun propatageTap(headerPosition: Int) {
        (movimentoList.getOrNull(headerPosition) as? MonthSectionCell)?.let {
            startStatsActivity(it.dateS, outcomesStats)
        }
    }

    /**
     * P2P with a category, any P2B and non-income CRD movements use the category image; all others
     * pick an image from type and subtype.
     */
    private fun getImagePreview(m: Movement): Drawable {
        return when {
            MovementSubtype.P2P.match(m.subType) && m.category != null
            || MovementSubtype.P2B.match(m.subType)
            || (MovementSubtype.CRD.match(m.subType) && m.type != "income") -> {
                getImageFromMap(m.category, context = context)
            }
            else -> {
                getImageFromMap(type = m.type, subType = m.subType, context = context)
            }
        }
    }

    /**
     * The URI is passed to the NavController as is, which resolves it against the deep links in
     * its graph.
     */
    private fun openCreditBoostActivityForBonifico() {
        val uri = Uri.parse("android-app:/it.hype.app/creditBoostFragment/actionKey={unpaid_load_action}")
        navController.navigate(uri)
    }

    private fun openCreditBoostActivityHomePage() {
        val uri = Uri.parse("android-app:/it.hype.app/creditBoostFragment/actionKey={position_keeping_action}")
        navController.navigate(uri)
    }

    /**
     * The id is sent as a string; path is NEXT for future cells and MOVEMENT otherwise.
     */
    private fun startMovementActivity(m: MovementCell) {
        navController.navigate(R.id.dettaglioMovimentoFragment,
                               bundleOf("id" to m.movement.id.toString(),
                                        "path" to if (m.isOnFuture) DetailUrlsType.NEXT else DetailUrlsType.MOVEMENT,
                                        "url" to m.movement.detailUrl))
    }

    /**
     * monthyear may be null and is bundled unchanged under "haiSpeso".
     */
    private fun startStatsActivity(monthyear: String?, outcomes: Boolean) {
        navController.navigate(R.id.statisticsFragment, bundleOf("haiSpeso" to monthyear, "outcomes" to outcomes))
    }

    override fun getItemViewType(position: Int): Int {

        // Movement cells and any other class fall to the default type 0, which onCreateViewHolder
        // inflates as a movement row.
        return when (movimentoList[position]) {
            is SectionCell -> DATA_VIEW
            is MonthSectionCell -> STICKY_VIEW
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Walks back from itemPosition, inclusive, to the nearest month header; for [Month, Section,
     * Movement, Month, Movement] item 4 gives 3 and item 2 gives 0, and with no header at all it
     * still returns 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var itemPosition = itemPosition
        var headerPosition = 0
        do {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition
                break
            }
            itemPosition -= 1
        } while (itemPosition >= 0)
        return headerPosition
    }

    /**
     * Same layout as the in-list month header, so the pinned copy looks identical.
     */
    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.movimenti_header_sticky
    }

    /**
     * Fills the pinned view inflated from getHeaderLayout; here the tap handler goes on the whole
     * header rather than on the stat area.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        val b = movimentoList[headerPosition] as MonthSectionCell

        header.findViewById<TextView>(R.id.titolo).text = b.title

        if (b.amount != null) {
            val per = header.findViewById<TextView>(R.id.amount_text)
            // Formats with the app locale and the view's own context.
            if (per != null) per.text = b.amount!!.getSum(getHypeLocale()).amountSpanned(per.context)
            val view = header.findViewById<TextView>(R.id.haispeso)
            if (view != null) {
                view.text = view.context.getString(if (outcomesStats) R.string.hai_speso else R.string.hai_ricevuto)
            }
            header.setOnClickListener { startStatsActivity(b.dateS, outcomesStats) }
        } else {
            header.findViewById<TextView>(R.id.amount_text).visibility = View.GONE
            val ic = header.findViewById<TextView>(R.id.haispeso)
            ic?.visibility = View.GONE
            val view = header.findViewById<View>(R.id.imageView4)
            view?.visibility = View.GONE
        }
    }

    override fun isHeader(itemPosition: Int): Boolean {
        // Positions at or past the end count as non-headers instead of throwing.
        return if (itemPosition >= this.movimentoList.size)
            false
        else movimentoList[itemPosition] is MonthSectionCell
    }


    /**
     * Types 1 and 2 inflate header layouts; anything else inflates the movement row, whose root
     * must be a MovementRow for the cast to succeed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == STICKY_VIEW) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.movimenti_header_sticky, parent, false)
            return StickyHeaderViewHolder(itemView)
        }
        if (viewType == DATA_VIEW) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.movimenti_data, parent, false)
            return DataHeaderViewHolder(itemView)
        }
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.dashboard_movimenti_row2, parent, false) as MovementRow
        return MovementViewHolder(itemView)
    }


    override fun getItemCount(): Int {
        return movimentoList.size
    }

    inner class MovementViewHolder(val mRow: MovementRow) : RecyclerView.ViewHolder(mRow)

    /**
     * Looks up the month header subviews once per holder so binding does not repeat findViewById.
     */
    inner class StickyHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titolo: TextView = view.findViewById(R.id.titolo)
        var haiSpeso: TextView = view.findViewById(R.id.amount_text)
        var haiSpesoLabel: TextView = view.findViewById(R.id.haispeso)
        var gotostat: LinearLayout = view.findViewById(R.id.stat)
        var arrow: ImageView = view.findViewById(R.id.imageView4)

    }

    inner class DataHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titolo: TextView = view.findViewById(R.id.titolo)
    }

    companion object {
        /**
         * Both values are nonzero so they never collide with the default type 0 used for movement
         * rows.
         */
        private const val STICKY_VIEW = 1
        private const val DATA_VIEW = 2
    }
}

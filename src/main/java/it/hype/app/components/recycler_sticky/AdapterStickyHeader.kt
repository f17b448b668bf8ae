/*
 * Shows a flat list of cells as three kinds of rows: month headers that also stay pinned at the
 * top, date section rows and movement rows, and turns taps into navigation. getItemViewType picks
 * the kind from each cell's runtime type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the cell at that position back to its type. RecyclerSticky uses
 * getHeaderPositionForItem, isHeader, getHeaderLayout and bindHeaderData to find and draw the
 * current month header over the list, and uses propatageTap to forward taps on it. Both header
 * paths read outcomesStats to choose their label and the stats mode they open.
 */
package it.hype.app.components.recycler_sticky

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
import it.hype.app.components.dls.MovementRow
import it.hype.app.components.formatCurrencyMultiSource
import it.hype.app.mvp.model.movement.MovementSubtype
import it.hype.app.ui.movements.getImageFromMap
import it.hype.app.ui.movements.getMessageMovement
import it.hype.app.ui.movements.setImagePreview
import it.hype.app.util.toDp
import it.hype.core.generics.hypeLocale
import it.hype.core.generics.getSum
import it.hype.core.model.vo.dashboard.movementlist.Cell
import it.hype.core.model.vo.dashboard.movementlist.MonthSectionCell
import it.hype.core.model.vo.dashboard.movementlist.MovementCell
import it.hype.core.model.vo.dashboard.movementlist.SectionCell
import it.hype.core.model.vo.detail.DetailUrlsType
import it.hype.core.model.vo.movement.Movement
import java.util.ArrayList
import org.apache.commons.text.StringEscapeUtils

class AdapterStickyHeader(
    private val movimentoList: ArrayList<Cell>,
    private val context: Context,
    private val navController: NavController
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RecyclerSticky.StickyHeaderInterface {

    companion object {
        /**
         * Movement rows get neither constant: getItemViewType falls back to super, which returns
         * 0, so 0 is the movement type.
         */
        private const val STICKY_VIEW = 1
        private const val DATA_VIEW = 2
    }

    /**
     * Read only at bind time, so rows already bound keep their label and click target until they
     * are bound again.
     */
    var outcomesStats = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == STICKY_VIEW) {
            StickyHeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.movimenti_header_sticky, parent, false)
            )
        } else {
            if (viewType == DATA_VIEW) {
                DataHeaderViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.movimenti_data, parent, false)
                )
            } else {
                // Reached for type 0, so every cell that is neither a SectionCell nor a
                // MonthSectionCell must be a MovementCell. The layout's root view must be a
                // MovementRow for the cast to succeed.
                MovementViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.dashboard_movimenti_row2, parent, false) as MovementRow
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MovementViewHolder) {
            val cell = movimentoList[position] as MovementCell
            // The background follows the row's place in its group. A lone movement, which is both
            // first and last, gets a fully rounded card. A first row is rounded on top and a last
            // row on the bottom; rows in between are square.
            if (cell.isFirst && cell.isLast) {
                holder.mRow.setBackgroundResource(R.drawable.background_white_rounded_corner)
            } else if (cell.isFirst) {
                holder.mRow.setBackgroundResource(R.drawable.background_top_dettaglio_movimenti)
            } else if (cell.isLast) {
                holder.mRow.setBackgroundResource(R.drawable.background_bottom_movimenti)
            } else {
                holder.mRow.setBackgroundResource(R.drawable.white_no_rounded)
            }
            // Margin and elevation are set again on every bind because recycled rows may carry
            // values from other cells.
            holder.mRow.changeMargin(16.toDp().toInt())
            holder.mRow.setElevation(0f)


            val type = cell.movement.type

            // This default subtitle stays only when neither memo branch below replaces it.
            holder.mRow.subtitle = getMessageMovement(type, cell.movement.subType)
            // P2P shows the formatted P2P title, BON and BONIFICO show the reference, and every
            // other subtype shows titleFormatted.
            when (MovementSubtype.cast(cell.movement.subType)) {
                MovementSubtype.P2P -> holder.mRow.title = cell.movement.p2pTitleFormatted
                MovementSubtype.BON, MovementSubtype.BONIFICO -> holder.mRow.title = cell.movement.reference
                else -> holder.mRow.title = cell.movement.titleFormatted
            }


            // With no memo, only a BON movement with a non-empty titleFormatted replaces the
            // subtitle. With a memo, BON uses titleFormatted and other subtypes use the memo. For
            // example, BON with memo "x" and title "Rent" shows "Rent". unescapeJava turns escape
            // sequences such as \n into real characters.
            if (cell.movement.memo.isNullOrEmpty()) {
                if (MovementSubtype.BON.match(cell.movement.subType)) {
                    if (!cell.movement.titleFormatted.isNullOrEmpty()) {
                        holder.mRow.subtitle = StringEscapeUtils.unescapeJava(
                                if (MovementSubtype.BON.match(cell.movement.subType)) {
                                    cell.movement.titleFormatted
                                } else {
                                    cell.movement.memo
                                }
                            )
                    }
                }
            } else {
                holder.mRow.subtitle = StringEscapeUtils.unescapeJava(
                        if (MovementSubtype.BON.match(cell.movement.subType)) {
                            cell.movement.titleFormatted
                        } else {
                            cell.movement.memo
                        }
                    )
            }

            holder.mRow.setImagePreview(cell.movement, getImagePreview(cell.movement))
            // The "€" suffix is stripped, so the row shows only the number; the flag is true only
            // when type equals "outcome".
            holder.mRow.setAmount(
                cell.movement.amountFormatted.toString().removeSuffix("€"),
                cell.movement.type == "outcome"
            )
            // Checked only for the five listed subtypes, with a dateContab present and not
            // negative. A CRD movement with dateContab 0 is checked; one with -1 is not.
            holder.mRow.isChecked = arrayOf(
                    MovementSubtype.CRD,
                    MovementSubtype.RIC,
                    MovementSubtype.P2P,
                    MovementSubtype.P2B,
                    MovementSubtype.BON
                ).any { it.match(cell.movement.subType) } && cell.movement.dateContab != null && cell.movement.dateContab.toLong() > -1
            // Subtype "eir" opens the unpaid credit boost link and "iir" opens the position
            // keeping one. Any other subtype, or none, opens the movement detail.
            holder.mRow.setOnClickListener {


                if (cell.movement.subType != null) {

                    if (cell.movement.subType == "eir") {
                        openCreditBoostActivityForBonifico()
                    } else if (cell.movement.subType == "iir") {
                        openCreditBoostActivityHomePage()
                    } else {
                        startMovementActivity(cell)
                    }
                } else {
                    startMovementActivity(cell)
                }

            }
            // Future movements are dimmed to 60%, and alpha is reset to 1 otherwise because views
            // are recycled.
            if (cell.isOnFuture) {
                holder.mRow.setAlpha(0.6f)
            } else {
                holder.mRow.setAlpha(1f)
            }
        } else if (holder is StickyHeaderViewHolder) {

            // In-list copy of the month header. When amount is present, dateS must not be null, or
            // the !! throws on tap.
            val cell = movimentoList[position] as MonthSectionCell
            holder.titolo.text = cell.title
            if (cell.amount != null) {
                holder.haiSpeso.visibility = View.VISIBLE
                holder.haiSpesoLabel.visibility = View.VISIBLE
                holder.arrow.visibility = View.VISIBLE

                holder.haiSpeso.text = getSum(cell.amount, hypeLocale).formatCurrencyMultiSource()

                holder.haiSpesoLabel.text =
                    if (outcomesStats) context.getString(R.string.you_spent) else context.getString(R.string.you_received)
                holder.gotostat.setOnClickListener {
                    startStatsActivity(
                        cell.dateS!!,
                        outcomesStats
                    )
                }

            } else {
                holder.haiSpeso.visibility = View.GONE
                holder.haiSpesoLabel.visibility = View.GONE
                holder.arrow.visibility = View.GONE
                // Clears the listener so a recycled holder does not keep opening a previous
                // month's stats.
                holder.gotostat.setOnClickListener(null)
            }
        } else if (holder is DataHeaderViewHolder) {

            val cell = movimentoList[position] as SectionCell
            holder.titolo.text = cell.title
            // The empty listener makes the row clickable, so taps on it are consumed and do
            // nothing.
            holder.itemView.setOnClickListener {  }
        }

    }

    override fun getItemViewType(position: Int): Int {
        return when (movimentoList[position]) {
            is SectionCell -> DATA_VIEW
            is MonthSectionCell -> STICKY_VIEW
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        return movimentoList.size
    }


    /**
     * getOrNull and the safe cast make a position that is out of range or not a month header do
     * nothing.
     */
    override fun propatageTap(position: Int) {
        val cell = movimentoList.getOrNull(position) as? MonthSectionCell
        cell?.let {
            startStatsActivity(cell.dateS, outcomesStats)
        }
    }

    /**
     * Walks back to the nearest MonthSectionCell. With headers at 0 and 5, item 7 gives 5 and item
     * 3 gives 0. If no header is found, it stops at -1 and returns 0, which is also the result for
     * an empty list.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var p = itemPosition
        while (!isHeader(p)) {
            p -= 1
            if (p < 0) {
                p = 0
                break
            }
        }
        return p
    }

    /**
     * Every pinned header uses the same layout as the in-list month header, so the ids looked up
     * in bindHeaderData exist.
     */
    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.movimenti_header_sticky
    }

    /**
     * Fills the single pinned header view for the month at headerPosition; that cell must be a
     * MonthSectionCell for the cast.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {

        val cell = movimentoList[headerPosition] as MonthSectionCell
        val titolo = header.findViewById<TextView>(R.id.titolo)
        titolo.text = cell.title
        if (cell.amount != null) {
            val amount = header.findViewById<TextView>(R.id.amount_text)
            amount?.text =
                getSum(cell.amount, hypeLocale).formatCurrencyMultiSource()

            val haiSpesoLabel = header.findViewById<TextView>(R.id.haispeso)
            haiSpesoLabel?.text =
                haiSpesoLabel?.context?.getString(if (outcomesStats) R.string.you_spent else R.string.you_received)
            // Taps on the pinned header open stats for that month, just as the in-list header's
            // stat area does.
            header.setOnClickListener {
                startStatsActivity(cell.dateS, outcomesStats)
            }
        } else {
            header.findViewById<TextView>(R.id.amount_text).visibility = View.GONE
            header.findViewById<TextView>(R.id.haispeso)?.visibility = View.GONE
            header.findViewById<View>(R.id.imageView4)?.visibility = View.GONE
        }
    }

    /**
     * Positions at or past the list's end count as non-headers instead of throwing.
     */
    override fun isHeader(itemPosition: Int): Boolean {
        return if (itemPosition < movimentoList.size) {
            val item = movimentoList[itemPosition]
            item is MonthSectionCell
        } else {
            false
        }
    }

    /**
     * Caches the month header's views once per holder so binding doesn't repeat findViewById.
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

    inner class MovementViewHolder(val mRow: MovementRow) : RecyclerView.ViewHolder(mRow)

    /**
     * Uses the category image for P2P with a category, for any P2B, and for CRD that is not
     * income. Otherwise it uses the type and subtype, so a CRD income gets its image from type and
     * subtype.
     */
    private fun getImagePreview(movimentoMovimento: Movement): Drawable {
        return if ((MovementSubtype.P2P.match(movimentoMovimento.subType) && movimentoMovimento.category != null)
            ||
            MovementSubtype.P2B.match(movimentoMovimento.subType) || (MovementSubtype.CRD.match(
                movimentoMovimento.subType
            ) && movimentoMovimento.type != "income")
        ) {
            getImageFromMap(movimentoMovimento.category, context = context)
        } else {
            getImageFromMap(type = movimentoMovimento.type, subType = movimentoMovimento.subType, context = context)

        }
    }

    private fun openCreditBoostActivityForBonifico() {
        // The URI is passed as written, braces included, and the NavController matches it against
        // deep links in its graph.
        val deepLink =
            Uri.parse("android-app:/it.hype.app/creditBoostFragment/actionKey={unpaid_load_action}")
        navController.navigate(deepLink)
    }

    private fun openCreditBoostActivityHomePage() {
        // Same credit boost destination as above, but with a different actionKey value.
        val deepLink =
            Uri.parse("android-app:/it.hype.app/creditBoostFragment/actionKey={position_keeping_action}")
        navController.navigate(deepLink)
    }

    /**
     * The id is passed as a string; path is NEXT for future movements and MOVEMENT otherwise, with
     * the movement's detail URL.
     */
    private fun startMovementActivity(cell: MovementCell) {

        navController.navigate(
            R.id.dettaglioMovimentoFragment,
            bundleOf(
                "id" to cell.movement.id.toString(),
                "path" to if (cell.isOnFuture) DetailUrlsType.NEXT else DetailUrlsType.MOVEMENT,
                "url" to cell.movement.detailUrl
            )
        )
    }

    /**
     * The date is stored under the key "haiSpeso" and may be null when it comes from propatageTap
     * or bindHeaderData.
     */
    private fun startStatsActivity(date: String?, isOutcomes: Boolean) {

        navController.navigate(
            R.id.statisticsFragment,
            bundleOf(
                "haiSpeso" to date,
                "outcomes" to isOutcomes
            )
        )
    }
}

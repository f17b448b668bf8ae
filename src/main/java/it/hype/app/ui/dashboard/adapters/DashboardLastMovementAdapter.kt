/*
 * Shows a list of movements followed by one trailing "see all" row, and forwards taps to the three
 * callbacks given at construction. updateMovements rebuilds the row list, getItemViewType maps
 * each row to type 0 or 1, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * passes either the movement and callbacks or the see-all callback to the holder. Until
 * updateMovements is first called the list is empty and nothing is shown.
 */
package it.hype.app.ui.dashboard.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.databinding.DashboardMovimentiRowBinding
import it.hype.app.databinding.VediTuttiLayoutNoMarginBinding
import it.hype.app.model.quickactions.QuickAction
import it.hype.app.mvp.model.movement.MovementSubtype
import it.hype.app.ui.movements.getImageFromMapString
import it.hype.app.ui.movements.getMessageMovement
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.load
import it.hype.app.util.quickAction
import it.hype.core.model.util.formatCurrency
import it.hype.core.model.vo.movement.MovementElementV2
import it.hype.core.model.vo.movement.TransactionType

class DashboardLastMovementAdapter(
    private val onMovementClick: (MovementElementV2) -> Unit,
    private val onSeeAllClick: () -> Unit,
    private val onQuickActionClick: (amount: String?, movementId: Long?, merchant: Any?, category: String?, action: QuickAction) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row list shared by all adapter methods; after any updateMovements call the see-all marker is
     * last, so an empty input still yields one row.
     */
    private val elements = mutableListOf<MovementRow>()

    private sealed class MovementRow {
        data class ContentRow(val movement: MovementElementV2): MovementRow()
        object SeeAll: MovementRow()
    }

    override fun getItemCount() = elements.size

    /**
     * Type 1 is the see-all row and 0 every content row; onCreateViewHolder checks the same value,
     * so both must change together.
     */
    override fun getItemViewType(position: Int): Int =
        if (elements[position] is MovementRow.SeeAll) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MovementRowViewHolder) {
            val element = elements[position]
            if (element is MovementRow.ContentRow) {
                element.movement?.let { movement ->
                    holder.bind(movement, onMovementClick, onQuickActionClick)
                }
            }
        } else if (holder is MovementSeeAllViewHolder) {
            holder.bind(onSeeAllClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == 1) {
            val view = VediTuttiLayoutNoMarginBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MovementSeeAllViewHolder(view)
        } else {
            val view = DashboardMovimentiRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MovementRowViewHolder(view)
        }
    }

    fun updateMovements(movements: Iterable<MovementElementV2>) {
        elements.clear()
        // For example, three movements give Content, Content, Content, SeeAll, so getItemCount
        // returns 4.
        elements.addAll(movements.map (MovementRow::ContentRow))
        elements.add(MovementRow.SeeAll)
        notifyDataSetChanged()
    }

    inner class MovementRowViewHolder(private val binding: DashboardMovimentiRowBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * P2P always gets a fixed key. P2B, and CRD only when income is true, prefer the
         * movement's own icon and then a lookup by category id. Every other movement prefers its
         * own icon and then a lookup by type and subtype.
         */
        private fun getImagePreview(movement: MovementElementV2): String? {
            return when {
                MovementSubtype.P2P.match(movement.type) -> "e988"
                MovementSubtype.P2B.match(movement.type) || (MovementSubtype.CRD.match(movement.type) && movement.income == true) -> {
                    movement.movementIcon
                        ?: getImageFromMapString(movement.categoryId)
                }

                else -> movement.movementIcon
                    ?: getImageFromMapString(null, movement.type, movement.subType)
            }
        }

        fun bind(movement: MovementElementV2, onMovementClick: (MovementElementV2) -> Unit, onQuickActionClick: (amount: String?, movementId: Long?, merchant: Any?, category: String?, action: QuickAction) -> Unit) {
            with (binding.root) {
                title = movement.title
                // With no description, the subtitle is built from the transaction type resolved
                // from movement.type plus subType.
                subtitle = movement.description ?: getMessageMovement(
                    TransactionType.get(movement.type).toString(), movement.subType
                )
                setOnClickListener { onMovementClick(movement) }
                isChecked = movement.accountingDate != null

                // The default drawable is set before any remote load so the row has an icon
                // meanwhile, and it is set again if loading fails.
                val defaultIcon = getImagePreview(movement)
                val defaultIconDrawable = getHypeDrawable(defaultIcon, R.attr.blueAppIcon, context)
                setDrawable(defaultIconDrawable)

                // Show MovementImage, if exists. Replace default icon from dashboard movement
                val urlImagePreview = movement.movementImage ?: movement.imagePreviewUrl
                urlImagePreview?.let {url ->
                    imageView?.load(url, onLoadError = {
                        setDrawable(defaultIconDrawable)
                    }, onLoadSuccess = {
                        imageView?.setPadding(0, 0, 0, 0)
                    })
                }

                // True only when income is explicitly false; a null income gives false.
                val ayTheMoment = movement.income == false
                // A null amount shows an empty string rather than a formatted zero.
                setAmount(movement.amount?.toDouble()?.formatCurrency(hideCurrency = true) ?: "", ayTheMoment)

                // The banner callback receives the raw amount string, not the formatted text shown
                // in the row.
                movement.quickActionKey?.let {
                    val quickAction = movement.quickAction()
                    bottomBanner(quickAction) {
                        onQuickActionClick(
                            movement.amount?.toString(),
                            movement.id,
                            movement.merchant,
                            movement.category,
                            quickAction
                        )
                    }
                }
            }

        }

    }

    inner class MovementSeeAllViewHolder(private val binding: VediTuttiLayoutNoMarginBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(onSeeAllClick: () -> Unit) {
            with( binding ) {
                root.setOnClickListener { onSeeAllClick() }
            }
        }

    }

}

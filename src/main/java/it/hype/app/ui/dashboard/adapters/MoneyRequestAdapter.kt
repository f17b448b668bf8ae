/*
 * Shows money requests as a flat list of section-title cells and request rows, inflating a
 * different binding for each kind of cell. addElements replaces the whole list, and updateElement
 * swaps in a request whose state has changed. Row buttons report accept, reject or delete through
 * updateAction. The caller later calls removeElement, which refreshes the row, waits one second,
 * drops the row and any title left without requests, and calls emptyListAction once the list is
 * empty. Every method reads or changes the shared elements list and then notifies the
 * RecyclerView, so changes belong on the main thread.
 */
package it.hype.app.ui.dashboard.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.databinding.MoneyRequestTitleLayoutBinding
import it.hype.app.databinding.RequestRowLayoutBinding
import it.hype.app.ui.dashboard.utilities.animateRequestRow
import it.hype.app.ui.dashboard.utilities.moneyRequestRowLoader
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.setVisible
import it.hype.app.util.toEurFormat
import it.hype.core.generics.DateUtil
import it.hype.core.model.vo.dashboard.MoneyRequestAcceptanceType
import it.hype.core.model.vo.dashboard.Request2
import it.hype.core.model.vo.dashboard.RequestCell
import it.hype.core.model.vo.dashboard.noneHyperPendingCome
import it.hype.core.model.vo.dashboard.noneIncome
import it.hype.core.model.vo.dashboard.noneOutcome
import kotlinx.coroutines.delay
import org.apache.commons.text.StringEscapeUtils

class MoneyRequestAdapter(
    private val emptyListAction: () -> Unit,
    private val updateAction: (Request2, MoneyRequestAcceptanceType) -> Unit,
) :
RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list in display order, holding title cells and request cells mixed together.
     */
    private val elements = mutableListOf<RequestCell>()

    companion object {
        const val TITLE_TYPE = 1
        const val REQUEST_TYPE = 2
    }

    /**
     * Clears the list before adding, so this replaces the content rather than appending to it.
     */
    fun addElements(elements: Iterable<RequestCell>) {
        this.elements.clear()
        this.elements.addAll(elements)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = elements.size
    /**
     * The id comes from the cell's hashCode, so equal cells share an id and a replaced cell may
     * get a new one.
     */
    override fun getItemId(position: Int): Long {
        return elements[position].hashCode().toLong()
    }

    /**
     * Any cell that is not a title cell is drawn as a request row.
     */
    override fun getItemViewType(position: Int): Int {
        val currentElement: RequestCell = elements[position]
        return if (currentElement is RequestCell.TitleRequestCell) {
            TITLE_TYPE
        } else {
            REQUEST_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            // If the cell is not a title cell, the title is shown blank.
            val title = (elements[position] as? RequestCell.TitleRequestCell)?.title.orEmpty()
            holder.bind(title)
        } else if (holder is RequestViewHolder) {
            // With no request, the row is not rebound and keeps whatever a reused view last
            // showed.
            val request = (elements[position] as? RequestCell.ContentRequestCell)?.request
            request?.let {
                holder.bind(it, updateAction)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TITLE_TYPE) {
            TitleViewHolder(
                MoneyRequestTitleLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            RequestViewHolder(RequestRowLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    inner class TitleViewHolder(val binding: MoneyRequestTitleLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
            fun bind(sectionTitle: String) {
                binding.title.text = sectionTitle
            }
        }

    inner class RequestViewHolder(val binding: RequestRowLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
            fun bind(request: Request2, updateAction: (Request2, MoneyRequestAcceptanceType) -> Unit) {
                // A request with no moneyRequestType counts as incoming.
                val isOutcome = request.moneyRequestType?.isOutcome() == true
                binding.hyper.setVisible(!request.pendingHyper)
                // The memo may hold Java escape sequences such as a backslash followed by n;
                // unescapeJava turns them into real characters. A malformed sequence throws
                // IllegalArgumentException, and the raw memo is shown instead.
                binding.subtitleRequest.text = try {
                    StringEscapeUtils.unescapeJava(request.memo)
                } catch (e: IllegalArgumentException) {
                    request.memo
                }
                binding.titleRow.text = request.date?.let {
                    DateUtil.getTitleSectionDate(it, binding.root.context)
                }
                // A reused row may have shown an earlier pending request's delete button.
                binding.deleteButtonContainer.setVisible(false)
                // The cases are: outgoing and pending shows the delete button, other outgoing
                // requests show the button container, and incoming requests hide the button
                // container.
                when {
                    isOutcome && request.pendingHyper -> binding.deleteButtonContainer.setVisible(true)
                    isOutcome -> binding.buttonsContainer.setVisible(true)
                    else -> binding.buttonsContainer.setVisible(false)
                }
                binding.titleRequest.text = request.titleFormatted
                binding.piuAltri.setVisible(false)
                // An outgoing request is shown as "- " plus the euro amount, and an incoming one
                // as "+ " plus the amount.
                binding.amountText.text = (if (isOutcome) "- " else "+ ") + request.amount?.toEurFormat()
                binding.amountText.setTextColor(getColorFromAttr(if (isOutcome) R.attr.blackText else R.attr.spyroText, binding.root.context))
                // Listeners are set on every bind, so a reused row captures the request it
                // currently shows.
                binding.acceptRequest.setOnClickListener {
                    updateAction(request, MoneyRequestAcceptanceType.ACCEPT)
                }
                binding.rejectRequest.setOnClickListener {
                    updateAction(request, MoneyRequestAcceptanceType.REJECT)
                }
                binding.deleteRequest.setOnClickListener {
                    updateAction(request, MoneyRequestAcceptanceType.DELETE)
                }
                // The loader reflects isLoading, and the accept or reject animation runs only once
                // loading has finished.
                binding.moneyRequestRowLoader(request.isLoading)
                if (!request.isLoading) {
                    binding.animateRequestRow(request.moneyRequestAcceptanceType)
                }
            }
        }

    /**
     * Suspends instead of blocking. The row is first redrawn with the new state, and the
     * one-second delay lets its animation play before the cell is removed.
     */
    suspend fun removeElement(b: Request2) {
        updateElement(b)
        delay(1000L)
        // The cell is found by type and id, since updateElement has just replaced the original
        // cell object.
        elements.firstOrNull {
            isTheSameRequest(it, b)
        }?.let {
            removeCell(it)
        }
        // A section title is removed once the list helpers report that no request of its kind is
        // left.
        if (elements.noneOutcome()) {
            elements.firstOrNull { it is RequestCell.TitleRequestCell && (it.moneyRequestType?.isOutcome() == true) }?.let {
                removeCell(it)
            }
        }
        if (elements.noneIncome()) {
            elements.firstOrNull { it is RequestCell.TitleRequestCell && (it.moneyRequestType?.isIncome() == true) }?.let {
                removeCell(it)
            }
        }

        if (elements.noneHyperPendingCome()) {
            elements.firstOrNull { it is RequestCell.TitleRequestCell && it.pendingHyper }?.let {
                removeCell(it)
            }
        }

        // This runs only after the titles have also been dropped, so it fires only when no cells
        // at all remain.
        if (elements.isEmpty()) {
            emptyListAction()
        }
    }

    /**
     * Every cell matching by type and id gets the new request, and the whole list is redrawn.
     */
    fun updateElement(request: Request2) {
        elements.replaceAll {
            if (isTheSameRequest(it, request)) {
                RequestCell.ContentRequestCell(request)
            } else {
                it
            }
        }
        notifyDataSetChanged()
    }

    /**
     * A request with the same id but a different moneyRequestType counts as a different request.
     */
    private fun isTheSameRequest(it: RequestCell, b: Request2) =
        it is RequestCell.ContentRequestCell && it.request?.moneyRequestType == b.moneyRequestType && it.request?.id == b.id

    /**
     * The index is read before the removal, so notifyItemRemoved animates the right position.
     */
    private fun removeCell(it: RequestCell) {
        val index = elements.indexOf(it)
        elements.removeAt(index)
        notifyItemRemoved(index)
    }


}

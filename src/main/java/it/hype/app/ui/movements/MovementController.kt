/*
 * Turns a paged list of movements into Epoxy list rows and inserts a month header and a day title
 * wherever the date changes from the previous movement. buildItemModel maps each item to a
 * RowV2ItemRow_ that holds a RowV2 built by getRowV2 and the item's date as a Calendar. addModels
 * then walks those models in order, remembering the last month and day it saw, and passes the
 * expanded list to the paged controller. Only neighbouring models are compared, so a date that
 * returns after a different one gets another header.
 */
package it.hype.app.ui.movements

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import it.hype.app.mvp.model.movement.MovementSubtype
import it.hype.app.util.formatCurrency
import it.hype.app.util.sameDay
import it.hype.app.util.sameMonth
import it.hype.app.util.toCalendar
import it.hype.core.generics.DateUtil
import it.hype.core.model.vo.bed.BEDIdentifierType
import it.hype.core.model.vo.bed.CenterRow
import it.hype.core.model.vo.bed.FontStyle
import it.hype.core.model.vo.bed.IconView
import it.hype.core.model.vo.bed.RightRow
import it.hype.core.model.vo.bed.Row
import it.hype.core.model.vo.bed.RowV2
import it.hype.core.model.vo.bed.Value
import it.hype.core.model.vo.movement.MovementElementV2
import it.hype.core.model.vo.movement.TransactionType
import java.util.Calendar
import java.util.Date

@Deprecated(message = "non più usato")
class MovementController(
    private val onMovementClick: (MovementNavigationBundle) -> Unit
) : PagedListEpoxyController<MovementElementV2>() {

    init {
        // Makes Epoxy drop any model whose id repeats one already added, so header models that
        // collide on id are not shown twice.
        setFilterDuplicates(true)
    }

    private fun getImagePreview(m: MovementElementV2): String {
        // Uses categoryId alone for a P2P movement that has a category, for any P2B movement, and
        // for an income CRD movement, and uses type and subtype otherwise. Because && binds
        // tighter than ||, the income check applies only to CRD.
        return if (MovementSubtype.P2P.match(m.subType) && m.categoryId != null
            || MovementSubtype.P2B.match(m.subType)
            || MovementSubtype.CRD.match(m.subType)
            && TransactionType.get(m.type).isIncome()
        ) {
            getImageFromMapString(m.categoryId)
        } else {
            getImageFromMapString(null, m.type, m.subType)
        }
    }

    /**
     * The icon falls back from movementImage to movementIcon to getImagePreview. The description
     * falls back to a message built from type and subtype. shaped is true only when an accounting
     * date exists. The amount shows "+" when income is true and "-" when it is false or null, so a
     * null amount leaves just the sign and a space.
     */
    private fun getRowV2(m: MovementElementV2): RowV2 {
        return RowV2(
            id = BEDIdentifierType.ROW_V2,
            iconsViews = mutableListOf(
                IconView(
                    id = BEDIdentifierType.ICONVIEW,
                    imgUrl = m.movementImage ?: m.movementIcon ?: getImagePreview(m),
                    imgBkgColor = "#F5F4F7",
                    imgBkgColorEnd = "#BAB7CC",
                    imgUrlError = m.imagePreviewUrl
                )
            ),
            centerRow = CenterRow(
                id = BEDIdentifierType.CENTER_ROW,
                fact1 = mutableListOf(
                    Value(
                        id = BEDIdentifierType.VALUE,
                        text = m.title ?: "",
                        textColor = "#201849"
                    )
                ),
                fact2 = mutableListOf(
                    Value(
                        id = BEDIdentifierType.VALUE,
                        text = m.bankImgUrl ?: "",
                        textColor = "#BAB7CC",
                        src = m.bankImgUrl ?: ""
                    ),
                    Value(
                        id = BEDIdentifierType.VALUE,
                        text = m.description ?: getMessageMovement(
                            TransactionType.get(m.type).toString(),
                            m.subType
                        ),
                        textColor = "#BAB7CC"
                    )
                )
            ),
            shaped = m.accountingDate != null,
            rightRow = RightRow(
                id = BEDIdentifierType.RIGHT_ROW,
                facts = listOf(
                    Value(
                        id = BEDIdentifierType.VALUE,
                        text = "${if (m.income == true) "+" else "-"} ${m.amount?.formatCurrency() ?: ""}",
                        textColor = "#201849",
                    ),
                    Value(
                        id = BEDIdentifierType.VALUE,
                        text = " €",
                        textColor = "#BAB7CC"
                    )
                )
            )
        )
    }

    // Inserts a month header and a day title before each movement when the month or day changes
    override fun addModels(models: List<EpoxyModel<*>>) {
        val headeredModels = ArrayList<EpoxyModel<*>>()
        // currentDate tracks the month of the last header and currentDay the day of the last
        // title, and both start null so the first model gets both.
        var currentDate: Calendar? = null
        var currentDay: Calendar? = null

        // The cast throws ClassCastException if any model is not a RowV2ItemRow.
        models.forEach { model ->
            model as RowV2ItemRow
            headeredModels.addAll(
                listOfNotNull(
                    if (currentDate == null || !sameMonth(currentDate!!, model.date)) {
                        // The month is updated inside the condition so that the next model is
                        // compared against this header's month.
                        currentDate = model.date
                        // The header id multiplies the model's hash by the date's millis to keep
                        // it apart from the model's own id. The Long product can overflow and
                        // wrap.
                        RowItemRow_()
                            .id(model.hashCode().toLong() * model.date.timeInMillis)
                            .row(
                                Row(
                                    id = BEDIdentifierType.ROW,
                                    body = DateUtil.getMonthString(model.date.get(Calendar.MONTH)),
                                    bodyStyle = FontStyle.BODY_BOLD_18
                                )
                            )
                    } else null,
                    if (currentDay == null || !sameDay(currentDay!!, (model).date)) {
                        TitleItemRow_()
                            .id(model.hashCode())
                            .titleRow(
                                when {
                                    // The first model and every later day change get the formatted
                                    // date as the title.
                                    currentDay == null -> {
                                        (model).date.timeInMillis.run {
                                            DateUtil.getStringDateDayMonthStringYear(Date(this))
                                        }
                                    }
                                    sameDay(currentDay!!, (model).date) -> {
                                        ""
                                    }
                                    else -> {
                                        (model).date.timeInMillis.run {
                                            DateUtil.getStringDateDayMonthStringYear(Date(this))
                                        }
                                    }
                                }
                            )
                            .apply {
                                // currentDay moves forward only after the title text is chosen,
                                // because the when above must compare against the previous day.
                                if (currentDay == null || !sameDay(currentDay!!, (model).date)) {
                                    currentDay = (model).date
                                }
                            }
                    } else null,
                    (model)
                )
            )
        }

        // Headers and movements reach the superclass together, in display order.
        super.addModels(headeredModels)
    }

    override fun buildItemModel(currentPosition: Int, item: MovementElementV2?): EpoxyModel<*> {
        // item?.id is read first, but getRowV2(item!!) then throws if the paged list supplies a
        // null placeholder.
        return RowV2ItemRow_()
            .id(item?.id)
            .row(getRowV2(item!!))
            .date(item.date?.run { toCalendar() })
            .onClick {
                // The click sends a bundle with an empty string and false, not data taken from the
                // item.
                onMovementClick(
                    MovementNavigationBundle(
                        "",
                        false
                    )
                )
            }


    }
}

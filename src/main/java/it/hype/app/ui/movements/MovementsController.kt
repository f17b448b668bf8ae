/*
 * Builds and feeds one shared list adapter for a movements screen. Callers push pages of movements
 * or payments, and the controller turns each item into row models, plus month headers, day labels
 * or per-day section items, then appends them to the adapter's data in one notification. Grouping
 * depends on mutable cursors (monthTemp, dayTemp, periodoRow, daySection) that remember the last
 * header or section emitted, so each page continues the previous one instead of repeating its
 * header. A reset empties the data and clears some of those cursors. The binders registered on the
 * adapter draw each model type, and nested sections and cards get child adapters with the same
 * row, row-v2 and button binders. Click handlers are replaceable lambdas that listeners read only
 * when clicked, so a handler swapped through the fluent setters also applies to rows already
 * bound.
 */
package it.hype.app.ui.movements

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.isDarkTheme
import it.hype.app.databinding.DashboardMovementsSectionBinding
import it.hype.app.databinding.DataLayoutBinding
import it.hype.app.databinding.GenericHypeRowBinding
import it.hype.app.model.quickactions.QuickAction
import it.hype.app.mvp.model.movement.MovementSubtype
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.setMargins
import it.hype.components.views.HypeTextView
import it.hype.core.generics.DateUtil
import it.hype.core.generics.capitalize
import it.hype.core.model.util.format
import it.hype.core.model.util.formatCurrency
import it.hype.core.model.util.formatDate
import it.hype.core.model.util.getStartAndEndOfMonth
import it.hype.core.model.util.isNotNullNorEmpty
import it.hype.core.model.util.parseDate
import it.hype.core.model.util.sameDay
import it.hype.core.model.util.sameMonth
import it.hype.core.model.util.toCalendar
import it.hype.core.model.vo.bed.BEDIdentifierType
import it.hype.core.model.vo.bed.Button
import it.hype.core.model.vo.bed.Card
import it.hype.core.model.vo.bed.CenterRow
import it.hype.core.model.vo.bed.Description
import it.hype.core.model.vo.bed.FontStyle
import it.hype.core.model.vo.bed.Icon
import it.hype.core.model.vo.bed.IconView
import it.hype.core.model.vo.bed.RightRow
import it.hype.core.model.vo.bed.Row
import it.hype.core.model.vo.bed.RowV2
import it.hype.core.model.vo.bed.Section as BEDSection
import it.hype.core.model.vo.bed.Value
import it.hype.core.model.vo.detail.DetailUrlsType
import it.hype.core.model.vo.movement.Action
import it.hype.core.model.vo.movement.MovementElementV2
import it.hype.core.model.vo.movement.TransactionType
import it.hype.core.model.vo.pisrecharge.PisPaymentStatus
import it.hype.core.model.vo.pisrecharge.SinglePayment
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The scope is handed to every header-stats controller built while binding a header row, and
 * onlyHype is passed there as the filtered flag. Each callback defaults to a no-op, so an unset
 * handler ignores its click.
 */
class MovementsController(private val scope: CoroutineScope,
                          private val onlyHype: Boolean = true,
                          private var onMovementClick : (MovementNavigationBundle) -> Unit = {},
                          private var onHeaderClick: (String?, String?, TransactionType?) -> Unit = { _, _, _ -> },
                          private var onSeeAllClick: (Action?) -> Unit = {},
                          private var onRowClick: (Action?) -> Unit = {},
                          private var onQuickActionClick: (String?, Long, QuickAction) -> Unit = { _, _, _ -> }
) {


    // Built once, during construction. Every binder it registers is a closure over this
    // controller, so binders read the callbacks and cursors below at the moment rows are bound or
    // clicked.
    val adapter: GenericHypeAdapter<Any> = generateMovementAdapter()
    // Month of the last month header emitted. Null means the next grouped item always starts a new
    // header. Cleared by a reset in both paging routines.
    private var monthTemp : Calendar? = null
    // Day of the last day label added by addData. Only addElements clears it on reset, so payment
    // paging never touches it.
    private var dayTemp : Calendar? = null
    // The first-page header row. While it is non-null, later first-page calls know it is already
    // in the data and do not add a second one.
    private var periodoRow: Row? = null
    // Section that is currently collecting rows in the sectioned modes. A row dated on its day is
    // appended to it instead of opening a new section. Only clearDaySection or an item on a new
    // day replaces it; a reset leaves it in place.
    private var daySection: Section? = null




    // Payment counterpart of addElements. It differs in three ways: a reset clears only monthTemp,
    // no period header is added, and month headers carry an empty Action. That Action makes
    // registerRow treat them as clickable rows instead of statistics headers.
    private fun addPaymentElements(payments: List<SinglePayment>,
                                   initialItems : List<Any>?,
                                   reset : Boolean,
                                   firstPage : Boolean,
                                   groupByMonth : Boolean,
                                   addRow: (MutableList<Any>, SinglePayment) -> Unit,
    ) {
        val list: MutableList<Any> = mutableListOf()

        // Caller-supplied items go ahead of everything built in this call.
        initialItems?.let {
            list.addAll(it)
        }

        if(reset){
            adapter.data.clear()
            monthTemp = null
        }

        // Month headers appear only on pages after the first, and only when grouping is on.
        // Example: monthTemp is in January and a later page holds payments dated 30 Jan, 2 Feb and
        // 3 Feb. A single header is added, before 2 Feb.
        payments.forEach {
            if(!firstPage && groupByMonth && (monthTemp == null || !monthTemp!!.sameMonth(it.createdDatetime?.toCalendar("yyyy-MM-dd'T'HH:mm:ss'Z'")))) {
                monthTemp = it.createdDatetime?.toCalendar("yyyy-MM-dd'T'HH:mm:ss'Z'")
                // Months of the current year show the month name alone, while other years add the
                // year. A header title can therefore lack a year, and calculateDateOf supplies it
                // again when the row is bound.
                val monthName = if (Calendar.getInstance()[Calendar.YEAR] == monthTemp!![Calendar.YEAR]) DateUtil.getDataString(monthTemp!!.time, "MMMM") else DateUtil.getDataString(monthTemp!!.time, "MMMM yyyy")
                list.add(
                    Row(
                        title = monthName.capitalize(Locale.ITALIAN),
                        font = FontStyle.BODY_BOLD_18,
                        action = Action()
                    )
                )
            }
            // addRow appends to the same local list, so each row lands after any header just added
            // for it.
            addRow (list, it)
        }


        // The size is read before appending so that only the new range is announced. An adapter
        // that was empty gets a full refresh instead.
        val oldSize: Int = adapter.data.size
        adapter.data.addAll(list)
        if(oldSize == 0){
            adapter.notifyDataSetChanged()
        } else {
            adapter.notifyItemRangeInserted(oldSize, list.size)
        }

    }

    // Shared paging routine for movements. It gathers optional leading items, a first-page period
    // header, month headers and whatever addRow adds for each movement into a local list, then
    // appends that list in one step. The per-item layout is left to addRow, which is where addData
    // and addSectionedData differ.
    private fun addElements(movements: List<MovementElementV2>,
                            initialItems : List<Any>?,
                            reset : Boolean,
                            firstPage : Boolean,
                            groupByMonth : Boolean,
                            addRow: (MutableList<Any>, MovementElementV2) -> Unit
    ){
        // Nothing reaches the adapter until the whole page is built, so a single insert
        // notification covers the page.
        val list: MutableList<Any> = mutableListOf()

        initialItems?.let {
            list.addAll(it)
        }

        // A reset empties the adapter and forgets the month, day and period cursors, so the next
        // page starts its headers afresh. daySection is not touched here.
        if(reset){
            adapter.data.clear()
            monthTemp = null
            dayTemp = null
            periodoRow = null
        }

        // Only a first page gets the period header, and only once until the next reset.
        if(firstPage && periodoRow == null){
            periodoRow = Row("Periodo", font = FontStyle.BODY_BOLD_18)
            list.add(periodoRow!!)
        }

        movements.forEach {
            // The first page never gets month headers; the period row heads it instead.
            if(!firstPage &&
                    groupByMonth &&
                (monthTemp == null ||
                        !monthTemp!!.sameMonth(it.date?.toCalendar()))
            ) {
                // The header follows the movement's own date, so further movements in the same
                // month add nothing.
                monthTemp = it.date?.toCalendar()

                val monthName = if (Calendar.getInstance()[Calendar.YEAR] == monthTemp!![Calendar.YEAR]) DateUtil.getDataString(monthTemp!!.time, "MMMM") else DateUtil.getDataString(monthTemp!!.time, "MMMM yyyy")
                list.add(
                    Row(
                        title = monthName.capitalize(Locale.ITALIAN),
                        font = FontStyle.BODY_BOLD_18
                    )
                )
            }
            addRow (list, it)
        }


        // Example: 12 items are already shown and this call built 5. Positions 12 to 16 are
        // announced as inserted.
        val oldSize: Int = adapter.data.size
        adapter.data.addAll(list)
        if(oldSize == 0){
            adapter.notifyDataSetChanged()
        } else {
            adapter.notifyItemRangeInserted(oldSize, list.size)
        }

    }


    // Flat mode. Each movement becomes one row, preceded by a plain day-label string whenever its
    // day differs from the previous row's. Day labels depend on groupByMonth too, so passing false
    // drops both month headers and day labels.
    fun addData(movements: List<MovementElementV2> = emptyList(),
                list: List<Any>? = null,
                reset : Boolean = false,
                firstPage : Boolean = false,
                groupByMonth : Boolean = true,
                activity: Activity) {


        addElements(movements, list, reset, firstPage, groupByMonth) { l, mov->

            if(groupByMonth &&
                (dayTemp == null ||
                    !dayTemp!!.sameDay(mov.date?.toCalendar()))
            ){
                // The day cursor survives across calls. A page that starts on the same day as the
                // previous page's last row adds no new label.
                dayTemp = mov.date?.toCalendar()


                // A missing date falls back to time 0 for the label text.
                val day = DateUtil.getStringDateDayMonthStringYear(Date(mov.date?.toCalendar()?.timeInMillis ?: 0))
                // The bare String is drawn by the String binder into the data layout.
                l.add(day)
            }



            // Rows built here are never future rows. They carry no accounting-date line and no
            // serialized movement data.
            l.add(getRowV2(v = mov, future = false, activity = activity))
        }


    }

    // Turns a month header title back into a date. The title is first parsed as month and year. If
    // that throws, the title is parsed again with the current year appended, which matches headers
    // written without a year. An exception from the second parse is not caught here.
    private fun calculateDateOf(row: Row): Date {
        return try { row.title.parseDate("MMMM yyyy") }
        catch (e: Exception) { "${row.title} ${Calendar.getInstance()[Calendar.YEAR]}".parseDate("MMMM yyyy") }
    }

    // Counts every kind of item, so headers alone already make the list non-empty.
    fun isEmpty(): Boolean {
        return adapter.data.isEmpty()
    }

    // Puts the scheduled-payments block at the very top: a title item at index 0 and a Card of
    // future rows at index 1. If the first item already equals that title by data-class equality
    // on title, colour and font, the old pair is removed first. Repeated calls therefore replace
    // the block instead of stacking it. A null list still adds the title, with an empty card.
    fun addFutureData(movements: List<MovementElementV2>?, activity: Activity) {

        if(adapter.data.isNotNullNorEmpty() && adapter.data[0] == SublistTitle("Pagamenti programmati", "#6D7791", FontStyle.BODY_BOLD_18)) {
            // Index 1 is removed before index 0, because removing 0 first would shift the card
            // down to index 0.
            adapter.data.removeAt(1)
            adapter.data.removeAt(0)
        }

        adapter.data.add(0, SublistTitle("Pagamenti programmati", "#6D7791", FontStyle.BODY_BOLD_18))
        adapter.data.add(1, Card(BEDIdentifierType.CARD, movements?.map { getRowV2(v = it, future = true, activity = activity) } ?: emptyList()))

        // Full refresh, since items were inserted at the front and every later index moved.
        adapter.notifyDataSetChanged()
    }

    // Removes the title and card only when the title sits at index 0. Otherwise nothing changes
    // and no notification is sent.
    fun clearFutureData() {
        if(adapter.data.isNotNullNorEmpty() && adapter.data[0] == SublistTitle("Pagamenti programmati", "#6D7791", FontStyle.BODY_BOLD_18)) {
            adapter.data.removeAt(1)
            adapter.data.removeAt(0)

            adapter.notifyDataSetChanged()
        }
    }

    // Day bucket for the sectioned modes. It holds one calendar day, its display label and that
    // day's rows, and is drawn as a single adapter item containing a nested list. The row list is
    // mutable so that later movements of the same day are appended in place.
    private data class Section(
        val day: Calendar,
        val prettyDay: String,
        val movements: MutableList<RowV2> = arrayListOf(),
    ) {

        /**
         * Rebuilds a Section from a server section. The title is parsed as 'dd MMMM yyyy' and
         * falls back to the current time when it is null or fails to parse. The rows come from the
         * first element of its list, which must be a Card whose entries are all RowV2, or the
         * casts throw.
         */
        constructor(section: BEDSection) : this(
            try {
                section.title?.toCalendar("dd MMMM yyyy") ?: Calendar.getInstance()
            } catch (e: Exception) {
                Calendar.getInstance()
            },
            section.title ?: "",
            section.list?.get(0)?.let { model ->
                (model as Card).list.map { it as RowV2 }.toMutableList()
            } ?: arrayListOf()
        )


        /**
         * Compares by calendar day only, through sameDay, so the time of day is ignored.
         */
        fun contains(day: Calendar? = null): Boolean {
            return this@Section.day.sameDay(day)
        }
    }

    // Sectioned mode. Movements on the same day are gathered into one Section item instead of one
    // row each, and addElements still adds the month headers. Because daySection outlives the
    // call, a page whose first movement falls on the last shown day extends that section. Example:
    // movements dated 5, 5 and 4 May give two sections, the first with two rows.
    fun addSectionedData(movements: List<MovementElementV2> = emptyList(),
                         reset: Boolean = false,
                         firstPage: Boolean = false,
                         activity: Activity) {

        addElements(movements, null, reset, firstPage, true) { list, movement ->

            if (daySection?.contains(movement.date?.toCalendar()) == true) {
                daySection?.movements?.add(getRowV2(movement, false, activity))
                // Identity (===) is used because equals on the data class would also match a
                // different section with the same day, label and rows.
                adapter.data.indexOfFirst { it === daySection }.takeIf { it >= 0 }?.let { adapter.notifyItemChanged(it) }
                // This return ends handling for this movement only; nothing is added to the local
                // list.
                return@addElements
            }

            // A movement on a new day opens a new section, becomes its first row and is queued in
            // the local list. Its date must be non-null here, or the !! throws.
            daySection = Section(
                movement.date?.toCalendar()!!,
                prettyDay = movement.date?.toCalendar()?.time?.let { date ->
                    date.format("dd MMMM yyyy")
                } ?: "-"
            ).also {
                it.movements.add(getRowV2(movement, false, activity))

                list.add(it)
            }
        }
    }

    // Payment version of addSectionedData. The day comes from createdDatetime parsed with the
    // 'yyyy-MM-dd'T'HH:mm:ss'Z'' pattern, and each row is built by getPaymentRowV2. It shares
    // daySection with addSectionedData. Without a clearDaySection call, a payment on the same day
    // as the last movement section joins that section.
    fun addPaymentSectionedData(payments: List<SinglePayment>,
                                reset: Boolean = false,
                                firstPage: Boolean = false) {

        addPaymentElements(payments = payments, null, reset, firstPage, true) { list, payment ->

            if (daySection?.contains(payment.createdDatetime?.toCalendar("yyyy-MM-dd'T'HH:mm:ss'Z'")) == true) {
                // Rows are added to the shared section list. The notifyItemChanged below rebinds
                // the item so the nested list shows the new row.
                daySection?.movements?.add(getPaymentRowV2(payment))
                adapter.data.indexOfFirst { it === daySection }.takeIf { it >= 0 }?.let { adapter.notifyItemChanged(it) }
                return@addPaymentElements
            }

            daySection = Section(
                payment.createdDatetime?.toCalendar("yyyy-MM-dd'T'HH:mm:ss'Z'")!!,
                prettyDay = payment.createdDatetime?.toCalendar("yyyy-MM-dd'T'HH:mm:ss'Z'")?.time?.let { date ->
                    date.format("dd MMMM yyyy")
                } ?: "-"
            ).also {
                it.movements.add(getPaymentRowV2(payment))

                list.add(it)
            }
        }
    }

    // Forgets the open section, so the next sectioned item starts a new one even when it falls on
    // the same day. A reset in the paging routines does not do this.
    fun clearDaySection() {
        daySection = null
    }

    // Registers a binder for each model type on the main adapter: title items, day-label strings,
    // server sections, local day Sections, Cards, descriptions and a footer typed on Any. The
    // shared Row, RowV2 and Button binders are registered last.
    private fun generateMovementAdapter(): GenericHypeAdapter<Any> {

        return GenericHypeAdapter.createGenericAdapter()
            .register<SublistTitle>(R.layout.generic_hype_row){ data, injector  ->
                GenericHypeRowBinding.bind(injector.holder.itemView)
                    .apply {
                        element.title = data.title
                        element.titleFont(data.font)
                    }
            }
            .register<String>(R.layout.data_layout){ d, injector  ->

                DataLayoutBinding.bind(injector.holder.itemView)
                    .apply {
                        data.text = d
                    }
            }
            .register<BEDSection>(R.layout.dashboard_movements_section){ section, injector  ->

                injector.text(R.id.section_title, section.title ?: "")
                    .with(R.id.movements_list) { movementsList: RecyclerView ->
                        val sectionAdapter: GenericHypeAdapter<Any> = GenericHypeAdapter.create()
                        // The nested list gets its own child adapter with the same row, row-v2 and
                        // button binders. Inner rows therefore use this controller's callbacks.
                        registerRow(sectionAdapter)
                        registerRow2(sectionAdapter)
                        registerButton(sectionAdapter)
                        // The server section is converted through Section's secondary constructor,
                        // which takes its rows from the first Card.
                        sectionAdapter.updateData(Section(section).movements)

                        movementsList.adapter = sectionAdapter
                    }
            }
            .register<Section>(R.layout.dashboard_movements_section){ section, injector  ->

                DashboardMovementsSectionBinding.bind(injector.holder.itemView)
                    .apply {
                        // The title is prettyDay, set when the section was created. The day
                        // Calendar is used only for matching.
                        sectionTitle.text = section.prettyDay

                        val sectionAdapter: GenericHypeAdapter<Any> = GenericHypeAdapter.create()
                        registerRow(sectionAdapter)
                        registerRow2(sectionAdapter)
                        registerButton(sectionAdapter)
                        // A fresh child adapter is built on every bind. Rows appended to the
                        // section later appear once notifyItemChanged rebinds this item.
                        sectionAdapter.updateData(section.movements)

                        movementsList.adapter = sectionAdapter
                    }
            }
            .register<Card>(R.layout.dashboard_movements_section){ card, injector  ->

                DashboardMovementsSectionBinding.bind(injector.holder.itemView)
                    .apply {
                        // The scheduled-payments block adds Cards. They reuse the section layout
                        // with an 8 margin and no title.
                        cardViewMovements.setMargins(8)
                        sectionTitle.visibility = View.GONE

                        val cardAdapter: GenericHypeAdapter<Any> = GenericHypeAdapter.create()
                        registerRow(cardAdapter)
                        registerRow2(cardAdapter)
                        registerButton(cardAdapter)
                        cardAdapter.updateData(card.list)

                        movementsList.adapter = cardAdapter
                    }
            }
            .register(R.layout.data_layout) { description: Description, injector ->
                injector.text(R.id.data, description.description)
                    .with(R.id.data) { text: HypeTextView ->
                        text.setFontType(6)

                        if(description.font == FontStyle.SUBTITLE){
                            text.textSize = 18f
                        }else{
                            text.textSize = 18f
                        }

                         text.setTextColor(getColorFromAttr(R.attr.stoneLightText, text.context))
                    }

            }
            .register(R.layout.footer_empty) { _: Any, _ ->

            }
            .apply { registerRow2(this) }
            .apply { registerRow(this) }
            .apply { registerButton(this) }


    }

    // Builds a display row for a payment. It uses a fixed icon and fixed colours, the creditor
    // name as title, the bank image plus a fixed text as description, and the amount prefixed with
    // '- '. Its action has type PIS_RECHARGE, the payment id as content and the whole payment
    // serialized with Gson, which registerRow2 routes to the PISRECHARGE detail path.
    private fun getPaymentRowV2(payment: SinglePayment): RowV2 {
        return RowV2(
            left = mutableListOf(
                IconView(
                    BEDIdentifierType.ICONVIEW,
                    value = "e98b",
                    backgroundColor = "#335A75FF",
                    foregroundColor = "#5A75FF"
                )
            ),
            center = CenterRow(
                BEDIdentifierType.CENTER_ROW,
                titleList = mutableListOf(Value(
                    identifier = BEDIdentifierType.VALUE,
                    value = payment.creditorName ?: "",
                    foregroundColor = "#201849"
                )),
                descriptionList = mutableListOf(
                    Value(
                        identifier = BEDIdentifierType.VALUE,
                        value = payment.bankImgUrl ?: "",
                        foregroundColor = "#6D7791",
                        imageUrl = payment.bankImgUrl ?: ""
                    ),
                    Value(
                        identifier = BEDIdentifierType.VALUE,
                        value = "Ricarica da altri conti",
                        foregroundColor = "#6D7791"
                    )
                )
            ),
            right = RightRow(
                BEDIdentifierType.RIGHT_ROW,
                titleList = listOf(
                    Value(
                        identifier = BEDIdentifierType.VALUE,
                        value = "- ${payment.targetAmount?.let { it.formatCurrency(true) } ?: ""}",
                        foregroundColor = "#000000"
                    ),
                    Value(
                        identifier = BEDIdentifierType.VALUE,
                        value = " €",
                        foregroundColor = "#6D7791"
                    )
                ),
                descriptionList = listOf(
                    Icon(
                        size = 12,
                        value = when(payment.getPisPaymentStatus()) {
                            // RECEIVED and PENDING share one icon, and EXECUTED has its own. Any
                            // other status falls to the third icon.
                            PisPaymentStatus.RECEIVED,
                            PisPaymentStatus.PENDING -> "e931"
                            PisPaymentStatus.EXECUTED -> "e97b"
                            else -> "e90d"
                        },
                        foregroundColor = "#B7BCCC"
                    )
                )
            ),
            action = Action(
                type = "PIS_RECHARGE",
                content = payment.paymentId.toString(),
                data = Gson().toJsonTree(payment)
            ),
            quickActionKey = null
        )
    }

    // Picks the left icon. P2P movements get a fixed glyph. P2B movements, and CRD movements that
    // are income, use their own icon or one looked up by category. All others use their own icon
    // or one looked up by type and subtype. Because && binds tighter than ||, the income check
    // applies only to CRD.
    private fun getImagePreview(v: MovementElementV2): String {
        return if (MovementSubtype.P2P.match(v.type))
            "e988"
        else if (MovementSubtype.P2B.match(v.type) || MovementSubtype.CRD.match(v.type) && v.income == true)
            v.movementIcon ?: getImageFromMapString(v.categoryId)
        else
            v.movementIcon ?: getImageFromMapString(type = v.type, subType = v.subType)
    }

    // Builds a display row from a movement, and the future flag changes its look and behaviour.
    // Future rows get a grey title, pass false to formatCurrency, list the formatted accounting
    // date under the amount and keep the serialized movement in the action, which routes their
    // click to the future-detail path. Amounts start with '+' for income and '-' otherwise. Income
    // is tinted, while other amounts follow the theme.
    private fun getRowV2(v: MovementElementV2, future: Boolean, activity: Activity): RowV2 {
        // contabilized is true whenever an accounting date is present. registerRow2 shows it as
        // the checked state only for rows not marked future.
        return RowV2(
            left = mutableListOf(
                IconView(
                    BEDIdentifierType.ICONVIEW,
                    value = getImagePreview(v),
                    backgroundColor = if (isDarkTheme(activity)) "#4D5A75FF" else "#335A75FF",
                    foregroundColor = "#5A75FF",
                    imageURL = v.movementImage ?: v.imagePreviewUrl
                )
            ),
            center = CenterRow(
                BEDIdentifierType.CENTER_ROW,
                titleList = mutableListOf(Value(
                    identifier = BEDIdentifierType.VALUE,
                    value = v.title ?: "",
                    foregroundColor = if (future) "#B7BCCC" else if (isDarkTheme(activity)) "#FFFFFF" else "#000000"
                )),
                descriptionList = mutableListOf(
                    Value(
                        identifier = BEDIdentifierType.VALUE,
                        value = v.bankImgUrl ?: "",
                        foregroundColor = "#6D7791",
                        imageUrl = v.bankImgUrl ?: ""
                    ),
                    Value(
                        identifier = BEDIdentifierType.VALUE,
                        value = v.description
                            ?: getMessageMovement(TransactionType.get(v.type).toString(), v.subType),
                        foregroundColor = "#6D7791"
                    )
                )
            ),
            right = RightRow(
                BEDIdentifierType.RIGHT_ROW,
                titleList = listOf(
                    Value(
                        identifier = BEDIdentifierType.VALUE,
                        value = "${if (v.income == true) "+" else "-"} ${
                            v.amount?.let {
                                it.toDouble().formatCurrency(!future)
                            } ?: ""
                        }",
                        foregroundColor = if (v.income == true) "#5A75FF" else if (isDarkTheme(activity))"#FFFFFF" else "#000000"
                    ),
                    Value(
                        identifier = BEDIdentifierType.VALUE,
                        value = " €",
                        foregroundColor = if (v.income == true) "#5A75FF" else if (isDarkTheme(activity)) "#FFFFFF" else "#000000"
                    )
                ),
                descriptionList = if (future) listOf(
                    Value(
                        identifier = BEDIdentifierType.INFO_DA_CONTABILIZZARE,
                        value = v.formattedAccountingDate ?: ""
                    )
                ) else null
            ),
            action = Action(
                parameter = v.hype.toString(),
                content = v.id.toString(),
                data = if (future) Gson().toJsonTree(v) else null
            ),
            contabilized = v.accountingDate != null,
            future = future,
            isCreditBoost = v.isCreditBoostEligible ?: false,
            quickActionKey = v.quickActionKey
        )
    }

    // Replaces the detail-navigation handler and returns the controller so the setters can be
    // chained. Rows already bound use the new handler, since their listeners read the property
    // only when clicked.
    fun onMovementClick(action : (MovementNavigationBundle) -> Unit): MovementsController {
        onMovementClick = action

        return this
    }

    // Handler for clicks on header rows without an action. It receives the start and end strings
    // and the session type that were computed when the row was bound.
    fun onHeaderClick(action: (String?, String?, TransactionType?) -> Unit): MovementsController {
        onHeaderClick = action

        return this
    }

    // Handler for the see-all button. It receives the button's own action.
    fun onSeeAllClick(action: (Action?) -> Unit): MovementsController {
        onSeeAllClick = action

        return this
    }

    // Handler for Row items that carry an action, which includes month headers added on payment
    // pages.
    fun onRowClick(action: (Action?) -> Unit): MovementsController {
        onRowClick = action

        return this
    }

    // Handler for the quick-action banner. It receives the cleaned amount string, the action
    // content as a Long and the resolved quick action.
    fun onQuickActionClick(action: (String?, Long, QuickAction) -> Unit): MovementsController {
        onQuickActionClick = action

        return this
    }


    // Binds Button models to the see-all layout, and the whole element forwards the button's
    // action. It is also registered on every nested adapter.
    internal fun registerButton(adapter: GenericHypeAdapter<Any>) {

        adapter.register(
            R.layout.vedi_tutti_layout_no_margin,
            Button::class.java) { b, injector ->

            injector.with(R.id.data) { text: HypeTextView ->

                text.text = b.title
            }
            injector.with(R.id.element) { view: ConstraintLayout ->

                view.setOnClickListener {
                    onSeeAllClick.invoke(b.action)
                }
            }
        }
    }

    // Row binder. A row with an action is a plain clickable row. A row without one is a statistics
    // header for a date range: "Periodo" takes the session's range, and any other title is read as
    // a month spanning its first to last day. The range is computed at bind time and reused on
    // click.
    internal fun registerRow(adapter: GenericHypeAdapter<Any>) {

        adapter.register(
            R.layout.generic_hype_row,
            Row::class.java) { row, injector ->

            GenericHypeRowBinding.bind(injector.holder.itemView).apply {

                element.title = row.title

                row.font?.let { element.titleFont(it) }

                row.left?.let { element.left(it) }

                // The right part is drawn as icons when its first entry is an ICON or ICONVIEW,
                // and as amounts otherwise. An empty list draws nothing.
                row.right?.let { r -> if(r.isNotEmpty()) {
                    if(r[0].identifier == BEDIdentifierType.ICON || r[0].identifier == BEDIdentifierType.ICONVIEW) {
                        element.right(HypeRow.Type.ICON, r)
                    } else {
                        element.right(HypeRow.Type.AMOUNT, r)
                    }
                }
                }

                if (row.action != null) {
                    element.setOnClickListener {
                        onRowClick.invoke(row.action)
                    }
                } else {
                    val start: String?
                    val end: String?


                    if(row.title == "Periodo") {
                        // Both ends come from the session as it stands at bind time, not at click
                        // time.
                        start = BodyRequestSession.getDateRange().first
                        end = BodyRequestSession.getDateRange().second

                    } else {
                        // Example: a current-year header titled with only a month name gets the
                        // current year appended by calculateDateOf. It then covers that month's
                        // first to last day.
                        val calendar = calculateDateOf(row = row)

                        val dates = calendar.getStartAndEndOfMonth()

                        start = formatDate(dates.first)
                        end = formatDate(dates.second)

                    }

                    // A new stats controller is created on every bind, sharing the controller's
                    // scope, and fills the header for the computed range. onlyHype is passed as
                    // the filter.
                    HeaderStatsController(scope = scope).inflateHeader(
                        hypeRow = element,
                        from = start,
                        to = end,
                        type = BodyRequestSession.type,
                        filtered = onlyHype
                    )

                    element.setOnClickListener {
                        onHeaderClick.invoke(start, end, BodyRequestSession.type)
                    }
                }

                element.setSeparatorVisibility(true)


            }


        }
    }


    // RowV2 binder, used for movement and payment rows in every list. It draws the left, center
    // and right parts, the accounting check and an optional quick-action banner. On click it works
    // out an id and a payment flag from the action to open the matching detail.
    internal fun registerRow2(adapter: GenericHypeAdapter<Any>) {

        adapter.register(
            R.layout.generic_hype_row,
            RowV2::class.java) { row, injector ->

            GenericHypeRowBinding.bind(injector.holder.itemView).apply {

                row.left?.let { r -> if(r.isNotEmpty()) {
                    element.left(r)
                } }

                row.center?.let { element.center(it)
                }

                row.right?.let {
                    // Future rows pass only the trimmed first title text as the amount and show
                    // the accounting date under it. Other rows pass the whole title list.
                    if(row.future) {
                        element.right(
                            HypeRow.Type.AMOUNT,
                            amount = (it.titleList?.firstOrNull() as? Value)?.value?.trim()
                        )

                        it.descriptionList?.let {
                            element.rightBottom(it)
                        }
                    } else {
                        it.titleList?.let {
                            element.right(HypeRow.Type.AMOUNT, it)
                        }

                        it.descriptionList?.let {
                            element.rightBottom(
                                it
                            )
                        }
                    }
                }

                // The check shows contabilized only for rows not marked future.
                row.contabilized?.let {
                    if(!row.future) {
                        element.isChecked = it
                    }
                }

                element.setSeparatorVisibility(true)

                // A quick-action key adds a bottom banner. Example of the amount clean-up below:
                // "- 12,50" becomes "12.50".
                row.quickActionKey?.let {
                    val action = QuickAction.getType(it)
                    element.bottomBanner(action) {
                        // Displayed amount turned into a plain decimal string ("1.234,56" -> "1234.56")
                        val amount = (row.right?.titleList?.firstOrNull() as? Value)?.value
                            ?.replace("-", "")
                            ?.replace(".", "")
                            ?.replace(",", ".")
                            ?.trim()
                        // A missing content becomes "0". Content must be a numeric string, or
                        // toLong throws when the banner is clicked.
                        onQuickActionClick.invoke(amount, (row.action?.content ?: "0").toLong(), action)
                    }
                }

                // Example: a REST parameter 'a/b/42?flag=true' yields content '42' and isPayment
                // true. Such a parameter must contain '?' followed by key=value, or the indexing
                // throws. Any other type takes the content and parses the parameter as a boolean,
                // which is true only for the text "true".
                element.setOnClickListener {
                    // REST actions carry the id as last path segment and the payment flag as query value
                    val (content, isPayment) = if (row.action?.type == "REST")
                        (row.action?.parameter?.split("?")?.get(0)?.split("/")?.last() ?: "0") to
                                (row.action?.parameter?.split("?")?.get(1)?.split("=")?.get(1)?.toBoolean() ?: false)
                    else (row.action?.content ?: "0") to (row.action?.parameter?.toBoolean() ?: false)

                    // Content "0" means no id, from a missing action or content, and the click
                    // then does nothing.
                    if (content != "0") {

                        val data = row.action?.data

                        // PIS_RECHARGE rows open the payment detail. For other rows, attached data
                        // marks a future movement, and no data an ordinary one. The data is passed
                        // along in every case.
                        val type = if(row.action?.type == "PIS_RECHARGE") DetailUrlsType.PISRECHARGE
                        else if (row.action?.data != null) DetailUrlsType.CLOUD_FUTURE
                        else DetailUrlsType.CLOUD_MOVEMENT

                            onMovementClick.invoke(
                                MovementNavigationBundle(
                                    id = content,
                                    isHype = isPayment,
                                    pathType = type,
                                    data = data
                                )
                            )
                    }
                }
            }
        }
    }


    // Title item. addFutureData and clearFutureData recognise the scheduled-payments title at
    // index 0 by data-class equality, so any change to its three values has to match in all three
    // places where it is built.
    data class SublistTitle(
        val title: String,
        val foreground: String = "#000000",
        val font: FontStyle
    )
}

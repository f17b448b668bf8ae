package it.hype.app.ui.movements

import it.hype.core.model.util.format
import it.hype.core.model.util.toCalendar
import it.hype.core.model.vo.movement.BodyRequestTransaction
import it.hype.core.model.vo.movement.TransactionType
import java.util.Calendar

/**
 * Sessione di filtri per la richiesta del body dei movimenti.
 * Mantiene i filtri impostati tramite i metodi ed espone i getter per il body della richiesta.
 */
object BodyRequestSession {

    // Filtri sottostanti (aggiornati tramite i metodi)
    private var fromDate: String? = null
    /**
     * Process-wide singleton, so these filters are shared by every screen until clear() is called.
     */
    private var toDate: String? = null
    private var psdAccountId: List<String> = emptyList()
    private var incomeType = true
    private var outcomeType = true
    private var search: String? = null

    // Variabili esposte per il servizio delle categorie e per il body dei movimenti
    var week: Int? = null
    var month: Int? = null
    var year: Int? = null
    var future: Boolean? = null

    /** Body per la lista dei movimenti (con offset). */
    fun getBody(offset: Int = 0): BodyRequestTransaction {
        // An empty bank list is sent as null, so no bank filter is applied.
        return BodyRequestTransaction(
            psd2AccountIds = if (psdAccountId.isEmpty()) null else psdAccountId,
            type = type?.toString(),
            fromDate = fromDate,
            toDate = getEndDate(),
            future = future,
            page = offset,
            search = search,
        )
    }

    /** Body per il servizio delle categorie (week, month, year, bankIds, category). */
    fun getBodyForCategoriesService(): BodyRequestTransaction = BodyRequestTransaction(
        psd2AccountIds = psdAccountId,
        type = type?.toString(),
        week = week,
        month = month,
        year = year,
    )

    // Data di fine: toDate più un giorno
    private fun getEndDate(): String? =
        toDate?.let { dateString ->
            val calendar = dateString.toCalendar("dd/MM/yyyy")
            // The end date is moved one day later; Calendar rolls month and year over. An
            // unparsable toDate gives a null end date.
            calendar.apply { add(Calendar.DAY_OF_MONTH, 1) }
                .time.format("dd/MM/yyyy")
        }

    /** Resetta i filtri e le variabili temporali (tranne future). */
    fun clear() {
        // future is left untouched here; setDateRange is what recomputes it.
        fromDate = null
        toDate = null
        psdAccountId = emptyList()
        incomeType = true
        outcomeType = true
        search = null
        week = null
        month = null
        year = null
    }

    /**
     * Both flags on, or both off, mean no filter, so the result is null.
     */
    val type: TransactionType? get() = when {
         outcomeType == incomeType -> null
        outcomeType -> TransactionType.OUTCOME
         else -> TransactionType.INCOME
    }

    fun getDateRange(): Pair<String?, String?> = fromDate to toDate

    fun setBanks(bankIds: List<String>) {
        psdAccountId = bankIds
    }

    /**
     * future becomes true only when both bounds are null. Any bound turns it false.
     */
    fun setDateRange(fromDate: String?, toDate: String?) {
        this.fromDate = fromDate
        this.toDate = toDate
        future = fromDate == null && toDate == null
    }

    /**
     * Blank or empty text is stored as null, so no keyword is sent.
     */
    fun setSearchText(s: String? = null) {
        this.search = s.takeIf { !it.isNullOrBlank() }
    }

    /**
     * With null, both types are reset to selected. Without mutual, the given flag is toggled, so
     * both can end up off, which type reports as null. With mutual, the flag is forced on. Other
     * types change nothing.
     */
    fun setTransactionType(transactionType: TransactionType? = null, mutual: Boolean = false) {
        if (transactionType == null) {
            incomeType = true
            outcomeType = true
        } else {
            when (transactionType) {
                TransactionType.INCOME -> incomeType =
                    if (!mutual) incomeType.not() else true

                TransactionType.OUTCOME -> outcomeType =
                    if (!mutual) outcomeType.not() else true

                else -> {}
            }
        }
    }

    /**
     * Selects exactly one type; other types leave the flags unchanged.
     */
    fun setTransactionTypeMutual(type: TransactionType) {
        when (type) {
            TransactionType.INCOME -> {
                incomeType = true
                outcomeType = false
            }

            TransactionType.OUTCOME -> {
                incomeType = false
                outcomeType = true
            }
            else -> {}
        }
    }


}

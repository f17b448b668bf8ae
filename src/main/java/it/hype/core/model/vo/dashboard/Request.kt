/*
 * Models a request that is built either empty or from a MovementElement. That constructor copies
 * id, amount, date and category and derives a formatted title, formatted amount, epoch timestamp
 * and INCOME/OUTCOME type. Requests sort with those that have a p2pType after the rest, then by
 * id, and two requests are equal when their ids match.
 */
package it.hype.core.model.vo.dashboard

import it.hype.core.generics.hypeLocale
import it.hype.core.generics.ModelUtil
import it.hype.core.model.vo.category.Category
import it.hype.core.model.vo.movement.MovementElement
import it.hype.core.model.vo.movement.TransactionType

import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat

class Request() {

    var causal: String? = null

    var image: String? = null

    var id: Long? = null

    var isAccepted: Boolean = false

    var isDeleted: Boolean = false

    var isLoading: Boolean = false

    var isRejected: Boolean = false

    var memo: String? = null

    var p2pType: String? = null

    var reference: String? = null

    var title: String? = null

    var titleFormatted: String? = null

    var p2pTitleFormatted: String? = null

    var subType: String? = null

    var category: Category? = null

    var amount: BigDecimal? = null

    var amountFormatted: String? = null

    var date: Long? = null

    var formattedDate: String? = null

    var type: String? = null

    var pendingHyper = false

    constructor(element: MovementElement) : this() {
        id = element.id
        memo = element.title
        val additionalInfo = element.additionalInfo
        titleFormatted = additionalInfo?.let {
            // For example, name "ABC" with surName "XYZ" gives "Abc X.". Otherwise the lowercased
            // reference is used, and the title stays null when additionalInfo is null.
            if (it.name != null && !it.surName.isNullOrEmpty()) {
                val surName = it.surName!!
                "${it.name!!.lowercase(hypeLocale).capitalize(hypeLocale)} ${surName.first()}."
            } else {
                it.reference?.lowercase(hypeLocale)
            }
        }
        p2pTitleFormatted = titleFormatted
        subType = element.subType
        category = additionalInfo?.category
        amount = element.amount
        amountFormatted = ModelUtil.getFormattedAmount(element.amount)
        formattedDate = element.date
        // Null or unparseable dates become 0, while formattedDate still keeps the raw string.
        date = getDateTime(element.date)
        type = if (element.income == true) TransactionType.INCOME.toString() else TransactionType.OUTCOME.toString()
        pendingHyper = additionalInfo?.pendingHypers ?: false
    }

    /**
     * Restituisce la data in millisecondi
     */
    private fun getDateTime(date: String?): Long {
        if (date == null) return 0
        // The quoted 'Z' is matched as a literal character, so parsing uses the formatter's
        // default time zone rather than UTC.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", hypeLocale)
        try {
            val mDate = format.parse(date)
            return mDate?.time ?: 0
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Requests with a p2pType sort after those without. Within a group, order is by id, and a
     * missing id on either request counts as -1.
     */
    fun compareTo(another: Request): Int {
        if (p2pType != null && another.p2pType != null)
            // For example, ids 5 and null with both p2pType values set compare as 5 against -1 and
            // return a positive result.
            return (id ?: -1L).compareTo(another.id ?: -1L)
        else if (p2pType != null)
            return 1
        else if (another.p2pType != null)
            return -1
        return (id ?: -1L).compareTo(another.id ?: -1L)
    }

    fun getAmountFormatted(income: Boolean): String {
        val prefix = if (income) "+" else "-"
        // Throws NullPointerException when amountFormatted was never set, as on a Request made
        // with the empty constructor.
        return prefix.plus(amountFormatted!!)
    }

    fun isAcceptedRejectedOrDeleted(): Boolean {
        return isAccepted || isRejected || isDeleted
    }

    /**
     * Equality compares only id, so every other field is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Request)
            return other.id == id
        return false
    }

    override fun hashCode(): Int {
        // Stays consistent with equals, because every request with a null id hashes to 0 and
        // counts as equal to the others.
        return id.hashCode()
    }
}

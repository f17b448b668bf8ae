/*
 * Parcelable money request, built either field by field or from a MovementElement through the
 * secondary constructor.
 */
package it.hype.core.model.vo.dashboard

import android.os.Parcelable
import it.hype.core.generics.ModelUtil
import it.hype.core.model.vo.movement.MovementElement
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class Request2(
    val id: Long,
    val titleFormatted: String? = null,
    val moneyRequestType: MoneyRequestType? = null,
    val amount: BigDecimal? = null,
    val memo: String? = null,
    val date: Long? = null,
    val formattedDate: String? = null,
    val image: String? = null,
    val amountFormatted: String? = null,
    val isLoading: Boolean = false,
    val moneyRequestAcceptanceType: MoneyRequestAcceptanceType? = null,
    val pendingHyper: Boolean = false
) : Parcelable {

    /**
     * A null id becomes 0L. An income of true maps to INCOME, and false or null maps to OUTCOME.
     * The memo takes the element's title, the date is parsed by getDateTime, and formattedDate
     * keeps the raw date string. The image, isLoading and acceptance type keep their defaults.
     */
    constructor(element: MovementElement) : this(
        id = element.id ?: 0L,
        titleFormatted = formatTitle(element),
        moneyRequestType = if (element.income == true) MoneyRequestType.INCOME else MoneyRequestType.OUTCOME,
        amount = element.amount,
        memo = element.title,
        date = getDateTime(element.date),
        formattedDate = element.date,
        amountFormatted = ModelUtil.getFormattedAmount(element.amount),
        pendingHyper = element.additionalInfo?.pendingHypers ?: false
    )
}

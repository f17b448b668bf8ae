/*
 * Holds one shared savings box request body for the creation or edit flow. The setters replace the
 * whole body, observeBody reads it with empty or false defaults, and popBody returns a copy with
 * the category set and then resets it.
 */
package it.hype.core.repository.risparmi

import it.hype.core.generics.DateFormatParser
import it.hype.core.model.vo.risparmi.BoxCreationUpdateBody
import it.hype.core.model.vo.risparmi.EnumPeriodicity
import it.hype.core.model.vo.risparmi.EnumSavingsType
import java.util.Date

/**
 * State holder for the savings box creation/edit flow.
 */
object SessioneCreazioneAggiornaRisparmi {

    private var body = BoxCreationUpdateBody()

    fun observeBody(block: (typologyId: String, amount: String, frequency: String, isRounding: Boolean) -> Unit) {

        // A null deposit becomes an empty amount string, and missing typology, periodicity or
        // rounding become empty or false.
        block(
            body.typology.orEmpty(),
            (body.deposit ?: "").toString(),
            body.periodicity.orEmpty(),
            body.rounding ?: false
        )
    }

    fun popBody(category: String?): BoxCreationUpdateBody {
        val output = body.copy(category = category)
        // Because of this reset, a second popBody call with no setter call in between returns an
        // empty body carrying only the category.
        body = BoxCreationUpdateBody()
        return output
    }

    fun setGoalBody(targetValue: Double, selectedFrequency: EnumPeriodicity?, selectedDeadline: Date?) {
        body = BoxCreationUpdateBody(
            EnumSavingsType.GOAL.requestBodyName,
            targetValue,
            selectedFrequency?.toString(),
            null,
            DateFormatParser.getUrlPatternDate(selectedDeadline)
        )
    }

    fun setPiggyBankBody(targetValue: Double, selectedFrequency: EnumPeriodicity?, rounding: Boolean) {
        body = BoxCreationUpdateBody(
            EnumSavingsType.PIGGY_BANK.requestBodyName,
            targetValue,
            selectedFrequency?.toString(),
            rounding
        )
    }

    fun updateCategory(category: String) {
        // Replaces any typology, deposit, periodicity and rounding set earlier, keeping only the
        // category.
        body = BoxCreationUpdateBody(category = category)
    }
}

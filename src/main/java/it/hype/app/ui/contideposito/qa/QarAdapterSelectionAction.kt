/*
 * Records the answer at the tapped index in QarSession.answers, calling onBefore first and
 * onAnswer last with the selected value.
 */
package it.hype.app.ui.contideposito.qa

import it.hype.core.model.vo.contideposito.Question
import it.hype.core.repository.contideposito.QarSession

/**
 * Handles answer selection for a question.
 */
internal class QarAdapterSelectionAction(
    private val onBefore: (Question) -> Unit,
    private val question: Question,
    private val onAnswer: (Question, String?) -> Unit
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        onBefore(question)
        val answerSelected = question.answers?.get(index)?.value

        // A missing name or value is stored as an empty-string key or value.
        QarSession.answers[question.name ?: ""] = answerSelected ?: ""
        onAnswer(question, answerSelected)
    }
}

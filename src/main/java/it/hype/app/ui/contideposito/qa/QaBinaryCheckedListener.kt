package it.hype.app.ui.contideposito.qa

import it.hype.core.model.vo.contideposito.Question
import it.hype.core.repository.contideposito.QarSession

/**
 * The yes/no choice of a boolean question (QaRowBinder): the later answers are cleared, the chosen
 * answer (index 0 or 1 of the question's answers) is stored with its description, and the next
 * question is asked for.
 */
class QaBinaryCheckedListener(
    private val cleanAction: (question: Question) -> Unit,
    private val question: Question,
    private val nextQuestionAction: (question: Question, type: String?) -> Unit,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val answer = question.answers?.getOrNull(index) ?: return
        cleanAction(question)
        QarSession.answers[question.name ?: ""] = answer.value ?: ""
        QarSession.prettyAnswers[question.name ?: ""] = answer.description ?: ""
        nextQuestionAction(question, answer.value)
    }
}

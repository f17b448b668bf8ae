package it.hype.app.ui.contideposito.qa

import it.hype.core.model.vo.contideposito.Question
import it.hype.core.repository.contideposito.QarSession
import kotlinx.coroutines.delay

/**
 * After a 1-second delay, calls [onAnswer] for questions of groups
 * G0026/G0027 unless some answer is CONTO_DEPOSITO.
 */
internal suspend fun delayedGroupAnswer(
    question: Question,
    onAnswer: (Question, String?) -> Unit
) {
    // The check below reads the answers as they stand after the delay.
    delay(1000)
    // Only a stored value exactly equal to this string matches, so list-valued answers never do.
    if ((question.groupId?.equals("G0026") == true || question.groupId?.equals("G0027") == true) && !QarSession.answers.containsValue("CONTO_DEPOSITO")) {
        onAnswer(question, question.name)
    }
}

/*
 * Shows a multi-select question's chosen answers as one comma-separated label, then reports the
 * question through onAnswer. The stored answer must be a List, and any other value gives an empty
 * label.
 */
package it.hype.app.ui.contideposito.qa

import it.hype.app.databinding.OutputInputFieldBinding
import it.hype.core.generics.capitalize
import it.hype.core.model.vo.contideposito.Question
import it.hype.core.repository.contideposito.QarSession

/**
 * Handles multi-select output display for a question.
 */
internal class QarAdapterOutputAction(
    private val question: Question,
    private val binding: OutputInputFieldBinding,
    private val onAnswer: (Question, String?) -> Unit
) : () -> Unit {

    override fun invoke() {
        val multipleAnswer = if (QarSession.answers[question.name] is List<*>)
            QarSession.answers[question.name] as List<String>
        else listOf()
        var answerLabel = ""
        // Labels follow the stored selection order, so selections [B, A] give "B's description,
        // A's description" before capitalising.
        multipleAnswer.forEach { elem ->
            question.answers?.forEach { answer ->
                if (answer.value == elem)
                    answerLabel += if (answerLabel == "") answer.description else ", ${answer.description}"
            }
        }
        binding.questionOutput.text = answerLabel.capitalize()
        onAnswer(question, question.name)
    }
}

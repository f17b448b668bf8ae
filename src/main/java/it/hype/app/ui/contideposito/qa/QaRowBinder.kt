/*
 * Binds one questionnaire row for a generic adapter, showing a question and recording the user's
 * answer in the shared QarSession maps. The stored answer decides the displayed text, and the
 * question's type decides the input control: a free-text field, a two-choice control, a date
 * picker, a single-choice bottom sheet or a multi-selection dialog. Every input path writes into
 * QarSession.answers under the question name and then calls nextQuestionAction or fillQuestionMap.
 * Each bind rebuilds the dialogs and listeners, so they always capture the current row.
 */
package it.hype.app.ui.contideposito.qa

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.res.Resources
import android.view.View

import androidx.fragment.app.FragmentManager

import it.hype.app.R
import it.hype.app.adapters.genericadapter.Injector
import it.hype.app.components.isDarkTheme
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.dls.bottomsheet.RightView
import it.hype.app.databinding.OutputInputFieldBinding
import it.hype.app.ui.contideposito.qa.multiselection.MultiSelectionAnswerDialog
import it.hype.app.util.setVisible
import it.hype.core.generics.DateFormatParser
import it.hype.core.generics.capitalize
import it.hype.core.model.vo.contideposito.Answer
import it.hype.core.model.vo.contideposito.DepositiInputType
import it.hype.core.model.vo.contideposito.DepositiType
import it.hype.core.model.vo.contideposito.Question
import it.hype.core.repository.contideposito.QarSession

import java.text.SimpleDateFormat
import java.util.Calendar

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The class acts as the adapter's bind function. The callbacks passed in let the caller react to
 * answers, clear answers before a question is reopened and rebuild its question map.
 */
class QaRowBinder(
    private val context: Context,
    private val nextQuestionAction: (question: Question, type: String?) -> Unit,
    private val cleanAction: (question: Question) -> Unit,
    private val fragmentManager: FragmentManager,
    private val fillQuestionMap: () -> Unit
) : (Any, Injector) -> Unit {
    /**
     * The item is assumed to be a Question; the cast throws for any other type.
     */
    override fun invoke(question: Any, inj: Injector) {
        question as Question
        val row = OutputInputFieldBinding.bind(inj.holder.itemView)

        row.questionOutput.setVisible(question.enumInputType != DepositiInputType.FREE_TEXT)
        row.questionInput.setVisible(question.enumInputType == DepositiInputType.FREE_TEXT)
        // Both fields are disabled while the question has no answer list.
        row.questionOutput.isEnabled = question.answers != null
        row.questionInput.isEnabled = question.answers != null
        row.questionOutput.hint = context.getString(R.string.select)
        row.questionOutput.label = question.label

        // A missing stored answer is compared as an empty string, so an answer whose value is
        // empty matches an unanswered question.
        val correctAnswer = question.answers?.firstOrNull {
            it.value == (QarSession.answers[question.name] ?: "")
        }

        row.questionOutput.text = when {
            QarSession.answers[question.name] is String || QarSession.answers[question.name] is Boolean -> {
                if (question.enumType == DepositiType.DATE) {
                    QarSession.answers[question.name].toString()
                } else if (correctAnswer != null) {
                    correctAnswer.description
                } else ""
            }
            // Stored values are kept in order and matched to descriptions. For example, ["a","b"]
            // with a→"Uno" and b→"Due" gives "Uno, Due", which is then capitalized.
            QarSession.answers[question.name] is List<*> -> {
                var answerToDisplay = ""
                (QarSession.answers[question.name] as? List<String>)?.forEach { value ->
                    question.answers?.forEach { answer ->
                        if (answer.value == value) {
                            answerToDisplay += if (answerToDisplay == "") {
                                answer.description
                            } else {
                                ", ${answer.description}"
                            }
                        }
                    }
                }
                answerToDisplay
            }
            else -> ""
        }?.capitalize()

        // Single-choice answers become sheet items titled in lower case, then capitalized. Picking
        // one stores the value and its readable description, keyed by "" when the question has no
        // name, and passes the value on.
        val bottomSheet =
            HypeBottomSheet(
                context,
                question.answers?.map { (description, value) ->
                    BottomItem(
                        title = description?.lowercase()?.capitalize() ?: "",
                        right = RightView(
                            type = HypeRow.Type.NONE
                        ),
                        // Selecting an item dismisses the sheet.
                        action = {
                            row.questionOutput.text = description?.capitalize()
                            QarSession.answers[question.name ?: ""] = value ?: ""
                            QarSession.prettyAnswers[question.name ?: ""] = description ?: ""
                            nextQuestionAction(question, value)
                        }
                    )
                }.orEmpty()
            )

        // Calendar
        val calendar = Calendar.getInstance()
        // The context must be an Activity, because the theme check casts it.
        val style = if (isDarkTheme(context as Activity)) {
            AlertDialog.THEME_HOLO_DARK
        } else AlertDialog.THEME_HOLO_LIGHT

        // The same formatted date string is displayed, stored as the answer and passed to
        // nextQuestionAction.
        val dateSetListener =
            DatePickerDialog.OnDateSetListener { _, year, month, day ->
                calendar.set(year, month, day)
                row.questionOutput.text = DateFormatParser.contiDepositoDate(calendar)
                QarSession.answers[question.name ?: ""] =
                    DateFormatParser.contiDepositoDate(calendar)
                nextQuestionAction(question, DateFormatParser.contiDepositoDate(calendar))
            }

        // The picker opens on the current date.
        val datePicker = DatePickerDialog(
            context,
            style,
            dateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DATE)
        )

        // A "yyyy-MM" limit parses to the first day of that month at midnight, so later months
        // can't be picked. If parsing returns null, the limit becomes 0L.
        if (question.maxDate?.isNotEmpty() == true) {
            datePicker.datePicker.maxDate =
                SimpleDateFormat("yyyy-MM").parse(question.maxDate ?: "")?.time ?: 0L
        }

        // Only month and year are picked: the day column is hidden
        datePicker.datePicker
            .findViewById<View>(
                Resources.getSystem().getIdentifier("day", "id", "android")
            ).setVisible(false)
        // End calendar

        if (question.enumType == DepositiType.BOOLEAN) {
            row.binaryChoiceInput.visibility = View.VISIBLE
            row.questionOutput.visibility = View.GONE
            if (question.answers == null) {
                // Default yes/no answers are written into the question itself, so later binds
                // reuse them.
                question.answers = listOf(
                    Answer(description = "SI", value = "true"),
                    Answer(description = "NO", value = "false")
                )
            }

            row.binaryChoiceInput.label = question.label
            // The labels use the first two answers, falling back to "Si" and "No" when a
            // description is missing.
            row.binaryChoiceInput.firstValueText =
                question.answers?.get(0)?.description?.capitalize() ?: "Si"
            row.binaryChoiceInput.secondValueText =
                question.answers?.get(1)?.description?.capitalize() ?: "No"
            row.binaryChoiceInput.setOnItemChecked(
                QarAdapterSelectionAction(cleanAction, question, nextQuestionAction)
            )

            // A stored "true" selects the first option and any other stored value selects the
            // second. With no answer, index -1 leaves the control unselected.
            if (QarSession.answers[question.name] != null) {
                row.binaryChoiceInput.setSelectedIndex(
                    if (QarSession.answers[question.name] as String == "true") 0 else 1
                )
            } else row.binaryChoiceInput.setSelectedIndex(-1)
        } else {
            row.binaryChoiceInput.visibility = View.GONE
            row.questionOutput.visibility =
                if (question.enumInputType == DepositiInputType.FREE_TEXT) View.GONE
                else View.VISIBLE
        }

        // The click receives this bind's picker, sheet and row, so any dialog it opens writes back
        // to this row.
        row.questionOutput.setOnClickListener {
            handleQuestionClick(question, cleanAction, fragmentManager, datePicker, bottomSheet, row,
                nextQuestionAction, it)
        }

        // The check relies on the visibility set earlier, so only free-text questions reach this
        // block.
        if (row.questionInput.visibility == View.VISIBLE) {
            row.questionInput.hint = context.getString(R.string.inserisci) + " " +
                question.label?.lowercase()
            row.questionInput.label = question.label

            row.questionInput.text = QarSession.answers[question.name] as? String
            // The launch runs on every bind in GlobalScope, outside any view lifecycle.
            GlobalScope.launch(
                block = { delayedGroupAnswer(question, nextQuestionAction) }
            )

            // TextChange Listener
            row.questionInput.onAfterTextChanged { text ->
                QarSession.answers[question.name!!] = text
                // Each edit records this question as currentQuestion before the caller rebuilds
                // its map.
                currentQuestion = question
                fillQuestionMap()
            }
        }
    }

    companion object {
        /**
         * The click opens nothing for questions in group "G0017". It also opens nothing for
         * "incomeSource" until "netAnnualIncomeRange" is answered, or for "assetSource" until
         * "asset" is answered.
         */
        private fun handleQuestionClick(
            question: Question,
            cleanAction: (question: Question) -> Unit,
            fragmentManager: FragmentManager,
            datePicker: DatePickerDialog,
            bottomSheet: HypeBottomSheet,
            row: OutputInputFieldBinding,
            nextQuestionAction: (question: Question, type: String?) -> Unit,
            it: View
        ) {
            if (
                (question.name != "incomeSource" || QarSession.answers["netAnnualIncomeRange"] != null) &&
                (question.name != "assetSource" || QarSession.answers["asset"] != null) &&
                question.groupId != "G0017"
            ) {
                // The clean callback runs before any dialog opens, including for boolean
                // questions, which open nothing.
                cleanAction(question)
                when (question.enumType) {
                    DepositiType.DATE -> datePicker.show()
                    DepositiType.ARRAY_OF_STRINGS -> {
                        // Answers picked in the dialog reach the row and the next-question
                        // callback through QarAdapterOutputAction.
                        MultiSelectionAnswerDialog(
                            question.label,
                            question.name,
                            question.answers.orEmpty(),
                            QarAdapterOutputAction(question, row, nextQuestionAction)
                        ).show(fragmentManager)
                    }
                    // Boolean questions answer through the two-choice control, so a click on the
                    // hidden output field does nothing.
                    DepositiType.BOOLEAN -> {}
                    else -> bottomSheet.showBottomSheetDialog()
                }
            }
        }
    }
}

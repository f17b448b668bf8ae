/*
 * Advances a questionnaire page by one navigation step. Depending on the rule outcome in code, it
 * loads the first questions, falls back to the path's default group, or opens the rule's target
 * group. Each chosen group's questions get their answer lists and any default answer written into
 * QarSession.answers, and are then merged into the page's displayed list. For groups below
 * groupCodeLimit, loading stays true while nextQuestionGeneral runs again; otherwise loading is
 * cleared here.
 */
package it.hype.app.ui.contideposito.qa

import androidx.lifecycle.MutableLiveData
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.util.uniqueAddAll
import it.hype.core.model.vo.contideposito.NavigationRule
import it.hype.core.model.vo.contideposito.Path
import it.hype.core.model.vo.contideposito.Question
import it.hype.core.model.vo.contideposito.QuestionGroup
import it.hype.core.repository.contideposito.ContiDepositoRepository
import it.hype.core.repository.contideposito.QarSession
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Esegue un singolo step generale del wizard.
 */
internal suspend fun nextQuestionGeneralStep(
    loading: MutableLiveData<Boolean>,
    code: String,
    repository: ContiDepositoRepository,
    questionsAnswerRepeat: QarSession.QuestionsPage,
    group: Ref.ObjectRef<String>,
    rules: NavigationRule,
    groupCodeLimit: String,
    groups: List<QuestionGroup>?,
    buttonEnabled: SingleLiveEvent<Boolean>,
    nextRuleNumber: Int,
    navRule: Path,
    questionsDisplayed: SingleLiveEvent<List<Question>>,
    selectedNavigationPaths: List<Path>,
    scope: CoroutineScope
) {
    loading.value = true

    // The literal string "null", not a null reference, marks the first step.
    if (code == "null") {
        setQuestionsOfFirstNull(repository, questionsAnswerRepeat)
    } else if (!code.toBoolean()) {
        // Any code other than "true" (ignoring case) lands here. The default group applies only at
        // the last rule, e.g. nextRuleNumber 2 with three rules, and only while trueFinded is
        // false.
        if (nextRuleNumber == navRule.navigationRules?.size?.minus(1) && navRule.defaultDestinationGroup != null && !trueFinded) {
            group.element = navRule.defaultDestinationGroup ?: ""
            // Group codes compare as strings, so "G0010" < "G0025" holds while "G0030" does not,
            // and groups at or past the limit are not shown.
            if (group.element < groupCodeLimit) {

                val questionsToShow = groups?.firstOrNull { it.code == navRule.defaultDestinationGroup }?.questions

                questionsToShow?.forEach { question ->
                    question.answers = listOfAnswers(
                        question,
                        repository
                    )
                    // A question with exactly one possible answer gets that answer as its default.
                    if (question.answers?.size == 1)
                        question.domainDefaultValue = question.answers?.get(0)?.value
                    val defaultValue = question.domainDefaultValue
                    val name = question.name
                    if (defaultValue != null && name != null && defaultValue.isNotBlank())
                        QarSession.answers[name] = parseDomainValue(defaultValue, question)
                }

                // uniqueAddAll merges into the page's existing list; if the page has no entry in
                // the map, nothing is added.
                QarSession.listQuestionsDisplayedMap[questionsAnswerRepeat]?.let { originalList ->
                    originalList.uniqueAddAll((questionsToShow ?: emptyList()).toMutableList())
                }
            }

            buttonEnabled.value = isButtonEnabled(
                navRule.defaultDestinationGroup,
                questionsAnswerRepeat
            )
        }
    } else {
        group.element = rules.group ?: ""
        // Recording a matched rule keeps later steps out of the default-destination branch.
        trueFinded = true
        // G0025, G0026 and G0027 are shown even when they sort at or after groupCodeLimit.
        if (group.element < groupCodeLimit || rules.group == "G0025" || rules.group == "G0026" || rules.group == "G0027") {

            val questionsToShow = groups?.firstOrNull { it.code == rules.group }?.questions

            questionsToShow?.forEach {question ->
                question.answers = listOfAnswers(question, repository)
                if (question.answers?.size == 1)
                    question.domainDefaultValue = question.answers?.get(0)?.value
                val defaultValue = question.domainDefaultValue
                val name = question.name
                // Unlike the default branch, this check also skips a literal "null" default.
                if (defaultValue != null && name != null && defaultValue.isNotBlank() && defaultValue != "null")
                    QarSession.answers[name] = parseDomainValue(defaultValue, question)

                // Non-mandatory questions are stored with an empty answer, which replaces any
                // default written just above.
                if (question.mandatory == false) {
                    QarSession.answers[question.name!!] = ""
                }
            }

            QarSession.listQuestionsDisplayedMap[questionsAnswerRepeat]?.let { originalList ->
                originalList.uniqueAddAll((questionsToShow ?: emptyList()).toMutableList())
            }

            buttonEnabled.value = isButtonEnabled(
                rules.group,
                questionsAnswerRepeat
            )
        } else {

            buttonEnabled.value = isButtonEnabled(
                rules.group,
                questionsAnswerRepeat
            )

        }
    }
    // This publishes the page's whole accumulated list, not only the group just added.
    questionsDisplayed.value = QarSession.listQuestionsDisplayedMap[questionsAnswerRepeat]

    // Only a shown group below the limit, other than G0026 or G0027, starts the next step from the
    // last displayed question's group, and that call is left to clear loading.
    if(group.element.isNotEmpty() && group.element < groupCodeLimit && group.element != "G0026" && group.element != "G0027") {
        val lastQuestionForGroup = (QarSession.listQuestionsDisplayedMap[questionsAnswerRepeat] ?: emptyList()).lastOrNull()
        val codeG =  lastQuestionForGroup?.groupId ?: ""

        nextQuestionGeneral(
            codeG,
            selectedNavigationPaths,
            groups,
            questionsDisplayed,
            groupCodeLimit,
            buttonEnabled,
            questionsAnswerRepeat,
            repository,
            scope,
            loading
        )
    } else {
        loading.value = false
    }

}

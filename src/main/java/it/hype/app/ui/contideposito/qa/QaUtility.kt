/*
 * Drives a paged questionnaire whose state lives in QarSession: for each QuestionsPage caller, the
 * list of displayed questions, plus the shared answers map, the kyc question groups and each
 * page's group bounds. nextQuestionGeneral walks the navigation paths from a group, substitutes
 * the given answers into each rule, and evaluates the rule as JavaScript in a WebView. A true
 * result adds the target group's questions, listOfAnswers loads their options, questions with a
 * single option are answered automatically, and the walk recurses until nextPageGroupId is
 * reached. clearAnswersGeneral and clearPageQuestionsGeneral undo answers, and isButtonEnabled
 * decides whether the page may continue. Results reach the screen through the questions and
 * enableButton SingleLiveEvents; qarAdapter builds the list that shows them.
 */
package it.hype.app.ui.contideposito.qa

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.util.uniqueAddAll
import it.hype.core.model.vo.contideposito.Answer
import it.hype.core.model.vo.contideposito.DepositiInputType
import it.hype.core.model.vo.contideposito.DepositiType
import it.hype.core.model.vo.contideposito.Path
import it.hype.core.model.vo.contideposito.Question
import it.hype.core.model.vo.contideposito.QuestionGroup
import it.hype.core.repository.contideposito.ContiDepositoRepository
import it.hype.core.repository.contideposito.QarSession
import it.hype.core.repository.contideposito.QarSession.QuestionsPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import timber.log.Timber

var currentQuestion: Question? = null

/**
 * Set to false at the start of each nextQuestionGeneral run and to true when any rule evaluates to
 * "true"; the last rule's callback reads it to tell whether no rule matched.
 */
var trueFinded: Boolean = false

/**
 * Replaced by a new WebView, built from the Context Koin provides, on each nextQuestionGeneral
 * run; the rule conditions are evaluated in it.
 */
@SuppressLint("StaticFieldLeak")
private var webView: WebView? = null

/**
 * Runs when the answer to question changes. Questions after it on the caller's page lose their
 * loaded options, and questions in groups after group leave the page and lose their stored
 * answers. Those later groups' questions across the whole kyc lose their default values,
 * question's own default is cleared, and the trimmed list is published. Nothing happens when the
 * page has no questions.
 */
fun clearAnswersGeneral(
    group: String,
    questions: SingleLiveEvent<List<Question>>,
    caller: QuestionsPage,
    question: Question,
) {
    val currentQuestions = QarSession.listQuestionsDisplayedMap[caller]
    if (!currentQuestions.isNullOrEmpty()) {
        // If question is not on the page, indexOf gives -1 and every question on the page has its
        // options reset.
        val indexToKeep = currentQuestions.indexOf(question)
        currentQuestions.forEachIndexed { index, q ->
            if (index > indexToKeep) {
                q.answers = null
            }
        }
        // Group ids are compared as strings; with group "G0005", questions in "G0006" are removed
        // while those in "G0005" and earlier stay.
        val questionsToRemove = currentQuestions.filter { it.groupId!! > group }.map { it.name }
        val groupsQuestionsToRemove = QarSession.kyc?.questionGroups?.flatMap {
            it.questions?.filter { q -> q.groupId!! > group }?.map { q -> q.name } ?: emptyList()
        } ?: emptyList()
        // The page gets a new mutable list holding only the kept questions; later callers see this
        // list, not the old one.
        QarSession.listQuestionsDisplayedMap[caller] = currentQuestions.filter { it.groupId!! <= group }.toMutableList()
        QarSession.listQuestionsDisplayedMap[caller]?.forEach {
            if (it.name == question.name) it.domainDefaultValue = null
        }
        questionsToRemove.forEach { QarSession.answers.remove(it) }
        groupsQuestionsToRemove.forEach { questionName ->
            QarSession.kyc?.questionGroups?.forEach {
                it.questions?.forEach { q ->
                    if (q.name == questionName) {
                        q.domainDefaultValue = null
                    }
                }
            }
        }
        questions.value = QarSession.listQuestionsDisplayedMap[caller]
    }
}

/**
 * Removes the answer of every question shown on the caller's page, empties that same list in place
 * and publishes it; with no list for caller, nothing is removed and null is published.
 */
fun clearPageQuestionsGeneral(
    questions: SingleLiveEvent<List<Question>>,
    caller: QuestionsPage,
) {
    QarSession.listQuestionsDisplayedMap[caller]?.forEach {
        QarSession.answers.remove(it.name)
    }
    QarSession.listQuestionsDisplayedMap[caller]?.clear()
    questions.value = QarSession.listQuestionsDisplayedMap[caller]
}

/**
 * The page can continue only when every displayed question has an entry in QarSession.answers. For
 * any group other than "G0025", the page must also have questions, and the page's end group
 * (second of mapQuestionsPageGroups, "G0000" if absent) must not sort after currentGroup, unless
 * currentGroup is "G0000". For example, end group "G0010" with currentGroup "G0012" passes. For
 * "G0025", an isAccountForCryptocurrencies answer is required instead. When fundSource is
 * "FSR0000", fundSourceWinningDetails must also be non-blank.
 */
fun isButtonEnabled(
    currentGroup: String? = "G0000",
    caller: QuestionsPage,
): Boolean {
    val questions = QarSession.listQuestionsDisplayedMap[caller]

    return when {

        currentGroup != "G0025" -> {
            if (QarSession.answers["fundSource"] == "FSR0000") {
                !questions.isNullOrEmpty() &&
                    (QarSession.listQuestionsDisplayedMap[caller]?.all { QarSession.answers.containsKey(it.name) } ?: false) &&
                    (
                        (QarSession.mapQuestionsPageGroups[caller]?.second ?: "G0000") <= currentGroup!! ||
                            currentGroup == "G0000"
                        ) &&
                    QarSession.answers["fundSourceWinningDetails"].toString().isNotBlank()
            } else {
                !questions.isNullOrEmpty() &&
                    (QarSession.listQuestionsDisplayedMap[caller]?.all { QarSession.answers.containsKey(it.name) } ?: false) &&
                    (
                        (QarSession.mapQuestionsPageGroups[caller]?.second ?: "G0000") <= currentGroup!! ||
                            currentGroup == "G0000"
                        )
            }
        }

        else -> {
            if (QarSession.answers["fundSource"] == "FSR0000") {
                (QarSession.listQuestionsDisplayedMap[caller]?.all { QarSession.answers.containsKey(it.name) } ?: false) &&
                    QarSession.answers.containsKey("isAccountForCryptocurrencies") &&
                    QarSession.answers["fundSourceWinningDetails"].toString().isNotBlank()
            } else {
                (QarSession.listQuestionsDisplayedMap[caller]?.all { QarSession.answers.containsKey(it.name) } ?: false) &&
                    QarSession.answers.containsKey("isAccountForCryptocurrencies")
            }
        }
    }
}

/**
 * Options come from one of three sources: FROM_API questions fetch them from domainValueUri once
 * its placeholders are filled from the string answers, LOCAL questions use domainLocalInfo, and
 * BOOLEAN questions get the fixed SI/NO pair. A null question or any other kind gets an empty
 * list.
 */
suspend fun listOfAnswers(
    question: Question?,
    repository: ContiDepositoRepository,
): List<Answer> =
    when {
        question?.enumInputType == DepositiInputType.FROM_API -> {
            var uri = question.domainValueUri ?: return emptyList()
            QarSession.answers.forEach {
                if (it.value is String) {
                    // economicSector and asset also fill placeholders under other names; an asset
                    // answer "A1" turns ":assetRange" into "A1" as well as ":asset".
                    if (it.key == "economicSector") uri = uri.replace(":sector", it.value as String)
                    if (it.key == "asset") uri = uri.replace(":assetRange", it.value as String)
                    uri = uri.replace(":${it.key}", it.value as String)
                }
            }
            // Placeholders still left in the uri cannot be resolved yet
            val pattern = "(:\\w+)".toRegex()
            if (pattern.containsMatchIn(uri)) {
                emptyList()
            } else {
                // A non-successful response or a null body gives an empty list.
                repository.getAnswers(uri).run {
                    if (isSuccessful) body() ?: emptyList() else emptyList()
                }
            }
        }

        question?.enumInputType == DepositiInputType.LOCAL -> {
            question.domainLocalInfo ?: emptyList()
        }

        question?.enumType == DepositiType.BOOLEAN -> {
            listOf(
                Answer("SI", "true"),
                Answer("NO", "false"),
            )
        }

        else -> emptyList()
    }

/**
 * Launches in viewModelScope and shows the loader. If no path starts at fromGroup, it only loads
 * options for the first question that has none and rechecks the button. Otherwise, each rule of
 * each path from fromGroup is evaluated asynchronously. The rule callbacks run after
 * evaluateJavascript returns, so their additions, the recursion and the final publishing happen
 * after the loop below ends and resets the loader.
 */
@SuppressLint("SetJavaScriptEnabled")
fun nextQuestionGeneral(
    fromGroup: String,
    navigationPath: List<Path>?,
    questionGroups: List<QuestionGroup>?,
    questions: SingleLiveEvent<List<Question>>,
    nextPageGroupId: String,
    enableButton: SingleLiveEvent<Boolean>,
    caller: QuestionsPage,
    repo: ContiDepositoRepository,
    viewModelScope: CoroutineScope,
    loading: MutableLiveData<Boolean>,
) {
    viewModelScope.launch {
        loading.value = true
        webView = WebView(KoinJavaComponent.getKoin().get())
        // A null navigationPath gives null here, not 0, so that case falls through to the null
        // check of the loop below.
        if (navigationPath?.filter { it.sourceGroup == fromGroup }?.size == 0) {
            setQuestionsOfFirstNull(repo, caller)
            questions.value = QarSession.listQuestionsDisplayedMap[caller]
            enableButton.value = isButtonEnabled(fromGroup, caller)
            loading.value = false
            return@launch
        }

        trueFinded = false

        // A null navigationPath hides the loader and ends the run without touching the page.
        for (path in (
            navigationPath
                ?: run {
                    loading.value = false
                    return@launch
                }
            )) {
            if (path.sourceGroup == fromGroup) {
                path.navigationRules?.forEachIndexed { index, rule ->
                    var currentCondition = rule.rule ?: return@forEachIndexed
                    // Substitutes the given answers into the rule, which is then evaluated as JavaScript
                    QarSession.answers.forEach { (key, value) ->
                        val regex = "\\b($key)\\b".toRegex()
                        // Each answer key, matched as a whole word, is replaced by its value.
                        // "true" and "false" stay bare booleans, a collection becomes an array
                        // literal of quoted strings with every "contains" turned into "includes",
                        // and anything else becomes a quoted string. For example, hobbies=[a, b]
                        // turns hobbies.contains("a") into ["a", "b"].includes("a").
                        // escapeReplacement keeps $ and backslashes in values literal.
                        currentCondition =
                            when (value) {
                                "true", "false" -> regex.replace(currentCondition, value as String)
                                is Collection<*> -> regex.replace(currentCondition.replace("contains", "includes"), Regex.escapeReplacement(value.map { JSONObject.quote(it.toString()) }.toString()))
                                else -> regex.replace(currentCondition, Regex.escapeReplacement(JSONObject.quote(value.toString())))
                            }
                    }
                    webView?.apply {
                        settings.javaScriptEnabled = true
                        // The rule is wrapped in a function that is called at once so its value
                        // comes back to the callback as JSON text; a boolean true arrives as the
                        // string "true", which the callback compares against.
                        evaluateJavascript("(function() { return $currentCondition; })();") {
                            Timber.d(it)
                            var nextGroup = ""
                            // The callback runs outside any coroutine, so the follow-up work,
                            // which calls suspend functions, is launched again in viewModelScope.
                            viewModelScope.launch {
                                if (it == "true") {
                                    nextGroup = rule.group ?: ""
                                    trueFinded = true
                                    val qg: QuestionGroup? = questionGroups?.find { it.code == rule.group }
                                    // Questions are added only when the target group sorts at or
                                    // after nextPageGroupId and is not "G0025". For example, with
                                    // nextPageGroupId "G0010", a rule pointing to "G0012" adds
                                    // that group, while one pointing to "G0008" only records the
                                    // group for the recursion below.
                                    if (rule.group!! >= nextPageGroupId && rule.group != "G0025") {
                                        val finalQuestionGroups = mutableListOf<Question>()

                                        // Unless the page ends at "G0023" or the target sorts at
                                        // "G0024" or later, the first question without options
                                        // gets them; join waits so the list is published before
                                        // more questions are appended.
                                        if (QarSession.mapQuestionsPageGroups[caller]?.second != "G0023" && nextGroup < "G0024") {
                                            val job =
                                                launch {
                                                    setQuestionsOfFirstNull(repo, caller)
                                                    questions.value = QarSession.listQuestionsDisplayedMap[caller]
                                                }
                                            job.join()
                                        }

                                        // When the page ends at "G0023", answers after the target
                                        // group's first question are cleared, and the shown list
                                        // becomes every kyc question whose name sorts at or before
                                        // that first question's name.
                                        if (QarSession.mapQuestionsPageGroups[caller]?.second == "G0023") {
                                            clearAnswersGeneral("G0023", questions, caller, qg?.questions?.first()!!)
                                            val flattenedListOfQuestions = QarSession.kyc?.questionGroups?.flatMap { it.questions!! }?.toMutableList()
                                            questions.value =
                                                flattenedListOfQuestions?.filter {
                                                    it.name!! <= qg!!.questions!!.first().name!!
                                                }
                                        }

                                        // The target group's questions are passed to uniqueAddAll
                                        // on the page's list; when the page has no list, they go
                                        // to the local list instead, which is not stored.
                                        if (qg?.questions != null) finalQuestionGroups.addAll(qg.questions!!)
                                        (QarSession.listQuestionsDisplayedMap[caller] ?: finalQuestionGroups).uniqueAddAll(
                                            finalQuestionGroups,
                                        )
                                    } else {
                                        nextGroup = rule.group ?: ""
                                    }
                                    enableButton.value = isButtonEnabled(nextGroup, caller)
                                } else {
                                    // A false result sends the flow to the path's default
                                    // destination group.
                                    nextGroup = path.defaultDestinationGroup ?: ""
                                }

                                // Every displayed question without options loads them. A question
                                // with exactly one option takes it as its default, and any
                                // non-blank default is stored as its answer through
                                // parseDomainValue, so such questions count as answered in
                                // isButtonEnabled.
                                QarSession.listQuestionsDisplayedMap[caller]?.forEach {
                                    if (it.answers == null) it.answers = listOfAnswers(it, repo)
                                    if (it.answers?.size == 1) {
                                        it.domainDefaultValue = it.answers?.firstOrNull()?.value
                                    }
                                    if (it.name != null && !it.domainDefaultValue.isNullOrBlank()) {
                                        QarSession.answers[it.name!!] = parseDomainValue(it.domainDefaultValue!!, it)
                                    }
                                }
                                // The walk recurses while the group reached sorts before
                                // nextPageGroupId and is neither "G0026" nor "G0027". It restarts
                                // from the group of the last displayed question, and each level
                                // creates its own WebView and resets trueFinded.
                                if (!nextGroup.isNullOrEmpty() &&
                                    nextGroup < nextPageGroupId && nextGroup != "G0026" && nextGroup != "G0027"
                                ) {
                                    val question = QarSession.listQuestionsDisplayedMap[caller].orEmpty()
                                    nextQuestionGeneral(
                                        question.lastOrNull()?.groupId ?: "",
                                        navigationPath,
                                        questionGroups,
                                        questions,
                                        nextPageGroupId,
                                        enableButton,
                                        caller,
                                        repo,
                                        viewModelScope,
                                        loading,
                                    )
                                }
                                questions.value = QarSession.listQuestionsDisplayedMap[caller]
                                // Only in the last rule's callback, if no rule has set trueFinded,
                                // the first question without options gets them. When the last
                                // rule's group is not among questionGroups and this is the final
                                // path, the last displayed question is dropped.
                                if (index >= path.navigationRules!!.size - 1 && !trueFinded) {
                                    viewModelScope.launch {
                                        setQuestionsOfFirstNull(repo, caller)
                                        questions.value = QarSession.listQuestionsDisplayedMap[caller]
                                        val lastRule = path.navigationRules!!.last()
                                        if (questionGroups?.find { it.code == lastRule.group } == null &&
                                            navigationPath?.lastOrNull() == path
                                        ) {
                                            QarSession.listQuestionsDisplayedMap[caller]!!.removeLast()
                                            questions.value = QarSession.listQuestionsDisplayedMap[caller]
                                        }
                                    }
                                }
                            }
                        }
                    }
                } ?: run {
                    // A path without rules leads to its default destination group
                    if ((path.defaultDestinationGroup ?: "") < nextPageGroupId || path.defaultDestinationGroup == "G0025") {
                        // The default group's questions get their options and are added when the
                        // group sorts before nextPageGroupId or is "G0025".
                        questionGroups?.find { it.code == path.defaultDestinationGroup }?.questions?.forEach {
                            it.answers = listOfAnswers(it, repo)
                        }
                        QarSession.listQuestionsDisplayedMap[caller]?.let {
                            it.uniqueAddAll(
                                (questionGroups?.find { group -> group.code == path.defaultDestinationGroup }?.questions ?: emptyList()).toMutableList(),
                            )
                        }
                    }
                    // The button is rechecked against the default group, which may be null;
                    // isButtonEnabled treats null as different from "G0025".
                    enableButton.value = isButtonEnabled(path.defaultDestinationGroup, caller)
                    QarSession.listQuestionsDisplayedMap[caller]?.forEach {
                        if (it.answers == null) it.answers = listOfAnswers(it, repo)
                        if (it.answers?.size == 1) {
                            it.domainDefaultValue = it.answers?.get(0)?.value
                        }
                        if (it.domainDefaultValue != null && it.name != null && !it.domainDefaultValue.isNullOrBlank()) {
                            QarSession.answers[it.name!!] = parseDomainValue(it.domainDefaultValue!!, it)
                        }
                    }
                    // Recursion follows the same rule as in the rule callbacks: the default group
                    // must sort before nextPageGroupId and not be "G0026" or "G0027".
                    if (!path.defaultDestinationGroup.isNullOrEmpty()) {
                        if ((path.defaultDestinationGroup ?: "G0000") < nextPageGroupId &&
                            path.defaultDestinationGroup != "G0026" && path.defaultDestinationGroup != "G0027"
                        ) {
                            val question = QarSession.listQuestionsDisplayedMap[caller] ?: emptyList()
                            nextQuestionGeneral(
                                question.lastOrNull()?.groupId ?: "",
                                navigationPath,
                                questionGroups,
                                questions,
                                nextPageGroupId,
                                enableButton,
                                caller,
                                repo,
                                viewModelScope,
                                loading,
                            )
                        }
                    }
                    questions.value = QarSession.listQuestionsDisplayedMap[caller]
                }
            }
        }
        loading.value = false
    }
}

// Splits a comma separated default value, or wraps it when the question expects an array
internal fun parseDomainValue(
    value: String,
    question: Question,
): Any =
    if (value.contains(",")) {
        // The comma check comes before the type check: "a,b" becomes [a, b], "a" on an
        // ARRAY_OF_STRINGS question becomes [a], and otherwise the text is kept as it is.
        value.split(",")
    } else if (question.enumType == DepositiType.ARRAY_OF_STRINGS) {
        listOf(value)
    } else {
        value
    }

/**
 * Builds a list adapter that shows each Question with the output_input_field layout through
 * QaRowBinder, which receives the callbacks for picking an answer, clearing one and rechecking the
 * button.
 */
@SuppressLint("SimpleDateFormat")
fun qarAdapter(
    context: Context,
    nextQuestionAction: (Question, String?) -> Unit,
    cleanAction: (Question) -> Unit,
    fm: FragmentManager,
    isButtonEnabledAction: () -> Unit,
): GenericHypeAdapter<Question> = GenericHypeAdapter
    .create<Question>()
    .register(
        R.layout.output_input_field,
        Question::class.java,
        QaRowBinder(
            context,
            nextQuestionAction,
            cleanAction,
            fm,
            isButtonEnabledAction,
        ),
    )

/**
 * Loads options for the first displayed question that has none, skipping DATE questions. If every
 * question has options, indexOfFirst gives -1 and nothing happens; with no list for caller, the
 * index falls back to 0, but the null-safe get skips the assignment and its right side.
 */
internal suspend fun setQuestionsOfFirstNull(
    repository: ContiDepositoRepository,
    caller: QuestionsPage,
) {
    (
        QarSession.listQuestionsDisplayedMap[caller]?.indexOfFirst {
            it.answers.isNullOrEmpty() && it.enumType != DepositiType.DATE
        } ?: 0
        ).also {
        if (it != -1) {
            QarSession.listQuestionsDisplayedMap[caller]?.get(it)?.answers =
                listOfAnswers(QarSession.listQuestionsDisplayedMap[caller]?.get(it), repository)
        }
    }
}

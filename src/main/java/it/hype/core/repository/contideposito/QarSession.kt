package it.hype.core.repository.contideposito

import it.hype.core.model.vo.contideposito.Kyc
import it.hype.core.model.vo.contideposito.Question

/**
 * Questionnaire state is shared by the whole process; no member here clears kyc or the answer
 * maps.
 */
object QarSession {
    const val primoGruppoTerzaPaginaStart = "G0018"
    const val secondoGruppoSecondaPagina = "G0017"
    const val secondoGruppoTerzaPaginaStart = "G0021"
    const val terzoGruppoTerzaPaginaStart = "G0024"
    const val gruppoFineQuestionario = "G0025"
    var kyc: Kyc? = null
    /**
     * LinkedHashMap keeps answers in the order they were first put.
     */
    val answers: MutableMap<String, Any> = LinkedHashMap()
    val prettyAnswers: MutableMap<String, Any> = LinkedHashMap()

    /** map of questions displayed for pages filled with questions (professions/profile/additional info)*/
    var listQuestionsDisplayedMap: MutableMap<QuestionsPage, MutableList<Question>> = mutableMapOf(
        QuestionsPage.PROFESSIONS to mutableListOf(),
        QuestionsPage.PROFILE to mutableListOf(),
        QuestionsPage.ADDITIONALINFO to mutableListOf(),
    )

    enum class QuestionsPage {
        PROFESSIONS,
        PROFILE,
        ADDITIONALINFO
    }

    /** map of questions page with different questions group, first param of pair is index where its group is starting*/
    var mapQuestionsPageGroups: MutableMap<QuestionsPage, Pair<Int, String>> = mutableMapOf(
        QuestionsPage.PROFESSIONS to Pair(0, "G0010"),
        QuestionsPage.PROFILE to Pair(9, primoGruppoTerzaPaginaStart),
        QuestionsPage.ADDITIONALINFO to Pair(18, gruppoFineQuestionario),
    )
}

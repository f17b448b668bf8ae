package it.hype.core.model.vo.chiusuraconto

/**
 * Simple way to save and provide the survey questions.
 */
object SessionSurvey{
    /**
     * Null until assigned; one process-wide value with no synchronization.
     */
    var questions:Questions? = null
}

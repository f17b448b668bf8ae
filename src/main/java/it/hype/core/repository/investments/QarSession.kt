/*
 * Collects questionnaire answers keyed by question id, plus the chosen product, and hands them out
 * as one request body. Call init with the questions, fillBody for each answer, check isBodyFilled,
 * then getQarBody.
 */
package it.hype.core.repository.investments

import it.hype.core.model.vo.investments.EnumRatingStatus
import it.hype.core.model.vo.investments.QarRequestBody
import it.hype.core.model.vo.investments.Question

object QarSession {
    private var qarBody = QarRequestBody()
    private var qMap: MutableMap<Int?, String?> = mutableMapOf()
    var product: String? = null
        set(value) {
            qarBody = qarBody.copy(answers = qarBody.answers, chosenProduct = value)
            field = value
        }

    var qarStatus: EnumRatingStatus = EnumRatingStatus.ACTIVE_BOX

    fun init(qs: List<Question>?) {
        qs?.let {
            // Each id starts unanswered, duplicate ids merge into one entry, and answers keep the
            // order of the question list.
            qMap = qs.associate { it.id to null }.toMutableMap()
        } ?: run {
            qMap = mutableMapOf()
        }
    }

    fun fillBody(key: Int?, value: String?) {
        qMap[key] = value
    }

    /**
     * An empty map, as after init(null), counts as filled.
     */
    fun isBodyFilled(): Boolean = qMap.all { it.value != null }

    fun getQarBody(): QarRequestBody {
       // Only the body is reset and it keeps the current product; the answers stay in qMap until
       // init is called again.
       return qarBody.copy(answers = qMap.values.toList(), chosenProduct = qarBody.chosenProduct).also {
            qarBody = QarRequestBody(
                chosenProduct = product
            )
        }
    }

}

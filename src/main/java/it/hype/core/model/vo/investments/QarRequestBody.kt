/*
 * Request payload of answers and a chosen product; the defaults allow an empty instance.
 */
package it.hype.core.model.vo.investments

data class QarRequestBody(
    val answers: List<String?> = emptyList(),
    val chosenProduct: String? = null
)

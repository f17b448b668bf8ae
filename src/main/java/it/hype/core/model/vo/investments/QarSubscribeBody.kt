/*
 * Carries a set of answers, each a nullable string that defaults to null, so callers may fill any
 * subset.
 */
package it.hype.core.model.vo.investments

data class QarSubscribeBody(
    val profession: String? = null,
    val sector: String? = null,
    val geographicArea: String? = null,
    val purpose: String? = null,
    val income: String? = null,
    val assets: String? = null,
    val originFund: String? = null,
    val pil: String? = null,
    val pep: String? = null,
    val choosenProduct: String? = null,
)

/*
 * Pairs each deposit type with a wire string and a Mixpanel label.
 */
package it.hype.core.model.vo.contideposito

enum class TypeDeposit(
    val type: String,
    val mixpanelValue: String
){
    RELEASABLE("RELEASABLE", "svincolabile"),
    NON_RELEASABLE("NON_RELEASABLE", "non svincolabile");

    companion object {
        operator fun invoke(value:String?): TypeDeposit{
            // Null or unmatched values, such as lowercase "releasable", yield NON_RELEASABLE.
            return values().find { it.type == value } ?: NON_RELEASABLE
        }
    }
}

/*
 * Fixed set of two tags, each carrying its lowercase string value.
 */
package it.hype.core.model.vo.insurance

enum class AddInsuranceTag(val tag: String) {
    MY_PHONE("my_phone"),
    OTHER_PHONE("other_phone")
}

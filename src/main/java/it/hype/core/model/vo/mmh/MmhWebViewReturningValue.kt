/*
 * Pairs each constant with a fixed URL string, which toString returns, so URL strings can be
 * matched back to constants.
 */
package it.hype.core.model.vo.mmh

enum class MmhWebViewReturningValue(private val prettyString: String) {
    PSD2_ENROLLMENT_OK("http://psd2_enrollment_ok/"),
    PSD2_ENROLLMENT_KO("http://psd2_enrollment_ko/"),
    PSD2_ENROLLMENT_2_SCA("http://psd2_enrollment_2_sca/");

    override fun toString() = this.prettyString

    companion object {
        /**
         * Matches exactly, so a null or unknown string yields PSD2_ENROLLMENT_KO.
         */
        fun get(value: String?) = values().firstOrNull { it.prettyString == value } ?: PSD2_ENROLLMENT_KO
        fun stringValues() = values().map(MmhWebViewReturningValue::toString).toTypedArray()
    }
}

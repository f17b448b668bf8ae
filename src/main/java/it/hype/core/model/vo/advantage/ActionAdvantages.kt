package it.hype.core.model.vo.advantage

/**
 * Lookup matches on code, not on entry name, so renaming an entry keeps its code.
 */
enum class ActionAdvantages(private val code: String) {
    GO_TO_INSURANCE("GO_TO_INSURANCE"),
    GO_TO_NEXT_INSURANCE("GO_TO_NEXT_INSURANCE"),
    GO_TO_LOUNGEKEY("GO_TO_LOUNGEKEY"),
    GO_TO_HELP("GO_TO_HELP");

    companion object {
        // Returns the action matching the given code, or null when none matches
        operator fun invoke(code: String) = entries.find { it.code == code }
    }

}

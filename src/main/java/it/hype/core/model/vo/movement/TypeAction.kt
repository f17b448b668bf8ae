/*
 * Action kinds, parsed from text by their exact constant name.
 */
package it.hype.core.model.vo.movement

enum class TypeAction {
    DOWNLOAD_DOCUMENT,
    REST,
    NAVIGATION,
    BROWSER,
    COPY,
    SHARE;

    companion object {
        /**
         * The match is case-sensitive, so null or unknown input such as "share" returns null.
         */
        operator fun invoke(input: String?): TypeAction? {
            entries.forEach { type ->
                if(type.toString() == input) {
                    return type
                }
            }
            return null
        }
    }
}

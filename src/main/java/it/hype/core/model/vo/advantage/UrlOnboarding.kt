/*
 * Pairs an optional title with optional post data; both may be null.
 */
package it.hype.core.model.vo.advantage

data class UrlOnboarding(
    val postData: PostData?,
    val title: String?
)

/*
 * Holds optional link, URL and event values that Upgrade and UrlOnboarding carry; every field may
 * be null.
 */
package it.hype.core.model.vo.advantage

data class PostData(
    val landingUrl: String?,
    val link: String?,
    val returnUrl: String?,
    val poe: String?,
    val event: String?
)

/*
 * Content item from a CMS with every field nullable, so callers must handle any missing text, link
 * or tracking value.
 */
package it.hype.core.model.vo.info

data class InfoCms(
    val actionTitle: String?,
    val actionTrackingPoe: String?,
    val actionTrackingTag: String?,
    val body: String?,
    val functionId: String?,
    val id: String?,
    val landingUrl: String?,
    val logoPartnerImage: String?,
    val returnUrl: String?,
    val subtitle: String?,
    val title: String?,
    val type: String?,
    val url: String?,
    val actionType: String?
)

/*
 * One display row; title and subtitle become empty when missing, while the other texts may be
 * null.
 */
package it.hype.core.model.vo

data class InfoRow(
    val isFromSuper: Boolean,
    val imageUrl: String?,
    val title: String,
    val subtitle: String,
    val rightInfo: String?,
    val rightIcon: String?,

    val foregroundColor: String?,
    val backgroundColor: String?
)

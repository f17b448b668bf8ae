/*
 * Groups an upgrade's title, description and post data, each of which may be null.
 */
package it.hype.core.model.vo.advantage

data class Upgrade(
    val description: String?,
    val postData: PostData?,
    val title: String?
)

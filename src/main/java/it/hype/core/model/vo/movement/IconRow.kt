/*
 * Groups optional left and right element lists with a title, description and action.
 */
package it.hype.core.model.vo.movement

data class IconRow(
    val description: String?=null,
    val left: List<Left>?=null,
    val right: List<Right>?=null,
    val title: String?=null,
    val action: Action?=null
)

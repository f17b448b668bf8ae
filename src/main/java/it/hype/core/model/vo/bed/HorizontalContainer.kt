/*
 * Groups child BEDModel items in a list under a caller-given identifier.
 */
package it.hype.core.model.vo.bed

data class HorizontalContainer(override val identifier: BEDIdentifierType,
                               @get:JvmName("getList") val list: List<BEDModel>) : BEDModel(identifier)

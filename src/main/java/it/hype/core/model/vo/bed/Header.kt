/*
 * Holds a header's title, icon, to, color, date and category strings, under an identifier the
 * caller chooses and passes up to BEDModel.
 */
package it.hype.core.model.vo.bed

data class Header(override val identifier: BEDIdentifierType,
                  @get:JvmName("getTitle") val title: String,
                  @get:JvmName("getIcon") val icon: String,
                  @get:JvmName("getTo") val to: String,
                  @get:JvmName("getColor") val color: String,
                  @get:JvmName("getDate") val date: String,
                  @get:JvmName("getCategory") val category: String) : BEDModel(identifier)

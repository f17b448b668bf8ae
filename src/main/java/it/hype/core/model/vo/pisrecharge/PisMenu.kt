package it.hype.core.model.vo.pisrecharge

/**
 * One entry of the top-up by transfer menu.
 */
data class PisMenu(
    val title: String,
    val subtitle: String,
    val icon: String,
    val type: String
) {
    val enumTypePis: PisMenuType
        get() = PisMenuType.get(type)
}

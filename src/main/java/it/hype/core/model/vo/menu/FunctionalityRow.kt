/*
 * One menu row: its functionality kind, a drawable icon, a background color value, a label and an
 * optional CRM banner that defaults to null.
 */
package it.hype.core.model.vo.menu

import androidx.annotation.DrawableRes
import it.hype.core.model.vo.crm.CrmGenericBean

data class FunctionalityRow(
    val functionalityType: MenuFunctionalityType,
    @DrawableRes val icon: Int,
    val backgroundColor: Int,
    val textRow: String,
    val bottomBanner: CrmGenericBean? = null
)

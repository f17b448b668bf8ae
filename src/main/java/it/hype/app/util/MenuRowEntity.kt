/*
 * Models a menu list's rows as a sealed hierarchy of two kinds: a title-only header, or an item
 * bound to an action type with texts, icon and colour.
 */
package it.hype.app.util

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import it.hype.core.model.vo.crm.CrmGenericBean

sealed class MenuRowEntity<out T : MenuActionType> {
    data class MenuRowHeader(val title: String) : MenuRowEntity<MenuActionType>()
    /**
     * The icon and background colour are resource ids, and bottomBanner stays null unless a CRM
     * bean is given.
     */
    data class MenuRowItem(
        val type: MenuActionType,
        val title: String,
        val subtitle: String,
        @DrawableRes val icon: Int,
        @ColorRes val backgroundColor: Int,
        val bottomBanner: CrmGenericBean? = null
    ) : MenuRowEntity<MenuActionType>()
}

package it.hype.app.ui.portfolio

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import it.hype.core.model.vo.crm.CrmGenericBean

/**
 * Models a portfolio list row as either a header with only a title or an action item. Being
 * sealed, a when over rows can cover both cases without an else branch.
 */
sealed class PortfolioRowEntity {

    /**
     * The icon and colour are resource ids, not resolved values; the banner is optional and
     * defaults to null.
     */
    data class PortfolioRowItem(
        val type: PortfolioActionType,
        val title: String,
        val subtitle: String,
        @DrawableRes val icon: Int,
        @ColorRes val backgroundColor: Int,
        val bottomBanner: CrmGenericBean? = null
    ) : PortfolioRowEntity()

    data class PortfolioRowHeader(val title: String) : PortfolioRowEntity()
}

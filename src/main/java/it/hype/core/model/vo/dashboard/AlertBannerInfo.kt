/*
 * Holds display and navigation fields for a dashboard alert banner, each optional with a default,
 * and can be built straight from a CrmGenericBean through the secondary constructor.
 */
package it.hype.core.model.vo.dashboard

import it.hype.core.model.vo.crm.CrmGenericBean

data class AlertBannerInfo(
    val icon: String? = null,
    val title: String? = null,
    val body: String? = null,
    val imageId: String? = null,
    val actionRight: Unit? = null,
    val position: Int = 0,
    val imageUrl: String? = null,
    val style: String? = null,
    val poe: String? = null,
    val event: String? = null,
    val action: String? = null,
    val link: String? = null,
    val closable: Boolean? = null,
    val disclaimerId: String? = null,
    val walkthroughId: String? = null,
    val landingUrl: String? = null,
    val returnUrl: String? = null,
    val idCms: String? = null,
) {
    /**
     * Copies the bean's matching fields, with image mapped to imageUrl and bannerAction mapped to
     * action; imageId and position are not taken from the bean and keep their defaults of null and
     * 0.
     */
    constructor(crmGenericBean: CrmGenericBean) : this(
        icon = crmGenericBean.icon,
        title = crmGenericBean.title,
        body = crmGenericBean.body,
        actionRight = null,
        imageUrl = crmGenericBean.image,
        style = crmGenericBean.style,
        poe = crmGenericBean.poe,
        event = crmGenericBean.event,
        link = crmGenericBean.link,
        closable = crmGenericBean.closable,
        disclaimerId = crmGenericBean.disclaimerId,
        walkthroughId = crmGenericBean.walkthroughId,
        landingUrl = crmGenericBean.landingUrl,
        returnUrl = crmGenericBean.returnUrl,
        action = crmGenericBean.bannerAction,
        idCms = crmGenericBean.idCms
    )
}

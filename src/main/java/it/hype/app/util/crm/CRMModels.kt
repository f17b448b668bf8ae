/*
 * Turns a CRM bean from remote content into UI: it styles and fills an alert banner binding, and
 * maps the bean onto a CardInfo or a TinyCard for card lists. The banner binder chooses colours
 * and backgrounds from the bean's style and sets the texts, icon and close button. It wires the
 * click either to a caller action or to the remote link manager with the bean's link fields. The
 * two mappers only copy fields, replacing some nulls with empty strings.
 */
package it.hype.app.util.crm

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import it.hype.app.R
import it.hype.app.components.dls.AlertBannerType
import it.hype.app.components.dls.CardBadgeType
import it.hype.app.components.dls.CardInfo
import it.hype.app.components.dls.CardType
import it.hype.app.databinding.DlsAlertBannerBinding
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.mvp.model.remoteconfig.Style
import it.hype.app.mvp.model.remoteconfig.TinyCard
import it.hype.app.mvp.model.remoteconfig.remoteConfigLinkManager
import it.hype.app.mvp.model.remoteconfig.remoteLinkManager
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.getImageFromCode
import it.hype.app.util.setVisible
import it.hype.core.model.vo.crm.CrmGenericBean

/** The same binding, called on the context (the older screens' form). */
@JvmName("bindCrmGenericBannerOn")
fun Context.bindCrmGenericBanner(bannerBinding: DlsAlertBannerBinding, crmBean: CrmGenericBean?) =
    bindCrmGenericBanner(this, bannerBinding, crmBean)

/**
 * Hides the whole banner when the bean is null; otherwise it shows the banner and fills it, so the
 * same binding can be bound again with a different bean.
 */
fun bindCrmGenericBanner(
    context: Context,
    bannerBinding: DlsAlertBannerBinding,
    crmBean: CrmGenericBean?,
    action: (() -> Unit)? = null
) {
    if (crmBean == null) {
        bannerBinding.root.setVisible(false)
        return
    }

    bannerBinding.root.setVisible(true)

    val bannerType= AlertBannerType.fromAlertBannerStyle(crmBean.style)

    // WHITE and BLUE get identical styling. Any other type falls into the empty branch, which
    // leaves whatever backgrounds and colours the views already had.
    when(bannerType) {
        AlertBannerType.WHITE -> {
            bannerBinding.element.setBackgroundResource(R.drawable.background_spyro_blue_alpha_20)
            bannerBinding.title.setTextColor(getColorFromAttr(R.attr.spyroBackground,context))
            bannerBinding.body.setTextColor(getColorFromAttr(R.attr.spyroBackground,context))
            bannerBinding.image.setBackgroundResource(R.drawable.circle_spyro)
            bannerBinding.alertBannerCloseIcon.setColorFilter(getColorFromAttr(R.attr.spyroAlpha20Background,context))
        }
        AlertBannerType.BLUE -> {
            bannerBinding.element.setBackgroundResource(R.drawable.background_spyro_blue_alpha_20)
            bannerBinding.title.setTextColor(getColorFromAttr(R.attr.spyroBackground,context))
            bannerBinding.body.setTextColor(getColorFromAttr(R.attr.spyroBackground,context))
            bannerBinding.image.setBackgroundResource(R.drawable.circle_spyro)
            bannerBinding.alertBannerCloseIcon.setColorFilter(getColorFromAttr(R.attr.spyroAlpha20Background,context))
        }
        AlertBannerType.DARK -> {
            bannerBinding.element.setBackgroundResource(R.drawable.background_blue_app)
            bannerBinding.title.setTextColor(getColorFromAttr(R.attr.whiteText,context))
            bannerBinding.body.setTextColor(getColorFromAttr(R.attr.whiteText,context))
            bannerBinding.image.setBackgroundResource(R.drawable.circle_white_alpha_20)
            bannerBinding.alertBannerCloseIcon.setColorFilter(getColorFromAttr(R.attr.whiteText,context))
        }
        AlertBannerType.CORAL -> {
            bannerBinding.element.setBackgroundResource(R.drawable.background_red)
            bannerBinding.title.setTextColor(ContextCompat.getColor(context, R.color.marios_hat))
            bannerBinding.body.setTextColor(ContextCompat.getColor(context, R.color.marios_hat))
            bannerBinding.image.setBackgroundResource(R.drawable.circle_mushroom)
            bannerBinding.alertBannerCloseIcon.setColorFilter(getColorFromAttr(R.attr.mushroomIcon,context))
        }
        else -> {
        }
    }

    bannerBinding.title.text = crmBean.title
    bannerBinding.body.text = crmBean.body
    // Both branches load the same drawable with the same tint attribute, and fall back to a fixed
    // icon code when the bean has no icon.
    bannerBinding.image.setImageDrawable(
        when (bannerType) {
            AlertBannerType.WHITE -> {
                getHypeDrawable(crmBean.icon ?: "e91a", R.attr.whiteIcon, context)
            }
            else -> getHypeDrawable(crmBean.icon ?: "e91a", R.attr.whiteIcon, context)
        }
    )
    // The close icon shows only when closable is exactly true; null or false hide it.
    bannerBinding.alertBannerCloseIcon.isGone = crmBean.closable != true
    bannerBinding.element.setOnClickListener {
        // invoke() returns Unit, which is never null, so the link manager runs only when no action
        // was passed.
        action?.invoke() ?: it.remoteLinkManager(
            crmBean.link,
            crmBean.landingUrl,
            crmBean.returnUrl,
            crmBean.bannerAction,
            crmBean.idCms
        )
    }
}

/**
 * Builds a CRM card whose position comes from the page config; a null title or body becomes an
 * empty string. The card's action calls remoteConfigLinkManager on its argument with the bean's
 * poe, event, link, landing, return and action fields.
 */
fun getCardInfoFromCrm(bean: CrmGenericBean, page: RemoteConfigPage): CardInfo = CardInfo(
    cardType = CardType.CRM,
    background = CardBadgeType.styleFromCRMBean(bean.style),
    imageId = getImageFromCode(bean.icon),
    title = bean.title ?: "",
    body = bean.body ?: "",
    action = {
        it.remoteConfigLinkManager(
            bean.poe,
            bean.event,
            bean.link,
            bean.landingUrl,
            bean.returnUrl,
            bean.bannerAction
        )
    },
    position = page.cardPosition,
    imageUrl = bean.image,
    videoUrl = bean.videoUrl ?: ""
)

/**
 * Copies the bean field by field and groups the visual fields into Style, using the bean's style
 * value as the background colour id and typeAdvertising as the remote type. Only videoUrl gets a
 * default, an empty string.
 */
fun getTinyCardInfoFromCrm(bean: CrmGenericBean): TinyCard = TinyCard(
    title = bean.title,
    body = bean.body,
    poe = bean.poe,
    event = bean.event,
    link = bean.link,
    landingUrl = bean.landingUrl,
    returnUrl = bean.returnUrl,
    style = Style(
        remoteType = bean.typeAdvertising,
        backgroundUrl = bean.image,
        backgroundColorId = bean.style,
        partnerIcon = bean.logoPartnerImage,
        partnerName = bean.partnerName,
        videoUrl = bean.videoUrl ?: "",
    ),
    urlType = bean.bannerAction,
    idCms = bean.idCms
)

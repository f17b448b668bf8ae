/*
 * Binds a remote-config banner or dashboard card from a RemoteConfigBean and decides what a tap on
 * either one does. bindRemoteBanner hides the banner when there is no bean. Otherwise it styles
 * the banner through getEnumStyle and, on a tap, runs the caller's callback or falls back to
 * remoteConfigLinkManager. createListCardBadge keeps one shared top-level list of CardInfo built
 * by getCardInfoFromRemote, with one entry per card position, and hands it to a HypeListCardBadge.
 * remoteConfigLinkManager optionally tracks an analytics event, then remoteLinkManager picks a
 * destination from the action type and whether all three URLs are present.
 */
package it.hype.app.mvp.model.remoteconfig

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import it.hype.app.R
import it.hype.app.components.dls.CardBadgeType
import it.hype.app.components.dls.CardInfo
import it.hype.app.components.dls.CardType
import it.hype.app.components.dls.HypeListCardBadge
import it.hype.app.databinding.RemoteConfigBannerBinding
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.cms.info.InfoCmsFragment
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.HypeDeeplinkManager
import it.hype.app.util.browser
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.getImageFromCode
import it.hype.app.util.setVisible
import it.hype.core.model.vo.ActionType
import it.hype.core.model.vo.crm.RemoteConfigBean

@Deprecated("Nelle nuove cardine si usa un adapter ad hoc, che gestisce la lista")
val listBean = mutableListOf<CardInfo>()

fun bindRemoteBanner(
    bannerBinding: RemoteConfigBannerBinding,
    bean: RemoteConfigBean?,
    onClick: (() -> Unit)? = null
) {
    if (bean == null) {
        bannerBinding.root.setVisible(false)
    } else {
        bannerBinding.root.setVisible(true)
        // getEnumStyle is looked up again for each property; a null or unknown style resolves to
        // LIGHT.
        bannerBinding.root.setBackgroundResource(bean.getEnumStyle().background)
        bannerBinding.root.setOnClickListener {
            // A non-null onClick returns Unit, which is non-null, so the elvis fallback runs only
            // when no callback was passed.
            onClick?.invoke() ?: it.remoteConfigLinkManager(
                bean.poe,
                bean.event,
                bean.link,
                bean.landingUrl,
                bean.returnUrl
            )
        }

        bannerBinding.icon.apply {
            setImageDrawable(getHypeDrawable(bean.icon, bean.getEnumStyle().iconColor, context))
            setBackgroundResource(bean.getEnumStyle().iconBackground)
        }

        bannerBinding.title.apply {
            text = bean.title
            setTextColor(getColorFromAttr(bean.getEnumStyle().titleColor, context))
        }
        bannerBinding.body.apply {
            text = bean.body
            setTextColor(getColorFromAttr(bean.getEnumStyle().bodyColor, context))
        }
        bannerBinding.btnClose.apply {
            // A null closable counts as not closable.
            setVisible(bean.closable == true)
            setOnClickListener {
                // Closing only hides this binding's root; nothing here remembers that the banner
                // was dismissed.
                bannerBinding.root.setVisible(false)
            }
        }
    }
}

@Deprecated("Replaced with new login in dashboard2")
fun createListCardBadge(bean: RemoteConfigBean, page: RemoteConfigPage, listCardBadge: HypeListCardBadge) {
    // Dropping the entry at the same position first keeps at most one card per position; every
    // non-card page maps to position 4, so such pages replace each other.
    listBean.let { list ->
        list.find { it.position == page.cardPosition }?.let {
            list.remove(it)
        }

        getCardInfoFromRemote(bean, page).apply {
            list.add(this)
        }

        if (list.size > 1) {
            list.sortBy { it.position }
        }

        listCardBadge.listCardInfo = list
    }
}

/**
 * A null title, body or videoUrl becomes an empty string, while imageUrl is passed through as it
 * is; the action calls remoteConfigLinkManager on the lambda's argument.
 */
fun getCardInfoFromRemote(bean: RemoteConfigBean, page: RemoteConfigPage) =
    CardInfo(
        cardType = CardType.REMOTE,
        background = CardBadgeType.fromBean(bean.getEnumStyle()),
        imageId = bean.icon.getImageFromCode(),
        title = bean.title ?: "",
        body = bean.body ?: "",
        action = { it.remoteConfigLinkManager(bean.poe, bean.event, bean.link, bean.landingUrl, bean.returnUrl) },
        position = page.cardPosition,
        videoUrl = bean.videoUrl ?: "",
        imageUrl = bean.imageUrl
    )

fun RemoteConfigBean.getEnumStyle() = RemoteConfigStyle(this.style)

/**
 * Manages events & processes links from remote
 */
fun <V: View> V.remoteConfigLinkManager(poe: String? = null, event: String? = null, link: String? = null, landingUrl: String? = null, returnUrl: String? = null, actionType: String? = null, cmsContent: String? = null) {
    // Tracking happens only when an event name is given; a missing poe is sent as an empty
    // point_of_engagement.
    event?.let {
        HypeMixPanel.track(it, mutableMapOf("point_of_engagement" to (poe ?: "")))
    }

    remoteLinkManager(link, landingUrl, returnUrl, actionType, cmsContent)
}

fun <V: View> V.remoteLinkManager(link: String?, landingUrl: String?, returnUrl: String?, actionType: String?, cmsContent: String?) {
    // True only when link, returnUrl and landingUrl are all non-empty.
    val existWebView = !link.isNullOrEmpty() && !returnUrl.isNullOrEmpty() && !landingUrl.isNullOrEmpty()
    val type = ActionType.getType(actionType)

    // Branches are tested top-down, so order decides the outcome: an OPEN_CMS action whose three
    // URLs are all present goes to the upgrade screen and never reaches the CMS branch.
    when {
        // WEBVIEW actions are not handled here
        type == ActionType.WEBVIEW -> Unit

        type == ActionType.WEBVIEW_MASTERCARD || type == ActionType.MASTERCARD -> {
            (context as? MainActivity)?.openMastercardWebView(link ?: "")
                ?: MainActivity::class.java.run {
                    context.startActivity(Intent(context, this).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    })
                }
        }

        // any action other than the ones above opens the upgrade webview when all its urls are present
        type == ActionType.OPEN_AUTH_BROWSER || existWebView -> {
            // An OPEN_AUTH_BROWSER action without all three URLs ends here and does nothing.
            if (existWebView) {
                findNavController().navigate(R.id.upgradeFragment, bundleOf("url" to link, "landingUrl" to landingUrl, "returnUrl" to returnUrl))
            }
        }

        type == ActionType.OPEN_CMS -> {
            // Nothing is shown when cmsContent is null or the context is not a MainActivity.
            if (cmsContent != null) {
                (context as? MainActivity)?.supportFragmentManager?.let {
                    InfoCmsFragment(cmsContent).show(it, "INFO_CMS")
                }
            }
        }

        type == ActionType.ENABLE_NOTIFICATIONS -> {
            // Opens this app's system details settings page; NEW_TASK allows starting it from a
            // context that is not an activity.
            val uri: Uri = Uri.parse("package:${context?.packageName}")
            val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        else -> {
            // Every other type hands the link, or an empty string, to the deep link manager. An
            // invalid URI opens the browser if the context is an Activity. The after-save step
            // either asks MainActivity to select the action or restarts MainActivity.
            HypeDeeplinkManager.processDeepLink(
                uri = link ?: "",
                uriNotValidAction = { (context as? Activity)?.browser(link) },
                afterSaveAction = {
                    (context as? MainActivity)?.selectDeepLinkAction() ?: MainActivity::class.java.run {
                        context.startActivity(Intent(context, this).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        })
                    }
                }
            )

        }
    }
}

/*
 * Turns icon codes into drawable resource ids, loads those drawables through the Context that Koin
 * provides, and can tint them with an SRC_IN color filter. The tint can come from a color
 * resource, a hex string or a theme attribute. The top-level getHypeDrawable overloads do the
 * loading and tinting, the code-based ones first go through getImageFromCode, and the extension
 * functions only forward to them. Koin must already hold a Context definition before any of these
 * run. ImageView.load fetches remote images with Picasso, keeping one lazily built Picasso in
 * hypePicasso for Hype-domain URLs.
 */
package it.hype.app.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.generics.hypeLocale
import kotlin.jvm.JvmOverloads
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/** The same icon, called on the code. */
@DrawableRes
@JvmName("getImageOfCode")
fun String?.getImageFromCode(): Int = getImageFromCode(this)

/**
 * Restituisce una drawable dato un codice. Il codice dell'icona è una stringa, come per esempio: "e94f"
 */
@DrawableRes
fun getImageFromCode(code: String?): Int {
    // The code is lowercased with hypeLocale, so "E94F" and "e94f" both give icon_eye. A null code
    // makes the subject null and falls to else, as does any unmatched code, so a resource id is
    // always returned; the fallback is icon_abbigliamento, the same as "e900". Some icons answer
    // to two codes: "0000" and "e902" both give icon_shopping, "e91c" and "e952" both give
    // icon_premio, and "e94d" and "e935" both give icon_statistiche.
    return when (code?.lowercase(hypeLocale)) {
        "e900" -> R.drawable.icon_abbigliamento
        "e901" -> R.drawable.icon_add
        "0000",
        "e902" -> R.drawable.icon_shopping
        "e903" -> R.drawable.icon_alimentare
        "e904" -> R.drawable.icon_animali
        "e905" -> R.drawable.icon_contact
        "e906" -> R.drawable.icon_calendario_full
        "e907" -> R.drawable.icon_body
        "e908" -> R.drawable.icon_play
        "e909" -> R.drawable.icon_periodico
        "e94a" -> R.drawable.icon_vendite
        "e94b" -> R.drawable.icon_verifica_contatto
        "e94c" -> R.drawable.icon_viaggi
        "e94d" -> R.drawable.icon_statistiche
        "e94e" -> R.drawable.icon_archive
        "e94f" -> R.drawable.icon_eye
        "e959" -> R.drawable.icon_card_add
        "e960" -> R.drawable.icon_scontrino
        "e961" -> R.drawable.icon_new_phone
        "e962" -> R.drawable.icon_phone_crash
        "e963" -> R.drawable.icone_liquidi
        "e964" -> R.drawable.icon_alert
        "e965" -> R.drawable.icon_fire
        "e966" -> R.drawable.icon_corto_circuito
        "e967" -> R.drawable.icon_frode
        "e968" -> R.drawable.icon_rotate_phone
        "e969" -> R.drawable.icon_galleria
        "e95a" -> R.drawable.icon_tasse
        "e95b" -> R.drawable.icon_android
        "e95c" -> R.drawable.icon_apple
        "e95d" -> R.drawable.icon_download
        "e95e" -> R.drawable.icon_invia_messaggio
        "e95f" -> R.drawable.icon_altro
        "e970" -> R.drawable.icon_alert_outline
        "e973" -> R.drawable.icon_return_location
        "e974" -> R.drawable.icon_edit_photo
        "e975" -> R.drawable.icon_localize
        "e976" -> R.drawable.icon_btc_up
        "e977" -> R.drawable.icon_btc_down
        "e978" -> R.drawable.icon_small_up
        "e96a" -> R.drawable.icon_wifi
        "e96b" -> R.drawable.icon_cheers
        "e96c" -> R.drawable.icon_arrow_open
        "e96d" -> R.drawable.ic_tema
        "e96f" -> R.drawable.icon_touch_id
        "e981" -> R.drawable.icon_invita_amici
        "e982" -> R.drawable.icon_trading
        "e983" -> R.drawable.icon_upgrade
        "e984" -> R.drawable.icon_bollettino
        "e986" -> R.drawable.e_icon_credit_boost
        "e987" -> R.drawable.icon_ricarica_cellulare
        "e988" -> R.drawable.e_icon_user
        "e989" -> R.drawable.e_icon_paga_in_negozio
        "e97a" -> R.drawable.icon_small_pending
        "e97b" -> R.drawable.icon_small_executed
        "e97c" -> R.drawable.icon_small_down
        "e97d" -> R.drawable.icon_help
        "e97e" -> R.drawable.e_icon_bitcoin
        "e992" -> R.drawable.icon_risparmio
        "e994" -> R.drawable.icon_ricarica_in_contanti
        "e995" -> R.drawable.icon_card
        "e996" -> R.drawable.icon_scan_barcode
        "e997" -> R.drawable.icon_scan_qr
        "e998" -> R.drawable.icon_bell
        "e999" -> R.drawable.icon_phone
        "e98b" -> R.drawable.e_icon_bonifico
        "e98c" -> R.drawable.icon_bollettino_bianco
        "e98d" -> R.drawable.icon_ricevi_denaro
        "e98e" -> R.drawable.icon_invia_denaro
        "e98f" -> R.drawable.icon_offerte
        "e99b" -> R.drawable.icon_cyber_crime
        "e99c" -> R.drawable.icon_insurance
        "e99d" -> R.drawable.icon_unlock
        "e9a1" -> R.drawable.icon_van_insurance
        "e9a2" -> R.drawable.icon_car_insurance
        "e9a3" -> R.drawable.icon_scooter_insurance
        "e9a4" -> R.drawable.icon_lock
        "e9a5" -> R.drawable.icon_infortuni
        "e9a6" -> R.drawable.icon_assistenza_stradale
        "e9a7" -> R.drawable.icon_tutela_legale
        "e9a9" -> R.drawable.icon_bonus_protetto
        "e9b0" -> R.drawable.icon_mail
        "e9b1" -> R.drawable.icon_logo_whatsapp
        "e9b2" -> R.drawable.icon_chat
        "e9b3" -> R.drawable.icon_chiama
        "e9b5" -> R.drawable.icon_deleted
        "e9b6" -> R.drawable.icon_delay
        "e9b7" -> R.drawable.icon_luggage_lost
        "e9b8" -> R.drawable.icon_luggage
        "e9b9" -> R.drawable.icon_volo_cancellato
        "e9ab" -> R.drawable.icon_eventi_atmosferici
        "e9ac" -> R.drawable.icon_cristalli
        "e9ad" -> R.drawable.icon_atti_vandalici
        "e9ae" -> R.drawable.icon_kasko
        "e9c0" -> R.drawable.icon_modifica_profilo
        "e9c1" -> R.drawable.icon_carta_scadenza
        "e9c2" -> R.drawable.ic_attiva_carta
        "e9c3" -> R.drawable.icon_agevolazione
        "e9ba" -> R.drawable.icon_check_ok
        "e9bb" -> R.drawable.icon_check_alert
        "e9bc" -> R.drawable.icon_ricarica_sisal
        "e9bd" -> R.drawable.icon_ricarica_in_negozio
        "e9be" -> R.drawable.icon_info
        "e9bf" -> R.drawable.icon_doc_outline
        "e9cb" -> R.drawable.icon_celebration
        "e9be2" -> R.drawable.icon_info_blue
        "e910" -> R.drawable.icon_casa
        "e911" -> R.drawable.icon_check
        "e912" -> R.drawable.ic_visa
        "e913" -> R.drawable.icon_coordinate_bancarie
        "e914" -> R.drawable.icon_mastercard_bg
        "e915" -> R.drawable.icon_documenti
        "e916" -> R.drawable.icon_edit
        "e917" -> R.drawable.icon_elettronica
        "e918" -> R.drawable.ic_icon_visa_bg
        "e919" -> R.drawable.icon_ricarica_hype
        "e90a" -> R.drawable.icon_caffe
        "e90b" -> R.drawable.icon_calendario
        "e90c" -> R.drawable.icon_pausa
        "e90d" -> R.drawable.icon_cancel
        "e90e" -> R.drawable.ic_mastercard
        "e90f" -> R.drawable.icon_carta_hype
        "e920" -> R.drawable.icon_impostazioni
        "e921" -> R.drawable.icon_intrattenimento
        "e922" -> R.drawable.icon_investimenti
        "e923" -> R.drawable.icon_invia_ricevi
        "e924" -> R.drawable.icon_usa_tutto
        "e925" -> R.drawable.icon_istruzione
        "e926" -> R.drawable.icon_lavoro_stipendio
        "e927" -> R.drawable.icon_left_angle
        "e928" -> R.drawable.icon_left_arrow
        "e929" -> R.drawable.icon_lista_movimenti
        "e91a" -> R.drawable.icon_faq
        "e91b" -> R.drawable.icon_figli
        "e91c" -> R.drawable.icon_premio
        "e91d" -> R.drawable.icon_filtri
        "e91e" -> R.drawable.icon_finanziamenti
        "e91f" -> R.drawable.ic_icon_prestito_personale
        "e930" -> R.drawable.ic_dividi_spesa
        "e931" -> R.drawable.ic_icon_small_attesa
        "e932" -> R.drawable.ic_icon_stats
        "e933" -> R.drawable.icon_preferiti
        "e934" -> R.drawable.icon_prelievo_contanti
        "e935" -> R.drawable.icon_statistiche
        "e936" -> R.drawable.icon_rendite
        "e937" -> R.drawable.icon_chiudi
        "e938" -> R.drawable.icon_depositi_e_investimenti
        "e939" -> R.drawable.icon_dinamico
        "e92a" -> R.drawable.icon_logout
        "e92b" -> R.drawable.icon_marker
        "e92c" -> R.drawable.icon_more
        "e92d" -> R.drawable.icon_new_contact
        "e92e" -> R.drawable.icon_consolidamento
        "e92f" -> R.drawable.icon_obiettivi_tab
        "e940" -> R.drawable.icon_search
        "e941" -> R.drawable.icon_share
        "e942" -> R.drawable.icon_spin
        "e943" -> R.drawable.icon_sport
        "e944" -> R.drawable.icon_aggressivo
        "e945" -> R.drawable.icon_prudente
        "e946" -> R.drawable.icon_trash
        "e947" -> R.drawable.icon_condividi
        "e948" -> R.drawable.icon_varie
        "e949" -> R.drawable.icon_veicoli_trasporti
        "e93a" -> R.drawable.icon_logout_fill
        "e93b" -> R.drawable.icon_right_angle
        "e93c" -> R.drawable.icon_right_arrow
        "e93d" -> R.drawable.icon_rimborsi
        "e93e" -> R.drawable.icon_mutui
        "e93f" -> R.drawable.icon_salute
        "e950" -> R.drawable.icon_eye_hide
        "e951" -> R.drawable.icon_card_rotate
        "e952" -> R.drawable.icon_premio
        "e953" -> R.drawable.icon_tasse_commissioni
        "e954" -> R.drawable.icon_copy
        "e955" -> R.drawable.icon_recycle
        "e956" -> R.drawable.icon_annulla
        "e957" -> R.drawable.icon_punti
        "e958" -> R.drawable.icon_giroconti
        else -> R.drawable.icon_abbigliamento
    }
}

@JvmOverloads
fun getHypeDrawable(@DrawableRes drawable: Int, @ColorRes colorResId: Int? = null): Drawable? {
    return ContextCompat.getDrawable(KoinJavaComponent.getKoin().get<Context>(), drawable)?.let {
        // hypeColor never returns null, so the elvis only applies when colorResId is null, and
        // then the untinted drawable is returned as loaded.
        colorResId?.let { colorResId -> it.hypeColor(colorResId) } ?: it
    }
}

/**
 * Same path as the id overload, but the id comes from getImageFromCode, so a null or unknown code
 * still loads the fallback icon rather than returning null.
 */
@JvmOverloads
fun getHypeDrawable(code: String?, @ColorRes colorResId: Int? = null): Drawable? {
    return ContextCompat.getDrawable(KoinJavaComponent.getKoin().get<Context>(), getImageFromCode(code))
        ?.let {
            colorResId?.let { colorResId -> it.hypeColor(colorResId) } ?: it
        }
}

// The same lookups called on the drawable id or icon code.

@JvmName("hypeDrawableOf")
fun Int.getHypeDrawable(@ColorRes colorResId: Int? = null): Drawable? = getHypeDrawable(this, colorResId)

/**
 * Every extension here shares the JVM name hypeDrawableOf. For Java, the receiver becomes the
 * first parameter, so the receiver type (Int or String) and the parameter lists keep the
 * signatures distinct.
 */
@JvmName("hypeDrawableOf")
fun String?.getHypeDrawable(@ColorRes colorResId: Int? = null): Drawable? = getHypeDrawable(this, colorResId)

@JvmName("hypeDrawableOf")
fun Int.getHypeDrawable(colorHex: String): Drawable? = getHypeDrawable(this, colorHex)

@JvmName("hypeDrawableOf")
fun String?.getHypeDrawable(colorHex: String): Drawable? = getHypeDrawable(this, colorHex)

/**
 * Both the receiver and the first argument are Ints: the receiver is the drawable id and attrResId
 * is the theme attribute that supplies the tint.
 */
@JvmName("hypeDrawableOf")
fun Int.getHypeDrawable(@AttrRes attrResId: Int, context: Context): Drawable? = getHypeDrawable(this, attrResId, context)

@JvmName("hypeDrawableOf")
fun String?.getHypeDrawable(@AttrRes attrResId: Int, context: Context): Drawable? = getHypeDrawable(this, attrResId, context)

/**
 * mutate() gives this drawable its own state, so the filter does not spread to other drawables
 * loaded from the same resource through the shared cache. SRC_IN keeps the icon's alpha shape and
 * replaces its colors with the single tint. The default tint is spyro_blue. The receiver is
 * returned so calls can be chained.
 */
fun Drawable.hypeColor(
    @ColorRes resId: Int = R.color.spyro_blue
): Drawable {
    mutate().colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
        ContextCompat.getColor(KoinJavaComponent.getKoin().get<Context>(), resId),
        BlendModeCompat.SRC_IN
    )
    return this
}

/**
 * Unlike the ColorRes overloads, the color is mandatory here, but a blank string or a lone "#"
 * still yields an untinted drawable (see hypeColor(String)).
 */
fun getHypeDrawable(@DrawableRes drawable: Int, colorHex: String): Drawable? {
    return ContextCompat.getDrawable(KoinJavaComponent.getKoin().get<Context>(), drawable)
        ?.let { it.hypeColor(colorHex) }
}

fun getHypeDrawable(code: String?, colorHex: String): Drawable? {
    return ContextCompat.getDrawable(KoinJavaComponent.getKoin().get<Context>(), getImageFromCode(code))
        ?.let { it.hypeColor(colorHex) }
}

fun Drawable.hypeColor(colorHex: String): Drawable {
    // A blank string or a bare "#" means no tint, so the drawable is returned unchanged. Any other
    // value goes to Color.parseColor, which accepts #RRGGBB, #AARRGGBB or a known color name and
    // throws IllegalArgumentException otherwise. For example, "#FF0000" tints the icon red, while
    // "#12345" throws.
    if (colorHex.isBlank() || colorHex == "#") return this
    mutate().colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
        Color.parseColor(colorHex),
        BlendModeCompat.SRC_IN
    )
    return this
}

/**
 * The drawable is still loaded from the Koin Context, but the color is resolved against the passed
 * context, so the attribute takes the value from that context's theme.
 */
fun getHypeDrawable(@DrawableRes id: Int, @AttrRes attrResId: Int, context: Context): Drawable? {
    return ContextCompat.getDrawable(KoinJavaComponent.getKoin().get<Context>(), id)
        ?.let { it.hypeColor(attrResId, context) }
}

fun getHypeDrawable(code: String?, @AttrRes attrResId: Int, context: Context): Drawable? {
    return ContextCompat.getDrawable(KoinJavaComponent.getKoin().get<Context>(), getImageFromCode(code))
        ?.let { it.hypeColor(attrResId, context) }
}

/**
 * The attribute defaults to spyroIcon, but context comes after it and has no default. Kotlin
 * callers who want the default must therefore pass context by name. The color is read through
 * getColorFromAttr with that context.
 */
fun Drawable.hypeColor(
    @AttrRes attrResId: Int = R.attr.spyroIcon,
    context: Context
): Drawable {
    mutate().colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
        getColorFromAttr(
            attrResId,
            context
        ), BlendModeCompat.SRC_IN
    )
    return this
}

/** One authenticated Picasso, shared by every load of a Hype URL. */
private var hypePicasso: Picasso? = null

/**
 * A null or blank URL returns at once without calling either callback. If the URL is under the
 * Hype domain, everything after the first "/rest" is appended to UrlEnvironment.multiHypeUrl();
 * for a URL ending in /rest/avatar/42, the request goes to multiHypeUrl() followed by /avatar/42.
 * If "/rest" is absent, substringAfter returns the whole URL, which is then appended. hypePicasso
 * is built on first use from the application context, so the cached instance keeps no Activity
 * alive, and HypePicassoDownloader fetches for it. Other URLs go through the global Picasso.get()
 * instance.
 */
fun ImageView.load(
    imgUrl: String?,
    placeholder: Drawable? = null,
    isCirclePicture: Boolean = false,
    onLoadError: () -> Unit = {},
    onLoadSuccess: () -> Unit = {}
) {
    if (imgUrl.isNullOrBlank()) return
    else {
        // Hype URLs are rebased on the current environment and fetched with the authenticated downloader
        val requestCreator =
            if (UrlEnvironment.isUnderHypeDomain(imgUrl)) (hypePicasso ?: Picasso.Builder(context.applicationContext)
                .downloader(HypePicassoDownloader()).build().also { hypePicasso = it })
                .load(UrlEnvironment.multiHypeUrl() + imgUrl.substringAfter("/rest"))
            else Picasso.get().load(imgUrl)
        // Cropping to a circle is registered before into(), because into() submits the request and
        // later builder calls would not affect it.
        if (isCirclePicture)
            requestCreator.transform(ImageUtil.CircleTransformation())
        // With no placeholder, Picasso leaves the view blank while it loads. The placeholder is
        // not reused as an error image, so on failure only onLoadError reacts.
        placeholder?.let { ph ->
            requestCreator.placeholder(ph)
        }
        // Picasso delivers these callbacks on the main thread, so onLoadSuccess and onLoadError
        // may touch views directly.
        requestCreator.into(this, object : Callback {
            override fun onSuccess() {
                onLoadSuccess()
            }

            override fun onError(e: Exception?) {
                // If the exception is null, or has no message, Timber receives a null message.
                // onLoadError is then called in every failure case.
                Timber.e(e?.localizedMessage)
                onLoadError()
            }
        })
    }
}

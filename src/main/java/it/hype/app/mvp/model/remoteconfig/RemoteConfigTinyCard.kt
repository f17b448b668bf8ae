/*
 * Fills a tiny-card view binding from a remotely configured TinyCard. The card's Style picks one
 * of three layouts by its parsed type, may tint the card with a TinyCardColorId theme attribute,
 * and may load a background image or a looping video. Text turns white over these backgrounds.
 * Each bind also sends the card's analytics event and sets a click handler that passes the card's
 * link fields on.
 */
package it.hype.app.mvp.model.remoteconfig

import android.media.AudioManager
import android.net.Uri
import android.os.Build
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.databinding.RemoteConfigTinyCardBinding
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.load
import it.hype.app.util.setVisible
import androidx.core.content.ContextCompat

/**
 * A null style sends the when below to its else branch, because Style.type itself never returns
 * null.
 */
fun RemoteConfigTinyCardBinding.bindFromRemote(tinyCard: TinyCard) {
    // Used by every branch that sets a tint colour, a background image or a video, so that the
    // title, both subtitles and the partner name stay readable on that background.
    fun setWhiteText() {
        title.setTextColor(ContextCompat.getColor(root.context, R.color.white))
        partnerSubtitle.setTextColor(ContextCompat.getColor(root.context, R.color.white))
        promotionSubtitle.setTextColor(ContextCompat.getColor(root.context, R.color.white))
        partnerName.setTextColor(ContextCompat.getColor(root.context, R.color.white))
    }

    title.text = tinyCard.title
    when (tinyCard.style?.type) {
        TinyCardType.PROMOTION -> {
            promotionSubtitle.setVisible(true)
            promotionSubtitle.text = tinyCard.body
            // A non-blank videoUrl takes priority: the video branch ignores backgroundColorId and
            // backgroundUrl entirely.
            if (tinyCard.style?.videoUrl.isNullOrBlank()) {
                // Without a resolved colour, the background image is not loaded either and the
                // text keeps its default colour. An unknown backgroundColorId counts as no colour,
                // because TinyCardColorId.get returns null for it.
                if (tinyCard.style?.color != null) {
                    cardTiny.setCardBackgroundColor(
                        getColorFromAttr(
                            tinyCard.style?.color?.colorAttr ?: R.attr.whiteBackground,
                            root.context
                        )
                    )

                    tinyCard.style?.backgroundUrl?.let { backgroundUrl ->
                        if (backgroundUrl.isNotBlank()) {
                            imageBackground.setVisible(true)
                            Picasso.get()
                                .load(backgroundUrl)
                                .fit()
                                .centerCrop(48)
                                .into(imageBackground)
                        }
                    }

                    setWhiteText()
                }
            } else {
                videoView.setVisible(true)
                // Reached only when videoUrl is non-blank, so parse always gets a real string.
                val video = Uri.parse(tinyCard.style?.videoUrl)
                videoView.setVideoURI(video)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Requests no audio focus, so starting the card's video does not take focus
                    // from other audio. The setter exists only from API 26 (O), hence the version
                    // check.
                    videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
                }
                // Looping is set on the MediaPlayer once it is prepared, so the video restarts
                // each time it ends.
                videoView.setOnPreparedListener { mp -> mp.isLooping = true }
                videoView.start()
                setWhiteText()
            }
        }
        TinyCardType.PARTNER -> {
            partnerSubtitle.setVisible(true)
            partnerSubtitle.text = tinyCard.body
            partnerIcon.setVisible(true)
            partnerIcon.load(tinyCard.style?.partnerIcon)
            partnerName.setVisible(true)
            partnerName.text = tinyCard.style?.partnerName

            // Unlike PROMOTION, the partner layout loads its background image whether or not a
            // colour is set, and either one alone turns the text white.
            if (tinyCard.style?.color != null) {
                cardTiny.setCardBackgroundColor(
                    getColorFromAttr(
                        tinyCard.style?.color?.colorAttr ?: R.attr.whiteBackground,
                        root.context
                    )
                )
                setWhiteText()
            }

            tinyCard.style?.backgroundUrl?.let { backgroundUrl ->
                if (backgroundUrl.isNotBlank()) {
                    imageBackground.setVisible(true)
                    Picasso.get()
                        .load(backgroundUrl)
                        .fit()
                        .centerCrop(48)
                        .into(imageBackground)
                    setWhiteText()
                }
            }
        }
        else -> {
            // Covers SERVICE, which any unknown or missing type string maps to, and also a null
            // style. This layout never shows an image or video.
            promotionSubtitle.setVisible(true)
            promotionSubtitle.text = tinyCard.body
            if (tinyCard.style?.color != null) {
                cardTiny.setCardBackgroundColor(
                    getColorFromAttr(
                        tinyCard.style?.color?.colorAttr ?: R.attr.whiteBackground,
                        root.context
                    )
                )

                setWhiteText()
            }
        }
    }

    // Fires on every bind, not on click. poe is sent as the point_of_engagement property only when
    // present; otherwise the event is tracked with no properties.
    tinyCard.event?.let { event ->
        tinyCard.poe?.let { poe ->
            HypeMixPanel.track(
                    event,
                    mapOf("point_of_engagement" to poe)
            )
        } ?: run {
            HypeMixPanel.track(event)
        }
    }
    // All link fields are passed on unchanged to remoteLinkManager, nulls included.
    root.setOnClickListener {
        it.remoteLinkManager(tinyCard.link, tinyCard.landingUrl, tinyCard.returnUrl, tinyCard.urlType, tinyCard.idCms)
    }
}

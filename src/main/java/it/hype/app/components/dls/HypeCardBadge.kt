/*
 * A compound card view that inflates its layout, styles it by CardBadgeType, and fills in a title,
 * body, info line, icon and an optional FAQ icon. XML attributes are read once in init, while the
 * Kotlin properties update the same bound views later. setCardColor is the one place that restyles
 * the card and switches looping video or remote image backgrounds on or off. startVideo and
 * stopVideo let the host pause and resume that video.
 */
package it.hype.app.components.dls

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.databinding.DlsBadgecardBinding
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.hypeColor
import it.hype.app.util.visible

@Deprecated("Con le nuove cardine di firebase!")
class HypeCardBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    // Only inflated when attributes are supplied
    private lateinit var binding: DlsBadgecardBinding

    /**
     * Only true changes layout: this view gets MATCH_PARENT ConstraintLayout params with side
     * padding from margin_movimenti, and element fills it. Setting false or null later leaves the
     * previous layout in place.
     */
    var isFullScreen: Boolean? = null
        set(value) {
            field = value
            if (value == true) {
                // The parent of binding.element is cast to HypeCardBadge, so element must be a
                // direct child of this view as inflated by the binding.
                val twentyDp =
                    resources.getDimensionPixelSize(R.dimen.margin_movimenti)
                (binding.element.parent as HypeCardBadge).layoutParams =
                    ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                (binding.element.parent as HypeCardBadge).setPadding(
                    twentyDp,
                    0,
                    twentyDp,
                    0
                )
                binding.element.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            }
        }

    var title: String? = null
        set(title) {
            // Null is stored as an empty string, so after any assignment the getter never returns
            // null.
            field = title ?: ""
            binding.title.text = field
        }

    var subtitle: String? = null
        set(subtitle) {
            field = subtitle ?: ""
            binding.body.text = field
        }

    var info: String? = null
        set(info) {
            // The info view is made visible even when info is null, and its text is set to the raw
            // value rather than an empty string.
            field = info
            binding.info.visible = true
            binding.info.text = info
        }

    var iconString: String? = null
        set(value) {
            field = value
            // The tint depends on the current type, so the type should be set through setCardColor
            // before the icon. WHITE uses the spyroIcon theme attribute and every other type uses
            // white.
            val drawable = if (type == CardBadgeType.WHITE) {
                getHypeDrawable(field ?: "", R.attr.spyroIcon, context)
            } else {
                getHypeDrawable(field ?: "", R.color.white)
            }
            binding.image.setImageDrawable(drawable)
        }

    var icon: Int? = null
        set(value) {
            val drawable = if (type == CardBadgeType.WHITE) {
                // A null resource id falls back to icon_faq, so setting null still shows an icon.
                // The field is stored only after the drawable has been applied.
                getHypeDrawable(value ?: R.drawable.icon_faq, R.attr.spyroIcon, context)
            } else {
                getHypeDrawable(value ?: R.drawable.icon_faq, R.color.white)
            }
            binding.image.setImageDrawable(drawable)
            field = value
        }

    var imageurl: String? = null
        set(value) {
            field = value
            // This hides the local icon view and shows the remote one, and nothing switches them
            // back. Picasso loads the image into imageUrl.
            binding.image.visible = false
            binding.imageUrl.visible = true
            Picasso.get().load(imageurl).into(binding.imageUrl)
        }

    var action: ((View) -> Unit)? = null
        set(action) {
            field = action
            // The listener goes on element, not on this view. Assigning null removes it, so the
            // card stops reacting to clicks.
            binding.element.setOnClickListener(if (action != null) {
                View.OnClickListener { view -> action(view) }
            } else {
                null
            })
        }

    /**
     * A direct assignment only records the value; it does not restyle the views. Only setCardColor
     * applies the styling.
     */
    var type = CardBadgeType.DARK

    /**
     * This is read only when setCardColor runs with VIDEO, so it must be set before that call.
     * Empty means no video is loaded.
     */
    var videoUrl: String = ""

    /**
     * This is read only when setCardColor runs with IMAGE. Empty skips the Picasso load.
     */
    var imageBackgroundUrl: String = ""

    init {
        attrs?.let {
            val styleable = getContext().obtainStyledAttributes(attrs, R.styleable.HypeCardBadge)

            binding = DlsBadgecardBinding.inflate(LayoutInflater.from(context), this, true)

            // The badgeType attribute defaults to 0 and is mapped through CardBadgeType.get. It is
            // styled before the icon below so the icon's tint can follow the type.
            type = CardBadgeType.get(styleable.getInt(R.styleable.HypeCardBadge_badgeType, 0))
            setCardColor(type)

            // The XML text goes straight to the views, bypassing the setters, so the title,
            // subtitle and info properties stay null.
            styleable.getString(R.styleable.HypeCardBadge_title)?.let {
                binding.title.text = it
            }
            styleable.getString(R.styleable.HypeCardBadge_text)?.let {
                binding.body.text = it
            }
            styleable.getString(R.styleable.HypeCardBadge_info)?.let {
                binding.info.visible = true
                binding.info.text = it
            }

            // If badgeIcon can't be read as a drawable, the badgeIconName string is used to look the
            // drawable up instead.
            val icon = try {
                styleable.getDrawable(R.styleable.HypeCardBadge_badgeIcon)
            } catch (ex: Exception) {
                getHypeDrawable(styleable.getString(R.styleable.HypeCardBadge_badgeIconName))
            }
            // On a DARK card the icon is tinted grey_purple. Other types use hypeColor's default
            // tint.
            icon?.let {
                binding.image.setImageDrawable(
                    if (type == CardBadgeType.DARK) {
                        it.hypeColor(R.color.grey_purple)
                    } else {
                        it.hypeColor()
                    }
                )
            }

            val faq = try {
                styleable.getDrawable(R.styleable.HypeCardBadge_faqIcon)
            } catch (ex: Exception) {
                getHypeDrawable(styleable.getString(R.styleable.HypeCardBadge_faqIconName))
            }
            // The FAQ icon appears only when one of its two attributes resolves to a drawable.
            faq?.let {
                binding.faq.visible = true
                binding.faq.setImageDrawable(it)
            }

            isFullScreen = styleable.getBoolean(R.styleable.HypeCardBadge_badgeFullScreen, false)
            // The typed array is recycled last because every attribute read above needs it open.
            styleable.recycle()
        }
    }

    fun setCardColor(type: CardBadgeType) {
        this.type = type
        // Each call first clears the background and stops and hides the video. Switching from
        // VIDEO to any other type therefore ends playback before the new styling is applied.
        binding.element.setBackgroundResource(0)
        binding.videoView.stopPlayback()
        binding.videoView.visibility = View.GONE
        binding.videoCardContainer.visibility = View.GONE
        when (type) {
            CardBadgeType.WHITE -> {
                binding.element.setBackgroundResource(R.drawable.background_andamento_row)
                binding.title.setTextColor(getColorFromAttr(R.attr.blackText, context))
                binding.body.setTextColor(getColorFromAttr(R.attr.stoneLightText, context))
                binding.info.setTextColor(getColorFromAttr(R.attr.stoneLightText, context))
                binding.image.setBackgroundResource(R.drawable.circle_spyro_alpha_20)
            }

            CardBadgeType.DARK -> {
                binding.element.setBackgroundResource(R.drawable.background_blue_app)
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.body.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.info.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.image.setBackgroundResource(R.drawable.circle_white_alpha_20)

            }

            CardBadgeType.CORAL -> {
                binding.element.setBackgroundResource(R.drawable.background_coral)
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.body.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.info.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.image.setBackgroundResource(R.drawable.circle_white_alpha_20)
            }

            // No element background is set here, so it stays cleared from the reset above.
            CardBadgeType.VIDEO -> {
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.body.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.info.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.image.setBackgroundResource(R.drawable.circle_white_alpha_20)
                binding.videoView.visibility = View.VISIBLE
                binding.videoCardContainer.visibility = View.VISIBLE
                if (videoUrl.isNotEmpty()) {
                    val uri = Uri.parse(videoUrl)
                    binding.videoView.setVideoURI(uri)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Play the video without requesting audio focus
                        binding.videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
                    }
                    // Looping is set once the player is prepared, so the clip repeats until
                    // stopVideo or the next setCardColor call.
                    binding.videoView.setOnPreparedListener { mp -> mp.isLooping = true }
                    binding.videoView.start()
                }
            }

            // imageView is shown here but is not hidden by the reset at the top of this method.
            CardBadgeType.IMAGE -> {
                binding.element.setBackgroundResource(0)
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.body.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.info.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.imageView.visibility = View.VISIBLE
                binding.videoCardContainer.visibility = View.VISIBLE
                if (imageBackgroundUrl.isNotEmpty()) {
                    Picasso.get().load(imageBackgroundUrl).into(binding.imageView)
                }
            }

            else -> {}
        }
    }

    /**
     * Only the VIDEO branch makes videoView visible, so this does nothing on other card types. It
     * resumes from the position where stopVideo paused.
     */
    fun startVideo() {
        if (binding.videoView.visibility == View.VISIBLE)
            binding.videoView.start()
    }

    /**
     * This uses pause rather than stopPlayback, so the position is kept for startVideo.
     */
    fun stopVideo() {
        if (binding.videoView.visibility == View.VISIBLE)
            binding.videoView.pause()
    }
}

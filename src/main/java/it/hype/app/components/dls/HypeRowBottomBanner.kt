/*
 * Builds a banner row, a horizontal layout holding an icon and a title, which callers set up after
 * construction through one of two initBanner overloads. The first takes a drawable and an optional
 * color string and tints the background, icon and title with that color. The second takes resource
 * ids for the icon, text and color. Both only change the views already inflated into this layout,
 * so a later call replaces the padding, text and colors but keeps anything it does not touch.
 */
package it.hype.app.components.dls

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import it.hype.app.R
import it.hype.app.databinding.HypeRowBottomBannerBinding
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.hypeColor
import it.hype.app.util.setMargins
import it.hype.app.util.setVisible
import kotlin.jvm.JvmOverloads

class HypeRowBottomBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): LinearLayoutCompat(context,attrs,defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the banner views become children of this layout
     * before either initBanner can run.
     */
    private val binding = HypeRowBottomBannerBinding.inflate(
        LayoutInflater.from(context), this, true
    )


    fun initBanner(
        drawable: Drawable? = null,
        bottomBannerText:String,
        color: String? = null,
        padding: Int = resources.getDimensionPixelSize(R.dimen.dp_8),
        withMargin: Boolean? = false,
        onClick: (() -> Unit)? = null
    ){

        // Color.parseColor throws IllegalArgumentException on a string it cannot read. The one
        // parsed value then tints both the icon and the title.
        val stringToColor =  if (null != color){
            Color.parseColor(color)
        }else{
            ContextCompat.getColor(context, R.color.spyro_blue)
        }
        //background
        if (null != color){
            // The old color filter is cleared only when a color string is given. The default
            // branch applies hypeColor without clearing it.
            binding.hypeRowBottomBanner.background?.clearColorFilter()
            binding.hypeRowBottomBanner.background?.hypeColor(color)
        }else{
            binding.hypeRowBottomBanner.background?.hypeColor()
        }
        //padding
        binding.hypeRowBottomBanner.setPadding(
            resources.getDimensionPixelSize(R.dimen.dp_10),
            padding,
            padding,
            padding
        )

        //icon
        drawable?.let {
            // Without a drawable the icon's visibility is left unchanged, so it keeps the state
            // set by the layout or by an earlier call.
            binding.hypeRowBottomBannerIcon.apply {
                setVisible(true)
                setImageDrawable(it)
                setColorFilter(stringToColor)
            }
        }


        binding.hypeRowBottomBannerTitle.apply {
            setVisible(true)
            text = bottomBannerText
            setTextColor(stringToColor)
        }

        // withMargin is nullable, so both null and false skip the margins.
        if (null != withMargin && withMargin == true){
            binding.hypeRowBottomBanner.setMargins(16)
        }


        // A listener is set only when onClick is passed. Otherwise any listener from an earlier
        // call stays in place.
        onClick?.let {
            binding.hypeRowBottomBanner.setOnClickListener { _ ->
                it.invoke()
            }
        }
    }

    /**
     * Unlike the first overload, this one always shows the icon, builds it from the icon and color
     * resources, and leaves the title color untouched.
     */
    fun initBanner(
        icon: Int,
        textRes: Int,
        colorRes: Int = R.color.spyro_blue,
        padding: Int = resources.getDimensionPixelSize(R.dimen.dp_4),
        onClick: (() -> Unit)? = null
    ) {
        // background
        binding.hypeRowBottomBanner.background?.hypeColor(colorRes)

        // padding
        binding.hypeRowBottomBanner.setPadding(resources.getDimensionPixelSize(R.dimen.dp_8), padding, padding, padding)

        // icon
        binding.hypeRowBottomBannerIcon.apply {
            setVisible(true)
            setImageDrawable(getHypeDrawable(icon, colorRes))
        }

        binding.hypeRowBottomBannerTitle.apply {
            setVisible(true)
            text = resources.getString(textRes)
        }

        onClick?.let {
            binding.hypeRowBottomBanner.setOnClickListener { _ ->
                it.invoke()
            }
        }
    }

}

/*
 * Builds a banner card from an inflated layout holding a title, a body, an icon image and a close
 * icon inside a clickable outer element. The constructor inflates the binding and reads optional
 * XML attributes for text and icon. After that, the public properties write straight into the
 * bound views. Assigning type restyles the card through setCardStyle, so the layout's own look
 * stays until type is first assigned.
 */
package it.hype.app.components.dls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import it.hype.app.R
import it.hype.app.databinding.DlsAlertBannerBinding
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.hypeColor
import it.hype.app.util.setMargins

class HypeAlertBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init; every setter and public method below reads it.
     */
    private lateinit var binding: DlsAlertBannerBinding

    /**
     * The setter restyles the views before it stores the value. The initial WHITE is not pushed to
     * the views by itself.
     */
    var type = AlertBannerType.WHITE
        set(value) {
            setCardStyle(value)
            field = value
        }

    var title: String? = null
        set(value) {
            // A null assignment is stored and shown as an empty string, so after any assignment
            // the getter returns text rather than null.
            field = if (value != null) {
                value
            } else {
                ""
            }
            binding.title.text = field
        }

    var subtitle: String? = null
        set(value) {
            field = if (value != null) {
                value
            } else {
                ""
            }
            binding.body.text = field
        }

    var icon: String? = null
        set(value) {
            // A null name falls back to a fixed glyph name. The drawable is built from that name
            // with the whiteIcon colour attribute.
            binding.image.setImageDrawable(
                if (type == AlertBannerType.WHITE) {
                    getHypeDrawable(value ?: "e91a", R.attr.whiteIcon, context)
                } else {
                    getHypeDrawable(value ?: "e91a", R.attr.whiteIcon, context)
                }
            )
            field = value
        }

    var action: ((View) -> Unit)? = null
        set(value) {
            // The callback is wrapped in a listener, and assigning null passes a null listener,
            // which removes the click handler.
            binding.element.setOnClickListener(value?.let { { view: View -> value(view) } })
            field = value
        }

    var actionIconClose: ((View) -> Unit)? = null
        set(value) {
            // This uses the same wrapping as action, but on the close icon.
            binding.alertBannerCloseIcon.setOnClickListener(value?.let { { view: View -> value(view) } })
        }

    init {
        // attachToRoot is true, so the inflated views are added under this LinearLayout.
        binding = DlsAlertBannerBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        if (attrs != null) {
            // The title attribute feeds the title and text the body, and a missing
            // value leaves the layout's own text.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HypeCardBadge)

            typedArray.getString(R.styleable.HypeCardBadge_title)?.let {
                binding.title.text = it
            }

            typedArray.getString(R.styleable.HypeCardBadge_text)?.let {
                binding.body.text = it
            }

            // Fall back to an icon glyph when the attribute is not a drawable
            val drawable = try {
                // If getDrawable throws, the badgeIconName string is turned into a glyph drawable
                // instead.
                typedArray.getDrawable(R.styleable.HypeCardBadge_badgeIcon)
            } catch (exception: Exception) {
                getHypeDrawable(typedArray.getString(R.styleable.HypeCardBadge_badgeIconName))
            }

            // The drawable is tinted by the current type: grey_purple for DARK, and the default
            // hypeColor tint otherwise.
            drawable?.let {
                binding.image.setImageDrawable(
                    if (type == AlertBannerType.DARK)
                        drawable.hypeColor(R.color.grey_purple)
                    else drawable.hypeColor()
                )
            }

            // Recycling releases the TypedArray, so no attribute reads may follow this line.
            typedArray.recycle()
        }
    }

    /**
     * For each of the four types, this sets the outer background, both text colours, the icon
     * circle and the close-icon tint. WHITE and BLUE set the same resources.
     */
    private fun setCardStyle(type: AlertBannerType) {
        when (type) {
            AlertBannerType.WHITE -> {
                binding.element.setBackgroundResource(R.drawable.background_spyro_blue_alpha_20)
                binding.title.setTextColor(getColorFromAttr(R.attr.spyroBackground, context))
                binding.body.setTextColor(getColorFromAttr(R.attr.spyroBackground, context))
                binding.image.setBackgroundResource(R.drawable.circle_spyro)
                binding.alertBannerCloseIcon.setColorFilter(getColorFromAttr(R.attr.spyroAlpha20Background, context))
            }
            AlertBannerType.BLUE -> {
                binding.element.setBackgroundResource(R.drawable.background_spyro_blue_alpha_20)
                binding.title.setTextColor(getColorFromAttr(R.attr.spyroBackground, context))
                binding.body.setTextColor(getColorFromAttr(R.attr.spyroBackground, context))
                binding.image.setBackgroundResource(R.drawable.circle_spyro)
                binding.alertBannerCloseIcon.setColorFilter(getColorFromAttr(R.attr.spyroAlpha20Background, context))
            }
            AlertBannerType.DARK -> {
                binding.element.setBackgroundResource(R.drawable.background_blue_app)
                binding.title.setTextColor(getColorFromAttr(R.attr.whiteText, context))
                binding.body.setTextColor(getColorFromAttr(R.attr.whiteText, context))
                binding.image.setBackgroundResource(R.drawable.circle_white_alpha_20)
                binding.alertBannerCloseIcon.setColorFilter(getColorFromAttr(R.attr.whiteText, context))
            }
            AlertBannerType.CORAL -> {
                binding.element.setBackgroundResource(R.drawable.background_red)
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.marios_hat))
                binding.body.setTextColor(ContextCompat.getColor(context,R.color.marios_hat))
                binding.image.setBackgroundResource(R.drawable.circle_mushroom)
                binding.alertBannerCloseIcon.setColorFilter(getColorFromAttr(R.attr.mushroomIcon, context))
            }
        }
    }

    /**
     * This forwards to the margin extension on the inner element, not on this layout. Null sides
     * are passed through as given.
     */
    fun setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
        binding.element.setMargins(left, top, right, bottom)
    }

    /**
     * GONE is used rather than INVISIBLE, so a hidden close icon takes up no space in the row.
     */
    fun makeClosable(closable: Boolean) {
        binding.alertBannerCloseIcon.apply {
            visibility = if (closable) View.VISIBLE else View.GONE
        }
    }

}

/*
 * Centred LinearLayout that inflates R.layout.pallocchio into itself, keeps the binding and pushes
 * each property assignment into the bound views. These cover the title and subtitle text and
 * colour, the alertConsent icon and a tinted circular background, with colours given as hex
 * strings. Only the setters update views: the initial property values are stored without running
 * them, so nothing is applied until a property is assigned. setIcon changes the icon without
 * touching the icon and iconColor properties.
 */
package it.hype.app.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import it.hype.app.R
import it.hype.app.databinding.PallocchioBinding
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.core.model.util.parseHexColor
import it.hype.core.model.util.toColor
import timber.log.Timber

class Pallocchio @JvmOverloads constructor(context: Context, set: AttributeSet? = null, i: Int = 0) : LinearLayout(context, set, i) {

    private var binding: PallocchioBinding? = null

    init {
        inflate(context, R.layout.pallocchio, this)
        binding = PallocchioBinding.bind(this)
        gravity = Gravity.CENTER
    }

    var title: CharSequence = ""
        set(value) {
            field = value
            binding?.title?.text = value
        }

    var subTitle: String? = ""
        set(value) {
            field = value
            // The subtitle is hidden on null. A later non-null value makes it visible
            // again.
            binding?.subtitle?.let { setVisible(it, value != null) }
            binding?.subtitle?.text = value
        }

    var icon: String? = ""
        set(value) {
            field = value
            binding?.apply {
                setVisible(alertConsent, value != null)
                // Drawn with R.color.white; a later iconColor assignment redraws the same icon
                // with its own colour.
                alertConsent.setImageDrawable(getHypeDrawable(icon, R.color.white))
            }
        }

    var iconColor: String? = ""
        set(value) {
            field = value
            binding?.apply {
                // A null colour falls back to "#FFFFFF".
                alertConsent.setImageDrawable(
                    getHypeDrawable(icon, value?.parseHexColor() ?: "#FFFFFF")
                )
            }
        }

    var foregroundColor: String = "#FFFFFF"
        set(value) {
            field = value
            binding?.title?.setTextColor(value.parseHexColor().toColor())
            binding?.subtitle?.setTextColor(foregroundColor.parseHexColor().toColor())
        }

    var pallocchioBackground: String = "#fff"
        set(value) {
            field = value
            Timber.d(value)
            // Tints the circle drawable with the parsed colour and replaces the whole background.
            background = getHypeDrawable(
                R.drawable.circle_spyro_alpha_20,
                pallocchioBackground.parseHexColor()
            )
        }

    /**
     * Shows the icon, or hides it for a null icon; the icon and iconColor properties stay unchanged.
     */
    fun setIcon(icon: String?, color: String = "#FFFFFF") {
        binding?.apply {
            setVisible(alertConsent, icon != null)
            // For a null icon the old image stays; the view is only hidden.
            icon?.let { alertConsent.setImageDrawable(getHypeDrawable(it, color.parseHexColor())) }
        }
    }

}

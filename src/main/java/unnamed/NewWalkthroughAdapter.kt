/*
 * Feeds a RecyclerView with walkthrough steps. Each Step's background image, title, description
 * and optional call-to-action button are bound into an inflated step layout. setData replaces the
 * whole list, announcing a removal and then an insertion, and onBindViewHolder passes each step to
 * StepViewHolder.bind. Screen density, read from the context's display metrics on every call,
 * picks the background image size and, through the mode-specific setup methods, the text
 * appearances. Every bound root view gets the shared touch listener, and every visible button
 * calls the shared callback on click.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.databinding.NewWalkthroughStepBinding
import it.hype.app.ui.newwalkthrough.Background
import it.hype.app.ui.newwalkthrough.Mode
import it.hype.app.ui.newwalkthrough.Step
import it.hype.app.util.ListTagHandler
import it.hype.app.util.fromHtml
import it.hype.core.model.util.toColor

/**
 * listener is attached to every step's root view, and onCtaButtonClickCallback is shared by all
 * steps' buttons, so it receives no step or position.
 */
class NewWalkthroughAdapter(
    val listener: View.OnTouchListener,
    val onCtaButtonClickCallback: () -> Unit,
    val context: Context
) : RecyclerView.Adapter<NewWalkthroughAdapter.StepViewHolder>() {

    /**
     * Backing list, replaced only by setData and read by getItemCount, getStepAt and
     * onBindViewHolder.
     */
    private val steps = mutableListOf<Step>()

    override fun getItemCount() = steps.size

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until itemCount.
     */
    fun getStepAt(position: Int) = steps[position]

    /**
     * An empty list is ignored and leaves the current steps on screen.
     */
    fun setData(list: List<Step>) {
        if (list.isNotEmpty()) {
            if (steps.isNotEmpty()) {
                // Removal is announced while the old size is still known, before clearing, and
                // both notifications start at position 0.
                notifyItemRangeRemoved(0, steps.size)
            }
            steps.clear()
            steps.addAll(list)
            notifyItemRangeInserted(0, steps.size)
        }
    }

    /**
     * Calculate the DPI for the current density to select the appropriate image
     * @return The DPI of the current density
     */
    private fun getDisplayDensity(): Int =
        context.resources.displayMetrics.density.run {
            // Buckets the density factor: 0.75 gives LOW, 1.0 up to below 1.5 gives MEDIUM,
            // exactly 1.5 gives HIGH, above 1.5 up to 2 gives XHIGH, above 2 up to 3 gives XXHIGH,
            // and anything else, such as 3.5, falls to XXXHIGH. For example, 2.625 is above 2 and
            // at most 3, so it gives XXHIGH.
            when {
                equals(.75F) -> DisplayMetrics.DENSITY_LOW
                compareTo(1F) >= 0 && compareTo(1.5F) < 0 -> DisplayMetrics.DENSITY_MEDIUM
                equals(1.5F) -> DisplayMetrics.DENSITY_HIGH
                compareTo(1.5F) > 0 && compareTo(2F) <= 0 -> DisplayMetrics.DENSITY_XHIGH
                compareTo(2F) > 0 && compareTo(3F) <= 0 -> DisplayMetrics.DENSITY_XXHIGH
                else -> DisplayMetrics.DENSITY_XXXHIGH
            }
        }

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        holder.bind(steps[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder =
        StepViewHolder(NewWalkthroughStepBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Maps the density bucket to one of three image sizes: LOW to HIGH use smallImage, XHIGH and
     * XXHIGH use mediumImage, and only XXXHIGH uses largeImage. A density of 2.625 (XXHIGH)
     * therefore loads mediumImage.
     */
    private fun selectBackgroundImageUrl(background: Background): String =
        when(getDisplayDensity()) {
            DisplayMetrics.DENSITY_LOW, DisplayMetrics.DENSITY_MEDIUM, DisplayMetrics.DENSITY_HIGH ->
                background.smallImage.url

            DisplayMetrics.DENSITY_XHIGH, DisplayMetrics.DENSITY_XXHIGH ->
                background.mediumImage.url

            else ->
                background.largeImage.url
        }

    inner class StepViewHolder constructor(private val binding: NewWalkthroughStepBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured once from the freshly inflated layout, before any bind changes them, so bind
         * can restore them when a recycled holder shows a CTA without colours.
         */
        private val defaultButtonTextColors: ColorStateList = binding.button.textColors
        private val defaultButtonTint: ColorStateList? = binding.button.backgroundTintList

        /**
         * Top-aligned title. Only XXXHIGH screens get the larger HeadingXXLarge title and
         * HeadingXLarge description; all other buckets share the same styles.
         */
        private fun setupLargeView() {
            binding.textViewTitle.run {
                gravity = Gravity.TOP
                when(getDisplayDensity()) {
                    DisplayMetrics.DENSITY_LOW, DisplayMetrics.DENSITY_MEDIUM, DisplayMetrics.DENSITY_HIGH ->
                        setTextAppearance(context, R.style.HeadingXLarge)

                    DisplayMetrics.DENSITY_XHIGH, DisplayMetrics.DENSITY_XXHIGH ->
                        setTextAppearance(context, R.style.HeadingXLarge)

                    else ->
                        setTextAppearance(context, R.style.HeadingXXLarge)
                }
            }
            binding.textViewDescription.run {
                when(getDisplayDensity()) {
                    DisplayMetrics.DENSITY_LOW, DisplayMetrics.DENSITY_MEDIUM, DisplayMetrics.DENSITY_HIGH ->
                        setTextAppearance(context, R.style.HeadingMedium)

                    DisplayMetrics.DENSITY_XHIGH, DisplayMetrics.DENSITY_XXHIGH ->
                        setTextAppearance(context, R.style.HeadingMedium)

                    else ->
                        setTextAppearance(context, R.style.HeadingXLarge)
                }
            }
        }

        /**
         * Top-aligned title in HeadingMedium with a Body description, each replaced by a larger
         * style (HeadingXLarge, GenericTextView) on XXXHIGH.
         */
        private fun setupMediumView() {
            binding.textViewTitle.run {
                gravity = Gravity.TOP
                when(getDisplayDensity()) {
                    DisplayMetrics.DENSITY_LOW, DisplayMetrics.DENSITY_MEDIUM, DisplayMetrics.DENSITY_HIGH ->
                        setTextAppearance(context, R.style.HeadingMedium)

                    DisplayMetrics.DENSITY_XHIGH, DisplayMetrics.DENSITY_XXHIGH ->
                        setTextAppearance(context, R.style.HeadingMedium)

                    else ->
                        setTextAppearance(context, R.style.HeadingXLarge)
                }
            }
            binding.textViewDescription.run {
                when(getDisplayDensity()) {
                    DisplayMetrics.DENSITY_LOW, DisplayMetrics.DENSITY_MEDIUM, DisplayMetrics.DENSITY_HIGH ->
                        setTextAppearance(context, R.style.Body)

                    DisplayMetrics.DENSITY_XHIGH, DisplayMetrics.DENSITY_XXHIGH ->
                        setTextAppearance(context, R.style.Body)

                    else ->
                        setTextAppearance(context, R.style.GenericTextView)
                }
            }
        }

        /**
         * Bottom-aligned title. Unlike the other modes, the title gets a separate style for each
         * band: Subtitle up to HIGH, Body for XHIGH and XXHIGH, and HeadingMedium for XXXHIGH.
         */
        private fun setupSmallView() {
            binding.textViewTitle.run {
                gravity = Gravity.BOTTOM
                when(getDisplayDensity()) {
                    DisplayMetrics.DENSITY_LOW, DisplayMetrics.DENSITY_MEDIUM, DisplayMetrics.DENSITY_HIGH ->
                        setTextAppearance(context, R.style.Subtitle)

                    DisplayMetrics.DENSITY_XHIGH, DisplayMetrics.DENSITY_XXHIGH ->
                        setTextAppearance(context, R.style.Body)

                    else ->
                        setTextAppearance(context, R.style.HeadingMedium)
                }
            }
            binding.textViewDescription.run {
                when(getDisplayDensity()) {
                    DisplayMetrics.DENSITY_LOW, DisplayMetrics.DENSITY_MEDIUM, DisplayMetrics.DENSITY_HIGH ->
                        setTextAppearance(context, R.style.Subtitle)

                    DisplayMetrics.DENSITY_XHIGH, DisplayMetrics.DENSITY_XXHIGH ->
                        setTextAppearance(context, R.style.Body)

                    else ->
                        setTextAppearance(context, R.style.GenericTextView)
                }
            }
        }

        /**
         * The lint suppression covers setting a touch listener on the root view.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun bind(step: Step) {
            // Background
            runCatching {
                // An empty background list throws here and is caught, so the image is cleared.
                step.background[0]
            }.onSuccess { background ->
                Picasso.get()
                    .load(selectBackgroundImageUrl(background))
                    .fit()
                    .centerCrop(Gravity.CENTER)
                    .into(binding.imageViewBackground)
            }.onFailure {
                // Cancelling stops a load started while this view showed an earlier step from
                // landing on the cleared image.
                Picasso.get().cancelRequest(binding.imageViewBackground)
                binding.imageViewBackground.setImageDrawable(null)
            }

            // Mode
            when(step.mode) {
                Mode.LARGE -> setupLargeView()
                Mode.MEDIUM -> setupMediumView()
                Mode.SMALL -> setupSmallView()
                else -> { }
            }

            // Title
            binding.textViewTitle.run {
                // A null title leaves the view with null text; otherwise the HTML is parsed and
                // trimmed of surrounding whitespace.
                text = step.title?.fromHtml()?.trim()
                setTextColor(step.textColor.hex.toColor())
            }

            // Description
            binding.textViewDescription.run {
                // A null description becomes an empty string, ListTagHandler handles list tags,
                // and the result is trimmed of leading and trailing whitespace.
                text = HtmlCompat
                    .fromHtml(step.description ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT, null, ListTagHandler())
                    .trim()
                setTextColor(step.textColor.hex.toColor())
            }

            // Cta
            runCatching {
                // Only the first CTA is used. An empty list throws here, and the failure branch
                // hides the button.
                step.cta[0]
            }.onSuccess { cta ->
                binding.button.run {
                    text = cta.ctaText
                    // A null colour restores the button's colour from the layout.
                    cta.textColor?.let { setTextColor(it.hex.toColor()) } ?: setTextColor(defaultButtonTextColors)
                    // Same fallback as the text colour: a null background colour restores the tint
                    // read from the layout, which may itself be null.
                    backgroundTintList = cta.backgroundColor?.let { ColorStateList.valueOf(it.hex.toColor()) } ?: defaultButtonTint
                    // The listener is reset on every bind. Every step's button calls the same
                    // callback, which carries no information about the step shown.
                    setOnClickListener { onCtaButtonClickCallback.invoke() }
                    visibility = View.VISIBLE
                }
            }.onFailure {
                // GONE rather than INVISIBLE, so the hidden button takes no layout space.
                binding.button.visibility = View.GONE
            }

            // OnTouchListener
            binding.root.setOnTouchListener(listener)
        }
    }
}

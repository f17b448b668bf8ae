/*
 * Shows up to twenty-five FilledCircle items as bubbles inside this FrameLayout. addData swaps its
 * single child for a layout chosen by item count, fills each bubble from one item and styles an
 * extra bubble as the add button. Every layout carries a MotionLayout that reports to the shared
 * transitionListener: the listener keeps the chart visible while progress is below 1, hides it at
 * full progress and fires the animation-ended callback, and rewindAnimation runs that transition
 * back to its start. The three callbacks sit in fields that are read only when an event occurs, so
 * the setters work before or after addData.
 */
package it.hype.app.components

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import it.hype.app.R
import it.hype.app.databinding.BaseBubbleChart00Binding
import it.hype.app.databinding.BaseBubbleChart0Binding
import it.hype.app.databinding.BaseBubbleChartBinding
import it.hype.app.databinding.BubbleChart2Binding
import it.hype.app.databinding.BubbleChart3Binding
import it.hype.app.databinding.BubbleChart4Binding
import it.hype.components.views.isDarkTheme
import it.hype.core.model.util.formatCurrency
import it.hype.core.model.util.toAmountDouble
import it.hype.core.model.vo.bed.FilledCircle

class BubbleChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Receives the item behind a bubble when that bubble sees a touch-up; a no-op until
     * setOnBubbleClickListener replaces it.
     */
    private var onPallocchioClicked: (FilledCircle) -> Unit = {}
    /**
     * Invoked when the add bubble is clicked; a no-op until setOnAddClickListener replaces it.
     */
    private var onAddClicked: () -> Unit = {}
    /**
     * Invoked each time the current MotionLayout reports a completed transition.
     */
    private var onAnimationEnded: () -> Unit = {}
    /**
     * Bumped by every addData call; deferred work for the many-item layout compares its captured
     * value against this to find out whether it is stale.
     */
    private var dataGeneration = 0
    /**
     * One listener instance is shared by whichever layout addData inflates.
     */
    val transitionListener = object : MotionLayout.TransitionListener {
        override fun onTransitionStarted(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int
        ) {
        }

        override fun onTransitionChange(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int,
            progress: Float
        ) {
            // For example, progress 0.4 keeps the chart VISIBLE and progress 1.0 sets it GONE;
            // rewinding lowers progress below 1 again and brings it back.
            val inProgress = progress < 1.0f
            this@BubbleChart.visibility = if (inProgress) View.VISIBLE else View.GONE
        }

        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            onAnimationEnded.invoke()
        }

        override fun onTransitionTrigger(
            motionLayout: MotionLayout?,
            triggerId: Int,
            positive: Boolean,
            progress: Float
        ) {
        }
    }

    /**
     * isControlling picks VISIBLE or INVISIBLE for the add bubble, and INVISIBLE still keeps its
     * space. With an empty list or more than 25 items, the old chart is removed and nothing
     * replaces it.
     */
    fun addData(
        data: List<FilledCircle>, isControlling: Boolean = true
    ) {
        var pallocchioAdd: Pallocchio? = null
        // Pre-increment, so the value captured for the posted block equals the field right after
        // this call.
        val generation = ++dataGeneration
        // Keeps at most one chart child. For 6 to 25 items the new chart is added only once the
        // posted block runs, so the view stays empty until then.
        removeView(getChildAt(0))
        when (data.size) {
            1 -> {
                val binding =
                    BaseBubbleChart00Binding.bind(
                        LayoutInflater.from(context).inflate(
                            R.layout.base_bubble_chart_0_0, this, false
                        )
                    )
                binding.pallocchio1.setByFilledCircle(data[0])
                pallocchioAdd = binding.pallocchioAdd
                binding.motionLayout.setTransitionListener(transitionListener)
                addView(binding.root)
            }

            2 -> {
                val binding = BaseBubbleChart0Binding.bind(
                    LayoutInflater.from(context).inflate(
                        R.layout.base_bubble_chart_0, this, false
                    )
                )
                binding.pallocchio1.setByFilledCircle(data[0])
                binding.pallocchio2.setByFilledCircle(data[1])
                pallocchioAdd = binding.pallocchioAdd
                binding.motionLayout.setTransitionListener(transitionListener)
                addView(binding.root)
            }

            3 -> {
                val binding = BaseBubbleChartBinding.bind(
                    LayoutInflater.from(context).inflate(
                        R.layout.base_bubble_chart, this, false
                    )
                )
                binding.pallocchio1.setByFilledCircle(data[0])
                binding.pallocchio2.setByFilledCircle(data[1])
                binding.pallocchio3.setByFilledCircle(data[2])
                pallocchioAdd = binding.pallocchioAdd
                binding.motionLayout.setTransitionListener(transitionListener)
                addView(binding.root)
            }

            4 -> {
                val binding =
                    BubbleChart2Binding.bind(
                        LayoutInflater.from(context).inflate(
                            R.layout.bubble_chart_2, this, false
                        )
                    )
                binding.pallocchio1.setByFilledCircle(data[0])
                binding.pallocchio2.setByFilledCircle(data[1])
                binding.pallocchio3.setByFilledCircle(data[2])
                binding.pallocchio4.setByFilledCircle(data[3])
                pallocchioAdd = binding.pallocchioAdd
                binding.motionLayout.setTransitionListener(transitionListener)
                addView(binding.root)
            }

            5 -> {
                val binding = BubbleChart3Binding.bind(
                    LayoutInflater.from(context).inflate(
                        R.layout.bubble_chart_3, this, false
                    )
                )
                binding.pallocchio1.setByFilledCircle(data[0])
                binding.pallocchio2.setByFilledCircle(data[1])
                binding.pallocchio3.setByFilledCircle(data[2])
                binding.pallocchio4.setByFilledCircle(data[3])
                binding.pallocchio5.setByFilledCircle(data[4])
                pallocchioAdd = binding.pallocchioAdd
                binding.motionLayout.setTransitionListener(transitionListener)
                addView(binding.root)
            }

            in 6..25 -> {
                // Inflated at once but bound and filled only in the posted block.
                val layout = LayoutInflater.from(context).inflate(
                    R.layout.bubble_chart_4, this, false
                )
                post {
                    // If addData ran again before this block, the generations differ and this
                    // layout is dropped, so older data never lands on top of a newer chart.
                    if (generation != dataGeneration) return@post
                    val binding = BubbleChart4Binding.bind(layout)
                    // Shows the first four bubbles, then the remaining ones merged into a
                    // single "Altri" bubble, and the savings bubble (or the last one) at the end.
                    val savingIndex = data.indexOfFirst {
                        // Lowercasing makes "Risparmi" and "RISPARMI" match as well.
                        it.title?.lowercase() == "risparmi"
                    }.let {
                        // With no savings item, the last item takes the savings slot.
                        if (it == -1) data.size - 1 else it
                    }
                    // Example with 7 items and no savings item: savingIndex is 6 and temp holds
                    // items 0–5. reordered goes [s], then [0,1,2,3,s], then [0,1,2,3,Altri,s],
                    // where Altri merges items 4 and 5. Since data has at least 6 items, temp has
                    // at least 5, so temp[4] and subList(0, 4) are in range.
                    val reordered = mutableListOf<FilledCircle>()
                    val saving = data[savingIndex]
                    reordered.add(saving)
                    val temp = data.toMutableList()
                    temp.removeAt(savingIndex)
                    reordered.addAll(0, temp.subList(0, 4))
                    val remaining = temp.subList(4, temp.size)
                    // The copy keeps item 4's other fields, such as colors and icon. N in "Altri
                    // +N" counts the merged items, and the description is reset to a zero total.
                    var result = temp[4].copy(
                        description = "0 €",
                        title = "Altri +${temp.size - 4}",
                    )
                    // remaining starts at temp[4], so that item's own amount is part of the sum.
                    // Each pass parses the running total back from description and adds the item's
                    // parsed amount; a null description counts as 0.0.
                    remaining.forEach { filledCircle ->
                        val amount = (result.description?.toAmountDouble() ?: 0.0) + (filledCircle.description?.toAmountDouble() ?: 0.0)
                        result = result.copy(description = amount.formatCurrency())
                    }
                    // Index 4 places the merged bubble just before the savings bubble, which stays
                    // last.
                    reordered.add(4, result)
                    binding.pallocchio1.setByFilledCircle(reordered[0])
                    binding.pallocchio2.setByFilledCircle(reordered[1])
                    binding.pallocchio3.setByFilledCircle(reordered[2])
                    binding.pallocchio4.setByFilledCircle(reordered[3])
                    binding.pallocchio5.setByFilledCircle(reordered[4])
                    binding.pallocchio6.setByFilledCircle(reordered[5])
                    pallocchioAdd = binding.pallocchioAdd
                    binding.motionLayout.setTransitionListener(transitionListener)
                    addView(binding.root)
                    // For this branch the local is still null when the lines after the when run,
                    // so the add-bubble setup is repeated here, after binding.
                    pallocchioAdd?.setAddFilledCircle()
                    pallocchioAdd?.setVisibilityInMotionLayout(
                        if (isControlling) View.VISIBLE else View.INVISIBLE
                    )
                }
            }

        }
        // Reached with a bubble only for 1 to 5 items; other sizes leave pallocchioAdd null at
        // this point.
        pallocchioAdd?.setAddFilledCircle()
        pallocchioAdd?.setVisibilityInMotionLayout(
            if (isControlling) View.VISIBLE else View.INVISIBLE
        )
    }


    /**
     * Turns a bubble into the add button. The span covers 0 to 10, the whole ten-character text,
     * colored white in dark theme and blue otherwise. The context is cast to Activity, so a
     * non-Activity context throws here. The subtitle is cleared and a theme-matched drawable is
     * set as the background.
     */
    private fun Pallocchio.setAddFilledCircle(): Pallocchio {
        val spannable = SpannableString("+ aggiungi").apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        if ((context as Activity).isDarkTheme()) R.color.white else R.color.blue_app
                    )
                ),
                0,
                10,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        title = spannable
        subTitle = null
        setBackground(
            ContextCompat.getDrawable(
                context,
                if ((context as Activity).isDarkTheme()) R.drawable.buble_with_circle_bg_white else R.drawable.buble_with_circle_bg
            )
        )
        setOnClickListener {
            onAddClicked.invoke()
        }
        return this
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun Pallocchio.setByFilledCircle(filledCircle: FilledCircle): Pallocchio {
        title = filledCircle.title ?: ""
        foregroundColor = filledCircle.foregroundColor ?: "#FFFFFF"
        val descriptionIcon = filledCircle.descriptionIcon
        // An icon takes the place of the description: the subtitle is cleared and the icon is
        // tinted with the foreground color. Without an icon, the description becomes the subtitle
        // and any icon is removed.
        if (descriptionIcon != null) {
            subTitle = null
            setIcon(descriptionIcon, filledCircle.foregroundColor ?: "#FFFFFF")
        } else {
            subTitle = filledCircle.description ?: ""
            setIcon(null)
        }
        pallocchioBackground = filledCircle.backgroundColor ?: "#F5F4F7"
        // Only ACTION_UP counts, so the callback fires once per tap. Returning false leaves the
        // event unconsumed, so the view still gets its normal touch handling.
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                onPallocchioClicked.invoke(filledCircle)
            }
            false
        }
        return this
    }

    /**
     * Looks up the MotionLayout in the current chart; when no chart is shown, the lookup yields
     * null and nothing happens.
     */
    public fun rewindAnimation() {
        this.findViewById<MotionLayout?>(R.id.motionLayout)?.transitionToStart()
    }

    fun setOnAddClickListener(block: () -> Unit) {
        // Replaces the callback for the add bubble; the bubble's click listener reads the field at
        // click time.
        onAddClicked = block
    }

    fun setOnAnimationEndedListener(block: () -> Unit) {
        // Replaces the callback run after every completed transition.
        onAnimationEnded = block
    }

    fun setOnBubbleClickListener(block: (FilledCircle) -> Unit) {
        // Replaces the callback for bubble taps; touch listeners already attached pick up the new
        // block.
        onPallocchioClicked = block
    }
}

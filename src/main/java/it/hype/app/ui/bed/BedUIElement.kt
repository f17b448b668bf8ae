/*
 * Turns a BEDModel into an Android View by switching on its identifier, casting the model to the
 * matching subtype and either building a view in code or inflating a row from a binding. Cards
 * call this same function for each child, so nested models become nested views, and the same
 * customAction is handed down to every level. Horizontal containers do not recurse; they fold only
 * their icon and description children into a single row. Any identifier without a branch yields an
 * empty View.
 */
package it.hype.app.ui.bed

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.bottomsheet.LeftView
import it.hype.app.databinding.BonificoTypeRowBinding
import it.hype.app.databinding.GenericHypeRowBinding
import it.hype.app.util.browser
import it.hype.app.util.fromHtml
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.hypeColor
import it.hype.app.util.load
import it.hype.app.util.setFont
import it.hype.app.util.toDp
import it.hype.components.views.HypeTextView
import it.hype.core.model.util.parseHexColor
import it.hype.core.model.vo.bed.BEDIdentifierType
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.model.vo.bed.Card
import it.hype.core.model.vo.bed.Description
import it.hype.core.model.vo.bed.HorizontalContainer
import it.hype.core.model.vo.bed.Href
import it.hype.core.model.vo.bed.Icon
import it.hype.core.model.vo.bed.RichTextLink
import it.hype.core.model.vo.bed.RowV2
import it.hype.core.model.vo.bed.SplashAnimation
import it.hype.core.model.vo.bed.Value

/**
 * Each branch casts bedModel to the subtype that matches its identifier, so a model whose
 * identifier and class disagree throws ClassCastException. customAction does nothing by default
 * and is only invoked by rich text link rows, but cards pass it on to their children.
 */
fun convertBedModelToView(
    bedModel: BEDModel,
    activity: Activity,
    layoutInflater: LayoutInflater,
    customAction: (BEDModel) -> Unit = {},
): View = when (bedModel.identifier) {

    BEDIdentifierType.SPLASH_ANIMATION -> {
        with(bedModel as SplashAnimation) {
            ConstraintLayout(activity).apply {
                layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
                background = getHypeDrawable(R.drawable.background_white_rounded_corner)
                // When backgroundColor is null, the white rounded drawable is kept as it is;
                // otherwise the background is replaced by the result of hypeColor applied to it.
                backgroundColor?.let { background = background?.hypeColor(it) }

                addView(ImageView(activity).apply {
                    val image = this
                    // The image is full width and 35dp tall, and it is constrained to all four
                    // parent edges, so it sits vertically centred in the splash container.
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        35.toDp().toInt()
                    ).apply {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    image.load(imageUrl)
                })
            }
        }
    }

    BEDIdentifierType.DESCRIPTION -> {
        with(bedModel as Description) {
            HypeTextView(activity).apply {
                setText(description.fromHtml())
                setFont(font)
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
                // foregroundColor must be a valid colour such as "#FF0000".
                setTextColor(Color.parseColor(foregroundColor))
            }
        }
    }

    BEDIdentifierType.HREF -> {
        with(bedModel as Href) {
            HypeTextView(activity).apply {
                // The this@with qualifier picks the model's text, because a bare text inside apply
                // would resolve to the HypeTextView's own property.
                setText(this@with.text.fromHtml())
                setFont(font)
                setTextColor(Color.parseColor(foregroundColor))
                // When link is null, the view still receives the click, but the tap does nothing.
                setOnClickListener { link?.let { activity.browser(it) } }
            }
        }
    }

    BEDIdentifierType.CARD -> {
        with(bedModel as Card) {
            LinearLayout(activity).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
                setBackgroundResource(R.drawable.background_white_rounded_corner)
                orientation = LinearLayout.VERTICAL

                // Children are converted in list order and stacked vertically, so a card inside a
                // card produces nested LinearLayouts.
                list.forEach {
                    val viewToAdd = convertBedModelToView(
                        it,
                        activity,
                        layoutInflater,
                        customAction
                    )
                    addView(viewToAdd)
                }
            }
        }
    }

    BEDIdentifierType.HORIZONTAL_CONTAINER -> {
        with(bedModel as HorizontalContainer) {
            // Only ICON and DESCRIPTION children change the row, and every other identifier is
            // ignored. A later DESCRIPTION assigns title again over an earlier one.
            BonificoTypeRowBinding.inflate(layoutInflater).element.apply {
                titleHasMultipleLines()

                list.forEach {
                    when(it.identifier) {
                        BEDIdentifierType.ICON -> {
                            with(it as Icon) {
                                // The icon drawable is looked up from value and tinted with the
                                // parsed hex foregroundColor. Setting the right side to NONE
                                // leaves the row without a trailing element.
                                left(LeftView(value.getHypeDrawable(foregroundColor.parseHexColor())))
                                right(HypeRow.Type.NONE)
                            }
                        }

                        BEDIdentifierType.DESCRIPTION -> {
                            with(it as Description) {
                                title = description
                                subtitle = null
                                font?.let { titleFont(it) }
                                setSeparatorVisibility(false)
                                setMargin16(true)
                            }
                        }

                        else -> {}
                    }
                }
            }.apply {
                // The row is given a width that matches the parent and a height that wraps its
                // content, and it is constrained to every edge of its parent.
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
        }
    }

    BEDIdentifierType.RICH_TEXT_LINK -> {
        with(bedModel as RichTextLink) {
            GenericHypeRowBinding.inflate(layoutInflater).element.apply {
                titleHasMultipleLines()
                // The qualifier selects the model's title rather than the row's own title
                // property.
                title = this@with.title
                // The href text is shown in the trailing link slot. A null href leaves amount
                // null.
                right(
                    type = HypeRow.Type.LINK,
                    amount = href?.text
                )
                setMargin16(true)
                // Unlike HREF, tapping this row does not open a browser. It hands the RichTextLink
                // model to customAction instead.
                action = { customAction(this@with) }
            }
        }
    }

    BEDIdentifierType.ROW_V2 -> {
        with(bedModel as RowV2) {
            GenericHypeRowBinding.inflate(layoutInflater).element.apply {
                this@with.left?.let { left(it) }
                (center?.titleList?.getOrNull(0) as? Value)?.let {
                    title = it.value
                    it.foregroundColor?.takeIf { it.isNotBlank() }?.let { titleTextColor(it) }
                }
                (center?.descriptionList?.getOrNull(0) as? Value)?.let {
                    subtitle = it.value
                    it.foregroundColor?.takeIf { it.isNotBlank() }?.let { subtitleTextColor(it) }
                }
                rightBED(this@with.right)
                setMargin16(true)
                setSeparatorVisibility(false)
            }
        }
    }

    // Fallback
    else -> {
        // An empty View is returned so callers always receive something they can add.
        View(activity)
    }
}

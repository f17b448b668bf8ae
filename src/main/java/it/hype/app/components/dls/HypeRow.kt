/*
 * A ConstraintLayout compound row that inflates one of two layouts, binds its child views once,
 * and then offers calls that fill or hide a left image slot, a title and subtitle centre, a right
 * slot chosen by Type, a lower right area and a bottom banner. Data comes in two ways: XML
 * attributes read during init, or BED models passed to center, right, rightBottom, left and
 * setRow, which cast each model by its identifier and write into the matching view. Every child
 * reference is nullable and reached by safe calls, so a view that is missing from the inflated
 * layout turns the call that uses it into a no-op. When the row is built without an AttributeSet,
 * nothing is inflated and every call does nothing. Calls build on each other: right and left
 * mostly show views without hiding the ones an earlier call showed.
 */
package it.hype.app.components.dls

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.kyleduo.switchbutton.SwitchButton
import it.hype.app.R
import it.hype.app.components.dls.bottomsheet.LeftView
import it.hype.app.components.dls.bottomsheet.RightView
import it.hype.app.components.views.EnhancedSwitch
import it.hype.app.model.quickactions.QuickAction
import it.hype.app.mvp.statistics.HypeStatsBarView
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.load
import it.hype.app.util.setVisible
import it.hype.components.views.HypeTextView
import it.hype.core.model.util.parseHexColor
import it.hype.core.model.vo.bed.BEDIdentifierType
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.model.vo.bed.Button
import it.hype.core.model.vo.bed.CenterRow
import it.hype.core.model.vo.bed.FontStyle
import it.hype.core.model.vo.bed.Icon
import it.hype.core.model.vo.bed.IconView
import it.hype.core.model.vo.bed.RightRow
import it.hype.core.model.vo.bed.Row
import it.hype.core.model.vo.bed.Value
import it.hype.core.model.vo.movement.IdentifierType
import it.hype.core.model.vo.movement.Left

class HypeRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The setter always makes the accounted check icon visible and swaps it between the executed
     * and pending drawables; it never touches checkBox.
     */
    var isChecked: Boolean = false
        set(value) {
            field = value
            checkAccounted?.setVisible(true)
            checkAccounted?.setImageDrawable(
                if (field) getHypeDrawable(R.drawable.icon_small_executed)
                else getHypeDrawable(R.drawable.icon_small_pending)
            )
        }
    /**
     * Child views are looked up in init; each stays null until then, and stays null for good when
     * the chosen layout lacks that id.
     */
    private var bottomTitle: HypeTextView? = null
    private var bottomLeftIcon: ImageView? = null
    private var bottomView: LinearLayoutCompat? = null
    private var hypeRowBottomLayout: HypeRowBottomBanner? = null
    private var row: ConstraintLayout? = null
    private var marginLayout: ConstraintLayout? = null
    private var titleTV: HypeTextView? = null
    private var subtitleIV: ImageView? = null
    private var subtitleTV: HypeTextView? = null
    private var leftView: ImageView? = null
    private var leftViewCenter: ImageView? = null
    private var separator: View? = null
    private var icon: ImageView? = null
    private var switch: EnhancedSwitch? = null
    private var link: HypeTextView? = null
    private var amount: HypeTextView? = null
    private var status: LinearLayoutCompat? = null
    private var iconText: LinearLayoutCompat? = null
    private var statusText: HypeTextView? = null
    private var statusImage: ImageView? = null
    private var iconTextText: HypeTextView? = null
    private var iconTextImage: ImageView? = null
    /**
     * Shared by isChecked and rightBottom, which both change its visibility and image, so the last
     * of them called decides what shows.
     */
    private var checkAccounted: ImageView? = null
    /**
     * Public so callers can reach the checkbox that left shows in place of the left image when
     * isChecked is true.
     */
    var checkBox: CheckBox? = null
    private var incoming: HypeTextView? = null
    private var rightDescriptionValue: HypeTextView? = null
    /**
     * Made visible by left only when showRightColoredPoint is true and the row is not in checkbox
     * mode.
     */
    private var circleLeftColored: ImageView? = null
    private var dateText: HypeTextView? = null
    /**
     * Bound only in the progress layout; in the normal layout setProgressBar and hideProgress
     * leave it untouched.
     */
    private var progressBar: HypeStatsBarView? = null
    /**
     * The setter hands the listener straight to the switch; assigning null removes the switch's
     * listener.
     */
    var actionSwitch: CompoundButton.OnCheckedChangeListener? = null
        set(value) {
            switch?.setOnCheckedChangeListener(value)
        }
    var action: ((View) -> Unit)? = null
        set(value) {
            // Wraps the lambda as the row's click listener, and null clears it;
            // checkBoxClickListener also sets the row's listener, so whichever is called last
            // wins.
            row?.setOnClickListener(if (value != null) View.OnClickListener { value(it) } else null)
        }
    var actionRightIcon: ((View) -> Unit)? = null
        set(value) {
            // Same wrapping as action, but on the right-side icon, so a tap there is separate from
            // a tap on the row.
            icon?.setOnClickListener(
                if (value != null) View.OnClickListener { value(it) } else null
            )
        }
    var subtitle: String? = null
        set(value) {
            // A null value only hides the subtitle view; a non-null value is stored, shown and
            // written as plain text.
            subtitleTV?.setVisible(value != null)

            if (value != null) {
                field = value

                subtitleTV?.setVisible(true)
                subtitleTV?.text = field
            }
        }
    /**
     * Writes to the same view as subtitle, so the one assigned last is what the row displays.
     */
    var subtitleSpan: Spanned? = null
        set(value) {
            subtitleTV?.setVisible(value != null)

            if (value != null) {
                field = value

                subtitleTV?.setVisible(true)
                subtitleTV?.text = field
            }
        }
    /**
     * Reads the text view rather than the field. If the view is unbound, the stored field is read.
     */
    var title: CharSequence? = null
        get() = titleTV?.text?.toString() ?: field
        set(value) {
            // Null is stored as an empty string, so the title view never receives null text.
            field = value ?: ""
            titleTV?.text = field
        }
    /**
     * Null is stored but ignored; true or false is passed on to setMargin16.
     */
    var margin16: Boolean? = null
        set(value) {
            field = value
            margin16?.let {
                setMargin16(it)
            }
        }

    /**
     * The code of each entry matches the integer of the typeRow XML attribute read in init.
     */
    enum class Type(private val code: Int) {
        NONE(0),
        ICON(1),
        SWITCH(2),
        LINK(3),
        AMOUNT(4),
        STATUS(5),
        DROP_DOWN(6),
        TEXT_ICON(7),
        ICON_TEXT(8),
        INCOMING(9),
        TEXTBLACK(10);

        companion object {
            /**
             * Unknown codes fall back to NONE: Type(4) gives AMOUNT, while Type(42) gives NONE.
             */
            operator fun invoke(value: Int) = values().firstOrNull { it.code == value } ?: NONE

            /**
             * Null or empty gives NONE, any list of two or more gives TEXT_ICON whatever it holds,
             * and a single entry gives ICON only when it is IconType.ICON.
             */
            fun toRowType(types: List<IdentifierType>?) =
                when {
                    types.isNullOrEmpty() -> NONE
                    types.size > 1 -> TEXT_ICON
                    types[0] == IdentifierType.ICON -> ICON
                    else -> NONE
                }
        }
    }

    init {
        // Everything below depends on attrs, so a row built in code with no AttributeSet keeps
        // every child null.
        attrs?.let {
            // The TypedArray is recycled at the end of this block, so every attribute must be read
            // before that.
            val ta = context.obtainStyledAttributes(attrs, R.styleable.HypeRow)
            val isProgress = ta.getBoolean(R.styleable.HypeRow_progress, false)

            // The progress flag picks the layout; passing this as root attaches the inflated
            // children directly to the row.
            inflate(
                context,
                if (isProgress) R.layout.dls_hype_row_pogress else R.layout.dls_hype_row,
                this
            )
            bottomTitle = findViewById(R.id.hypeRowBottomBannerTitle)
            bottomLeftIcon = findViewById(R.id.hypeRowBottomBannerIcon)
            bottomView = findViewById(R.id.hype_row_bottom_banner)
            hypeRowBottomLayout = findViewById(R.id.hypeRowBottomBanner)
            row = findViewById(R.id.row)
            marginLayout = findViewById(R.id.margin24)
            // Assigned after marginLayout is bound so the setter can apply it; the default true
            // removes the side margins.
            margin16 = ta.getBoolean(R.styleable.HypeRow_margin16, true)
            titleTV = findViewById(R.id.title)
            // Assigned after titleTV is bound so the setter writes into the view; a missing
            // attribute gives an empty title.
            title = ta.getString(R.styleable.HypeRow_titleText) ?: ""
            subtitleIV = findViewById(R.id.subtitleImage)
            subtitleTV = findViewById(R.id.subtitle)
            subtitle = ta.getString(R.styleable.HypeRow_subtitleText)
            leftView = findViewById(R.id.iconLeft)
            leftViewCenter = findViewById(R.id.iconLeftCenter)

            // The left icon is applied only when iconLeft is set; iconLeftStyle becomes its
            // background, and a tint of 0 counts as no tint.
            ta.getDrawable(R.styleable.HypeRow_iconLeft)?.let { drawable ->
                ta.getDrawable(R.styleable.HypeRow_iconLeftStyle).let {
                    val tint = ta.getColor(R.styleable.HypeRow_iconLeftTintColor, 0)
                    if (tint != 0) drawable.setTint(tint)
                    left(drawable, backgroundDrawable = it)
                }
            }

            separator = findViewById(R.id.separator)
            // The separator is hidden unless the attribute asks for it.
            setSeparatorVisibility(ta.getBoolean(R.styleable.HypeRow_separator, false))

            // Only the normal layout has the right-side slots, so only this branch binds them and
            // applies typeRow.
            if (!isProgress) {
                icon = findViewById(R.id.icon)
                switch = findViewById(R.id.switchS)
                link = findViewById(R.id.link)
                amount = findViewById(R.id.amount)
                status = findViewById(R.id.status)
                iconText = findViewById(R.id.icon_text)
                statusText = findViewById(R.id.status_text)
                statusImage = findViewById(R.id.status_image)
                iconTextText = findViewById(R.id.icon_text_text)
                iconTextImage = findViewById(R.id.icon_text_image)
                checkAccounted = findViewById(R.id.check_accounted)
                checkBox = findViewById(R.id.checkbox)
                incoming = findViewById(R.id.incoming)
                rightDescriptionValue = findViewById(R.id.percentage)
                circleLeftColored = findViewById(R.id.leftColoredPoint)
                dateText = findViewById(R.id.date_movement)

                // A missing typeRow reads as 0, which maps to NONE and hides every right-side
                // slot.
                Type(ta.getInt(R.styleable.HypeRow_typeRow, 0)).let { type ->
                    right(
                        type,
                        right = ta.getDrawable(R.styleable.HypeRow_iconRight),
                        amount = ta.getString(R.styleable.HypeRow_amount)
                    )
                }
            } else {
                // The progress layout binds just the amount, the progress bar and the percentage
                // text.
                amount = findViewById(R.id.amount)
                progressBar = findViewById(R.id.progressBar)
                rightDescriptionValue = findViewById(R.id.percentage)
            }
            ta.recycle()
        }
    }

    /**
     * A null style leaves the view unchanged; otherwise typeface and text size both come from the
     * FontStyle's get() result, and assigning textSize uses scaled pixels.
     */
    private fun setFont(view: HypeTextView, style: FontStyle?) {
        style?.let {
            view.typeface = it.get().font
            view.textSize = it.get().size.toFloat()
        }
    }

    /**
     * Steps run in a fixed order and later ones overwrite earlier ones: padding, background
     * resource, background drawable, drawable, then resImg, then a URL load that uses the drawable
     * as its placeholder.
     */
    private fun setImage(
        image: ImageView?,
        drawable: Drawable?,
        resImg: Int?,
        background: Int? = null,
        imageURL: String?,
        backgroundDrawable: Drawable? = null,
        padding: Int = 0,
        style: Int? = null
    ) {
        // Padding is set first because a successful URL load later resets it to zero so the loaded
        // picture fills the view.
        image?.setPadding(padding, padding, padding, padding)

        background?.let {
            image?.setBackgroundResource(it)
        }

        backgroundDrawable?.let {
            image?.background = backgroundDrawable
        }
        drawable?.let {
            style?.let {
                // style 20 shows the drawable in the small left icon instead
                if (style == 20) {
                    image?.setVisible(false)
                    findViewById<ImageView>(R.id.iconLeftSmall).run {
                        setImageDrawable(drawable)
                        visibility = VISIBLE
                    }
                }
            } ?: run {
                image?.setImageDrawable(drawable)
            }
        }

        resImg?.let {
            image?.setImageResource(it)
        }

        imageURL?.let {
            // An empty URL is skipped, so the drawable or resource set above stays visible.
            if (imageURL.isNotEmpty()) {
                image?.load(
                    imgUrl = imageURL,
                    isCirclePicture = true,
                    placeholder = drawable,
                    onLoadSuccess = { image?.setPadding(0, 0, 0, 0) }
                )
            }
        }
    }

    /**
     * Shows the status slot as image only, hiding its text, with the drawable themed by the
     * blueAppIcon attribute.
     */
    fun setIconRightBlue(iconBlue: Int) {
        status?.setVisible(true)
        statusImage?.setVisible(true)
        statusText?.setVisible(false)
        statusImage?.setImageDrawable(
            getHypeDrawable(iconBlue, R.attr.blueAppIcon, context)
        )
    }

    @SuppressLint("SetTextI18n")
    fun setProgressBar(progress: Int, color: String) {
        progressBar?.progress = progress
        progressBar?.setBackgroundColor(Color.parseColor(color))
    }

    fun isCheckboxChecked(): Boolean {
        // Reports false when the layout has no checkbox.
        return checkBox?.isChecked ?: false
    }

    fun check(check: Boolean) {
        checkBox?.isChecked = check
    }

    /**
     * Installs listeners on both the checkbox and the whole row; a row tap first flips the
     * checkbox, then reports its new state, and it replaces any listener set through action.
     */
    fun checkBoxClickListener(
        listener: ((isChecked: Boolean) -> Unit)? = null
    ) {
        checkBox?.setOnClickListener {
            listener?.invoke(checkBox?.isChecked ?: false)
        }
        row?.setOnClickListener {
            checkBox?.run {
                isChecked = !isChecked
            }
            listener?.invoke(checkBox?.isChecked ?: false)
        }
    }

    fun setOnSwitchClickListener(action: (Boolean) -> Unit) {
        // Reads isChecked inside the click listener, after the switch has already toggled, so the
        // callback gets the new state.
        switch?.setOnClickListener { action(switch?.isChecked ?: false) }
    }

    fun setStatusSwitch(checked: Boolean) {
        // Applies only when the switch is a SwitchButton and this row itself, not the switch, is
        // visible; otherwise the call does nothing.
        if (switch is SwitchButton && visibility == VISIBLE) {
            switch?.setChecked(checked)
        }
    }

    fun isSwitchChecked(): Boolean {
        return switch?.isChecked ?: false
    }

    fun setSwitchDisabled(disabled: Boolean) {
        switch?.isEnabled = !disabled
    }

    /**
     * The argument is a theme attribute, resolved against this view's context rather than used as
     * a colour.
     */
    fun linkTextColor(@AttrRes color: Int) {
        link?.setTextColor(getColorFromAttr(color, context))
    }

    fun setSeparatorVisibility(visibility: Boolean) {
        separator?.setVisible(visibility)
    }

    /**
     * Null leaves the colour unchanged; the string goes through parseHexColor before
     * Color.parseColor.
     */
    fun subtitleTextColor(color: String?) {
        color?.let {
            subtitleTV?.setTextColor(Color.parseColor(it.parseHexColor()))
        }
    }

    fun subtitleHasMultipleLines() {
        subtitleTV?.run {
            isSingleLine = false
            // Clears single-line mode and allows up to 100 lines.
            maxLines = 100
        }
    }

    fun subtitleIsSelectable() {
        subtitleTV?.setTextIsSelectable(true)
    }

    /** Colours the text of the status slot, as subtitleTextColor does for the subtitle. */
    fun setStatusTextColor(color: String?) {
        color?.let {
            statusText?.setTextColor(Color.parseColor(it.parseHexColor()))
        }
    }

    fun titleTextColor(color: String?) {
        color?.let {
            titleTV?.setTextColor(Color.parseColor(it.parseHexColor()))
        }
    }

    fun titleHas2Lines() {
        titleTV?.run {
            isSingleLine = false
            maxLines = 2
        }
    }

    fun titleHasMultipleLines() {
        titleTV?.run {
            isSingleLine = false
            maxLines = 100
        }
    }

    fun titleFont(font: FontStyle) {
        titleTV?.let {
            setFont(it, font)
        }
    }

    /**
     * Descriptions feed the subtitle and titles feed the title; if a list has several VALUE
     * entries, each overwrites the last, so the final one shows. Each cast relies on the
     * identifier matching the model's class and throws ClassCastException otherwise.
     */
    fun center(centerRow: CenterRow) {
        centerRow.descriptionList?.forEach {
            when (it.identifier) {
                BEDIdentifierType.VALUE -> {
                    it as Value
                    subtitle = it.value
                    subtitleTV?.let { view -> setFont(view, it.font) }
                    it.imageUrl?.let { imageUrl ->
                        if (imageUrl.isNotBlank() && imageUrl.isNotEmpty() && imageUrl != "default") {
                            subtitleIV?.setVisible(true)
                            subtitleIV?.load(imageUrl)
                        }
                    }
                }
                BEDIdentifierType.ICONVIEW -> {
                    it as IconView
                    // The literal "default" is skipped, leaving the subtitle image unchanged.
                    if (it.imageURL != "default") {
                        subtitleIV?.setVisible(true)
                        subtitleIV?.load(it.imageURL)
                    }
                }
                else -> Unit
            }
        }
        centerRow.titleList?.forEach {
            when (it.identifier) {
                BEDIdentifierType.VALUE -> {
                    it as Value
                    title = it.value
                    titleTV?.let { view -> setFont(view, it.font) }
                }
                else -> Unit
            }
        }
    }

    /**
     * Entries are handled in list order and can undo each other: INFO_DA_CONTABILIZZARE hides the
     * check icon and shows the date text, while a later ICON shows the check icon again.
     */
    fun rightBottom(list: List<BEDModel>) {
        list.forEach {
            when (it.identifier) {
                BEDIdentifierType.INFO_DA_CONTABILIZZARE -> {
                    it as Value
                    checkAccounted?.setVisible(false)
                    dateText?.run {
                        setVisible(true)
                        text = it.value
                    }
                }
                BEDIdentifierType.ICON -> {
                    it as Icon
                    checkAccounted?.run {
                        setVisible(true)
                        this.setImageDrawable(
                            getHypeDrawable(it.value, R.attr.stoneLightIcon, this@HypeRow.context)
                        )
                    }
                }
                BEDIdentifierType.VALUE -> {
                    it as Value
                    rightDescriptionValue?.run {
                        visibility = VISIBLE
                        text = it.value
                        it.foregroundColor?.let { color -> setTextColor(Color.parseColor(color.parseHexColor())) }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * True removes the left and right margins; false sets both to margin_movimenti. The edited
     * params are assigned back so the layout is requested again.
     */
    fun setMargin16(margin16: Boolean) {
        marginLayout?.let {
            (it.layoutParams as ViewGroup.MarginLayoutParams)
                .apply {
                    leftMargin = if (margin16) 0 else it.resources.getDimensionPixelSize(
                        R.dimen.margin_movimenti
                    )
                    rightMargin = if (margin16) 0 else it.resources.getDimensionPixelSize(
                        R.dimen.margin_movimenti
                    )
                }
                .also { params -> it.layoutParams = params }
        }
    }

    /**
     * Maps a LeftView onto the detailed left call; a null isCheckVisible counts as false. The
     * margin is applied to leftView's padding afterwards, replacing the default padding set
     * inside, and runs even when view is null.
     */
    fun left(view: LeftView?, margin: Int = resources.getDimensionPixelSize(R.dimen.ic_tiny), style: Int? = null) {
        view?.let {
            left(
                drawable = it.drawable,
                resImg = it.resource,
                background = it.background,
                imageURL = it.url,
                backgroundDrawable = it.backgroundDrawable,
                isChecked = it.isCheckVisible == true,
                style = style
            )
        }
        leftView?.setPadding(margin, margin, margin, margin)
    }

    /**
     * isSRAlternative picks the centred left image instead of the regular one, and all image work
     * goes to the chosen view. isChecked then swaps the regular image for the checkbox.
     */
    fun left(
        drawable: Drawable? = null,
        resImg: Int? = null,
        background: Int? = null,
        imageURL: String? = null,
        backgroundDrawable: Drawable? = null,
        isChecked: Boolean = false,
        padding: Int = resources.getDimensionPixelSize(R.dimen.ic_tiny),
        style: Int? = null,
        showRightColoredPoint: Boolean = false,
        isSRAlternative: Boolean = false
    ) {
        leftView?.setVisible(!isSRAlternative)
        leftViewCenter?.setVisible(isSRAlternative)

        setImage(
            image = if (isSRAlternative) leftViewCenter else leftView,
            drawable = drawable,
            resImg = resImg,
            background = background,
            imageURL = imageURL,
            backgroundDrawable = backgroundDrawable,
            padding = padding,
            style = style
        )

        // The coloured point only appears outside checkbox mode.
        circleLeftColored?.setVisible(showRightColoredPoint && !isChecked)
        leftView?.setVisible(!isChecked)
        checkBox?.setVisible(isChecked)
    }

    /**
     * A null model becomes two empty lists, so neither half changes; titles go to right and
     * descriptions to rightBottom.
     */
    fun rightBED(bed: RightRow?) {
        right(bed?.titleList ?: listOf())
        rightBottom(bed?.descriptionList ?: listOf())
    }

    /**
     * Hides the bar and its percentage text; in the normal layout only the percentage is bound, so
     * only it is hidden.
     */
    fun hideProgress() {
        progressBar?.setVisible(false)
        rightDescriptionValue?.setVisible(false)
    }

    /**
     * Reads the subtitle's visibility at call time, so call this after the subtitle is set; true
     * is passed when the subtitle is not visible.
     */
    fun bottomBanner(
        drawable: Drawable? = null,
        bottomBannerText: String,
        textColor: String? = null,
        margin: Int = resources.getDimensionPixelSize(R.dimen.dp_8),
        action: (() -> Unit)? = null
    ) {
        hypeRowBottomLayout?.setVisible(true)
        hypeRowBottomLayout?.initBanner(drawable, bottomBannerText, textColor, margin, subtitleTV?.visibility != View.VISIBLE, action)
    }

    /**
     * Takes icon, title and colour from the QuickAction and leaves the banner's own defaults for
     * the other arguments.
     */
    fun bottomBanner(quickAction: QuickAction, action: (() -> Unit)?) {
        hypeRowBottomLayout?.setVisible(true)
        hypeRowBottomLayout?.initBanner(quickAction.icon, quickAction.title, quickAction.colorInt, onClick = action)
    }

    /**
     * Hides both the outer bottom container and the banner inside it.
     */
    fun hideBottomBanner() {
        bottomView?.setVisible(false)
        hypeRowBottomLayout?.setVisible(false)
    }

    /**
     * Passes the RightView's resource, drawable and amount, with no colours.
     */
    fun right(rightView: RightView) {
        right(rightView.type, rightView.resource, rightView.drawable, rightView.amount)
    }

    /**
     * Shows the chosen slot but, except for NONE, hides no others, apart from AMOUNT and TEXTBLACK
     * hiding the icon. To switch a row from one type to another, call with NONE first. Where both
     * resImg and right are given, the drawable is set second and wins.
     */
    fun right(
        type: Type,
        resImg: Int? = null,
        right: Drawable? = null,
        amount: String? = null,
        @AttrRes colorText: Int? = null,
        statusImageColor: String? = null
    ) {
        when (type) {
            Type.ICON -> {
                icon?.setVisible(true)
                resImg?.let { icon?.setImageResource(it) }
                right?.let { icon?.setImageDrawable(it) }
            }
            Type.SWITCH -> {
                switch?.setVisible(true)
            }
            Type.LINK -> {
                link?.setVisible(true)
                // In LINK mode, the amount argument is used as the link text.
                amount?.let {
                    link?.text = it
                }
            }
            Type.AMOUNT -> {
                icon?.setVisible(false)
                this.amount?.setVisible(true)
                amount?.let {
                    this.amount?.text = it
                }
                colorText?.let {
                    this.amount?.setTextColor(getColorFromAttr(it, context))
                }
            }
            Type.TEXTBLACK -> {
                icon?.setVisible(false)
                this.amount?.setVisible(true)
                amount?.let { this.amount?.text = it }
            }
            Type.STATUS -> {
                status?.setVisible(true)
            }
            Type.DROP_DOWN -> {
                icon?.setVisible(true)
                icon?.setImageResource(R.drawable.icon_arrow_open)
            }
            Type.TEXT_ICON -> {
                status?.setVisible(true)
                resImg?.let { statusImage?.setImageResource(it) }
                right?.let { statusImage?.setImageDrawable(it) }
                colorText?.let {
                    statusText?.setTextColor(getColorFromAttr(it, context))
                }
                // Applied after colorText, so it wins when both are given; unlike the other colour
                // strings it is not passed through parseHexColor.
                statusImageColor?.let { statusText?.setTextColor(Color.parseColor(it)) }
                amount?.let { statusText?.text = it }
            }
            Type.ICON_TEXT -> {
                iconText?.setVisible(true)
                resImg?.let { iconTextImage?.setImageResource(it) }
                right?.let { iconTextImage?.setImageDrawable(it) }
                iconTextText?.setTextColor(
                    getColorFromAttr(R.attr.blueAppText, context)
                )
                amount?.let {
                    iconTextText?.text = it
                }
            }
            Type.NONE -> {
                icon?.setVisible(false)
                switch?.setVisible(false)
                link?.setVisible(false)
                this.amount?.setVisible(false)
                status?.setVisible(false)
                iconText?.setVisible(false)
            }
            // INCOMING also recolours the title with the stoneLightText attribute.
            Type.INCOMING -> {
                incoming?.setVisible(true)
                titleTV?.setTextColor(
                    getColorFromAttr(R.attr.stoneLightText, context)
                )
            }
        }
    }

    /**
     * BUTTON and VALUE both write the link text, so the last such entry in the list is shown.
     */
    fun right(list: List<BEDModel>) {
        list.forEach {
            when (it.identifier) {
                BEDIdentifierType.BUTTON -> {
                    it as Button
                    link?.run {
                        setVisible(true)
                        text = it.title
                    }
                }
                BEDIdentifierType.ICON -> {
                    it as Icon
                    icon?.run {
                        setVisible(true)
                        // The image is built from the Icon model's value and foreground colour.
                        setImageDrawable(getHypeDrawable(it.value, it.foregroundColor.parseHexColor()))
                    }
                }
                BEDIdentifierType.VALUE -> {
                    it as Value
                    link?.run {
                        setVisible(true)
                        text = it.value
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * This overload reads BED models per type; unlike the Type-only overload, every type not
     * listed hides all right-side slots, the same as NONE.
     */
    fun right(type: Type, list: List<BEDModel>) {
        when (type) {
            Type.ICON -> {
                icon?.setVisible(true)
                // Each model that yields a drawable replaces the previous one, so the last such
                // model decides the icon.
                list.forEach { model ->
                    val drawable = when (model) {
                        is Value -> {
                            // A Value with no foreground colour falls back to the fixed colour
                            // string written here.
                            getHypeDrawable(
                                model.value,
                                model.foregroundColor?.parseHexColor() ?: "#6D7791"
                            )
                        }
                        is Icon -> {
                            getHypeDrawable(
                                model.value,
                                model.foregroundColor.parseHexColor()
                            )
                        }
                        is IconView -> {
                            getHypeDrawable(
                                model.value,
                                model.foregroundColor.parseHexColor()
                            )
                        }
                        else -> null
                    }
                    drawable?.let { icon?.setImageDrawable(it) }
                }
            }
            // Every entry must be a Value or the cast throws. Values are trimmed and joined by
            // single spaces with none after the last: ["10", "€"] gives "10 €".
            Type.AMOUNT -> {
                status?.setVisible(false)
                amount?.setVisible(true)

                SpannableStringBuilder().also { builder ->
                    list.forEachIndexed { index, model ->

                        model as Value

                        // Only the last entry lacks the trailing space, so a "€" is matched by the
                        // equality check below only when it is the last entry.
                        val text =
                            if (index == list.size - 1) model.value.trim()
                            else "${model.value.trim()} "

                        val span = SpannableString.valueOf(text)

                        // highlight the parts in the Hype Plus color, including a "€" that follows one
                        if (
                            model.foregroundColor == "#5A75FF" ||
                            (index >= 1 && text == "€" && (list[index - 1] as Value)
                                .foregroundColor == "#5A75FF")
                        ) {
                            // The colour spans the whole piece, including its trailing space.
                            span.setSpan(
                                ForegroundColorSpan(Color.parseColor("#5A75FF")),
                                0,
                                span.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }

                        builder.append(span)
                    }
                }.also {
                    amount?.text = it
                }
            }
            // The list must be non-empty, with a Value first and an IconView last: first() throws
            // on an empty list and the casts throw on other types.
            Type.STATUS,
            Type.TEXT_ICON -> {
                status?.setVisible(true)
                amount?.setVisible(false)

                statusText?.apply {
                    SpannableStringBuilder().also { builder ->
                        list.first().also { (it as Value).run {
                            // The builder is new, so length minus size covers exactly the appended
                            // value; spans are limited to that range.
                            val size = value.length

                            builder.append(value)
                            foregroundColor?.let { color ->
                                builder.setSpan(
                                    ForegroundColorSpan(Color.parseColor(color.parseHexColor())),
                                    builder.length - size,
                                    builder.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }

                            // AbsoluteSizeSpan is created with dip set to true, so the font size
                            // is read as dp; the typeface is applied by a separate
                            // CustomTypefaceSpan.
                            font?.let { font ->
                                builder
                                    .setSpan(
                                        AbsoluteSizeSpan(font.get().size, true),
                                        builder.length - size,
                                        builder.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                builder
                                    .setSpan(
                                        CustomTypefaceSpan(font.get().font),
                                        builder.length - size,
                                        builder.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                            }
                        } }
                    }.also {
                        text = it
                    }
                }

                (list.last() as IconView).also { icon ->
                    statusImage?.apply {
                        setImageDrawable(
                            getHypeDrawable(
                                icon.value,
                                icon.foregroundColor.parseHexColor()
                            )
                        )
                    }
                }
            }
            // Hides every right-side slot, leaving them ready for the next call.
            Type.NONE -> {
                icon?.setVisible(false)
                switch?.setVisible(false)
                link?.setVisible(false)
                amount?.setVisible(false)
                status?.setVisible(false)
                iconText?.setVisible(false)
            }
            else -> {
                icon?.setVisible(false)
                switch?.setVisible(false)
                link?.setVisible(false)
                amount?.setVisible(false)
                status?.setVisible(false)
                iconText?.setVisible(false)
            }
        }
    }

    /**
     * Only the first entry is used, and an empty list changes nothing. For an IconView, a
     * four-character value becomes a tinted drawable; a longer value is loaded as a URL when
     * imageURL is null; a shorter one gives neither. A Value supplies only its URL.
     */
    fun left(left: List<BEDModel>) {
        left.getOrNull(0)?.let {
            when (it) {
                is IconView -> {
                    left(
                        drawable = if (it.value.length == 4) {
                            getHypeDrawable(it.value, it.foregroundColor.parseHexColor())
                        } else null,
                        backgroundDrawable = ContextCompat.getDrawable(
                            context,
                            R.drawable.circle_spyro_alpha_20
                        ),
                        imageURL = it.imageURL ?: if (it.value.length > 4) it.value else null
                    )
                }
                is Value -> {
                    left(imageURL = it.imageUrl)
                }
                else -> Unit
            }
        }
    }

    /**
     * Draws the value with spyro_blue over the circular background and loads imageUrl over it when
     * present.
     */
    fun left(left: it.hype.core.model.vo.Left) {
        left(
            drawable = getHypeDrawable(left.value, R.color.spyro_blue),
            backgroundDrawable = ContextCompat.getDrawable(
                context,
                R.drawable.circle_spyro_alpha_20
            ),
            imageURL = left.imageUrl
        )
    }

    /**
     * Same mapping as the overload above, for the movement model's Left.
     */
    fun left(left: Left) {
        left(
            drawable = getHypeDrawable(left.value, R.color.spyro_blue),
            backgroundDrawable = ContextCompat.getDrawable(
                context,
                R.drawable.circle_spyro_alpha_20
            ),
            imageURL = left.imageUrl
        )
    }

    /**
     * Shows a BED row: title in its font, description as subtitle, left and right models. When the
     * row's action carries a link, a tap opens it through the navigation of [fragment].
     */
    fun setRow(row: Row, fragment: Fragment) {
        // Title, subtitle, font, left and right are applied in that order, so the row's font is
        // set after the title text.
        title = row.title
        subtitle = row.description
        row.font?.let { titleFont(it) }
        row.left?.let { left(it) }
        row.right?.let { right(it) }
        // A blank or missing parameter makes action null, which clears any previous row listener;
        // runCatching swallows failures such as no NavController or no matching deep-link
        // destination.
        action = row.action?.parameter?.takeIf { it.isNotBlank() }?.let { link ->
            { _: View -> runCatching { fragment.findNavController().navigate(Uri.parse(link)) } }
        }
    }
}

/** The row of the BED screens: the same view as [HypeRow]. */
typealias HypeRowView = HypeRow

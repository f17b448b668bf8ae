/*
 * A compound detail row that inflates its layout only when XML attributes are supplied, caches the
 * child views in nullable fields, and then applies the initial title, note, margin, separator and
 * right-hand content from those attributes. Afterwards callers drive the row through the public
 * properties and through right(), tags() and progress(), each of which reveals one panel of the
 * layout. Every view access is null-safe, so a row built without attributes ignores these calls
 * instead of failing.
 */
package it.hype.app.components.dls

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.adapters.genericadapter.Injector
import it.hype.app.components.views.EnhancedSwitch
import it.hype.app.util.HypePicassoDownloader
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.load
import it.hype.app.util.setVisible
import it.hype.components.views.HypeTextView

@StabilityInferred(parameters = 0)
class HypeDetailRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Built lazily on first access, which happens in init when the tag list is wired up; each
     * String item fills the tag_row text.
     */
    private val adapterTag: GenericHypeAdapter<Any> by lazy {
        GenericHypeAdapter.createGenericAdapter().register(
            R.layout.tag_row,
            String::class.java
        ) { d: Any, injector: Injector ->
            injector
                .text(R.id.tag_row, d as String)
        }
    }

    var title: String? = null
        set(value) {
            // Null is stored as an empty string, so the getter never returns null once set.
            field = value ?: ""
            titleTV?.setText(field)
        }
    var note: String? = null
        set(value) {
            noteTV?.let {
                // Visibility follows the incoming value before the null-to-empty conversion, so
                // null hides the note while an empty string keeps it shown.
                it.setVisible(value != null)
            }
            field = value ?: ""
            noteTV?.setText(field)
        }
    var action: ((View) -> Unit)? = null
        set(value) {
            // The lambda is wrapped in a click listener on the row; a null value passes null to
            // setOnClickListener. The property's own field is not written, so reading it gives
            // null.
            row?.setOnClickListener(value?.let { function ->
                View.OnClickListener { function(it) }
            })
        }
    var actionSwitch: CompoundButton.OnCheckedChangeListener? = null
        set(value) {
            switch?.setOnCheckedChangeListener(value)
        }
    var margin16: Boolean? = null
        set(value) {
            field = value
            // Only true changes anything: both side margins become dp_16, while false or null
            // leaves the current margins as they are.
            if (value == true) {
                marginLayout?.let {
                    (it.layoutParams as ViewGroup.MarginLayoutParams).run {
                        leftMargin =
                            it.resources.getDimension(R.dimen.dp_16).toInt()
                        rightMargin =
                            it.resources.getDimension(R.dimen.dp_16).toInt()
                        it.layoutParams = this
                    }
                }
            }
        }

    private var row: ConstraintLayout? = null
    private var marginLayout: ConstraintLayout? = null
    private var titleTV: HypeTextView? = null
    private var separator: View? = null
    fun setSeparatorVisibility(value: Boolean) {
        separator?.setVisible(value)
    }

    private var standard: HypeTextView? = null
    private var switch: EnhancedSwitch? = null
    private var link: HypeTextView? = null
    private var state: LinearLayout? = null
    private var stateMovement: LinearLayout? = null
    private var linkIcon: LinearLayout? = null
    private var attachment: LinearLayout? = null
    private var noteTV: HypeTextView? = null
    private var imageText: LinearLayout? = null
    private var avanzamentoPanel: ConstraintLayout? = null
    private var percentage: HypeTextView? = null
    private var progressBar: ProgressBar? = null
    private var listTag: RecyclerView? = null

    fun setRowVisible(value: Boolean) {
        marginLayout?.setVisible(value)
    }

    fun setStatusSwitch(value: Boolean) {
        // The checked state is pushed only while this row itself is VISIBLE; calls made while it
        // is hidden are dropped.
        if (switch != null && this.visibility == View.VISIBLE) {
            switch?.isChecked = value
        }
    }

    fun isSwitchChecked(): Boolean {
        // Reports false when no switch was inflated.
        return switch?.isChecked ?: false
    }

    fun setSwitchDisabled(isDisabled: Boolean) {
        // Inverts the flag, so true disables the switch.
        switch?.isEnabled = isDisabled.not()
    }

    fun right(
        type: Type,
        visibility: Int? = null,
        drawable: Drawable? = null,
        text: String? = null,
        statusPayment: Boolean? = null,
        imageUrl: String? = null,
        iconName: String? = null
    ) {
        // Each branch only shows its own panel and never hides the panels opened by earlier calls.
        // NONE falls to else, which hides only the standard text.
        when (type) {
            Type.STANDARD -> {
                standard?.setVisible(true)
                // A null text keeps whatever text the view already has.
                text?.let { standard?.setText(it) }
            }
            Type.SWITCH -> {
                switch?.setVisible(true)
            }
            Type.LINK -> {
                link?.setVisible(true)
                text?.let { link?.setText(it) }
            }
            Type.STATEMOVEMENT -> {
                stateMovement?.setVisible(true)
                findViewById<HypeTextView>(R.id.textStateMovement)?.text =
                    text ?: context.getString(R.string.in_attesa_contab)
                findViewById<ImageView>(R.id.imageStateMovement)?.setImageDrawable(
                    when {
                        // iconName takes priority over statusPayment; for example iconName=null
                        // with statusPayment=true gives the executed icon, while statusPayment
                        // null or false gives the pending one. All three are tinted with
                        // blueAppIcon.
                        iconName != null -> getHypeDrawable(iconName, R.attr.blueAppIcon, context)
                        statusPayment == true -> getHypeDrawable(
                            R.drawable.icon_small_executed,
                            R.attr.blueAppIcon,
                            context
                        )
                        else -> getHypeDrawable(
                            R.drawable.icon_small_pending,
                            R.attr.blueAppIcon,
                            context
                        )
                    }
                )
            }
            Type.STATE -> {
                state?.setVisible(true)
                text?.let { findViewById<HypeTextView>(R.id.textState)?.setText(it) }
                // The visibility argument is used here as an image resource id. When drawable is
                // also given, it is applied afterwards and replaces that image.
                visibility?.let { findViewById<ImageView>(R.id.imageState)?.setImageResource(it) }
                drawable?.let {
                    findViewById<ImageView>(R.id.imageState)?.setImageDrawable(
                        it
                    )
                }
            }
            Type.LINKICON -> {
                linkIcon?.setVisible(true)
                // The text view is made visible only when text is supplied.
                text?.let {
                    findViewById<HypeTextView>(R.id.textLinkIcon)?.let { view ->
                        view.setText(it)
                        view.visibility = View.VISIBLE
                    }
                }
                // As in STATE, a resource id set via visibility is replaced when a drawable is
                // also passed.
                visibility?.let {
                    findViewById<ImageView>(R.id.imageLinkIcon)?.setImageResource(
                        it
                    )
                }
                drawable?.let {
                    findViewById<ImageView>(R.id.imageLinkIcon)?.setImageDrawable(
                        it
                    )
                }
            }
            Type.ATTACHMENT -> {
                attachment?.setVisible(true)
                text?.let {
                    // The counter badge is shown only when text is given; otherwise its visibility
                    // is left unchanged.
                    findViewById<View>(R.id.attachment_counter).setVisible(true)
                    findViewById<HypeTextView>(R.id.counter)?.text = it
                }
                // One Picasso instance is shared by all rows.
                attachmentPicasso(context)
                    .load(Uri.parse(imageUrl ?: ""))
                    .into(findViewById<ImageView>(R.id.counterImage))
            }
            Type.IMAGE_TEXT -> {
                imageText?.visibility = View.VISIBLE
                // The image is shown and loaded only when text is non-null, so an imageUrl without
                // text is ignored.
                text?.let {
                    val imageView = findViewById<ImageView>(R.id.image_text_image).apply {
                        setVisible(true)
                    }
                    imageView.load(imageUrl)
                    findViewById<HypeTextView>(R.id.image_text_text)?.text = it
                }
            }
            else -> {
                standard?.setVisible(false)
            }
        }
    }

    fun tags(it: List<String>? = null) {
        // Hidden for both null and an empty list.
        listTag?.setVisible(
            !(it == null || it.isEmpty())
        )
        // Null leaves the adapter's previous data in place, even though the list is hidden.
        it?.let {
            adapterTag.updateData(it)
        }
    }

    fun progress(
        current: Int,
        limit: Int,
        percentage: Int,
        progressValue: String
    ) {
        avanzamentoPanel?.setVisible(true)
        this.percentage?.text = progressValue
        // The bar is looked up again by id instead of through the cached progressBar field. With
        // limit=200 and percentage=50, the bar fills a quarter, because percentage is applied as
        // raw progress against max=limit.
        findViewById<ProgressBar>(R.id.progressBar).apply {
            max = limit
            progressDrawable =
                ContextCompat.getDrawable(context, R.drawable.background_progress_bar)
            progress = percentage
        }
    }

    private companion object {
        @Volatile
        private var sharedPicasso: Picasso? = null

        fun attachmentPicasso(context: Context): Picasso =
            sharedPicasso ?: synchronized(this) {
                // The application context is used so the shared instance does not keep the first
                // row's context.
                sharedPicasso ?: Picasso.Builder(context.applicationContext)
                    .downloader(HypePicassoDownloader()).build()
                    .also { sharedPicasso = it }
            }
    }

    /**
     * The codes are matched against the integer read from the rightType XML attribute.
     */
    enum class Type(private val code: Int) {
        STANDARD(0),
        SWITCH(1),
        LINK(2),
        STATE(3),
        STATEMOVEMENT(4),
        LINKICON(5),
        NONE(6),
        ATTACHMENT(7),
        IMAGE_TEXT(8);

        companion object {
            /**
             * Any unknown code maps to STANDARD, for example 42 gives STANDARD.
             */
            operator fun invoke(code: Int): Type =
                values().find { it.code == code } ?: STANDARD
        }
    }

    init {
        // Without attributes nothing is inflated, so every cached view stays null.
        if (attrs != null) {
            val typedArray: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.HypeRowDetail)
            // The layout must be inflated before any findViewById call below, and each view must
            // be cached before its matching property is assigned, because the setters only reach
            // views that are already cached.
            inflate(context, R.layout.dls_hype_row_detail, this)
            row = findViewById(R.id.row)
            marginLayout = findViewById(R.id.margin24)
            // A missing attribute defaults to true, so the 16dp margins apply unless XML sets
            // margin16 to false.
            margin16 = typedArray.getBoolean(R.styleable.HypeRowDetail_margin16, true)
            titleTV = findViewById(R.id.title)
            title = typedArray.getString(R.styleable.HypeRowDetail_title).orEmpty()
            separator = findViewById(R.id.separator)
            setSeparatorVisibility(
                typedArray.getBoolean(
                    R.styleable.HypeRowDetail_showSeparator,
                    false
                )
            )
            standard = findViewById(R.id.standard)
            switch = findViewById(R.id.switchS)
            link = findViewById(R.id.link)
            state = findViewById(R.id.state)
            stateMovement = findViewById(R.id.state_movement)
            linkIcon = findViewById(R.id.link_icon)
            attachment = findViewById(R.id.attachment)
            noteTV = findViewById(R.id.note)
            imageText = findViewById(R.id.image_text)
            note = typedArray.getString(R.styleable.HypeRowDetail_note)
            avanzamentoPanel = findViewById(R.id.progress_panel)
            percentage = findViewById(R.id.percentage)
            progressBar = findViewById(R.id.progressBar)
            // The flexbox manager wraps tags from the start edge; accessing adapterTag here
            // creates the adapter.
            listTag = (findViewById<RecyclerView>(R.id.list_tag))
                .apply {
                    layoutManager = FlexboxLayoutManager(context).apply {
                        justifyContent = JustifyContent.FLEX_START
                        alignItems = AlignItems.FLEX_START
                    }
                    adapter = adapterTag
                }
            // A missing rightType reads as 0, which is STANDARD; the icon and text attributes may
            // be null.
            right(
                type = Type(typedArray.getInt(R.styleable.HypeRowDetail_rightType, 0)),
                drawable = typedArray.getDrawable(R.styleable.HypeRowDetail_rightIcon),
                text = typedArray.getString(R.styleable.HypeRowDetail_rightText)
            )

            // Recycled only after the last attribute read above.
            typedArray.recycle()
        }
    }
}

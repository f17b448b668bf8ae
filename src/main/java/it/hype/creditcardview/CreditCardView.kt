package it.hype.creditcardview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * A payment card: circuit logo, name, number, expiry date and badge on the front; CVV and PIN on
 * the back. A flippable card turns to the back with [flip]. The PIN is never held here: the eye
 * button reports the requested state to [setShowPinClickListener] and the caller answers with
 * [showPin] or [hidePin].
 */
class CreditCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** How the number is shown; the values follow the cardNumberFormat attribute. */
    enum class NumberFormat { ALL_DIGITS, MASKED_ALL, MASKED_ALL_BUT_LAST_FOUR, ONLY_LAST_FOUR, FIRST_FOUR_AND_LAST_FOUR }

    private val cardLogo: ImageView
    private val cardName: TextView
    private val cardNumber: TextView
    private val expiryDate: TextView
    private val validTill: TextView
    private val badge: TextView
    private val businessHeading: TextView
    private val expired: View
    private val cvvPinPanel: View
    private val cvvTitle: TextView
    private val cvvNumber: TextView
    private val pinPanel: View
    private val pinTitle: TextView
    private val pin: TextView
    private val showPinButton: ImageView

    private var number = ""
    private var type = CardType.AUTO
    private var numberFormat = NumberFormat.ALL_DIGITS
    private var flippable = false
    private var showingBack = false
    private var pinShown = false
    private var putPin = true
    private var putValidTill = true
    private var dateShown = true
    private var frontBackground: Drawable? = background
    private var backBackground: Drawable? = null
    private var pinOpenDrawable: Drawable? = null
    private var pinCloseDrawable: Drawable? = null
    private var showPinListener: ((Boolean) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.creditcardview, this, true)
        cardLogo = findViewById(R.id.card_logo)
        cardName = findViewById(R.id.card_name)
        cardNumber = findViewById(R.id.card_number)
        expiryDate = findViewById(R.id.expiry_date)
        validTill = findViewById(R.id.valid_till)
        badge = findViewById(R.id.badge)
        businessHeading = findViewById(R.id.business_heading)
        expired = findViewById(R.id.expired)
        cvvPinPanel = findViewById(R.id.cvv_pin_panel)
        cvvTitle = findViewById(R.id.cvv_title)
        cvvNumber = findViewById(R.id.cvv_number_back)
        pinPanel = findViewById(R.id.pinPanel)
        pinTitle = findViewById(R.id.pin_back_title)
        pin = findViewById(R.id.pin_back)
        showPinButton = findViewById(R.id.show_pin_button)

        val a = context.obtainStyledAttributes(attrs, R.styleable.CreditCardView, defStyleAttr, 0)
        try {
            numberFormat = NumberFormat.values()[a.getInt(R.styleable.CreditCardView_cardNumberFormat, 0)]
            flippable = a.getBoolean(R.styleable.CreditCardView_isFlippable, false)
            putPin = a.getBoolean(R.styleable.CreditCardView_putPin, true)
            cvvNumber.setVisible(a.getBoolean(R.styleable.CreditCardView_putCvv, true))
            putValidTill = a.getBoolean(R.styleable.CreditCardView_putValidTill, true)
            validTill.setVisible(putValidTill)
            backBackground = a.getDrawable(R.styleable.CreditCardView_cardBackBackground)
                ?: ContextCompat.getDrawable(context, R.drawable.cardbackground_canvas)
            a.getColorStateList(R.styleable.CreditCardView_cardTextColor)?.let { color ->
                listOf(cardName, cardNumber, expiryDate, validTill, cvvTitle, cvvNumber, pinTitle, pin)
                    .forEach { it.setTextColor(color) }
            }
            a.getString(R.styleable.CreditCardView_cardName)?.let { setCardName(it) }
            a.getString(R.styleable.CreditCardView_cardNumber)?.let { setCardNumber(it) }
            a.getString(R.styleable.CreditCardView_expiryDate)?.let { setExpiryDate(it) }
            a.getString(R.styleable.CreditCardView_cvv)?.let { setCvvNumber(it) }
            setExpired(a.getBoolean(R.styleable.CreditCardView_isExpired, false))
        } finally {
            a.recycle()
        }
        pinPanel.setVisible(putPin)
        hidePin()
        showPinButton.setOnClickListener {
            pinShown = !pinShown
            showPinListener?.invoke(pinShown)
        }
        showFrontView()
    }

    fun setCardName(name: String) {
        cardName.text = name
    }

    /** Spaces in [number] are ignored; it is shown in groups of four, as [numberFormat] says. */
    fun setCardNumber(number: String) {
        this.number = number.replace(" ", "")
        cardNumber.text = formatNumber(this.number, numberFormat)
        updateLogo()
    }

    fun setCardNumberHint(hint: String) {
        cardNumber.hint = hint
    }

    fun setCvvNumber(cvv: String) {
        cvvNumber.text = cvv
    }

    /** A new date undoes [hideDateTill] from the next time the front is shown. */
    fun setExpiryDate(date: String) {
        dateShown = true
        expiryDate.text = date
    }

    fun hideDateTill() {
        dateShown = false
        expiryDate.setVisible(false)
        validTill.setVisible(false)
    }

    fun setExpired(isExpired: Boolean) {
        expired.setVisible(isExpired)
    }

    fun setCardType(type: CardType) {
        this.type = type
        updateLogo()
    }

    fun setIsFlippable(isFlippable: Boolean) {
        flippable = isFlippable
    }

    /** A virtual business card has no physical PIN, so its back shows no PIN panel. */
    fun setIsBusinessCardVirtual(isVirtual: Boolean) {
        pinPanel.setVisible(putPin && !isVirtual)
    }

    /** An empty heading hides it. */
    fun setBusinessHeading(heading: String) {
        businessHeading.text = heading
        businessHeading.setVisible(heading.isNotEmpty() && !showingBack)
    }

    /** A null or blank badge hides it. */
    fun setBadge(text: String?) {
        badge.text = text
        badge.setVisible(!text.isNullOrBlank() && !showingBack)
    }

    fun setCardNameTextColor(color: Int) = cardName.setTextColor(color)

    fun setCardNumberTextColor(color: Int) = cardNumber.setTextColor(color)

    fun setExpiryDateTextColor(color: Int) = expiryDate.setTextColor(color)

    fun setMValidTillTextColor(color: Int) = validTill.setTextColor(color)

    fun setCardCVVTextColor(color: Int) {
        cvvTitle.setTextColor(color)
        cvvNumber.setTextColor(color)
    }

    fun setCardPinTextColor(color: Int) {
        pinTitle.setTextColor(color)
        pin.setTextColor(color)
    }

    /** Takes effect with [setInitialBackground], or when the card turns back to its front. */
    fun setCardFrontBackgroundDrawable(drawable: Drawable?) {
        frontBackground = drawable
    }

    fun setCardBackBackgroundDrawable(drawable: Drawable) {
        backBackground = drawable
        if (showingBack) background = drawable
    }

    /** Shows the background of the side in view. */
    fun setInitialBackground() {
        background = if (showingBack) backBackground else frontBackground
    }

    fun setShowPinDrawables(showDrawable: Drawable?, hideDrawable: Drawable?) {
        pinOpenDrawable = showDrawable
        pinCloseDrawable = hideDrawable
        switchPinDrawable(pinShown)
    }

    /** The listener gets true when the user asks to see the PIN, false when to hide it. */
    fun setShowPinClickListener(listener: (Boolean) -> Unit) {
        showPinListener = listener
    }

    /** While the PIN is shown the button offers to hide it. */
    fun switchPinDrawable(isVisible: Boolean) {
        showPinButton.setImageDrawable(if (isVisible) pinCloseDrawable else pinOpenDrawable)
    }

    fun showPin(pinNumber: String) {
        pinShown = true
        pin.text = pinNumber
    }

    fun hidePin() {
        pinShown = false
        pin.setText(R.string.pin_not_showed)
    }

    /** Turns a flippable card to its other side, rotating it when [animate] is true. */
    fun flip(animate: Boolean = false) {
        if (!flippable) return
        if (!animate) {
            showSide(!showingBack)
            return
        }
        animate().rotationY(90f).setDuration(FLIP_DURATION / 2).withEndAction {
            showSide(!showingBack)
            rotationY = -90f
            animate().rotationY(0f).setDuration(FLIP_DURATION / 2).start()
        }.start()
    }

    fun showFrontView() = showSide(back = false)

    fun hideBackView() {
        cvvPinPanel.setVisible(false)
    }

    private fun showSide(back: Boolean) {
        showingBack = back
        listOf(cardLogo, cardName, cardNumber).forEach { it.setVisible(!back) }
        expiryDate.setVisible(!back && dateShown)
        validTill.setVisible(!back && dateShown && putValidTill)
        businessHeading.setVisible(!back && businessHeading.text.isNotEmpty())
        badge.setVisible(!back && !badge.text.isNullOrBlank())
        cvvPinPanel.setVisible(back)
        setInitialBackground()
    }

    private fun updateLogo() {
        val shown = if (type == CardType.AUTO) CardType.typeMatcher(number) else type
        when (shown) {
            CardType.VISA -> cardLogo.setImageResource(R.drawable.ic_visa)
            CardType.MASTERCARD -> cardLogo.setImageResource(R.drawable.ic_mastercard)
            else -> cardLogo.setImageDrawable(null)
        }
    }

    private fun View.setVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        private const val FLIP_DURATION = 400L
        private const val MASK = '*'

        /**
         * Groups the characters of [number] by four, masking digits as [format] says:
         * "4111111111111111" gives "4111 1111 1111 1111", or "**** **** **** 1111" when masked
         * but the last four. Characters already masked in [number] stay as they are.
         */
        fun formatNumber(number: String, format: NumberFormat): String {
            val last = number.length - 4
            val shown = when (format) {
                NumberFormat.ALL_DIGITS -> number
                NumberFormat.MASKED_ALL -> mask(number) { true }
                NumberFormat.MASKED_ALL_BUT_LAST_FOUR -> mask(number) { it < last }
                NumberFormat.ONLY_LAST_FOUR -> number.takeLast(4)
                NumberFormat.FIRST_FOUR_AND_LAST_FOUR -> mask(number) { it in 4 until last }
            }
            return shown.chunked(4).joinToString(" ")
        }

        private fun mask(number: String, masked: (Int) -> Boolean): String =
            number.mapIndexed { i, c -> if (c.isDigit() && masked(i)) MASK else c }.joinToString("")
    }
}

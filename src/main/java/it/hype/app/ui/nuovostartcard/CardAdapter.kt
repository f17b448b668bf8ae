/*
 * Shows payment cards in a RecyclerView, each as a CreditCardView inflated from one layout.
 * onBindViewHolder sets text colours, centring margins, text, click and flip handlers, then loads
 * the front and back images from files through Picasso. A load result is dropped if the holder has
 * since been bound to another card. viewsCards maps positions to the views bound there, so
 * flipCard, showFrontView, nascondiCvv and nascondiPan act only on bound views. The CVV and PAN
 * methods touch only position 0.
 */
package it.hype.app.ui.nuovostartcard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import it.hype.app.R
import it.hype.app.util.isBusinessFlavor
import it.hype.app.util.setMargins
import it.hype.app.util.toDp
import it.hype.core.model.util.getScreenWidth
import it.hype.core.model.vo.nuovostartcard.CardGraphicType
import it.hype.core.model.vo.nuovostartcard.CardStatus
import it.hype.core.model.vo.nuovostartcard.CardToInflate
import it.hype.core.model.vo.nuovostartcard.TypeTextColor
import it.hype.creditcardview.CreditCardView
import java.io.File

/**
 * The stored context is not read here; binding always uses the card view's own context.
 */
@StabilityInferred(parameters = 0)
class CardAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps the view type from onCreateViewHolder, but binding finds the card view by id and never
     * reads this field.
     */
    @StabilityInferred(parameters = 0)
    class CardViewHolder(val type: Int, itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Read when a long click happens, so a listener set after binding still applies. While null,
     * long clicks are still consumed.
     */
    private var onLongClickListener: (() -> Unit)? = null

    /**
     * List order gives the adapter positions; position 0 is the card whose CVV and PAN can be
     * revealed.
     */
    internal val cards = mutableListOf<CardToInflate>()
    /**
     * Keyed by adapter position. A position keeps the view most recently bound to it, and a view
     * is kept under one position only.
     */
    private val viewsCards = mutableMapOf<Int, CreditCardView>()
    /** Picasso holds a Target only weakly, so each image file's pending target is kept here. */
    private val imageTargets = mutableMapOf<File, Target>()

    /**
     * Picasso delivers its callbacks on the main thread. Each target is stored under its file,
     * replacing any earlier target for the same file.
     */
    private fun loadImage(file: File, onFailed: () -> Unit, onLoaded: (Bitmap) -> Unit) {
        Picasso.get()
            .load(file)
            .into(object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    // A null bitmap runs neither callback, so the view keeps its current
                    // background.
                    bitmap?.let { onLoaded(it) }
                }

                override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
                    onFailed()
                }

                // No placeholder is shown; the old background stays until the load ends.
                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
            }.also { imageTargets[file] = it })
    }

    /**
     * Flips every view still keyed in viewsCards, including ones that are bound but scrolled off
     * screen.
     */
    fun flipCard() {
        viewsCards.values.forEach {
            it.flip(true)
        }
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun getItemViewType(position: Int): Int {
        // Both types inflate the same layout; the value only separates flippable cards from the
        // rest.
        return if (cards[position].flippable) 1 else 2
    }

    /**
     * Does nothing if no view is bound at position 0. The hidden form is the same "***" that
     * binding writes, so a rebind hides a revealed CVV again.
     */
    fun nascondiCvv(show: Boolean, cvv: String) {
        if (show) viewsCards[0]?.setCvvNumber(cvv)
        else viewsCards[0]?.setCvvNumber("***")
    }

    /**
     * A rebind resets the number to panPartiallyMasked, not to the maskedPan given here.
     */
    fun nascondiPan(show: Boolean, cardNumber: String, maskedPan: String) {
        if (show) viewsCards[0]?.setCardNumber(cardNumber)
        else viewsCards[0]?.setCardNumber(maskedPan)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val carta = cards[position]
        val bindingLayout = holder.itemView.findViewById<CreditCardView>(R.id.card)

        // The card now shown, so an image load still pending for an earlier card is ignored.
        holder.itemView.setTag(R.id.card, carta)
        // Removing by value first drops the view's old key. Example: a view bound at 0 and rebound
        // at 5 loses key 0, so nascondiCvv stops changing card 5.
        viewsCards.values.remove(bindingLayout)
        viewsCards[position] = bindingLayout

        if (isBusinessFlavor()) {
            // Business cards count as virtual while VIRTUAL or PHYSICAL_REQUESTED.
            bindingLayout.setIsBusinessCardVirtual(carta.card.cardStatus == CardStatus.VIRTUAL || carta.card.cardStatus == CardStatus.PHYSICAL_REQUESTED)

        }

        // DARK sets grey_purple and DARK_WOLF sets grey_mid on all six text fields. Any other
        // value sets no colour, so the view keeps its layout colours or those from its previous
        // binding.
        if (carta.textColor == TypeTextColor.DARK) {
            bindingLayout.setCardNameTextColor(
                ContextCompat.getColor(
                    bindingLayout.context,
                    R.color.grey_purple
                )
            )
            bindingLayout.setCardNumberTextColor(
                ContextCompat.getColor(
                    bindingLayout.context,
                    R.color.grey_purple
                )
            )
            bindingLayout.setExpiryDateTextColor(
                ContextCompat.getColor(
                    bindingLayout.context,
                    R.color.grey_purple
                )
            )
            bindingLayout.setCardCVVTextColor(
                ContextCompat.getColor(
                    bindingLayout.context,
                    R.color.grey_purple
                )
            )
            bindingLayout.setCardPinTextColor(
                ContextCompat.getColor(
                    bindingLayout.context,
                    R.color.grey_purple
                )
            )
            bindingLayout.setMValidTillTextColor(
                ContextCompat.getColor(
                    bindingLayout.context,
                    R.color.grey_purple
                )
            )
        }
        if (carta.textColor == TypeTextColor.DARK_WOLF) {
            bindingLayout.setCardNameTextColor(
                ContextCompat.getColor(
                    bindingLayout.context,
                    R.color.grey_mid
                )
            )
            bindingLayout.setCardNumberTextColor(
                ContextCompat.getColor(
                    bindingLayout.context,
                    R.color.grey_mid
                )
            )
            bindingLayout.setExpiryDateTextColor(
                ContextCompat.getColor(
                    bindingLayout.context,
                    R.color.grey_mid
                )
            )
            bindingLayout.setCardCVVTextColor(
                ContextCompat.getColor(
                    bindingLayout.context,
                    R.color.grey_mid
                )
            )
            bindingLayout.setCardPinTextColor(
                ContextCompat.getColor(
                    bindingLayout.context,
                    R.color.grey_mid
                )
            )
            bindingLayout.setMValidTillTextColor(
                ContextCompat.getColor(
                    bindingLayout.context,
                    R.color.grey_mid
                )
            )
        }

        // Runs after the textColor branches, so START_STONE overrides them. Name, number, expiry
        // and valid-till become white; CVV and PIN become stone.
        when(carta.card.cardGraphic) {
            CardGraphicType.START_STONE -> {
                bindingLayout.setCardNameTextColor(
                    ContextCompat.getColor(
                        bindingLayout.context,
                        R.color.white
                    )
                )
                bindingLayout.setCardNumberTextColor(
                    ContextCompat.getColor(
                        bindingLayout.context,
                        R.color.white
                    )
                )
                bindingLayout.setExpiryDateTextColor(
                    ContextCompat.getColor(
                        bindingLayout.context,
                        R.color.white
                    )
                )
                bindingLayout.setMValidTillTextColor(
                    ContextCompat.getColor(
                        bindingLayout.context,
                        R.color.white
                    )
                )
                bindingLayout.setCardCVVTextColor(
                    ContextCompat.getColor(
                        bindingLayout.context,
                        R.color.stone
                    )
                )
                bindingLayout.setCardPinTextColor(
                    ContextCompat.getColor(
                        bindingLayout.context,
                        R.color.stone
                    )
                )
            }
            else -> {}
        }

        // Example: with a screen width of 1080 and a toDp result of 858 for 286, the margin is
        // (1080 - 858) / 2 = 111.
        val width = bindingLayout.context.getScreenWidth()
        val widthCard = 286.toDp()
        // Side margin that centres the card horizontally on screen
        val marginRlative = (width - widthCard) / 2

        // The first card puts the centring margin in the third argument and 8dp in the fourth;
        // every other card swaps them.
        if (position == 0) {
            bindingLayout.setMargins(null, null, marginRlative.toInt(), 8.toDp().toInt(), null)
        } else {
            bindingLayout.setMargins(null, null, 8.toDp().toInt(), marginRlative.toInt(), null)
        }

        bindingLayout.setBadge(carta.badge)
        if (isBusinessFlavor()) {
            // Business cards show a fixed heading and a blank name; others show no heading and the
            // card's name.
            bindingLayout.setBusinessHeading("BUSINESS")
            bindingLayout.setCardName("")
        } else {
            bindingLayout.setBusinessHeading("")
            bindingLayout.setCardName(carta.showedName)
        }
        // Each bind rewrites the masked number and the "***" CVV, so values revealed earlier do
        // not survive recycling.
        bindingLayout.setCardNumber(carta.panPartiallyMasked)
        bindingLayout.setCardNumberHint("")
        bindingLayout.setCvvNumber("***")
        bindingLayout.setExpiryDate(carta.expirationDate)
        // isBlank already covers the empty string, so a blank date hides the valid-till label.
        if (carta.expirationDate.isBlank() || carta.expirationDate.isEmpty()) {
            bindingLayout.hideDateTill()
        }

        bindingLayout.setIsFlippable(carta.flippable)
        // Each tap flips with the animation argument true; the flippable flag is passed to the
        // view just before.
        bindingLayout.setOnClickListener {
            bindingLayout.flip(true)
        }
        bindingLayout.setOnLongClickListener {
            onLongClickListener?.invoke()
            // Returning true consumes the long click, so no plain click follows it.
            return@setOnLongClickListener true
        }
        // With no front file, no load starts and the front background from an earlier binding
        // stays.
        carta.frontFile?.let {
            loadImage(
                it,
                {
                    // Identity check against the tag set above: if fast scrolling rebinds the
                    // holder before the file loads, this late result is ignored.
                    if (holder.itemView.getTag(R.id.card) !== carta) return@loadImage
                    bindingLayout.setCardFrontBackgroundDrawable(
                        ContextCompat.getDrawable(bindingLayout.context, R.drawable.card_background_alabaster)
                    )
                    // Both outcomes call setInitialBackground after setting the front drawable.
                    bindingLayout.setInitialBackground()
                },
                {
                    if (holder.itemView.getTag(R.id.card) !== carta) return@loadImage
                    bindingLayout.setCardFrontBackgroundDrawable(
                        BitmapDrawable(bindingLayout.context.resources, it)
                    )
                    bindingLayout.setInitialBackground()
                })
        }
        // The back side has the same tag check, but there is no setInitialBackground call. On
        // failure it is set only if the drawable resolves.
        carta.backFile?.let {
            loadImage(it, {
                if (holder.itemView.getTag(R.id.card) !== carta) return@loadImage
                ContextCompat.getDrawable(
                    bindingLayout.context,
                    R.drawable.card_background_alabaster
                )?.let { drawable ->
                    bindingLayout.setCardBackBackgroundDrawable(
                        drawable
                    )
                }
            }, {
                if (holder.itemView.getTag(R.id.card) !== carta) return@loadImage
                bindingLayout.setCardBackBackgroundDrawable(BitmapDrawable(bindingLayout.context.resources, it))
            })
        }
    }

    /**
     * The same layout serves both view types; viewType only reaches the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_view_fragment_nuovo_start, parent, false)
        return CardViewHolder(viewType, view)
    }

    /**
     * Replaces any earlier listener for all cards, including those already bound.
     */
    fun setOnLongClickListener(onClick: () -> Unit) {
        this.onLongClickListener = onClick
    }

    /**
     * Hides the back before showing the front on every tracked view, flipped or not.
     */
    fun showFrontView() {
        viewsCards.values.forEach {
            it.hideBackView()
            it.showFrontView()
        }
    }

}

/*
 * Binds each CardToInflate in cards to a CreditCardView inside a RecyclerView item. Binding sets
 * colours, text, tap and long-press gestures, front and back images loaded with Picasso, and a
 * show-PIN toggle that fetches the PIN on demand. Item views are recycled, so per-view state lives
 * in maps keyed by view or position. viewsCards lets flipCard and showFrontView reach bound views,
 * imageTargets cancels image loads left from an earlier binding, and pinRequests lets hiding the
 * PIN cancel its request. Every PIN request also joins one CompositeDisposable held by the
 * adapter.
 */
package it.hype.app.mvp.card

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.rahatarmanahmed.cpv.CircularProgressView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import it.hype.app.R
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.isBusinessFlavor
import it.hype.app.util.plusAssign
import it.hype.app.util.setVisible
import it.hype.core.model.vo.card.CardGraphicType
import it.hype.core.model.vo.card.CardStatus
import it.hype.core.model.vo.card.CardToInflate
import it.hype.core.model.vo.card.TypeTextColor
import it.hype.core.oldcore.multihypeservices.UserCardServices
import it.hype.creditcardview.CreditCardView

class CardAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Indexed by adapter position; getItemCount, getItemViewType and onBindViewHolder all read it
     * by that index.
     */
    internal val cards: MutableList<CardToInflate> = mutableListOf()
    /**
     * Keyed by adapter position. A view bound at a new position moves to that position's entry,
     * so each view is kept once.
     */
    private val viewsCards: MutableMap<Int, CreditCardView> = mutableMapOf()
    private val disposable = CompositeDisposable()
    /**
     * For each view, the front and back Picasso targets of its latest binding. Picasso keeps
     * targets only weakly, so this map keeps them alive until the view is bound again.
     */
    private val imageTargets: MutableMap<CreditCardView, List<Target>> = mutableMapOf()
    /**
     * For each view, the PIN request started by its last show click, so a hide click on that same
     * view can cancel it.
     */
    private val pinRequests: MutableMap<CreditCardView, Disposable> = mutableMapOf()

    /**
     * The card's PIN, asked (encrypted) of the server on each subscription, delivered on the main
     * thread.
     */
    private val pinRxFunction: Single<String>
        get() = UserCardServices.getPin().singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Acts on every view ever registered in viewsCards. Entries leave the map only when their view
     * is rebound elsewhere, so views scrolled off screen are flipped too.
     */
    fun flipCard() {
        viewsCards.values.forEach { card -> card.flip() }
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun getItemViewType(position: Int): Int {
        // 1 for flippable cards, 2 for the others
        return if (cards[position].flippable) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val inflate = cards[position]
        val cardLoader = holder.itemView.findViewById<FrameLayout>(R.id.card_loader)
        val progressView = holder.itemView.findViewById<CircularProgressView>(R.id.progress_view)
        val cardView = holder.itemView.findViewById<CreditCardView>(R.id.card)
        // Without this removal a recycled view would sit under two positions, and flipCard would
        // flip it twice, leaving it where it started.
        viewsCards.values.remove(cardView)
        viewsCards[position] = cardView

        if (isBusinessFlavor()) {
            cardView.setIsBusinessCardVirtual(inflate.card.cardStatus == CardStatus.VIRTUAL || inflate.card.cardStatus == CardStatus.PHYSICAL_REQUESTED)
        }
        // Runs before the graphic check below, so a START_STONE card ends with white name, number
        // and dates and stone CVV and PIN, even when textColor is DARK.
        if (inflate.textColor == TypeTextColor.DARK) {
            cardView.setCardNameTextColor(ContextCompat.getColor(cardView.context, R.color.grey_purple))
            cardView.setCardNumberTextColor(ContextCompat.getColor(cardView.context, R.color.grey_purple))
            cardView.setExpiryDateTextColor(ContextCompat.getColor(cardView.context, R.color.grey_purple))
            cardView.setCardCVVTextColor(ContextCompat.getColor(cardView.context, R.color.grey_purple))
            cardView.setCardPinTextColor(ContextCompat.getColor(cardView.context, R.color.grey_purple))
            cardView.setMValidTillTextColor(ContextCompat.getColor(cardView.context, R.color.grey_purple))
        }
        when(inflate.card.cardGraphic){
            CardGraphicType.START_STONE -> {
                cardView.setCardNameTextColor(ContextCompat.getColor(cardView.context, R.color.white))
                cardView.setCardNumberTextColor(ContextCompat.getColor(cardView.context, R.color.white))
                cardView.setExpiryDateTextColor(ContextCompat.getColor(cardView.context, R.color.white))
                cardView.setMValidTillTextColor(ContextCompat.getColor(cardView.context, R.color.white))
                cardView.setCardCVVTextColor(ContextCompat.getColor(cardView.context, R.color.stone))
                cardView.setCardPinTextColor(ContextCompat.getColor(cardView.context, R.color.stone))
            }
            else -> {}
        }
        cardView.setBadge(inflate.badge)
        // Both branches set heading and name, so a recycled view never keeps text from its
        // previous card; business cards show a fixed heading and no holder name.
        if (isBusinessFlavor()) {
            cardView.setBusinessHeading("BUSINESS")
            cardView.setCardName("")
        } else {
            cardView.setBusinessHeading("")
            cardView.setCardName(inflate.showedName)
        }
        cardView.setCardNumber(inflate.pan)
        cardView.setCardNumberHint("")
        cardView.setCvvNumber(inflate.cvv)
        cardView.setExpiryDate(inflate.expirationDate)
        // An expiry that is empty or only whitespace hides the valid-till label.
        if (inflate.expirationDate.isBlank() || inflate.expirationDate.isEmpty()) {
            cardView.hideDateTill()
        }
        cardView.setIsFlippable(inflate.flippable)
        // Tapping flips any card, flippable or not; what flip does with that flag is up to
        // CreditCardView.
        cardView.setOnClickListener{ cardView.flip() }
        // Copies the PAN only for flippable cards, but returns true in every case, so the long
        // press is consumed and no click or flip follows it.
        cardView.setOnLongClickListener{
            if (inflate.flippable) {
                val clipboardManager: ClipboardManager = cardView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("PAN", inflate.pan)
                clipboardManager.setPrimaryClip(clipData)
                Toast.makeText(cardView.context, R.string.pan_copiato_appunti, Toast.LENGTH_SHORT).show()
            }
            true
        }

        // On success or failure the front gets a background, either the loaded bitmap or the
        // alabaster fallback, and setInitialBackground is called after it.
        val frontTarget = object : Target {
            override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
                cardView.setCardFrontBackgroundDrawable(ContextCompat.getDrawable(cardView.context, R.drawable.card_background_alabaster))
                cardView.setInitialBackground()
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                cardView.setCardFrontBackgroundDrawable(BitmapDrawable(cardView.context.resources, bitmap))
                cardView.setInitialBackground()
            }
        }

        // Unlike the front, failure here only sets the fallback if the drawable resolves, and no
        // initial background call follows.
        val backTarget = object : Target {
            override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
                ContextCompat.getDrawable(cardView.context, R.drawable.card_background_alabaster)
                    ?.let { drawable ->
                        cardView.setCardBackBackgroundDrawable(drawable)
                    }
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                cardView.setCardBackBackgroundDrawable(BitmapDrawable(cardView.context.resources, bitmap))
            }
        }
        // Cancels the loads of this view's previous binding, so an image meant for the card once
        // shown here cannot land on the newly bound card.
        imageTargets.remove(cardView)?.forEach { Picasso.get().cancelRequest(it) }
        imageTargets[cardView] = listOf(frontTarget, backTarget)
        Picasso.get().load(inflate.frontFile).into(frontTarget)
        Picasso.get().load(inflate.backFile).into(backTarget)

        val icPinEyeOpen: Drawable? = getHypeDrawable(R.drawable.icon_eye, R.color.pale_midnight)

        val icPinEyeClose: Drawable? = getHypeDrawable(R.drawable.icon_eye_hide, R.color.pale_midnight)

        cardView.setShowPinDrawables(icPinEyeOpen, icPinEyeClose)
        // isVisible is the state being requested. The loader appears at once in both branches; for
        // show it stays until the PIN request succeeds or fails, while for hide it goes away at
        // once.
        cardView.setShowPinClickListener { isVisible: Boolean ->
            cardLoader.setVisible(true)
            progressView.startAnimation()

            if (isVisible) {
                // On error the PIN is not shown and only the stack trace is printed, but the
                // loader is still hidden.
                val pinRequest = pinRxFunction.subscribe { pin, error ->
                    if (error != null) {
                        error.printStackTrace()
                    } else {
                        cardView.showPin(pin)
                    }
                    cardLoader.setVisible(false)
                    progressView.stopAnimation()
                }
                // Joining the shared composite ties the request to the adapter, and the per-view
                // entry is what the hide branch uses to cancel it.
                disposable += pinRequest
                pinRequests[cardView] = pinRequest
            } else {
                // Removing this card's request from the shared composite cancels it, so a late
                // pin cannot appear after hiding.
                pinRequests.remove(cardView)?.let { disposable.remove(it) }
                cardView.hidePin()
                cardLoader.setVisible(false)
                progressView.stopAnimation()
            }
            // Runs right after the click, before any PIN arrives, so the eye icon reflects the
            // requested state and not the request's result.
            cardView.switchPinDrawable(isVisible)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewHolder: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.card_view_fragment, parent, false)
        // Both view types use the same layout; the type is only stored on the holder.
        return CardViewHolder(viewHolder, view)
    }

    /**
     * Forces every tracked view, including ones no longer on screen, back to its front side.
     */
    fun showFrontView() {
       viewsCards.values.forEach{ view ->
           view.hideBackView()
           view.showFrontView()
       }
    }

    /**
     * Keeps the view type from getItemViewType: 1 or 2.
     */
    class CardViewHolder(viewType: Int, itemView: View) : RecyclerView.ViewHolder(itemView) {

        val type: Int

        init {
            this.type = viewType
        }
    }
}

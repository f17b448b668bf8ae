package it.hype.app.ui.nuovostartcard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.core.model.vo.nuovostartcard.CardToInflate

/**
 * Class Card nuovo start pager  per la view di start, qui vado a visualizzare il pagerView
 * Constructor che prende in inizio il context, AttributeSet per se contengo l'attributo, defStyleAttr per se ci sono stili
 *
 * @property cardAdapter
 * @property selectedCardIndex
 * @property onItemSelected
 */
class CardNuovoStartPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @SuppressLint("PrivateResource")
    defStyleAttr: Int = R.attr.recyclerViewStyle
): RecyclerView(context, attrs, defStyleAttr) {

    private val cardAdapter: CardAdapter

    /**
     * Last index reported through onItemSelected. It starts at the first card.
     */
    var selectedCardIndex: Int = 0
    var onItemSelected: (card: CardToInflate, index: Int) -> Unit

    init {

        cardAdapter = CardAdapter(context)
        adapter = cardAdapter

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)

        val snapHelper = RVPagerSnapHelperListenable()
        snapHelper.attachToRecyclerView(this, object : RVPagerStateListener {
            override fun onScrollStateChanged(current: RVPageScrollState) {
                super.onScrollStateChanged(current)
            }
            override fun onPageSelected(index: Int) {
                super.onPageSelected(index)

                // Page callbacks can arrive before any cards are loaded, and indexing an empty
                // list would throw.
                if (cardAdapter.cards.isEmpty())
                    return

                if (index >= 0) {
                    // Negative indices are ignored, and snapping back onto the current page does
                    // not notify again.
                    if (index != selectedCardIndex) {
                        selectedCardIndex = index
                        onItemSelected(cardAdapter.cards[index], index)
                    }
                }
            }
            override fun onPageScroll(currentPosition: List<VisiblePageState>) {
                super.onPageScroll(currentPosition)
            }
        })

        // This is a no-op default, so callers may leave it unset. It is assigned in init because
        // the property has no initializer.
        onItemSelected = { _, _ -> }
    }

    /**
     * Metodo add cards
     *
     * @param cards: sono la lista di card caricate
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addCards(cards: List<CardToInflate>) {
        // Old cards are dropped even when the new list is empty, and in that case nothing else
        // happens.
        cardAdapter.cards.clear()

        if (cards.isEmpty()) {
            cardAdapter.notifyDataSetChanged()
            return
        }

        cardAdapter.showFrontView()

        cardAdapter.cards.addAll(cards)
        cardAdapter.notifyDataSetChanged()

        smoothScrollBy(2, 0)
        // selectedCardIndex is clamped to the last card when the new list is shorter. It is
        // reported directly because onPageSelected skips an unchanged index.
        selectedCardIndex = selectedCardIndex.coerceAtMost(cards.size - 1)
        onItemSelected(cards[selectedCardIndex], selectedCardIndex)
    }

    /**
     * Metodo attach to
     *
     * @param activity
     */
    fun attachTo(activity: Activity) {
        val screenWidth = this.resources.displayMetrics.widthPixels
        // Each call adds another decoration, so call it once per pager.
        this.addItemDecoration(RVPagerSnapFancyDecorator(activity, screenWidth))
    }

    /**
     * Metodo flip card
     *
     * Centralizzo la funzione del flip delle view
     */
    fun flipCard() {
        cardAdapter.flipCard()
    }

    /**
     * Metodo nascondi pan
     *
     * @param isPanVisible
     * @param cardNumber
     * @param maskedPan
     */
    fun nascondiPan(isPanVisible: Boolean, cardNumber: String, maskedPan: String) {
        cardAdapter.nascondiPan(isPanVisible, cardNumber, maskedPan)
    }

    /**
     * Metodo nascondi cvv
     *
     * @param isCvvVisible
     * @param cvv
     */
    fun nascondiCvv(isCvvVisible: Boolean, cvv: String) {
        cardAdapter.nascondiCvv(isCvvVisible, cvv)
    }

    /**
     * Metodo set on long click listener
     *
     * @param onClick
     */
    fun setOnLongClickListener(onClick: () -> Unit) {
        cardAdapter.setOnLongClickListener(onClick)
    }
}

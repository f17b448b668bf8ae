/*
 * A horizontal card carousel on RecyclerView that snaps one card per page and reports the selected
 * card through onItemSelected. The snap listener fires the callback only when the snapped position
 * differs from selectedCardIndex. addCards fires it for the clamped selection after every
 * non-empty reload.
 */
package it.hype.app.mvp.card

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.hype.app.R
import it.hype.core.model.vo.card.CardToInflate

class HypeCardPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @SuppressLint("PrivateResource") defStyleAttr: Int = R.attr.recyclerViewStyle) :
    RecyclerView(context, attrs, defStyleAttr) {

    private val cardAdapter = CardAdapter(context)
    var selectedCardIndex = 0

    fun attachTo(activity: Activity) {
        // The page width is the full display width, not this view's own width.
        val pageWidth = resources.displayMetrics.widthPixels
        addItemDecoration(RVPagerSnapFancyDecorator(activity, pageWidth))
    }

    init {
        adapter = cardAdapter
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        val pagerSnapHelper = RVPagerSnapHelperListenable()
        pagerSnapHelper.attachToRecyclerView(this, object : RVPagerStateListener {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Skipping the current index stops a repeat callback when the same page settles
                // again.
                if (cardAdapter.cards.isNotEmpty() && position > -1 && position != selectedCardIndex) {
                    selectedCardIndex = position
                    onItemSelected(cardAdapter.cards[position], position)
                }
            }
        })
    }

    /**
     * Assign this before adding cards; the default does nothing, so selections made earlier go
     * unreported.
     */
    var onItemSelected: (CardToInflate, Int) -> Unit = { _, _ -> }

    fun addCards(cards: List<CardToInflate>) {
        cardAdapter.cards.clear()
        // An empty list leaves selectedCardIndex unchanged and fires no callback.
        if (cards.isEmpty()) {
            cardAdapter.notifyDataSetChanged()
            return
        }

        // Every card is reset to its front face before the new list is shown.
        cardAdapter.showFrontView()
        cardAdapter.cards.addAll(cards)
        cardAdapter.notifyDataSetChanged()
        smoothScrollBy(2, 0)
        // selectedCardIndex is clamped to the last card when the new list is shorter.
        // With 3 cards, index 2 is kept and index 3 becomes 2.
        selectedCardIndex = selectedCardIndex.coerceAtMost(cards.size - 1)
        onItemSelected(cards[selectedCardIndex], selectedCardIndex)
    }

    fun flipCard() = cardAdapter.flipCard()
}

/*
 * An Epoxy model that binds one WalletCard onto a CreditCardView row with a delete button. During
 * binding it works out expiry from expMonth and expYear: it moves to the last day of the expiry
 * month and compares that with the current time. The delete callback gets the card id plus whether
 * either the card's own isExpired flag or this local check marks the card as expired. The card
 * type starts as AUTO and is replaced from the circuit prefix when a circuit is present.
 */
package it.hype.app.ui.wallet.list

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.app.util.toDp
import it.hype.core.model.vo.WalletCard
import it.hype.creditcardview.CardType
import it.hype.creditcardview.CreditCardView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@EpoxyModelClass
abstract class CardItemRow : EpoxyModelWithHolder<CardItemRow.CardItemViewHolder>() {

    override fun getDefaultLayout(): Int = R.layout.card_row_layout_new

    @EpoxyAttribute
    lateinit var card: WalletCard

    @EpoxyAttribute
    lateinit var clickAction: (WalletCard) -> (Unit)

    @EpoxyAttribute
    lateinit var removeAction: (Int, Boolean) -> (Unit)

    inner class CardItemViewHolder : EpoxyHolder() {
        override fun bindView(itemView: View) {
            val sdf: DateFormat = SimpleDateFormat("dd-MM-yy")
            // Strict parsing rejects out-of-range values such as month 13 instead of rolling them
            // into the next year.
            sdf.isLenient = false
            val date: Date? = sdf.parse("01-${card.expMonth}-${card.expYear}")
            val cal = Calendar.getInstance()
            var cardExpired = false
            if (date != null) {
                cal.time = date
                // For expMonth 2 in a leap year the day becomes 29, so the card counts as expired
                // once the current time is past the start of that last day.
                cal.set(
                    Calendar.DAY_OF_MONTH,
                    cal.getActualMaximum(Calendar.DAY_OF_MONTH)
                )
                cardExpired = cal.time.before(Date())
            }

            itemView.findViewById<ImageView>(R.id.delete)
                .setOnClickListener {
                    // A null id is sent as 0, and the flag combines the card's isExpired with the
                    // locally computed cardExpired.
                    removeAction(card.id ?: 0, card.isExpired || cardExpired)
                }

            itemView.findViewById<CreditCardView>(R.id.card_view).also {
                it.setCardName(card.alias ?: "")
                it.setCardNumber(card.maskedPan ?: "")
                it.setExpiryDate("${card.expMonth}/${card.expYear}")
                it.setCardType(CardType.AUTO)

                val shape = GradientDrawable()
                shape.cornerRadius = 16.toDp()
                shape.setColor(Color.parseColor(card.backgroundColor))

                it.background = shape

                // The expired styling uses only the card's own flag, not the local date check.
                it.setExpired(card.isExpired)

                // When circuit is null, the AUTO type set above stays in place.
                card.circuit?.let { circuit ->
                    if (circuit.startsWith("MAS")) {
                        it.setCardType(CardType.MASTERCARD)
                    } else if (circuit.startsWith("VIS")) {
                        it.setCardType(CardType.VISA)
                    } else {
                        it.setCardType(CardType.NONE)
                    }
                }

                it.setOnClickListener {
                    clickAction(card)
                }
            }


        }
    }
}

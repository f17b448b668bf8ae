/*
 * Styles a switcho card view from a Card model. The description always gets the card text rendered
 * from HTML. The card's color then picks a theme for the background, text, icon tint and the
 * icon's round backdrop. SPYRO and SKY_SUMMER share white text and a white-tinted icon on a
 * translucent white circle and differ only in background. WHITE inverts this with black text and a
 * spyro-tinted icon.
 */
package it.hype.app.ui.utilityBills

import it.hype.app.R
import it.hype.app.databinding.SwitchoCardBinding
import it.hype.app.util.fromHtml
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.getHypeDrawable
import it.hype.core.model.vo.utilityBills.Card
import it.hype.core.model.vo.utilityBills.SwitchoColor

fun SwitchoCardBinding.bind(card: Card) {
    description.text = card.text?.fromHtml()
    // Any other color leaves the card's previous colors and icon untouched, which matters if the
    // same binding is bound again.
    when (card.color) {
        SwitchoColor.SPYRO -> {
            // Colors are resolved from theme attributes through the root view's context; if that
            // context is null, this branch changes nothing.
            root.context?.let {
                this.switchoCard.setCardBackgroundColor(getColorFromAttr(R.attr.spyroBackground, it))
                this.description.setTextColor(getColorFromAttr(R.attr.whiteText, it))
                this.icon.setImageDrawable(getHypeDrawable(card.icon, R.attr.whiteIcon, it))
                this.icon.setBackgroundResource(R.drawable.circle_white_alpha_20)
            }
        }
        SwitchoColor.WHITE -> {
            root.context?.let {
                this.switchoCard.setCardBackgroundColor(getColorFromAttr(R.attr.whiteBackground, it))
                this.description.setTextColor(getColorFromAttr(R.attr.blackText, it))
                this.icon.setImageDrawable(getHypeDrawable(card.icon, R.attr.spyroIcon, it))
                this.icon.setBackgroundResource(R.drawable.circle_spyro_alpha_20)
            }
        }
        SwitchoColor.SKY_SUMMER -> {
            root.context?.let {
                this.switchoCard.setCardBackgroundColor(getColorFromAttr(R.attr.skyBackground, it))
                this.description.setTextColor(getColorFromAttr(R.attr.whiteText, it))
                this.icon.setImageDrawable(getHypeDrawable(card.icon, R.attr.whiteIcon, it))
                this.icon.setBackgroundResource(R.drawable.circle_white_alpha_20)
            }
        }
        else -> {}
    }
}

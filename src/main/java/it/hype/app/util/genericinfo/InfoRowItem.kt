/*
 * Epoxy model that draws one InfoRow inside a HypeRow view. It picks the row's background from its
 * place in a group and fills the row's left and right slots from the row data. Epoxy sets row,
 * first and last as attributes before binding, InfoHolder keeps the inflated root view, and bind
 * reads all three each time the holder is bound.
 */
package it.hype.app.util.genericinfo

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.util.getHypeDrawable
import it.hype.core.model.vo.InfoRow

@EpoxyModelClass
abstract class InfoRowItem : EpoxyModelWithHolder<InfoRowItem.InfoHolder>() {


    @EpoxyAttribute
    lateinit var row: InfoRow

    @EpoxyAttribute
    var first: Boolean = false

    @EpoxyAttribute
    var last: Boolean = false

    override fun getDefaultLayout(): Int {
        return R.layout.layout_super_cashback_row
    }

    /**
     * The holder stores only the root view, so bind looks up R.id.row again on each bind.
     */
    inner class InfoHolder : EpoxyHolder() {
        lateinit var itemView: View

        override fun bindView(itemView: View) {
            this.itemView = itemView
        }
    }

    override fun bind(holder: InfoHolder) {
            val row = holder.itemView.findViewById<HypeRow>(R.id.row)
            row.title = this@InfoRowItem.row.title
            row.subtitle = this@InfoRowItem.row.subtitle

            // The both-true case comes first because the plain first branch would otherwise catch
            // it: a single row gets all corners rounded, while first=true and last=false gets only
            // the top shape.
            when   {
                this@InfoRowItem.first && this@InfoRowItem.last -> {
                    row.setBackgroundResource(R.drawable.background_white_rounded_corner)
                }
                this@InfoRowItem.first -> {
                    row.setBackgroundResource(R.drawable.background_top_dettaglio_movimenti)
                }
                this@InfoRowItem.last -> {
                    row.setBackgroundResource(R.drawable.background_bottom_movimenti)
                }
                else -> {
                    row.setBackgroundResource(R.drawable.white_no_rounded)
                }
            }

            // When foregroundColor is set, the profile icon is tinted with it; when it is null,
            // the untinted drawable is used. The circle background below follows the same rule
            // with backgroundColor.
            val drawable = this@InfoRowItem.row.foregroundColor?.let {
                getHypeDrawable(R.drawable.ic_profile_full, it)
            } ?: getHypeDrawable(R.drawable.ic_profile_full)

            val drawableBackground = this@InfoRowItem.row.backgroundColor?.let {
                getHypeDrawable(R.drawable.circle_spyro_alpha_20, it)
            } ?: getHypeDrawable(R.drawable.circle_spyro_alpha_20)

            // The left slot is filled only for rows with isFromSuper set; for other rows this bind
            // leaves the left side unchanged.
            if (this@InfoRowItem.row.isFromSuper) {
                row.left(
                    drawable = drawable,
                    imageURL = this@InfoRowItem.row.imageUrl,
                    backgroundDrawable = drawableBackground
                )
            }
            // With a rightIcon, the slot becomes TEXT_ICON: the icon gets the same foregroundColor
            // tint and the status text takes that colour too. With no rightIcon, the run branch
            // shows rightInfo as a plain AMOUNT.
            this@InfoRowItem.row.rightIcon?.let { rightIcon ->
                val drawableRight = (this@InfoRowItem.row.foregroundColor?.let { color ->
                    getHypeDrawable(rightIcon, color)
                } ?: getHypeDrawable(rightIcon))
                row.right(
                    type = HypeRow.Type.TEXT_ICON,
                    right = drawableRight,
                    amount = this@InfoRowItem.row.rightInfo
                )
                row.setStatusTextColor(this@InfoRowItem.row.foregroundColor)
            } ?: run {
                row.right(
                    type = HypeRow.Type.AMOUNT,
                    amount = this@InfoRowItem.row.rightInfo
                )
            }
    }

}

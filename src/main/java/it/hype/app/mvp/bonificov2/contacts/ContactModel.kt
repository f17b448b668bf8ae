/*
 * Epoxy model for one contact row. bind fills the name, IBAN and avatar from contact and routes
 * taps to the listener, while ContactViewHolder looks up the views once and wires the swipe
 * layout. A tap on the main row reports a contact click, a long press opens the swipe to reveal
 * the delete area, and the delete button reports a delete action. The holder enables the delete
 * button when the swipe opens and disables it when the swipe closes.
 */
package it.hype.app.mvp.bonificov2.contacts

import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.daimajia.swipe.SwipeLayout
import it.hype.app.R
import it.hype.app.util.ImageUtil
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.toDp
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.bonifico.BonificoContact

@EpoxyModelClass
abstract class ContactModel : EpoxyModelWithHolder<ContactModel.ContactViewHolder>() {

    @EpoxyAttribute
    lateinit var contact: BonificoContact

    @EpoxyAttribute
    lateinit var listener: OnContactActionListener

    override fun bind(holder: ContactViewHolder) {
        holder.run {
            // Listeners are reassigned on every bind, so a reused holder reports the contact it
            // now shows.
            mainRow.setOnClickListener { listener.onContactClick(contact) }
            mainRow.setOnLongClickListener {
                openSwipe()
                // Returning true consumes the long press.
                true
            }
            deleteView.setOnClickListener { listener.onContactDeleteAction(contact) }
            textView.text = contact.firstName
            subText.text = contact.iban
            ImageUtil.setImage(
                imageView,
                contact.firstName,
                mainRow.context,
                46.toDp().toInt()
            )
        }

    }

    class ContactViewHolder : EpoxyHolder() {

        lateinit var mainRow: View
        lateinit var textView: HypeTextView
        lateinit var subText: HypeTextView
        lateinit var imageView: ImageView
        lateinit var deleteView: ImageView
        /**
         * This stays a no-op until bindView replaces it, so openSwipe does nothing on a holder
         * whose views are not yet bound.
         */
        private var longClickAction: () -> Unit = {}

        fun openSwipe() {
            longClickAction.invoke()
        }

        override fun bindView(itemView: View) {
            deleteView = itemView.findViewById(R.id.delete_button)
            deleteView.setImageDrawable(getHypeDrawable(R.drawable.icon_trash, R.color.white))
            mainRow = itemView.findViewById(R.id.main_row)
            textView = itemView.findViewById(R.id.textView)
            subText = itemView.findViewById(R.id.subtext)
            imageView = itemView.findViewById(R.id.imageView)

            // The SwipeLayout is looked up again on each long press. If the row has no
            // R.id.element view, the long press does nothing.
            longClickAction = {
                val slMv = itemView.findViewById<SwipeLayout>(R.id.element)
                slMv?.open()
            }

            val slMv = itemView.findViewById<SwipeLayout>(R.id.element)
            slMv?.run {
                showMode = SwipeLayout.ShowMode.LayDown
                // LayDown keeps the delete layout still beneath the row while the row slides from
                // the left edge to uncover it.
                addDrag(
                    SwipeLayout.DragEdge.Left,
                    itemView.findViewById(R.id.delete_layout)
                )
                addSwipeListener(object : SwipeLayout.SwipeListener {
                    override fun onOpen(layout: SwipeLayout?) {
                        // Only a fully opened swipe enables the delete button, and onClose
                        // disables it again, so a partly dragged row cannot trigger a delete.
                        deleteView.isEnabled = true
                    }

                    override fun onStartOpen(layout: SwipeLayout?) {
                        //Ignored
                    }

                    override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {
                        //Ignored
                    }

                    override fun onStartClose(layout: SwipeLayout?) {
                        //Ignored
                    }

                    override fun onHandRelease(
                        layout: SwipeLayout?,
                        xvel: Float,
                        yvel: Float
                    ) {
                        //Ignored
                    }

                    override fun onClose(layout: SwipeLayout?) {
                        deleteView.isEnabled = false
                    }

                })
            }
        }
    }

    override fun getDefaultLayout(): Int {
        // This layout must contain every id that bindView looks up.
        return R.layout.row_contact2
    }
}

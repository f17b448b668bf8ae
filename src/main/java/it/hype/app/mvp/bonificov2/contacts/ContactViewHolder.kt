/*
 * Shows one contact row and passes its user actions to the listener. A tap on the row reports the
 * contact. A long press opens the swipe layer, and the trash button reports a delete. The swipe
 * setup runs once per holder in init. bind runs on every reuse, so it sets the click listeners,
 * texts and middle-line visibility again each time.
 */
package it.hype.app.mvp.bonificov2.contacts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import it.hype.app.R
import it.hype.app.databinding.RowContact2Binding
import it.hype.app.util.ImageUtil
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.core.model.vo.bonifico.BonificoContact

class ContactViewHolder(private val binding: RowContact2Binding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        setSlideAction()
    }

    /**
     * This runs once per holder. The delete button is enabled only while the row is fully open and
     * is disabled again once it closes.
     */
    private fun setSlideAction() {
        with(binding.element) {
            showMode = SwipeLayout.ShowMode.LayDown
            // Dragging from the left edge reveals the delete layout, which lies under the row
            // surface.
            addDrag(
                SwipeLayout.DragEdge.Left,
                itemView.findViewById<View>(R.id.delete_layout)
            )
            addSwipeListener(object : SwipeLayout.SwipeListener {
                override fun onClose(layout: SwipeLayout?) {
                    binding.deleteButton.isEnabled = false
                }
                override fun onStartClose(layout: SwipeLayout?) {}
                override fun onStartOpen(layout: SwipeLayout?) {}
                override fun onOpen(layout: SwipeLayout?) {
                    binding.deleteButton.isEnabled = true
                }
                override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {}
                override fun onHandRelease(layout: SwipeLayout?, xVelocity: Float, yVelocity: Float) {}

            })
        }
    }

    fun bind(
        contact: BonificoContact,
        listener: OnContactActionListener,
    ) {
        binding.mainRow.setOnClickListener { listener.onContactClick(contact) }
        // Returning true consumes the long press, so the click listener does not also fire and
        // report the contact.
        binding.mainRow.setOnLongClickListener {
            binding.element.open()
            true
        }

        with(binding.deleteButton) {
            setImageDrawable(
                getHypeDrawable(
                    R.drawable.icon_trash,
                    R.color.white
                )
            )
            setOnClickListener { listener.onContactDeleteAction(contact) }
        }
        // With no alias, the first name is the title and the middle line is hidden. With an alias,
        // the alias is the title and the first name moves to the middle line. The IBAN is always
        // the subtext. Visibility is set in both branches because a reused holder may keep the
        // state of its previous contact.
        with(contact) {
            if (alias.isNullOrBlank()) {
                binding.textView.text = firstName
                binding.subtext.text = iban
                binding.middleText.setVisible(false)
            } else {
                binding.middleText.setVisible(true)
                binding.textView.text = alias
                binding.middleText.text = firstName
                binding.subtext.text = iban
            }

            // The image always comes from the first name, even when an alias is shown.
            ImageUtil.setImage(
                binding.imageView,
                firstName,
                binding.mainRow.context
            )
        }
    }
}

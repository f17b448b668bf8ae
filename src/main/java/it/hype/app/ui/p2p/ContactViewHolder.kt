/*
 * Binds a contact to a list row by filling in the name and avatar, showing the check mark when the
 * contact is selected, and showing the favorite toggle and flag only for hyper contacts. Clicks on
 * the row and on the toggle go to the constructor callbacks along with the contact and its
 * position. The views are looked up lazily once per holder and reused on every bind.
 */
package it.hype.app.ui.p2p

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import it.hype.app.R
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.load
import it.hype.core.model.vo.p2p.SuperContact

class ContactViewHolder(
    itemView: View,
    val context:Context,
    private val contactClickListener:(SuperContact, Int) -> Unit = {_,_ ->},
    private val preferitiClick:(SuperContact, Int, Boolean)->Unit = { _, _, _ ->},
    private val placeholder: Drawable
    ):RecyclerView.ViewHolder(itemView) {

    private val mainRow:View by lazy {
        itemView.findViewById(R.id.main_row)
    }
    val title: TextView by lazy {
        itemView.findViewById(R.id.textView)
    }
    // The favorite icon is set once, on first access, and its selected state shows whether
    // favorite is on or off.
    private val imageAction: ImageButton by lazy {
        itemView.findViewById<ImageButton>(R.id.action_imageView).apply {
            setImageResource(R.drawable.icon_preferiti)
        }
    }
    private val pic:ImageView by lazy {
        itemView.findViewById(R.id.imageView)
    }
    val selectedPic: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.selected_imageView).apply {
            setImageDrawable(getHypeDrawable(R.drawable.icon_check,R.color.white))
        }
    }

    fun onBind(superContact: SuperContact, position:Int){
        // Looked up again on every bind, unlike the lazy views.
        val hyperFlag: ImageView = itemView.findViewById(R.id.hyper_flag)


        mainRow.setOnClickListener{
            contactClickListener.invoke(superContact,position)
        }

        imageAction.setOnClickListener {
            // Sends the requested new favorite value, which is the negation of the current one. A
            // contact without hyper data yields false.
            preferitiClick.invoke(superContact, position, !(superContact.hyper?.favorite ?: true))
        }

        title.text = superContact.displayName
        // Without an image the placeholder is set directly, so a recycled row drops the previous
        // contact's picture.
        superContact.hyper?.image.apply {
            if(this!=null){ pic.load(this, placeholder, true) } else { pic.setImageDrawable(placeholder) }
        }
        when (superContact.selected) {
            true ->{
                // Scaling by 0 leaves the scale unchanged, so the animation's only effect is to
                // make the check visible when it starts.
                selectedPic.animate()
                    .scaleYBy(0f)
                    .scaleXBy(0f)
                    .setInterpolator(AccelerateInterpolator())
                    .setListener(object : AnimatorListenerAdapter(){
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            selectedPic.isVisible = true
                        }
                    })

            }
            else -> {
                selectedPic.isVisible = false
            }

        }

        when(superContact.isHyper){
            true ->{
                imageAction.isVisible = true
                hyperFlag.isVisible = true
                imageAction.isSelected = superContact.hyper?.favorite ?: false
            }
            else ->{
                imageAction.isVisible = false
                hyperFlag.isVisible = false
            }
        }

    }

}

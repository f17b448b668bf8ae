/*
 * Gives binding actions a chainable way to set properties on a holder's child views by id. Each
 * setter fetches the view through the holder's cached lookup, does nothing when the view is not
 * found, and returns this, so calls chain, e.g. text(a, s).visible(b). One Injector is made per
 * holder and reused on every bind. A value set on a recycled view stays there unless the action
 * sets it again.
 */
package it.hype.app.adapters.genericadapter

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class Injector(val holder: GeneralViewHolder) {


    /**
     * Sets the adapter of a nested RecyclerView found under id.
     */
    fun adapter(id: Int, adapter: RecyclerView.Adapter<*>): Injector {
        (holder.id<RecyclerView>(id))?.adapter = adapter
        return this
    }

    /**
     * Appends the views in the given order; if the group is not found, none are added.
     */
    fun addView(id: Int, vararg views: View): Injector {
        holder.id<ViewGroup>(id).let {
            views.forEach { v -> it?.addView(v) }
        }

        return this
    }

    fun alpha(id: Int, alpha: Float): Injector {
        (holder.id<View>(id))?.alpha = alpha
        return this
    }

    fun background(id: Int, resId: Int): Injector {
        (holder.id<View>(id))?.setBackgroundResource(resId)
        return this
    }

    fun clicked(id: Int, listener: View.OnClickListener): Injector {
        (holder.id<View>(id))?.setOnClickListener(listener)
        return this

    }

    fun disable(id: Int): Injector {
        (holder.id<View>(id))?.isEnabled = false
        return this
    }

    fun enable(id: Int, enabled: Boolean): Injector {
        (holder.id<View>(id))?.isEnabled = enabled
        return this
    }

    fun <T : View> findViewById(id: Int): T? {
        return holder.id(id)
    }

    fun gone(id: Int): Injector {
        (holder.id<View>(id))?.visibility = View.GONE
        return this
    }

    fun image(id: Int, resId: Int): Injector {
        (holder.id<ImageView>(id))?.setImageResource(resId)
        return this
    }

    fun invisible(id: Int): Injector {
        (holder.id<View>(id))?.visibility = View.INVISIBLE
        return this
    }

    /**
     * bindingAdapterPosition is -1 when the holder has no position, so this is then false.
     */
    fun isFirst(): Boolean = holder.bindingAdapterPosition == 0

    /**
     * itemCount comes from the caller, e.g. with 5 items, position 4 is the last.
     */
    fun isLast(itemCount: Int): Boolean = holder.bindingAdapterPosition == itemCount - 1

    fun layoutManager(id: Int, layoutManager: RecyclerView.LayoutManager): Injector {
        (holder.id<RecyclerView>(id))?.layoutManager = layoutManager
        return this
    }

    fun longClicked(id: Int, listener: View.OnLongClickListener): Injector {
        (holder.id<View>(id))?.setOnLongClickListener(listener)
        return this
    }

    fun pressed(id: Int, pressed: Boolean): Injector {
        (holder.id<View>(id))?.isPressed = pressed
        return this
    }

    fun selected(id: Int, selected: Boolean): Injector {
        (holder.id<View>(id))?.isSelected = selected
        return this
    }

    fun tag(id: Int, `object`: Any): Injector {
        (holder.id<View>(id))?.tag = `object`
        return this
    }

    fun text(id: Int, resId: Int): Injector {
        (holder.id<TextView>(id))?.setText(resId)
        return this
    }

    fun textColor(id: Int, color: Int): Injector {
        (holder.id<TextView>(id))?.setTextColor(color)
        return this
    }

    /**
     * size is taken in sp, so 14 becomes 14sp whatever the display density.
     */
    fun textSize(id: Int, size: Int): Injector {
        (holder.id<TextView>(id))?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        return this
    }

    /**
     * style is a Typeface style constant applied on top of the given typeface.
     */
    fun typeface(id: Int, typeface: Typeface, style: Int): Injector {
        (holder.id<TextView>(id))?.setTypeface(typeface, style)
        return this
    }

    /**
     * visibility expects View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    fun visibility(id: Int, visibility: Int): Injector {
        (holder.id<View>(id))?.setVisibility(visibility)
        return this
    }

    fun visible(id: Int): Injector {
        (holder.id<View>(id))?.visibility = View.VISIBLE
        return this
    }

    /**
     * Unlike the other methods there is no null skip: action always runs with the lookup result
     * cast to V.
     */
    fun <V : View> with(id: Int, action: (V) -> Unit): Injector {
        action.invoke(this.findViewById<View>(id) as V)
        return this
    }

    /**
     * Wraps the Kotlin function as an OnClickListener through a method reference.
     */
    fun clicked(id: Int, listenr: (View) -> Unit): Injector {
        (holder.id<View>(id))?.setOnClickListener(listenr::invoke)
        return this
    }

    fun enable(id: Int): Injector {
        (holder.id<View>(id))?.isEnabled = true
        return this
    }

    fun background(id: Int, drawable: Drawable): Injector {
        (holder.id<View>(id))?.background = drawable
        return this
    }

    fun image(id: Int, drawable: Drawable): Injector {
        (holder.id<ImageView>(id))?.setImageDrawable(drawable)
        return this
    }

    fun text(id: Int, charSequence: CharSequence): Injector {
        (holder.id<TextView>(id))?.text = charSequence
        return this
    }

    fun typeface(id: Int, typeface: Typeface): Injector {
        (holder.id<TextView>(id))?.typeface = typeface
        return this
    }

    /**
     * Unlike the vararg addView, this attaches one view with the given layout params.
     */
    fun addView(id: Int, view: View, params: ViewGroup.LayoutParams): Injector {
        (holder.id<ViewGroup>(id))?.addView(view, params)
        return this
    }


}

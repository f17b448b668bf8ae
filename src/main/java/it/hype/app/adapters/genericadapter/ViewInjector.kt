/*
 * Wraps one root view and sets properties on its child views, finding each child by id and
 * returning itself so that calls can be chained. Each setter looks up the view through
 * findViewById, and a null result makes that step a no-op without breaking the chain. The only
 * exception is with, which casts the result directly. The holder is read on every call, so nothing
 * is cached between lookups.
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

class ViewInjector(val holder: View) {

    inline fun adapter(id: Int, adapter: RecyclerView.Adapter<*>): ViewInjector {
        findViewById<RecyclerView>(id)?.let { it.adapter = adapter }
        return this
    }

    inline fun addView(id: Int, view: View, params: ViewGroup.LayoutParams): ViewInjector {
        findViewById<ViewGroup>(id)?.let { it.addView(view, params) }
        return this
    }

    /**
     * The views are appended in argument order, each after the group's existing children and with
     * the group's default layout params.
     */
    inline fun addView(id: Int, vararg views: View): ViewInjector {
        findViewById<ViewGroup>(id)?.let { root -> views.forEach { root.addView(it) } }
        return this
    }

    inline fun alpha(id: Int, alpha: Float): ViewInjector {
        findViewById<View>(id)?.let { it.alpha = alpha }
        return this
    }

    inline fun background(id: Int, res: Int): ViewInjector {
        findViewById<View>(id)?.let { it.setBackgroundResource(res) }
        return this
    }

    inline fun background(id: Int, drawable: Drawable): ViewInjector {
        findViewById<View>(id)?.let { it.background = drawable }
        return this
    }

    inline fun clicked(id: Int, listener: View.OnClickListener): ViewInjector {
        findViewById<View>(id)?.let { view -> view.setOnClickListener(listener) }
        return this
    }

    /**
     * The lambda is noinline because it is stored inside a new OnClickListener that outlives this
     * call.
     */
    inline fun clicked(id: Int, noinline listenr: (view: View) -> Unit): ViewInjector {
        findViewById<View>(id)?.let { view -> view.setOnClickListener { listenr(it) } }
        return this
    }

    /**
     * Both shortcuts delegate to the Boolean overload below.
     */
    inline fun disable(id: Int): ViewInjector = enable(id, false)

    inline fun enable(id: Int): ViewInjector = enable(id, true)

    inline fun enable(id: Int, enable: Boolean): ViewInjector {
        findViewById<View>(id)?.let { view -> view.isEnabled = enable }
        return this
    }

    /**
     * This is public and non-inline so that the public inline setters, which are expanded at their
     * call sites, can reach the holder's lookup.
     */
    fun <T : View> findViewById(id: Int): T? = holder.findViewById(id)

    inline fun gone(id: Int): ViewInjector = visibility(id, View.GONE)

    inline fun image(id: Int, res: Int): ViewInjector {
        findViewById<ImageView>(id)?.let { imageView -> imageView.setImageResource(res) }
        return this
    }

    inline fun image(id: Int, drawable: Drawable): ViewInjector {
        findViewById<ImageView>(id)?.let { imageView -> imageView.setImageDrawable(drawable) }
        return this
    }

    inline fun invisible(id: Int): ViewInjector = visibility(id, View.INVISIBLE)

    inline fun layoutManager(
        id: Int,
        layoutManager: RecyclerView.LayoutManager
    ): ViewInjector {
        findViewById<RecyclerView>(id)?.let { view -> view.layoutManager = layoutManager }
        return this
    }

    inline fun longClicked(
        id: Int,
        listener: View.OnLongClickListener
    ): ViewInjector {
        findViewById<View>(id)?.let { it.setOnLongClickListener(listener) }
        return this
    }

    inline fun pressed(id: Int, pressed: Boolean): ViewInjector {
        findViewById<View>(id)?.let { it.isPressed = pressed }
        return this
    }

    inline fun removeAllViews(id: Int): ViewInjector {
        findViewById<ViewGroup>(id)?.let { it.removeAllViews() }
        return this
    }

    inline fun removeView(id: Int, view: View): ViewInjector {
        findViewById<ViewGroup>(id)?.let { it.removeView(view) }
        return this
    }

    inline fun selected(id: Int, selected: Boolean): ViewInjector {
        findViewById<View>(id)?.let { it.isSelected = selected }
        return this
    }

    /**
     * This replaces the view's single untyped tag rather than a keyed tag.
     */
    inline fun tag(id: Int, `object`: Any): ViewInjector {
        findViewById<View>(id)?.let { it.tag = `object` }
        return this
    }

    inline fun text(id: Int, res: Int): ViewInjector {
        findViewById<TextView>(id)?.let { textView -> textView.setText(res) }
        return this
    }

    inline fun text(id: Int, charSequence: CharSequence): ViewInjector {
        findViewById<TextView>(id)?.let { textView -> textView.text = charSequence }
        return this
    }

    inline fun textColor(id: Int, color: Int): ViewInjector {
        findViewById<TextView>(id)?.let { textView -> textView.setTextColor(color) }
        return this
    }

    /**
     * The value is read as scaled pixels, so textSize(id, 14) gives 14sp and follows the user's
     * font scale.
     */
    inline fun textSize(id: Int, sp: Int): ViewInjector {
        findViewById<TextView>(id)?.let { textView ->
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                sp.toFloat()
            )
        }
        return this
    }

    inline fun typeface(id: Int, typeface: Typeface): ViewInjector {
        findViewById<TextView>(id)?.let { textView -> textView.setTypeface(typeface) }
        return this
    }

    /**
     * The style is a Typeface style flag such as Typeface.BOLD, applied together with the given
     * typeface.
     */
    inline fun typeface(id: Int, typeface: Typeface, style: Int): ViewInjector {
        findViewById<TextView>(id)?.let { textView ->
            textView.setTypeface(
                typeface,
                style
            )
        }
        return this
    }

    /**
     * The visibility value is expected to be View.VISIBLE, View.INVISIBLE or View.GONE, as the
     * shortcuts above and below pass.
     */
    inline fun visibility(id: Int, visibility: Int): ViewInjector {
        findViewById<View>(id)?.let { it.visibility = visibility }
        return this
    }

    inline fun visible(id: Int): ViewInjector = visibility(id, View.VISIBLE)

    inline fun <reified V : View> with(id: Int, action: (V) -> Unit): ViewInjector {
        // Unlike the other setters, this uses a plain cast, so a missing view or a view of another
        // type throws instead of being skipped.
        val v = findViewById<View>(id) as V
        action(v)
        return this
    }

}

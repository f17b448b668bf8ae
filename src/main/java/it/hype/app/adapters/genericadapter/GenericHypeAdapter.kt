/*
 * Shows a mixed list in a RecyclerView, picking a layout and binding action by each item's exact
 * runtime class name. register stores a GeneralHolderConstructor per class name, and the view type
 * is that name's position among the registrations. getItemViewType finds that position,
 * onCreateViewHolder inflates the layout it names, and onBindViewHolder passes the item to the
 * holder's action.
 */
package it.hype.app.adapters.genericadapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.components.dls.HypeCardBadge
import it.hype.app.util.HypeCrashlytics

class GenericHypeAdapter<D : Any> private constructor() : RecyclerView.Adapter<GeneralViewHolder>() {

    var data: MutableList<D> = mutableListOf()


    /**
     * Insertion-ordered, since mutableMapOf is a LinkedHashMap, so view type indices stay stable:
     * a new class is appended and re-registering a class replaces its entry in place.
     */
    private val constructors: MutableMap<String, GeneralHolderConstructor> = mutableMapOf()

    /**
     * The constructor is private, so adapters come only from these factories.
     */
    companion object {
        fun createGenericAdapter(): GenericHypeAdapter<Any> = GenericHypeAdapter()
        fun <D : Any> create(): GenericHypeAdapter<D> = GenericHypeAdapter()
    }

    private fun getDataAt(position: Int): Any {
        return data[position]
    }

    fun attachTo(view: RecyclerView?): GenericHypeAdapter<D> {
        view?.adapter = this
        return this
    }




    override fun getItemCount() = data.size


    // Unregistered types fall back to the default (Any) constructor
    override fun getItemViewType(position: Int): Int {
        return constructors.keys.indexOf(
            try {
                getDataAt(position).javaClass.name
            } catch (npe: NullPointerException) {
                HypeCrashlytics.logException(npe)
                Any::class.java.name
            }
        ).takeIf { it >= 0 } ?: constructors.keys.indexOf(Any::class.java.name)
    }


    fun <T : D> register(
        layout: Int,
        c: Class<T>? = null,
        action: (T, Injector) -> Unit
    ): GenericHypeAdapter<D> {
        // A null class maps to Any's name, the key that getItemViewType falls back to.
        val name = (c ?: Any::class.java).name
        // Only items of that class (or any item, for the default) reach the action.
        @Suppress("UNCHECKED_CAST")
        constructors[name] = GeneralHolderConstructor(layout, action as (Any, Injector) -> Unit)
        return this
    }

    /** The class is the action's item type. */
    inline fun <reified T : D> register(layout: Int, noinline action: (T, Injector) -> Unit): GenericHypeAdapter<D> =
        register(layout, T::class.java, action)

    fun registerDefault(
        layout: Int,
        action: (Any, Injector) -> Unit

    ): GenericHypeAdapter<D> {
        return register(layout, null, action)
    }

    /**
     * Removes only the first equal element, then redraws the whole list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun removeElement(element: D) {
        data.remove(element)
        notifyDataSetChanged()
    }

    /**
     * Replaces the contents of the existing list rather than the list object.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(badge: List<D>) {
        data.clear()
        data.addAll(badge)
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: GeneralViewHolder, position: Int) {
        holder.bind(getDataAt(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeneralViewHolder {

        // A view type of -1 (no match and no default) gets the void layout and a binding that does
        // nothing.
        val c: GeneralHolderConstructor? =
            (if (viewType < 0) null
            else constructors[constructors.keys.elementAt(viewType)])

        val view = LayoutInflater.from(parent.context).inflate(
            if (c != null)
                c.layout
            else R.layout.void_layout, parent, false
        )
        return GeneralViewHolder(
            view, c?.injection
                ?: { _: Any, _: Injector -> }
        )
    }
    /**
     * Badge cards play their video only while attached and stop it on detach.
     */
    override fun onViewAttachedToWindow(holder: GeneralViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder.itemView as? HypeCardBadge)?.startVideo()
    }
    override fun onViewDetachedFromWindow(holder: GeneralViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder.itemView as? HypeCardBadge)?.stopVideo()
    }
}

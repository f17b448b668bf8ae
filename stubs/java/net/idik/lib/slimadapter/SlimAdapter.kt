/*
 * Stand-in for SlimAdapter (net.idik:slimadapter), which no registry here serves. Written from
 * the app's calls; only the members the app uses.
 */
package net.idik.lib.slimadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import net.idik.lib.slimadapter.viewinjector.DefaultViewInjector

/**
 * A RecyclerView adapter over a list of mixed items: each item is shown with the layout and the
 * injector registered for its type (the first registered type it is an instance of), or with the
 * default ones.
 */
class SlimAdapter private constructor() : SlimAdapterBase<SlimAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val injector = DefaultViewInjector(view)
    }

    private class Binding(val type: Class<*>?, @LayoutRes val layoutRes: Int, val injector: SlimInjector<Any?>)

    private val bindings = mutableListOf<Binding>()
    private var default: Binding? = null

    inline fun <reified T : Any> register(@LayoutRes layoutRes: Int, injector: SlimInjector<T>): SlimAdapter =
        registerType(T::class.javaObjectType, layoutRes, injector)

    @PublishedApi
    @Suppress("UNCHECKED_CAST")
    internal fun registerType(type: Class<*>, @LayoutRes layoutRes: Int, injector: SlimInjector<*>): SlimAdapter {
        bindings += Binding(type, layoutRes, injector as SlimInjector<Any?>)
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> registerDefault(@LayoutRes layoutRes: Int, injector: SlimInjector<T>): SlimAdapter {
        default = Binding(null, layoutRes, injector as SlimInjector<Any?>)
        return this
    }

    fun attachTo(recyclerView: RecyclerView?): SlimAdapter {
        recyclerView?.adapter = this
        return this
    }

    fun updateData(data: List<*>?): SlimAdapter {
        items = data
        notifyDataSetChanged()
        return this
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val item = items?.get(position)
        val index = bindings.indexOfFirst { it.type!!.isInstance(item) }
        return when {
            index >= 0 -> index
            default != null -> bindings.size
            else -> throw IllegalStateException("No layout registered for ${item?.javaClass?.name}")
        }
    }

    private fun binding(viewType: Int): Binding = bindings.getOrNull(viewType) ?: default!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(binding(viewType).layoutRes, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        binding(holder.itemViewType).injector.onInject(items?.get(position), holder.injector)
    }

    companion object {
        @JvmStatic
        fun create(): SlimAdapter = SlimAdapter()
    }
}

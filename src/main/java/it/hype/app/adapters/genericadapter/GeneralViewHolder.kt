/*
 * Wraps one inflated item view. Each bind passes the item and this holder's single Injector to the
 * injection action, and child views are looked up once and cached by id.
 */
package it.hype.app.adapters.genericadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GeneralViewHolder constructor(item: View, injection: (Any, Injector) -> Unit) : RecyclerView.ViewHolder(item){

    val views: MutableMap<Int, View> = mutableMapOf()
    private val injection: (Any, Injector) -> Unit = injection
    val injector: Injector by lazy { Injector(this) }

    fun bind(data: Any) {
        injection(data,injector)
    }

    // Looks up the view once and caches it by id
    fun <T : View> id(viewId: Int): T? {
        return views.getOrPut(viewId) { itemView.findViewById(viewId) } as? T
    }
}

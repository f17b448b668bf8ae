/*
 * Inflates a row from a layout resource without attaching it to the parent. All binding is handed
 * to a lambda from the adapter, which gets the item and an Injector.
 */
package it.hype.app.mvp.statistics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class HypeSlimViewHolder(parent: ViewGroup?, @LayoutRes layout: Int, private val injection: (Any, Injector) -> Unit) : RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(layout, parent, false)) {

    fun onBind(data: Any, injector: Injector) {
        injection(data, injector)

    }
}

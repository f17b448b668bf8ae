/*
 * Lays out functionality cards in a two-column grid, binding each FunctionalityCardInfo onto a
 * HypeFunctionalityCard and invoking the info object when its card is clicked. The recycler and
 * grid manager are set up only when the view is built with XML attributes. Callers then push cards
 * through setListFunctionalityCard, which replaces the adapter's contents.
 */
package it.hype.app.components.dls

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.util.getHypeDrawable

open class HypeListFunctionalityCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val cardAdapter: GenericHypeAdapter<FunctionalityCardInfo> =
        GenericHypeAdapter.create<FunctionalityCardInfo>()
            .register(
                R.layout.functionality_card,
                FunctionalityCardInfo::class.java
            ) { data, injector ->
                val info = data as FunctionalityCardInfo
                // The binder configures the functionalityCard view and registers its click handler
                // on the same view id.
                injector
                    .with(R.id.functionalityCard) { card: HypeFunctionalityCard ->
                        card.title = info.title
                        card.subtitle = info.subtitle
                        card.amount = info.amount
                        // The drawable is resolved from info.icon, and the enabled flag is passed
                        // in alongside it.
                        card.icon(
                            getHypeDrawable(info.icon),
                            info.enabled
                        )
                    }
                    .clicked(R.id.functionalityCard) {
                        // The info object is itself callable, so each card carries its own click
                        // behaviour.
                        info.invoke()
                    }
            }

    private var recyclerView: RecyclerView? = null

    init {
        attrs?.let {
            inflate(context, R.layout.dls_recurrent_cards, this)

            recyclerView = findViewById(R.id.recycler)
            // The grid and the attachment are applied only if the layout did not already define a
            // layout manager.
            if (recyclerView?.layoutManager == null) {
                recyclerView?.layoutManager = GridLayoutManager(context, 2)
                cardAdapter.attachTo(recyclerView)
            }
        }
    }

    fun setListFunctionalityCard(list: List<FunctionalityCardInfo>) {
        // Works even before any recycler is attached, because the adapter is created at
        // construction.
        cardAdapter.updateData(list)
    }
}

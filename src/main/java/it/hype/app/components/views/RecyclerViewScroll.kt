package it.hype.app.components.views

import androidx.recyclerview.widget.RecyclerView

/** Runs [action] each time the user starts dragging the list. */
fun RecyclerView.onScroll(action: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) action()
        }
    })
}

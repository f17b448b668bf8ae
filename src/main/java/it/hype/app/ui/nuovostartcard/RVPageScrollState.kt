package it.hype.app.ui.nuovostartcard

/**
 * Scroll state of the RecyclerView-based pager.
 */
sealed class RVPageScrollState {
    /**
     * Singleton objects, so states compare by identity without new allocations.
     */
    object Idle : RVPageScrollState()
    object Dragging : RVPageScrollState()
    object Settling : RVPageScrollState()
}

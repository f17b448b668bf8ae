package it.hype.app.mvp.model.dashboard

/**
 * Marks a section that reports whether its content is still loading.
 */
interface LoaderSection {
    val loading: Boolean
}

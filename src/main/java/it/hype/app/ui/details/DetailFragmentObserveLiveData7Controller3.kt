package it.hype.app.ui.details

object DetailFragmentObserveLiveData7Controller3 : () -> Unit {
    /**
     * Empty callback; invoking it does nothing at all.
     */
    override fun invoke() {}
}

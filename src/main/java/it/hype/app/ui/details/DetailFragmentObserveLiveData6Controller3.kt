package it.hype.app.ui.details

object DetailFragmentObserveLiveData6Controller3 : () -> Unit {
    /**
     * Empty callback; invoking it has no effect.
     */
    override fun invoke() {}
}

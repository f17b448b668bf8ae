/*
 * Fragment that asks NoMapPresenter for a disclaimer page while started and shows it by adding a
 * GenericDisclaimerPage into its own container; the loader and error toasts go to the host
 * activity.
 */
package it.hype.app.mvp.incassa.v2.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import it.hype.app.R
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.showToast
import it.hype.core.model.vo.DisclaimerPage

class DisclaimerNoMap : Fragment(), NoMapView {

    private val presenter = NoMapPresenter()

    /**
     * The page is asserted non-null, so a null page throws here.
     */
    override fun showData(page: DisclaimerPage?) {
        val fragment = GenericDisclaimerPage.getInstance(
            page!!, getString(R.string.punti_vendita_abilitati),
            navigationAction = { activity?.onBackPressed() })


        activity?.supportFragmentManager?.apply {
            beginTransaction().apply {
                // If the view is already gone, nothing is added or committed.
                view?.let {
                    add(it.id, fragment, GenericDisclaimerPage.TAG)
                    commit()
                }
            }
        }
    }

    /**
     * The cast is unconditional, so the host must be a MainActivity.
     */
    override fun loading(isLoading: Boolean) {
        (activity as MainActivity).showLoader(isLoading)
    }

    override fun error() {
        activity?.showToast(R.string.errore_rete)
    }


    /**
     * The root is a FrameLayout with a generated id so the disclaimer can be added into it; with
     * no container, no view is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return container?.context?.let {
            FrameLayout(it)
                .apply {
                    id = View.generateViewId()
                }
        }
    }

    /**
     * Data is fetched again on every start, and each result adds another disclaimer fragment.
     */
    override fun onStart() {
        super.onStart()
        presenter.subscribe(this)
        presenter.getData()
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

}

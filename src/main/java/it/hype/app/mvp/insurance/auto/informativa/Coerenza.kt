/*
 * Shows the contract text and a tappable link taken from the navigation arguments, and lets the
 * user confirm with a continue button. The fragment is the view for CoerenzaPresenter. It attaches
 * in onStart and detaches in onStop, so presenter callbacks reach it only while it is started.
 * Tapping the button asks the presenter to save the contract. Success navigates to the vehicle
 * choice, and failure shows a generic error toast.
 */
package it.hype.app.mvp.insurance.auto.informativa

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.mvp.insurance.auto.cleanStorage
import it.hype.app.mvp.insurance.auto.fastQuoteToSend
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.showToast
import it.hype.components.views.HypeButton
import it.hype.components.views.HypeTextView

class Coerenza: Fragment(R.layout.auto_insurance_coerenza), ICoerenzaView {

    val presenter = CoerenzaPresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appBar = view.findViewById<HypeAppBar>(R.id.hypeappbar)

        appBar.title = getString(R.string.coerenza)
        appBar.setNavigationOnClickListener { findNavController().popBackStack() }

        view.findViewById<HypeButton>(R.id.btn_prosegui).setOnClickListener {
            presenter.setContract()
        }

        // Without arguments, both texts keep their layout values. With arguments, fromBundle
        // throws IllegalArgumentException if either key is missing or null.
        arguments?.let {
            view.findViewById<HypeTextView>(R.id.text).text = CoerenzaArgs.fromBundle(it).contractToSign

            view.findViewById<HypeTextView>(R.id.link).text = CoerenzaArgs.fromBundle(it).link
            (view.findViewById<HypeTextView>(R.id.link)).setOnClickListener { _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(CoerenzaArgs.fromBundle(it).link)))
            }

        }
    }

    override fun contractSaved(existingContract: Boolean?) {
        findNavController().navigate(CoerenzaDirections.toChooseVehicle())
    }

    override fun error() {
        showToast(R.string.errore_generico)
    }

    /**
     * Requires the host activity to be MainActivity, whose loader is shown or hidden according to
     * the flag.
     */
    override fun loading(loading: Boolean) {
        (activity as MainActivity).showLoader(loading)
    }

    override fun onStart() {
        super.onStart()
        presenter.subscribe(this)

        // This runs on every start, so fastQuoteToSend is cleared and cleanStorage is called each
        // time the screen becomes visible, not only the first time.
        fastQuoteToSend = null
        cleanStorage()
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }
}

/*
 * Shows a Bitcoin receiving address as text and as a QR code, and lets the user copy it, share it
 * or leave the screen. The presenter comes from a Koin scope tied to this fragment and drives the
 * screen through the AddressView callbacks: loading, plotImage, onError and underMaintenance.
 * onViewCreated attaches the fragment to the presenter before requesting the address, and
 * onDestroy detaches it.
 */
package it.hype.app.mvp.evrovex.bitcoinaddress

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.mvp.evrovex.getEvrovexUnderMaintenanceBundle
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.share
import it.hype.app.util.showToast
import it.hype.components.views.HypeButton
import it.hype.components.views.HypeTextView
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Address fragment
 */
class AddressFragment : Fragment(R.layout.fragment_evrovex_address), AddressView, KoinScopeComponent, AndroidScopeComponent {

    /**
     * The scope follows the fragment's lifecycle, and the presenter injected below is resolved
     * from it.
     */
    override val scope: Scope by fragmentScope()

    /**
     * This is lazy, so the presenter is first created when onViewCreated touches it.
     */
    private val presenter: AddressPresenterImpl by inject()

    /**
     * Set only by plotImage. Copy and share read it, so they do nothing until the first address
     * arrives.
     */
    private lateinit var bitcoinAddress: String


    /**
     * This detaches the view and disposes the pending request, so a late result no longer calls
     * into this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unsubscribe()
    }


    /**
     * On Click
     */
    private fun onClick(view: View?) {
        // All four click listeners route here, and the branch is chosen by view id; a null view
        // matches no branch and does nothing.
        when (view?.id) {
            R.id.btn_richiedi -> {

                showToast(this, "RICHIEDI", 1)
            }

            R.id.copia -> {

                // This guard returns early when no address has arrived yet.
                if (!::bitcoinAddress.isInitialized) return
                val c = activity
                // The text "Bitcoin Address" is only the clip's label; the copied text is the
                // address itself.
                val myClipboard = c?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val myClip = ClipData.newPlainText("Bitcoin Address", bitcoinAddress)
                myClipboard.setPrimaryClip(myClip)
                showToast(this, getString(R.string.indirizzo_bitcoin_copiato), 1)
            }

            R.id.btn_condividi -> {

                if (!::bitcoinAddress.isInitialized) return
                // When the fragment has no activity, sharing is skipped.
                activity?.let {

                    share(
                        it,
                        resources.getString(R.string.share_using),
                        getString(R.string.mio_indirizzo_bitcoin),
                        "${getString(R.string.questo_indirizzo_bitcoin)}\n$bitcoinAddress"
                    )
                }
            }

            R.id.close -> {

                // This pops back to the previous destination.
                findNavController().navigateUp()
            }
        }
    }


    /**
     * Loading
     */
    override fun loading(loading: Boolean) {
        (activity as MainActivity).showLoader(loading)
    }


    /**
     * On Error
     */
    override fun onError() {
        // Every failure other than maintenance shows this same network error message.
        showToast(this, R.string.errore_rete)
    }


    /**
     * Under Maintenance
     */
    override fun underMaintenance() {

        // The maintenance case leaves this screen for the result screen and passes it the
        // maintenance bundle.
        findNavController().navigate(
            AddressFragmentDirections.toEvrovexResultFragment(
                getEvrovexUnderMaintenanceBundle()
            )
        )
    }


    /**
     * On View Created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view must be attached before getAddress runs, because getAddress calls loading(true)
        // at once; with no view attached, the loader and the results would be dropped.
        presenter.subscribe(this)
        presenter.getAddress()

        view.findViewById<ImageView>(R.id.close).setOnClickListener { onClick(it) }
        view.findViewById<ImageView>(R.id.copia).setOnClickListener { onClick(it) }
        view.findViewById<HypeButton>(R.id.btn_richiedi).setOnClickListener { onClick(it) }
        view.findViewById<HypeButton>(R.id.btn_condividi).setOnClickListener { onClick(it) }
    }


    /**
     * Plot Image
     */
    override fun plotImage(address: Pair<String, Bitmap>) {

        // show address
        (address.first).also {
            // The address is stored for the copy and share actions.
            bitcoinAddress = it
            // If the view is already gone when the result arrives, the safe call skips the update.
            view?.findViewById<HypeTextView>(R.id.bitcoin_address_string)?.text = it
        }

        // show QR code
        view?.findViewById<ImageView>(R.id.qrcode_image)?.setImageBitmap(address.second)
    }
}

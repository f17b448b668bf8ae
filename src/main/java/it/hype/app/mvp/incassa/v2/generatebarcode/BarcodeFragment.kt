/*
 * Shows the payment code image and recharge details for the provider picked earlier, and tracks
 * when the image appears. The wording, footer and logo depend on one test: whether that provider
 * is ViaCash. In onViewCreated the fragment subscribes itself to the presenter, reads the
 * navigation argument bundle and asks the presenter to fetch the image. The presenter then answers
 * through loading, plotBarcodeImg or one of the two failure callbacks, and each failure callback
 * opens the error screen. onStop undoes the subscription.
 */
package it.hype.app.mvp.incassa.v2.generatebarcode

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.components.dls.HypeTitle
import it.hype.app.components.views.hypetextfield.HypeOutputField
import it.hype.app.mvp.incassa.v2.SessionProviderSelected
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.components.views.HypeButton
import it.hype.components.views.HypeTextView
import it.hype.core.model.util.exception.NoHypeResourceException
import it.hype.core.model.vo.incassa.ProviderType
import org.koin.androidx.scope.fragmentScope
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

class BarcodeFragment : Fragment(R.layout.fragment_barcode), BarcodeView, KoinScopeComponent, AndroidScopeComponent {


    /**
     * Scope tied to this fragment's lifecycle through fragmentScope().
     */
    override val scope: Scope by fragmentScope()


    /**
     * Provider chosen earlier in the flow; every provider-dependent choice on this screen reads
     * it.
     */
    private val sessionProviderSelected: SessionProviderSelected by inject()


    private val presenter: BarcodePresenter by inject()


    override fun onStop() {
        super.onStop()
        // Pairs with subscribe in onViewCreated.
        presenter.unsubscribe()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Subscribing before the fetch further down gives the presenter this view to report
        // loading, the image or a failure to.
        presenter.subscribe(this)

        view.findViewById<HypeAppBar>(R.id.hypeappbar).apply {

            // ViaCash gets the barcode title; any other provider gets the QR code title.
            title = (
                if (sessionProviderSelected.provider.isViaCash())
                    getString(R.string.codice_barre)
                else
                    getString(R.string.codice_qr)
            )

            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        view.findViewById<HypeTitle>(R.id.scansiona_codice).apply {
            title = (
                if (sessionProviderSelected.provider.isViaCash())
                    getString(R.string.scansiona_codice_cassa)
                else
                    getString(R.string.scansiona_codice)
            )
        }


        // With no arguments, no image is fetched and the amount and description stay unset, but
        // the title, footer, logo and back button are still set.
        arguments?.let {

            // fromBundle throws IllegalArgumentException if the bundle lacks barcodeBundle or
            // holds null under that key.
            val args = BarcodeFragmentArgs.fromBundle(it)
            val barcodeBundle = args.barcodeBundle

            presenter.fetchRicaricaImage(
                sessionProviderSelected.provider,
                barcodeBundle.imgCode
            )

            // Put the ricarica amount into the output field
            view.findViewById<HypeOutputField>(R.id.ric_import).apply {
                // The amount is shown as its plain string form with a euro sign, so an amount of
                // 50 shows "50 €".
                text = "${barcodeBundle.amount} €"
                textTV?.setTextColor(Color.BLACK);
            }

            // Put the commission description into its text
            view.findViewById<HypeTextView>(R.id.commission_to_import)?.let { v ->
                v.text = barcodeBundle.description
                // Made visible only here, so without arguments this text keeps its layout
                // visibility.
                v.visibility = View.VISIBLE
            }

        }

        // Same ViaCash test as the titles: ViaCash gets its disclaimer and logo, every other
        // provider the Sisal footer and logo.
        if (sessionProviderSelected.provider.isViaCash()) {
            view.findViewById<HypeTextView>(R.id.footer).text = getString(R.string.in_cassa_disclaimer)
            view.findViewById<ImageView>(R.id.logo)?.setImageResource(R.drawable.ic_logo_viacash)
        } else {
            view.findViewById<HypeTextView>(R.id.footer).text = getString(R.string.sisal_footer)
            view.findViewById<ImageView>(R.id.logo)?.setImageResource(R.drawable.ic_logo_sisal)

        }

        view.findViewById<HypeButton>(R.id.back_to_home)?.setOnClickListener {
            // Pops back to the dashboard; false keeps the dashboard itself on the stack.
            findNavController().popBackStack(R.id.dashboard, false)
        }

    }



    /**
     * The exception's contents are not used; the screen always shows the fixed barcode_not_found
     * text with a null error code.
     */
    override fun downloadBarcodeImgFailed(exception: NoHypeResourceException) {
        // Navigate to Error Screen
        val directions = BarcodeFragmentDirections.toErrorInCassaFragment(
            null,
            getString(R.string.barcode_not_found)
        )
        findNavController().navigate(directions)
    }

    override fun downloadBarcodeImgGeneralError() {
        // Navigate to Error Screen
        val directions = BarcodeFragmentDirections.toErrorInCassaFragment(
            null,
            getString(R.string.barcode_generation_failed)
        )
        findNavController().navigate(directions)
    }

    override fun loading(isLoading: Boolean) {
        (activity as MainActivity).showLoader(isLoading)
    }

    /**
     * The tracking below still runs if the view is already gone, because the image lookup uses
     * safe calls.
     */
    override fun plotBarcodeImg(bitmap: Bitmap) {
        view?.findViewById<ImageView>(R.id.barcode_img)?.setImageBitmap(bitmap)


        // SISAL maps to "SisalPay"; every other provider, ViaCash included, maps to "viacash".
        val merchant = when(sessionProviderSelected.provider) {
            ProviderType.SISAL -> "SisalPay"
            else -> "viacash"
        }
        HypeMixPanel.track(
            "RECHARGE_CASH_BARCODE",
            hashMapOf(
                "merchant" to merchant
            )
        )
    }

}

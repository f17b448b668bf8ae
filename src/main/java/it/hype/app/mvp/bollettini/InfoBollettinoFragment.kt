/*
 * Screen that explains a bollettino type. It picks a layout from the navigation argument and
 * fetches the info through InfoBollettiniPresenter while started. When the bundle arrives it fills
 * the app bar title, body, fee row, facsimile row and remote banner. Loading state goes to the
 * activity-wide MainActivityViewModel loader. The presenter is attached in onStart and detached in
 * onStop, so each return to the foreground fetches again.
 */
package it.hype.app.mvp.bollettini

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.components.dls.HypeRow
import it.hype.app.mvp.main.MainActivityViewModel
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.mvp.model.remoteconfig.bindRemoteBanner
import it.hype.app.util.RemoteConfigHelperImpl
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.bollettini.BollettinoType
import it.hype.core.model.vo.bollettini.InfoBollettiniBundle
import kotlinx.coroutines.launch

class InfoBollettinoFragment : Fragment(), InfoBollettiniView {

    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val presenter : InfoBollettiniPresenter by lazy {InfoBollettiniPresenter()}
    private val args by navArgs<InfoBollettinoFragmentArgs>()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // PAGO_PA and CBILL share one layout; every other type, VUOTO included, uses the generic
        // one.
        return inflater.inflate(
                if (args.type == BollettinoType.PAGO_PA || args.type == BollettinoType.CBILL) R.layout.fragment_info_pacbill
                else R.layout.fragment_info_bollettino
                , container, false)
    }

    /**
     * Called with the bundle from the presenter; every lookup is null-safe, so a row id absent
     * from the chosen layout is skipped.
     */
    override fun showInfo(bundle: InfoBollettiniBundle) {
        val appBar =view?.findViewById<HypeAppBar>(R.id.hypeappbar)
        appBar?.setTitle(bundle.title)

        // Body
        val body = view?.findViewById<HypeTextView>(R.id.body)
        body?.setText(bundle.description)

        // Fees
        bundle.commission?.let { amount ->
            view?.findViewById<HypeRow>(R.id.fee_section)?.apply {
                setVisible(true)
                right(
                    cellType = HypeRow.Type.AMOUNT,
                    title = getString(R.string.my_insurance_amount_txt, amount),
                )
            }
        }

        view?.findViewById<HypeRow>(R.id.facsimile)?.apply {

            // Hidden for VUOTO; tapping the row opens the facsimile dialog for the current type.
            setVisible(args.type != BollettinoType.VUOTO)

            left(
                drawable = getHypeDrawable(R.drawable.icon_bollettino,R.attr.spyroText, context),
                iconBackgroundResId = R.drawable.circle_spyro_alpha_20
            )

            setAction {
                findNavController().navigate(
                    InfoBollettinoFragmentDirections.toFacSimileDialog(args.type)
                )
            }

        }

        // Launched in the lifecycle scope, so the banner binding is cancelled if the fragment is
        // destroyed.
        lifecycleScope.launch {
            view?.findViewById<ViewGroup>(R.id.remote_banner)?.let { bindRemoteBanner(it, RemoteConfigHelperImpl.getRemoteConfigBean(RemoteConfigPage.BILLS_HELP)) }
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.subscribe(this)
        // Fetches on every start, since onStop disposed any pending request.
        presenter.getBollettiniInfo(args.type)
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<HypeAppBar>(R.id.hypeappbar).apply {
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

    }

    /**
     * Shows or hides the shared activity loader rather than a view in this fragment.
     */
    override fun loading(show: Boolean) {
        mainViewModel.showLoader(show)
    }

}

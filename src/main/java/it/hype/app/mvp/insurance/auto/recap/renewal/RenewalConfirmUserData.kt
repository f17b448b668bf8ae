/*
 * Shows the renewal confirmation screen. On view creation it subscribes to its RenewalPresenter
 * and asks it for data. The presenter then calls back loading, showData or error. showData fills
 * the app bar title, an HTML subtitle, a Row list, a browser link and the button label. The
 * continue button logs a tracking event and navigates on. The presenter is detached in
 * onDestroyView, so later callbacks reach no view.
 */
package it.hype.app.mvp.insurance.auto.recap.renewal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.RenewalConfirmDataBinding
import it.hype.app.mvp.insurance.auto.PreventiveStorage
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.browser
import it.hype.app.util.fromHtml
import it.hype.app.util.showToast
import it.hype.core.model.vo.Row
import it.hype.core.model.vo.insurance.auto.RenewalData

class RenewalConfirmUserData : Fragment(R.layout.renewal_confirm_data), IRenewalView {
    private var binding: RenewalConfirmDataBinding? = null
    val presenter = RenewalPresenter()
    /**
     * Built on first use; each Row becomes a HypeRow with its title, its description, the first
     * left element when left is non-null, and no right element.
     */
    private val mAdapter by lazy {
        GenericHypeAdapter.createGenericAdapter()
            .register(R.layout.provider_row, Row::class.java) { d, injector ->
                d as Row
                injector.with(R.id.row) { view: HypeRow ->
                    view.setMargin16(false)
                    view.title = d.title
                    view.subtitle = d.description
                    d.left?.get(0)?.let {
                        view.left(it)
                    }
                    view.right(HypeRow.Type.NONE)
                }

            }
    }

    override fun error() {
        showToast(R.string.errore_generico)
    }

    /**
     * The cast assumes the hosting activity is a MainActivity; any other host makes it throw.
     */
    override fun loading(loading: Boolean) {
        (activity as MainActivity).showLoader(loading)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RenewalConfirmDataBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribing must come before getData, otherwise the presenter's callbacks find no view
        // and are dropped.
        presenter.subscribe(this)
        presenter.getData()
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // The provider is lowercased and loses a trailing .it, so Provider.IT is sent as provider;
        // an absent provider is sent as an empty string.
        binding?.btnProsegui?.actionBlueButton = {
            HypeMixPanel.track(
                "INSURANCE_VEHICLE_RENEWAL_CONFIRM_USER_DATA",
                hashMapOf("provider" to (PreventiveStorage.preventive?.provider?.description?.lowercase()?.removeSuffix(
                    ".it"
                ) ?: ""))
            )
            findNavController().navigate(RenewalConfirmUserDataDirections.actionRenewalConfirmUserDataToConfirmPreventivo())
        }

        binding?.rows?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
    }

    override fun showData(data: RenewalData?) {
        binding?.hypeappbar?.title = data?.title

        binding?.subtitle?.text = data?.subtitle?.let { it.fromHtml() }

        // A null result or missing rows empties the list.
        val items = data?.rows ?: listOf()
        mAdapter.updateData(items)

        binding?.link?.text = data?.link?.title
        // The click opens the link value captured from this call, or an empty address when it is
        // absent.
        binding?.link?.setOnClickListener {
            activity?.let {
                browser(it, data?.link?.value ?: "")
            }
        }

        binding?.btnProsegui?.titleBlueButton = data?.button?.title

    }
}

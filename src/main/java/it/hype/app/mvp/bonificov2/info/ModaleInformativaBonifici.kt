/*
 * Shows an information screen: once the view exists, the presenter is asked for data and answers
 * through onSuccess or onError, which fill the app bar title, the description and a list of
 * description/value rows. Unless the business flavor is active, a banner is fetched from the CRM
 * manager in a coroutine; otherwise it is hidden. The presenter and CRM manager are injected from
 * a Koin scope bound to this fragment. Destroying the view unsubscribes the presenter and hides
 * the activity loader.
 */
package it.hype.app.mvp.bonificov2.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.DlsAlertBannerBinding
import it.hype.app.databinding.FragmentInfoBonificoBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.isBusinessFlavor
import it.hype.app.util.showToast
import it.hype.app.util.crm.bindCrmGenericBanner
import it.hype.core.model.vo.bonifico.Info
import it.hype.core.model.vo.bonifico.InfoBonifici
import it.hype.core.model.vo.crm.CrmItemLocation
import it.hype.core.repository.crm.CrmManager
import kotlinx.coroutines.launch
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ModaleInformativaBonifici :
    Fragment(R.layout.fragment_info_bonifico),
    InfoView,
    ViewBindingHolder<FragmentInfoBonificoBinding> by ViewBindingHolderImpl(),
    KoinScopeComponent, AndroidScopeComponent {
    /**
     * The injected fields below are resolved from this fragment-bound scope.
     */
    override val scope: Scope by fragmentScope()
    private val crmManager: CrmManager by inject()
    private val presenter: InfoPresenter by inject()

    /**
     * Built lazily on first use and then kept by the fragment. Each Info row writes its
     * description and value into the two text views of the row layout.
     */
    private val infoAdapter: GenericHypeAdapter<Any> by lazy {
        GenericHypeAdapter.createGenericAdapter()
            .register(R.layout.incassa_limit_row, Info::class.java) { d, injector ->
                (d as Info).let { info ->
                    injector.text(R.id.title_commissione, info.description)
                    injector.text(R.id.importo_commissione, info.value)
                }
            }
    }

    /**
     * Assumes the host activity is MainActivity; any other host makes this cast fail.
     */
    override fun loading(isLoading: Boolean) {
        (activity as MainActivity).showLoader(isLoading)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // initBinding stores the binding so later code can reach it through binding, which is
        // always read with safe calls.
        return initBinding(FragmentInfoBonificoBinding.inflate(inflater), this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.let {
            it.iconSx = R.drawable.icon_cancel
            it.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        binding?.infos?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = infoAdapter
        }
        // Called after the adapter is attached, so rows delivered to onSuccess land in a list that
        // is already displayed.
        presenter.getInfo(this)
        if (isBusinessFlavor()) {
            view.findViewById<View>(R.id.remote_banner).visibility = View.GONE
        } else {
//            crm loading
            lifecycleScope.launch {
                // Runs in lifecycleScope, so the request is cancelled with the fragment. A null
                // banner hides the banner view instead of binding it.
                val crmBanner = crmManager.getCrmGenericBanner(CrmItemLocation.HELP_EVENT)
                val bannerView = view.findViewById<View>(R.id.remote_banner).let(DlsAlertBannerBinding::bind)
                if (crmBanner != null) {
                    context?.bindCrmGenericBanner(bannerView, crmBanner)
                } else {
                    view.findViewById<View>(R.id.remote_banner).visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unsubscribe()
        // Hides the loader in case the view is torn down while a request is still showing it.
        loading(false)
    }

    override fun onError() {
        showToast(R.string.errore_generico)
    }

    override fun onSuccess(info: InfoBonifici) {
        binding?.hypeappbar?.title = info.title
        binding?.description?.text = info.description
        // A null infos list becomes empty, which clears any previous rows.
        infoAdapter.updateData(info.infos ?: emptyList())
    }
}

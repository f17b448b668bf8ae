/*
 * Shows a list of investment products described by a TypeFoundBean, which either comes in through
 * the navigation arguments or is loaded by the view model. Tapping a product opens either a
 * disclaimer page or the investment dashboard. onViewCreated attaches the adapter, fills the
 * screen or requests the list, asks for the created-funds count, and then subscribes to the view
 * model's LiveData. The promo banner is requested and observed only when that count is zero.
 */
package it.hype.app.ui.investments.selectorFund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.HypeRowExpanded
import it.hype.app.databinding.FragmentTypeFoundBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.getImageFromCode
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.vo.investments.Product
import it.hype.core.model.vo.investments.TypeFoundBean
import it.hype.core.repository.investments.QarSession

class SelectorFundFragment : Fragment(), ViewBindingHolder<FragmentTypeFoundBinding> by ViewBindingHolderImpl() {

    private val viewModel: SelectorFundViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val args: SelectorFundFragmentArgs by navArgs()

    /**
     * Built lazily once per fragment instance, the adapter binds each Product into the HypeRow
     * with id element inside the fund_type_row layout.
     */
    private val adapterFound by lazy {
        GenericHypeAdapter.create<Product>()
                .register(R.layout.fund_type_row, Product::class.java, { d, injector ->
                    val product = d as Product
                    injector.with(R.id.element) { row: HypeRow ->
                        row.title = product.title
                        row.subtitle = product.description
                        row.left(
                            drawable = getHypeDrawable(
                                product.icon,
                                R.attr.spyroIcon,
                                requireContext()
                            ),
                            background = R.drawable.circle_spyro_alpha_20,
                        )
                        row.setOnClickListener { _ ->
                            QarSession.product = product.id
                            // A product with a disclaimerUrl goes through getDisclaimer, and the
                            // result is shown by the disclaimer observer in liveObserve. Otherwise
                            // the code navigates with the id and title, using empty strings when
                            // either is null.
                            if (product.disclaimerUrl != null) {
                                viewModel.getDisclaimer(product.disclaimerUrl)
                            } else {
                                findNavController().navigate(
                                    SelectorFundFragmentDirections.toInvestmentDashboardFragment(
                                        product.id ?: "",
                                        product.title ?: "",
                                        true
                                    )
                                )
                            }
                        }
                    }
                })
    }

    /**
     * Called from onViewCreated when the arguments carry a bean, and from the listFounds observer
     * otherwise.
     */
    private fun inflateScreen(bean: TypeFoundBean) {

        binding?.hypeappbar?.title = bean.title
        binding?.subtitle?.setText(bean.subtitle)
        // A null product list is replaced by an empty one, which clears the rows.
        adapterFound.updateData(bean.products ?: emptyList())
        Picasso.get()
                .load(bean.footerImageURL)
                .into(binding?.logo)

    }

    private fun liveObserve() {

        // The loading state drives the activity-wide loader through the shared
        // MainActivityViewModel.
        viewModel.loading.observe(viewLifecycleOwner, mainViewModel::showLoader)

        viewModel.liveError.observe(viewLifecycleOwner) {
            showToast(R.string.errore_rete)
        }

        viewModel.listActiveFunds.observe(viewLifecycleOwner) {
            // The promo banner is only shown when the user has no active funds
            if (it == 0) {
                viewModel.getPromoBanner_2()
                // The banner is observed only after a zero count arrives, so nothing is subscribed
                // to it for users who already have funds.
                viewModel.promoBanner.observe(viewLifecycleOwner) { bean ->
                    binding?.composeViewBanner?.setVisible(true)
                    binding?.composeViewBanner?.setContent {
                        // The title and color are asserted non-null, so a banner missing either
                        // throws when the content is composed.
                        val title = bean?.title!!
                        HypeRowExpanded(
                            icon = if (bean.icon != null) getImageFromCode(bean.icon) else null,
                            title = title,
                            subtitle = bean.body,
                            style = bean.color!!,
                            context = requireContext(),
                        )
                    }
                }
            }
        }
        viewModel.listFounds.observe(viewLifecycleOwner) { inflateScreen(it) }

        viewModel.disclaimer.observe(viewLifecycleOwner) {
            GenericDisclaimerPage(it)
                    .show(requireActivity().supportFragmentManager)
        }

    }

    /**
     * initBinding keeps the inflated binding, which is then read through the nullable binding
     * property.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View = initBinding(FragmentTypeFoundBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding?.list?.adapter = adapterFound

        // A bean in the arguments is rendered directly without a request. Otherwise getListFound
        // is called and its result arrives through listFounds.
        args.typeFound?.let { inflateScreen(it) } ?: viewModel.getListFound()

        viewModel.getListFundsCreated()

        // The observers are registered after the requests are fired. LiveData gives each newly
        // active observer its latest value, so results that arrive earlier are still shown.
        liveObserve()

    }

}

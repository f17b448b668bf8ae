/*
 * Shows the dashboard for one investment product, loading it by the id passed in the navigation
 * arguments. onViewCreated sets up the app bar, chart, buttons and both row lists, calls getData
 * and then starts observing the view model. Each dashboard emission fills the header, the price
 * chart, the risk block and the detail and condition rows. Row taps and view-model events lead to
 * info screens, the browser, the questionnaire, a failure result screen, or the deposit-type
 * selector after DepositSession is filled.
 */
package it.hype.app.ui.investments.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.FragmentInvestmentDashboardBinding
import it.hype.app.databinding.GenericHypeRowBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.ResultType
import it.hype.app.util.browser
import it.hype.app.util.fromHtml
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.toEurFormat
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.investments.ChartEntry
import it.hype.core.model.vo.investments.ConditionItem
import it.hype.core.model.vo.investments.DetailItem
import it.hype.core.repository.investments.DepositSession
import java.text.SimpleDateFormat

class InvestmentDashboardFragment : Fragment(), ViewBindingHolder<FragmentInvestmentDashboardBinding> by ViewBindingHolderImpl() {

    /**
     * Scoped to this fragment, while mainViewModel is shared with the host activity and only
     * drives the global loader here.
     */
    private val viewModel: InvestmentDashboardViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val args by navArgs<InvestmentDashboardFragmentArgs>()

    // region DECLARATIONS
    private val detailAdapter by lazy {
        // Binds DetailItem rows. A row with textLink shows a link on the right and opens item.link
        // in the browser. A row without one shows a chevron and opens the info screen with its
        // title and info. Both the look and the click test the same field, so they always match.
        GenericHypeAdapter.create<Any>()
            .register(R.layout.generic_hype_row, DetailItem::class.java) { data, injector ->
                val item = data as DetailItem
                val binding = GenericHypeRowBinding.bind(injector.holder.itemView)
                binding.element.title = item.title
                binding.element.subtitle = item.subtitle
                binding.element.left(
                    getHypeDrawable(item.icon,R.attr.blueAppIcon, requireContext()),
                    background = R.drawable.circle_spyro_alpha_20
                )
                if (item.textLink != null) {
                    binding.element.right(HypeRow.Type.LINK, amount = item.textLink)
                } else {
                    binding.element.right(HypeRow.Type.ICON, resImg = R.drawable.icon_right_angle)
                }
                binding.element.setOnClickListener {
                    if (item.textLink != null) {
                        activity?.browser(item.link)
                    } else {
                        findNavController().navigate(InvestmentDashboardFragmentDirections.toInfoFragment(item.title, item.info))
                    }
                }
            }
    }

    /**
     * Binds ConditionItem rows. When info is present, the value gets an info icon and a tap opens
     * the fee bottom sheet. When info is null, only the value is shown and the click listener does
     * nothing.
     */
    private val conditionAdapter by lazy {
        GenericHypeAdapter.create<Any>()
            .register(R.layout.generic_hype_row, ConditionItem::class.java) { data, injector ->
                val item = data as ConditionItem
                val binding = GenericHypeRowBinding.bind(injector.holder.itemView)
                binding.element.title = item.title
                binding.element.titleHasMultipleLines()
                binding.element.subtitle = item.subtitle
                if (item.info != null) {
                    binding.element.right(HypeRow.Type.TEXT_ICON, resImg = R.drawable.icon_info_with_circle, amount = item.value, colorText = R.attr.blackText)
                } else {
                    binding.element.right(HypeRow.Type.TEXTBLACK, amount = item.value)
                }
                binding.element.setOnClickListener {
                    if (item.info != null) {
                        findNavController().navigate(InvestmentDashboardFragmentDirections.toInfoInvFeeBottomsheet(item.title, item.info))
                    }
                }
            }
    }
    //endregion

    // region LIVE OBSERVE
    private fun liveObserve() {
        viewModel.loading.observe(viewLifecycleOwner) {
            mainViewModel.showLoader(it)
        }
        // Every error emission shows the same generic network toast; the emitted value is ignored.
        viewModel.liveError.observe(viewLifecycleOwner) {
            showToast(R.string.errore_rete)
        }
        viewModel.getRiskLevelImage().observe(viewLifecycleOwner) {
            binding?.imageLevel?.setImageResource(it)
        }
        // Each emission rebinds everything. A null detail empties both lists and clears the title.
        viewModel.dataDashboard.observe(viewLifecycleOwner) {
            binding?.titlePage?.title = it.detail?.productName
            detailAdapter.updateData(it.detail?.details ?: emptyList())
            conditionAdapter.updateData(it.detail?.conditions ?: emptyList())
            binding?.chartTitle?.text = it.detail?.lastShareRate?.toEurFormat()
            val sdf = SimpleDateFormat("yyyy-MM-dd", hypeLocale)
            // History keys are parsed as yyyy-MM-dd dates into epoch milliseconds stored as Float.
            // Near 1.7e12 ms a Float resolves only about 131072 ms, roughly two minutes, so daily
            // points stay distinct. If the history is empty, plotting is skipped and the chart
            // keeps whatever it last drew.
            val list = it.detail?.productHistory?.map { (key, value) -> ChartEntry(sdf.parse(key)?.time?.toFloat() ?: 0f, value.toFloat()) } ?: emptyList()
            if (list.isNotEmpty()) {
                plotChart(list)
            }
            binding?.textLevel?.text = it.detail?.riskLabel?.fromHtml()
            // The listener is replaced on every emission, so it always uses the latest dashboard's
            // riskLevel title and description.
            binding?.infoLevel?.setOnClickListener { _ ->
                findNavController().navigate(
                    InvestmentDashboardFragmentDirections.toInfoFragment(
                        it.riskLevel?.title,
                        it.riskLevel?.description
                    )
                )
            }
        }
        // The emitted value is ignored; any emission opens the questionnaire.
        viewModel.toQar.observe(viewLifecycleOwner) {
            findNavController().navigate(InvestmentDashboardFragmentDirections.toQuestionsFragment())
        }
        // The emitted value becomes the third argument of a KO result screen, whose button text is
        // the go-to-investment string.
        viewModel.subscribeError.observe(viewLifecycleOwner) {
            findNavController().navigate(
                InvestmentDashboardFragmentDirections.toInvestmentResult(
                    ResultType.KO,
                    getString(R.string.errore_rete),
                    it,
                    getString(R.string.go_to_investment)
                )
            )
        }
        viewModel.signed.observe(viewLifecycleOwner) {
            // The deposit session is filled before navigating, and a null product name is stored
            // as an empty string.
            DepositSession.setDeposit(it.id.toString(), it.productName ?: "")
            findNavController().navigate(
                InvestmentDashboardFragmentDirections.toSelectorTypeDepositFragment(
                    true
                )
            )
        }
    }
    //endregion

    // region CHART
    private fun plotChart(list: List<ChartEntry>) {
        val context = requireContext()
        val values = ArrayList(list.map { Entry(it.x, it.y) })
        val data = context.getLineData(values)
        // The 0 and 10000 fallbacks apply only to an empty list, which the caller never passes.
        val minVal = list.minByOrNull { it.y }?.y ?: 0f
        val maxVal = list.maxByOrNull { it.y }?.y ?: 10000f
        binding?.chart?.apply {
            clear()
            // Pads the y axis by 1% on each side. For values from 100 to 200, the axis runs from
            // 99 to 202.
            axisLeft.axisMinimum = minVal * 0.99f
            axisLeft.axisMaximum = maxVal * 1.01f
            axisRight.setDrawAxisLine(false)
            // Clears the icon of the newest point. This relies on dataset 0 holding the entries
            // built from list in the same order, so list.lastIndex is a valid index.
            val dataEntry: ILineDataSet = data.dataSets[0] as ILineDataSet
            val entry: Entry = dataEntry.getEntryForIndex(list.lastIndex)
            entry.icon = null
            setData(data)
            invalidate()
        }
    }
    // endregion

    // region VIEW LIFE CYCLE
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentInvestmentDashboardBinding.inflate(inflater)
        // initBinding hands the binding to the holder. That is why the rest of the fragment
        // reaches views through the nullable binding.
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.let { bar ->
            bar.title = args.title
            bar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        // Applies the shared chart styling once, before any data arrives.
        binding?.chart?.commonSetUp(requireContext(), false)
        binding?.goToDetail?.setOnClickListener {
            findNavController().navigate(InvestmentDashboardFragmentDirections.toChartInvestmentFragment(args.id))
        }
        // Visibility of the invest button comes only from the navigation argument; its tap calls
        // viewModel.invest.
        binding?.investi?.setVisible(args.isButtonVisible)
        binding?.investi?.actionBlueButton = { viewModel.invest() }
        binding?.detailsList?.setAdapter(detailAdapter)
        binding?.conditionsList?.setAdapter(conditionAdapter)
        // Starts the load for the product id before the observers are attached. LiveData still
        // delivers its latest value to observers added afterwards.
        viewModel.getData(args.id)
        liveObserve()
    }
    // endregion
}

/*
 * Runs the deposit-account quote simulator: two seek bars pick an amount and a duration, the view
 * model recalculates, and the screen shows a non-releasable and a releasable product side by side.
 * The user picks one through a pair of checkboxes that act like radio buttons. Pressing continue
 * builds a StartBody from that product and the session values and hands it to the view model. Its
 * start response then leads either to a disclaimer or to name selection. ContiDepositoSession
 * keeps the chosen amount and months across screens, and the products observer fills the cached
 * products and rate strings that the checkbox handlers read.
 */
package it.hype.app.ui.contideposito.preventivatore

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeRowExpanded
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.components.formatCurrencyMultiSource
import it.hype.app.databinding.FragmentContiPreventivatoreBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.getdocuments.StartGetDocumentsActivity
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.contideposito.NavigationType
import it.hype.app.ui.loan.personal.LoanHelpFragmentDialog
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.ResultType
import it.hype.app.util.fromHtml
import it.hype.app.util.getImageFromCode
import it.hype.app.util.setVisible
import it.hype.app.util.toEurFormat
import it.hype.core.model.vo.contideposito.Product
import it.hype.core.repository.contideposito.ContiDepositoSession
import it.hype.core.repository.contideposito.ContractSignMixPanelSession
import it.hype.core.model.vo.contideposito.StartBody

/**
 * Binding access comes from ViewBindingHolderImpl and is nullable, so every view is reached
 * through binding?. and writes do nothing once the binding is gone.
 */
class PreventivatoreFragment : Fragment(),
    ViewBindingHolder<FragmentContiPreventivatoreBinding> by ViewBindingHolderImpl<FragmentContiPreventivatoreBinding>() {

    /**
     * Scoped to this fragment, so simulator state such as amount and months lasts across
     * configuration changes but not beyond the fragment.
     */
    private val viewModel by viewModels<PreventivatoreViewModel>()

    /**
     * Set only by the products observer, from the first matching product in the list. It stays
     * null until a list arrives, or if the list holds no product of that kind; the continue button
     * then builds a body with null product fields.
     */
    private var nonSvincolable: Product? = null
    private var svincolabile: Product? = null

    /**
     * Formatted rate labels built in the products observer and reused when the selection flips, so
     * a tap doesn't need to reformat. They stay empty until the first product list arrives.
     */
    private var lordoStringNonS = ""
    private var nettoStringNonS = ""
    private var lordoStringS = ""
    private var nettoStringS = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return initBinding(FragmentContiPreventivatoreBinding.inflate(layoutInflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These requests are issued before bindObservable registers its observers. LiveData hands
        // its latest value to an observer once its owner is active, so a result posted in between
        // is still delivered.
        viewModel.getList()

        // On first entry both session values can be null. The amountData and monthData observers
        // then seed them from the defaults carried in their data.
        viewModel.calculate(
            ContiDepositoSession.selectedValueAmount,
            ContiDepositoSession.selectedValueMonth
        )

        bindObservable()

        binding?.hypeappbar?.apply {
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            // The menu entry only asks the view model for product info. Navigation to the FAQ
            // screen happens later, in the productInfoLiveData observer.
            toolbarLayout?.let {
                it.menuAdHoc("e91a") {
                    viewModel.productInfo()
                }
            }

        }

        // Restores the month label right away when the session already holds a duration, for
        // example after coming back from a later step.
        ContiDepositoSession.selectedValueMonth?.let { month ->
            binding?.months?.text = getString(R.string.placeholder_mesi_int, month)
        }

        // The handlers below keep exactly one box checked, so an unchecked checkNonS means the
        // releasable product is chosen. The view model's start result is handled by the start
        // observer in bindObservable.
        binding?.btnProsegui?.actionBlueButton = {
            val product = if (binding?.checkNonS?.isChecked == true) nonSvincolable else svincolabile
            val body = StartBody(
                amount = ContiDepositoSession.selectedValueAmount?.toDouble(),
                grossYearlyRate = product?.grossRate,
                lineCode = product?.code,
                lineDescription = product?.lineDescription,
                months = ContiDepositoSession.selectedValueMonth,
                type = product?.enumType?.type,
                interestTransferType = product?.interestTransferType
            )

            ContractSignMixPanelSession.fillFromSimulator(
                ammontare = ContiDepositoSession.selectedValueAmount.toString(),
                durata = ContiDepositoSession.selectedValueMonth.toString(),
                tipologiaDepositi = product?.enumType?.mixpanelValue.toString(),
                tasso = product?.grossRate.toString()
            )

            viewModel.start(body)
        }


        // Non-releasable is the default choice. A CheckBox toggles itself before its click
        // listener runs, so tapping the box that is already checked arrives here as unchecked. The
        // else branch then re-checks it, so the only way to change the selection is to pick the
        // other option.
        binding?.checkNonS?.apply {
            isChecked = true
            enableNonSCheckBox(true)
            enableSCheckBox(false)
            setOnClickListener {
                if (isChecked) {
                    HypeMixPanel.track("CONTI_DEPOSITO_SCEGLI_RENDIMENTO", mapOf("modalita" to "non svincolabile"))
                    binding?.checkS?.isChecked = !isChecked
                    binding?.tassiDetail?.text = getString(R.string.tassi, lordoStringNonS, nettoStringNonS)
                    binding?.tassiDetailDescription?.text = nonSvincolable?.productDescription
                    enableNonSCheckBox(isChecked)
                    enableSCheckBox(!isChecked)
                } else {
                    isChecked = true
                }
            }
        }

        binding?.nonSContainer?.setOnClickListener {
            // The container only reacts while its box is unchecked, so isSelected below is always
            // true. Like a tap on the box itself, this path also refreshes the rate detail and
            // description.
            if (binding?.checkNonS?.isChecked == false) {
                val isSelected = !binding?.checkNonS!!.isChecked
                binding?.checkNonS?.isChecked = isSelected
                enableNonSCheckBox(isSelected)
                binding?.checkS?.isChecked = !isSelected
                enableSCheckBox(!isSelected)
                if (isSelected) {
                    HypeMixPanel.track("CONTI_DEPOSITO_SCEGLI_RENDIMENTO", mapOf("modalita" to "non svincolabile"))
                    binding?.tassiDetail?.text = getString(R.string.tassi, lordoStringNonS, nettoStringNonS)
                    binding?.tassiDetailDescription?.text = nonSvincolable?.productDescription
                }
            }
        }

        // Mirror of the checkNonS handler: choosing this box unchecks the other one and swaps the
        // rate detail and description to the releasable product.
        binding?.checkS?.apply {
            setOnClickListener {
                if (isChecked) {
                    HypeMixPanel.track("CONTI_DEPOSITO_SCEGLI_RENDIMENTO", mapOf("modalita" to "svincolabile"))
                    binding?.checkNonS?.isChecked = !isChecked
                    binding?.tassiDetail?.text = getString(R.string.tassi, lordoStringS, nettoStringS)
                    binding?.tassiDetailDescription?.text = svincolabile?.productDescription
                    enableSCheckBox(isChecked)
                    enableNonSCheckBox(!isChecked)
                } else isChecked = true
            }
        }

        // Same pattern as nonSContainer: it acts only while its box is unchecked, so isSelected is
        // always true and the releasable details are shown.
        binding?.sContainer?.setOnClickListener {
            if (binding?.checkS?.isChecked == false) {
                val isSelected = !binding?.checkS!!.isChecked
                binding?.checkS?.isChecked = isSelected
                enableSCheckBox(isSelected)
                binding?.checkNonS?.isChecked = !isSelected
                enableNonSCheckBox(!isSelected)
                if (isSelected) {
                    HypeMixPanel.track("CONTI_DEPOSITO_SCEGLI_RENDIMENTO", mapOf("modalita" to "svincolabile"))
                    binding?.tassiDetail?.text = getString(R.string.tassi, lordoStringS, nettoStringS)
                    binding?.tassiDetailDescription?.text = svincolabile?.productDescription
                }
            }
        }

        // While dragging, only the view model's month value changes, and it updates the label
        // through monthsLiveData. The recalculation runs once, on release, rather than on every
        // progress step. Progress ranges from 0 to 100, the max set in the monthData observer.
        binding?.monthsSeekbar?.apply {
            setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        if (fromUser) {
                            viewModel.getProgressValueForMonths(progress)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        HypeMixPanel.track("CONTI_DEPOSITO_SCEGLI_DURATA")
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        viewModel.calculate(viewModel.amount, viewModel.months)
                    }
                }
            )
        }

        // Same pattern as the months bar: programmatic progress changes (fromUser false) don't
        // update the amount, and calculate runs only when the drag ends.
        binding?.amountSeekbar?.apply {
            setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        if (fromUser) {
                            viewModel.getProgressValueForAmount(progress.toDouble(), null)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        HypeMixPanel.track("CONTI_DEPOSITO_SCEGLI_IMPORTO")
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        viewModel.calculate(viewModel.amount, viewModel.months)
                    }
                }
            )
        }

    }

    /**
     * Toggles the selected state of the non-releasable row's views so the layout can style the
     * active option. enableSCheckBox does the same for the releasable row.
     */
    private fun enableNonSCheckBox(status: Boolean) {
        binding?.amountNonS?.isSelected = status
        binding?.tLordoNonS?.isSelected = status
        binding?.nonSContainer?.isSelected = status
        binding?.nonSContainer?.isSelected = status
    }

    private fun enableSCheckBox(status: Boolean) {
        binding?.amountS?.isSelected = status
        binding?.tLordoS?.isSelected = status
        binding?.sContainer?.isSelected = status
    }

    @SuppressLint("SetTextI18n")
    private fun bindObservable() {
        viewModel.amountLiveData.observe(viewLifecycleOwner) {
            binding?.amount?.text = it.toString().toEurFormat()
        }
        // first is the list of selectable amounts and third carries the default deposit. The
        // session amount is seeded only when it is still null, so a value chosen earlier survives
        // a reload. first() and last() throw on an empty list, so this branch needs at least one
        // entry.
        viewModel.amountData.observe(viewLifecycleOwner) { importo ->
            importo.first?.let {
                if (ContiDepositoSession.selectedValueAmount == null) {
                    ContiDepositoSession.selectedValueAmount = importo.third?.deposit
                    viewModel.amount = ContiDepositoSession.selectedValueAmount ?: 0
                }
                // max is set before progress because a SeekBar clamps progress to the current max.
                // The bar always runs from 0 to 100, and getProgress maps the session value onto
                // that range using the list.
                binding?.amountSeekbar?.max = 100
                binding?.amountSeekbar?.progress = viewModel.getProgress(ContiDepositoSession.selectedValueAmount, it)
                binding?.amountMin?.text = it.first().toEurFormat()
                binding?.amountMax?.text = it.last().toEurFormat()
            }
        }
        viewModel.monthsLiveData.observe(viewLifecycleOwner) {
            binding?.months?.text = getString(R.string.placeholder_mesi_int, it)
        }
        // Same seeding rule as amountData, applied to the duration and the month bounds.
        viewModel.monthData.observe(viewLifecycleOwner) { mese ->
            mese.first?.let {
                if (ContiDepositoSession.selectedValueMonth == null) {
                    ContiDepositoSession.selectedValueMonth = mese.third?.duration
                    viewModel.months = ContiDepositoSession.selectedValueMonth ?: 0
                }
                binding?.monthsSeekbar?.max = 100
                binding?.monthsSeekbar?.progress = viewModel.getProgress(ContiDepositoSession.selectedValueMonth, it)
                binding?.monthMin?.text = getString(R.string.placeholder_mesi_int, it.first())
                binding?.monthMax?.text = getString(R.string.placeholder_mesi_int, it.last())
            }
        }
        // The cast requires this fragment to be hosted by MainActivity; any other host throws a
        // ClassCastException here.
        viewModel.loader.observe(viewLifecycleOwner) {
            (activity as MainActivity).showLoader(it)
        }
        // While the small loader shows, both product rows, their labels and both checkboxes are
        // disabled, so the selection can't change while a calculation is running.
        viewModel.loaderSmall.observe(viewLifecycleOwner) {
            binding?.littleProgressViewNonS?.setVisible(it)
            binding?.littleProgressViewS?.setVisible(it)
            binding?.tLordoNonS?.isEnabled = !it
            binding?.tLordoS?.isEnabled = !it
            binding?.nonSContainer?.isEnabled = !it
            binding?.sContainer?.isEnabled = !it
            binding?.subNonS?.isEnabled = !it
            binding?.subS?.isEnabled = !it
            binding?.amountNonS?.isEnabled = !it
            binding?.amountS?.isEnabled = !it
            binding?.nonSContainer?.isEnabled = !it
            binding?.sContainer?.isEnabled = !it
            binding?.checkNonS?.isEnabled = !it
            binding?.checkS?.isEnabled = !it
        }

        // Both error streams open the same KO result screen. The liveBruttoErrore variant also
        // passes BACK_TO_START, so the result screen can go back to the start of the flow instead
        // of to this page.
        viewModel.error.observe(viewLifecycleOwner) {
            findNavController().navigate(
                PreventivatoreFragmentDirections.toContiResult(
                    type = ResultType.KO,
                    title = getString(R.string.errore_rete),
                    description = it,
                    buttonText = getString(R.string.ok)
                )
            )
        }
        viewModel.liveBruttoErrore.observe(viewLifecycleOwner) {
            findNavController().navigate(PreventivatoreFragmentDirections.toContiResult(
                type = ResultType.KO,
                title = getString(R.string.errore_rete),
                description = it,
                buttonText = getString(R.string.ok), navigationType = NavigationType.BACK_TO_START
            ))
        }
        viewModel.liveHelperData.observe(viewLifecycleOwner) {
            LoanHelpFragmentDialog(it).show(parentFragmentManager, "HelpPreventivatore")
        }
        // A non-blank disclaimer on the start response first fetches the disclaimer, which the
        // disclaimer observer then shows. Otherwise the flow moves to name selection, with null
        // keywords passed as an empty array.
        viewModel.start.observe(viewLifecycleOwner) {
            if (!it.disclaimer.isNullOrBlank()) {
                viewModel.getDisclaimer(it.disclaimer!!)
            } else {
                findNavController().navigate(
                    PreventivatoreFragmentDirections.toSelectNameFragment(it.keywords.orEmpty().toTypedArray(), it.footerDescription)
                )
            }
        }
        // Every disclaimer is tracked as an error and can be closed. Only when its action content
        // is OPEN_UPDATE_DOC does the primary action open the document-update activity; in both
        // cases the secondary action just dismisses the page.
        viewModel.disclaimer.observe(viewLifecycleOwner) {
            HypeMixPanel.track("CONTI_DEPOSITO_ERRORE")
            val backAction = fun GenericDisclaimerPage.() { dismiss() }
            val dfg = if (it.action?.content == "OPEN_UPDATE_DOC") {
                GenericDisclaimerPage.getInstance(
                    it,
                    closable = true,
                    customAction = {
                        startActivity(Intent(context, StartGetDocumentsActivity::class.java))
                        it.dismiss()
                    },
                    customSecondaryAction = backAction
                )
            } else {
                GenericDisclaimerPage.getInstance(
                    it,
                    closable = true,
                    customSecondaryAction = backAction
                )
            }
            dfg.show(requireActivity().supportFragmentManager)
        }
        // Only the first releasable and the first non-releasable product are used. With no
        // releasable product, the releasable row becomes INVISIBLE, which keeps its space in the
        // layout. The decimal point is swapped for a comma, so a gross rate of 2.25 becomes
        // "2,25%". Every new list resets the selection and the detail text to the non-releasable
        // product.
        viewModel.products.observe(viewLifecycleOwner) { list ->
            binding?.sContainer?.visibility =
                if (list.firstOrNull { it.isReleasable() } == null) View.INVISIBLE else View.VISIBLE
            svincolabile = list.firstOrNull { it.isReleasable() }
            nonSvincolable = list.firstOrNull { it.isNonReleasable() }
            lordoStringNonS = "${nonSvincolable?.grossRate}".replace(".", ",") + "%"
            nettoStringNonS = "${nonSvincolable?.netRate}".replace(".", ",") + "%"
            lordoStringS = "${svincolabile?.grossRate}".replace(".", ",") + "%"
            nettoStringS = "${svincolabile?.netRate}".replace(".", ",") + "%"
            binding?.tLordoNonS?.text = getString(R.string.tasso_lordo, lordoStringNonS)
            binding?.tLordoS?.text = getString(R.string.tasso_lordo, lordoStringS)
            // The yield goes through the same point-to-comma swap before currency formatting, so
            // 12.5 enters formatCurrencyMultiSource as "12,5".
            binding?.amountNonS?.text = nonSvincolable?.yield?.toString()?.replace(".", ",")?.formatCurrencyMultiSource()
            binding?.amountS?.text = svincolabile?.yield?.toString()?.replace(".", ",")?.formatCurrencyMultiSource()
            binding?.subNonS?.text = nonSvincolable?.typeDescription
            binding?.subS?.text = svincolabile?.typeDescription
            binding?.tassiDetail?.text = getString(R.string.tassi, lordoStringNonS, nettoStringNonS)
            binding?.tassiDetailDescription?.text = nonSvincolable?.productDescription
            binding?.checkNonS?.isChecked = true
            binding?.checkS?.isChecked = false
            enableNonSCheckBox(true)
            enableSCheckBox(false)
        }
        viewModel.liveFooter.observe(viewLifecycleOwner) {
            binding?.footer?.text = it.fromHtml()
        }
        // The product info payload is passed straight through as the navigation argument to the
        // FAQ screen.
        viewModel.productInfoLiveData.observe(viewLifecycleOwner) {
            findNavController().navigate(PreventivatoreFragmentDirections.toProductInfoFaqFragment(it))
        }
        // The promo banner is set up only when the deposit list comes back empty.
        viewModel.depositList.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                viewModel.promoBanner
                viewModel.promoBanner.observe(viewLifecycleOwner) { bean ->
                    binding?.composeViewBanner?.setVisible(true)
                    // Title and color are asserted non-null, so a banner bean without either
                    // throws when the composable is built.
                    binding?.composeViewBanner?.setContent {
                        HypeRowExpanded(
                            icon = getImageFromCode(bean?.icon),
                            title = bean?.title!!,
                            subtitle = bean.body,
                            style = bean.color!!,
                            context = requireContext().applicationContext
                        )
                    }
                }
            }
        }
    }

}

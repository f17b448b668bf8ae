/*
 * Collects a savings box's amount, periodicity, rounding switch and, for goals, end date, and
 * keeps the submit button enabled only while these inputs agree. onViewCreated sets up views from
 * the navigation arguments, pre-fills them when editing, installs listeners and starts observing
 * the view model. Amount, chip and date changes all go through buttonEnableValidation, which for
 * goals also requests a simulation that fills the footer. A button tap asks the view model to
 * validate; its keywords result reaches showPopup, which sends the body and then edits the
 * existing goal or moves on to name selection.
 */
package it.hype.app.ui.risparmi.createsavings

import android.app.DatePickerDialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.DatePicker
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.components.isDarkTheme
import it.hype.app.databinding.FragmentCreateSavingsBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.keyboardVisibilityListener
import it.hype.app.util.ResultType
import it.hype.app.util.setVisible
import it.hype.core.model.util.toCalendar
import it.hype.core.model.vo.risparmi.EnumPeriodicity
import it.hype.core.model.vo.risparmi.EnumSavingsType
import java.util.Calendar
import java.util.Date

/**
 * View binding comes from the delegated holder and is read with safe calls throughout, so every
 * view access is skipped when the binding is absent.
 */
class CreateSavingsFragment : Fragment(), ViewBindingHolder<FragmentCreateSavingsBinding> by ViewBindingHolderImpl() {

    /**
     * type selects the piggy-bank or goal behaviour everywhere below; a non-null dataByEdit
     * pre-fills the form, and editMode only changes the button label.
     */
    private val args: CreateSavingsFragmentArgs by navArgs()
    private val viewModel: CreateSavingsViewModel by viewModels()
    /**
     * Scoped to the activity, so the loader shown while this screen works belongs to the hosting
     * activity.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(
            FragmentCreateSavingsBinding.inflate(inflater),
            this
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeAppBar?.apply {
            title = getString(if (args.type.isPiggyBank) R.string.piggy_bank else R.string.obiettivo)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        // The rounding switch and its divider appear only for piggy banks, and toggling the switch
        // requests the periodicity list again; its initial state is the edited box's rounding
        // flag, or off.
        binding?.arrotondamento?.apply {
            binding?.divider2?.root?.setVisible(args.type.isPiggyBank)
            setVisible(args.type.isPiggyBank)
            actionSwitch = CompoundButton.OnCheckedChangeListener { _, _ -> viewModel.getPeriodicity() }
            left(
                drawable = getHypeDrawable(R.drawable.icon_finanziamenti, R.attr.spyroIcon, requireContext()),
                background = R.drawable.circle_spyro_alpha_20
            )
            setStatusSwitch(args.dataByEdit?.rounding ?: false)
        }

        binding?.chips?.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == -1) binding?.chips?.clearCheck()
        }

        (activity as? AppCompatActivity)?.apply {
            // Closing the keyboard removes focus from the amount field.
            keyboardVisibilityListener { isOpen ->
                if (!isOpen) binding?.importo?.clearFocus()
            }
        }

        // A zero deposit is skipped so the field stays empty; otherwise it goes through its string
        // form, so 25.5 becomes the BigDecimal 25.5.
        args.dataByEdit?.deposit?.takeIf { it != 0.0 }?.let {
            binding?.importo?.amount = it.toString().toBigDecimal()
        }

        // Presetting the chip here runs before setEnableButtonListener replaces the chips
        // listener, so this initial check does not trigger validation.
        setPeriodicity(args.dataByEdit?.periodicity?.periodicity)
        setEnableButtonListener()
        showViewsForGoal()
        liveObserve()
        // A piggy bank shows its chips at once with no date, which also keeps divider1 hidden.
        if (args.type.isPiggyBank) chipsVisibility(true)

        binding?.button?.apply {
            if (args.editMode) setText(R.string.save_changes)
            setOnClickListener {
                // The outcome of validation arrives through liveKeywords, not as a return value.
                viewModel.validateBox(binding?.arrotondamento?.isSwitchChecked() ?: false)
            }
        }
    }

    /**
     * For a piggy bank, amount and chip must be both set or both empty: 50 with a weekly chip
     * enables, 50 with no chip disables, 0 with no chip enables. A goal needs a non-zero amount, a
     * non-blank date text and a chip. In every case a non-blank amount error, such as one above
     * SUP_LIMIT, disables the button.
     */
    private fun buttonEnableValidation(value: String, @IdRes checkedId: Int, date: String?) {
        val amount = value.toDouble() != 0.0
        binding?.button?.isEnabled = when (args.type) {
            EnumSavingsType.PIGGY_BANK -> (!amount && checkedId == View.NO_ID) || (amount && checkedId != View.NO_ID)
            EnumSavingsType.GOAL -> {
                val valueEnabled = amount && !date.isNullOrBlank() && checkedId != View.NO_ID
                // This is a side effect of validation: each valid goal state requests a new
                // simulation, whose result reappears through the simulation observer.
                if (valueEnabled) viewModel.simulateProject(
                    value,
                    selectedPeriodicity.toString(),
                    binding?.within?.date
                )
                valueEnabled
            }
            else -> false
        } && binding?.importo?.error?.isBlank() == true
    }

    /**
     * When shown, the chips ask for the periodicities allowed up to the date, and week and month
     * stay hidden until livePeriodicity shows the ones returned; day is not hidden here. divider1
     * appears only when a date is given.
     */
    private fun chipsVisibility(isVisible: Boolean, date: Date? = null) {
        binding?.chipsTitle?.setVisible(isVisible)
        binding?.chipsLayout?.setVisible(isVisible)
        if (isVisible) {
            viewModel.getPeriodicity(date)
            binding?.apply {
                week.setVisible(false)
                month.setVisible(false)
            }
        }
        binding?.divider1?.root?.setVisible(date != null)
    }

    private fun liveObserve() {
        viewModel.loading.observe(viewLifecycleOwner, mainViewModel::showLoader)

        // Any error leads to the result screen with its default arguments.
        viewModel.liveError.observe(viewLifecycleOwner) {
            findNavController().navigate(CreateSavingsFragmentDirections.toRisparmiResult())
        }

        // The footer reads "deposit depositReached" with only the second part bold: for deposit
        // "abc" and depositReached "xy", the text is "abc xy" and the bold range is 4 to 6.
        viewModel.simulation.observe(viewLifecycleOwner) { (deposit, depositReached) ->
            binding?.footer?.apply {
                setVisible(true)
                val span = SpannableStringBuilder("$deposit ")
                span.append(depositReached)
                span.setSpan(
                    StyleSpan(Typeface.BOLD),
                    deposit?.let { it.length + 1 } ?: 0,
                    deposit?.let { it.length + 1 + (depositReached?.length ?: 0) } ?: 0,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = span
            }
        }

        // Only the periodicities returned are made visible and labelled, and values other than
        // these three are ignored.
        viewModel.livePeriodicity.observe(viewLifecycleOwner) { it ->
            it.forEach { item ->
                when (item.enumPeriodicity) {
                    EnumPeriodicity.DAILY -> binding?.day?.apply {
                        setVisible(true)
                        text = item.description
                    }
                    EnumPeriodicity.WEEKLY -> binding?.week?.apply {
                        setVisible(true)
                        text = item.description
                    }
                    EnumPeriodicity.MONTHLY -> binding?.month?.apply {
                        setVisible(true)
                        text = item.description
                    }
                    else -> Unit
                }
            }
        }

        // The keywords result decides whether the rounding confirmation appears and which titles
        // are offered.
        viewModel.liveKeywords.observe(viewLifecycleOwner) { item ->
            showPopup(item.showPopup, item.suggestedTitle)
        }

        viewModel.eventBackToEdit.observe(viewLifecycleOwner) {
            findNavController().navigate(
                CreateSavingsFragmentDirections.toRisparmiResult(
                    type = ResultType.OK,
                    title = getString(R.string.edit_done),
                    body = getString(R.string.edit_done_msg)
                )
            )
        }
    }

    /**
     * Every amount change hides a goal's footer until a new simulation arrives, sets or clears the
     * limit error, and clears the chips when the amount is zero. Clearing them fires the chips
     * listener below, which validates again.
     */
    private fun setEnableButtonListener() {
        binding?.importo?.setOnAfterAmountChanged {
            if (args.type.isGoal)
                binding?.footer?.setVisible(false)
            if (it.amount.toDouble() > SUP_LIMIT) {
                binding?.importo?.error = getString(R.string.amount_not_valid)
            } else binding?.importo?.error = ""
            if (it.amount.toDouble() == 0.0)
                binding?.chips?.clearCheck()
            buttonEnableValidation(
                value = it.amount.toString(),
                checkedId = binding?.chips?.checkedChipId ?: View.NO_ID,
                date = binding?.within?.text
            )
        }
        // This replaces the chips listener set in onViewCreated, so from here on every chip change
        // revalidates with the current amount and date text.
        binding?.chips?.setOnCheckedChangeListener { _, checkedId ->
            buttonEnableValidation(
                value = binding?.importo?.amount.toString(),
                checkedId = checkedId,
                date = binding?.within?.text
            )
        }
    }

    /**
     * Maps the checked chip to its periodicity, or null when no chip is checked.
     */
    private val selectedPeriodicity
        get() = when (binding?.chips?.checkedChipId) {
            R.id.day -> EnumPeriodicity.DAILY
            R.id.week -> EnumPeriodicity.WEEKLY
            R.id.month -> EnumPeriodicity.MONTHLY
            else -> null
        }

    /**
     * A null or unrecognised periodicity leaves every chip unchecked.
     */
    private fun setPeriodicity(periodicity: String?) {
        when (EnumPeriodicity.invoke(periodicity)) {
            EnumPeriodicity.DAILY -> binding?.day?.isChecked = true
            EnumPeriodicity.WEEKLY -> binding?.week?.isChecked = true
            EnumPeriodicity.MONTHLY -> binding?.month?.isChecked = true
            else -> Unit
        }
    }

    private fun showPopup(show: Boolean?, suggestedTitle: Array<String>?) {
        // Sends the form to the view model, then either edits the existing box or opens name
        // selection with the suggested titles. With no edit data and no titles, nothing navigates.
        fun action() {
            viewModel.setBody(
                typology = args.type,
                amount = binding?.importo?.amount?.toDouble() ?: 0.0,
                period = selectedPeriodicity,
                isFixedDeposit = binding?.arrotondamento?.isSwitchChecked() == true,
                goalDate = binding?.within?.date
            )
            args.dataByEdit?.let {
                // A missing id is passed on as null.
                viewModel.editGoal(it.id?.toString())
            } ?: run {
                suggestedTitle?.let {
                    findNavController().navigate(
                        CreateSavingsFragmentDirections.toChooseNameFragment(
                            args.type,
                            it
                        )
                    )
                }
            }
        }

        // When confirmation is required, only the positive button proceeds; the negative one just
        // closes the dialog.
        if (show == true) {
            AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Dialog_Alert)
                .apply {
                    setTitle(R.string.use_rounding)
                    setMessage(R.string.use_rounding_dialog)
                    setNegativeButton(R.string.indietro) { _, _ -> }
                    setPositiveButton(R.string.avanti) { _, _ -> action() }
                }.show()
        } else {
            action()
        }
    }

    private fun showViewsForGoal() {
        // A goal starts with the button disabled and the footer hidden until a date, a chip and an
        // amount are all present.
        if (args.type.isGoal) {
            binding?.button?.isEnabled = false
            binding?.within?.apply {
                setVisible(true)
                binding?.footer?.setVisible(false)
                val target = args.dataByEdit
                // An edited goal's end date is parsed as yyyy-MM-dd; when present, it fills the
                // field and shows the chips for that date, otherwise the chips stay hidden under a
                // different title.
                val goalEnds = target?.provisionEnd?.toCalendar("yyyy-MM-dd")?.time
                goalEnds?.let {
                    date = it
                    chipsVisibility(true, date)
                } ?: run {
                    binding?.chipsTitle?.setText(R.string.risparmiando_ogni)
                    chipsVisibility(false)
                }
                setOnClickListener {
                    // c serves both as the picker's fallback start date and as the holder of the
                    // chosen date.
                    val c = Calendar.getInstance()
                    val calendar = isDarkTheme(this.context)
                    DatePickerDialog(
                        requireContext(),
                        // 2 = holo dark theme, 3 = holo light theme
                        if (calendar) 2
                        else 3,
                        { _: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
                            c[year, month] = dayOfMonth
                            error = null

                            if (c.after(Calendar.getInstance())) {
                                date = c.time
                                chipsVisibility(true, date)
                                // Revalidation uses the field's new text, so a valid date can
                                // enable the button and trigger a simulation.
                                buttonEnableValidation(
                                    value = binding?.importo?.amount.toString(),
                                    checkedId = binding?.chips?.checkedChipId ?: View.NO_ID,
                                    date = binding?.within?.text
                                )
                            } else {
                                error = getString(R.string.date_too_old)
                                // A past or same-day choice hides the periodicity chips again and
                                // drops the chosen periodicity, which keeps the button disabled.
                                chipsVisibility(false)
                                binding?.chips?.clearCheck()
                                binding?.button?.isEnabled = false
                            }
                        },
                        binding?.within?.getCalendar()?.get(Calendar.YEAR) ?: c.get(Calendar.YEAR),
                        binding?.within?.getCalendar()?.get(Calendar.MONTH) ?: c.get(Calendar.MONTH),
                        binding?.within?.getCalendar()?.get(Calendar.DAY_OF_MONTH) ?: c.get(Calendar.DAY_OF_MONTH)
                    ).show()
                }
            }
        }
    }

    companion object {
        /**
         * Amounts strictly above this value are flagged as errors, while exactly 1,000,000 is
         * accepted.
         */
        private const val SUP_LIMIT = 1_000_000.0
    }
}

/*
 * Collects the frequency, credit date and optional end date of a periodic transfer, writing each
 * choice into the shared SessionBonifico object. The view model loads the available dates and
 * frequencies for SessionBonifico.iban, and its observers fill in session defaults and feed two
 * lazily built bottom sheets whose click listeners write back to the session and the binding. The
 * end-date switch and the date picker both write SessionBonifico.endingDate, using startDateEnding
 * as the default. The continue button runs viewModel.check, whose result is stored as
 * riepilogoRicorrenti before moving on to the summary screen.
 */
package it.hype.app.ui.bonifico.periodico.selector

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.DatePicker

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import it.hype.app.R
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.PeriodicSelectorBinding
import it.hype.app.dialogs.GenericBottomSheet
import it.hype.app.dialogs.HypeDatePickerDialog
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.app.mvp.main.MainActivity
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.bonifico.CheckDateBean
import it.hype.core.model.vo.bonifico.DateBean
import it.hype.core.model.vo.bonifico.PeriodicTransferType

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.apache.commons.lang3.time.DateUtils

class PeriodicSelectorFragment :
    Fragment(R.layout.periodic_selector),
    CompoundButton.OnCheckedChangeListener,
    DatePickerDialog.OnDateSetListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every later access goes through safe
     * calls.
     */
    var binding: PeriodicSelectorBinding? = null
    /**
     * Default end date for the switch and the picker, assigned only when liveDates emits and null
     * until then.
     */
    private var startDateEnding: Date? = null

    private val viewModel: PeriodicSelectorViewModel by viewModels()

    /**
     * Built lazily so requireContext runs only once the sheet is first used; a pick stores the
     * type in the session and shows its msg.
     */
    private val frequencyBottomSheet: GenericBottomSheet<PeriodicTransferType> by lazy {
        GenericBottomSheet(
            context = requireContext(),
            title = getString(R.string.frequenza),
            clickListener = {
                SessionBonifico.frequency = it
                binding?.frequency?.text?.text = it.msg
            },
        )
    }

    /**
     * A pick stores the bean's date string as the session credit date and shows its dateDate.
     */
    private val dateBottomSheet: GenericBottomSheet<DateBean> by lazy {
        GenericBottomSheet(
            context = requireContext(),
            title = getString(R.string.data_accredito),
            clickListener = {
                SessionBonifico.dataAccredito = CheckDateBean(it.date)
                binding?.accredito?.setDate(it.dateDate)
            },
        )
    }

    /**
     * Uses the same yyyy-MM-dd pattern that toDate parses, so stored end dates can be read back.
     */
    private fun Date.toCheckDateBean(): CheckDateBean = CheckDateBean(DateFormat.format("yyyy-MM-dd", this).toString())

    /**
     * Yields null when the bean holds no date string.
     */
    private fun CheckDateBean.toDate(): Date? =
        this.date?.let {
            SimpleDateFormat("yyyy-MM-dd", hypeLocale).parse(it)
        }

    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        binding?.endDateInput?.setVisible(isChecked)
        binding?.endDate?.setSeparatorVisibility(isChecked)
        binding?.endText?.setVisible(!isChecked)
        // Switching on restores the default end date only if liveDates has already set
        // startDateEnding; switching off removes any end date from the session.
        if (isChecked) {
            startDateEnding?.let {
                SessionBonifico.endingDate = it.toCheckDateBean()
            }
        } else {
            SessionBonifico.endingDate = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PeriodicSelectorBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDateSet(
        view: DatePicker?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int,
    ) {
        // monthOfYear is zero-based like Calendar.MONTH, so it is set unchanged; the time of day
        // stays at the current time because only the date fields are overwritten.
        val date =
            Calendar
                .getInstance()
                .apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, monthOfYear)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }.time

        SessionBonifico.endingDate = date.toCheckDateBean()

        binding?.endDateInput?.setDate(date)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.apply {
            setNavigationOnClickListener { findNavController().popBackStack() }
            toolbarLayout?.menuAdHoc(getHypeDrawable(R.drawable.icon_faq, R.color.cloudy_blue)) {
                val action =
                    PeriodicSelectorFragmentDirections.actionPeriodicSelectorFragmentToModaleInformativaBonifici()
                findNavController().navigate(action)
            }
        }

        view.findViewById<View>(R.id.frequency)?.setOnClickListener {
            frequencyBottomSheet.show()
        }
        binding?.endDateInput?.setOnClickListener {
            // The default is written before the dialog opens, so dismissing it leaves that default
            // in place while onDateSet replaces it on confirm.
            SessionBonifico.endingDate = startDateEnding!!.toCheckDateBean()
            HypeDatePickerDialog
                .getDatePickerDialog(context, this, startDateEnding)
                .show()
        }
        binding?.accredito?.setOnClickListener {
            dateBottomSheet.show()
        }

        binding?.btnProsegui?.setActionBlueButton {
            viewModel.check()
        }

        binding?.endDate?.setActionSwitch(this)
        // The switch reflects whether an end date is already in the session, for example when the
        // screen is shown again.
        binding?.endDate?.setStatusSwitch(SessionBonifico.endingDate != null)

        viewModel.getInfo(SessionBonifico.iban.orEmpty())

        // The cast requires the fragment to be hosted by MainActivity, otherwise it throws
        // ClassCastException.
        viewModel.loading.observe(viewLifecycleOwner) {
            (activity as MainActivity).showLoader(it)
        }

        viewModel.error.observe(viewLifecycleOwner) {
            showToast(R.string.errore_generico)
        }

        // The list must not be empty because dates[0] is read; a stored end date takes precedence
        // over the default of one month after the first date, and addMonths clamps the day, so day
        // 31 becomes the last day of a shorter month.
        viewModel.liveDates.observe(viewLifecycleOwner) { dates ->
            startDateEnding =
                if (SessionBonifico.endingDate == null) {
                    DateUtils.addMonths(dates[0].dateDate, 1)
                } else {
                    SessionBonifico.endingDate!!.toDate()
                }
            binding?.endDateInput?.setDate(
                if (SessionBonifico.endingDate == null) {
                    startDateEnding
                } else {
                    SessionBonifico.endingDate!!.toDate()
                },
            )
            // The first available date becomes the credit date only when none was picked earlier,
            // so a previous choice survives a reload.
            if (SessionBonifico.dataAccredito == null) {
                SessionBonifico.dataAccredito = CheckDateBean(dates[0].date)
            }
            binding?.accredito?.setDate(
                if (SessionBonifico.dataAccredito == null) {
                    dates[0].dateDate
                } else {
                    SessionBonifico.dataAccredito!!.toDate()
                },
            )
            // Entries with no prettyDate are listed with an empty label.
            dateBottomSheet.addAll(dates) {
                it.prettyDate ?: ""
            }
        }

        viewModel.liveFrequencies.observe(viewLifecycleOwner) { frequencies ->
            if (SessionBonifico.frequency == null) {
                SessionBonifico.frequency = frequencies[0]
            }
            binding?.frequency?.text?.text =
                (if (SessionBonifico.frequency == null) frequencies[0] else SessionBonifico.frequency!!).msg
            frequencyBottomSheet.addAll(frequencies) {
                it.msg
            }
        }

        viewModel.liveCheck.observe(viewLifecycleOwner) {
            // The check result is stored in the session before navigating so the summary screen
            // can read it.
            SessionBonifico.riepilogoRicorrenti = it
            findNavController().navigate(
                PeriodicSelectorFragmentDirections.actionPeriodicSelectorFragmentToRiepilogoFragment2(),
            )
        }
    }
}

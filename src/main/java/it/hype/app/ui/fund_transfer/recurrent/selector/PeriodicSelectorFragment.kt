/*
 * Lets the user set up a recurring transfer: a credit date, a frequency and an optional end date.
 * Every choice is written to the shared SessionBonifico object, so values stored earlier are shown
 * again when the screen reopens. onViewCreated wires the clicks and calls viewModel.getInfo().
 * When liveDates arrives, it fills in default dates, builds the credit-date sheet, and only then
 * observes frequencies and the check result. The end-date switch and the date picker set or clear
 * SessionBonifico.endingDate, using viewModel.startDateEnding as the default and as the lower
 * bound.
 */
package it.hype.app.ui.fund_transfer.recurrent.selector

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.PeriodicSelectorBinding
import it.hype.app.dialogs.HypeDatePickerDialog
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.util.toCalendar
import it.hype.core.model.vo.bonifico.CheckDateBean
import java.util.Calendar
import java.util.Date
import org.apache.commons.lang3.time.DateUtils
import timber.log.Timber

class PeriodicSelectorFragment : Fragment(), CompoundButton.OnCheckedChangeListener, DatePickerDialog.OnDateSetListener,
    ViewBindingHolder<PeriodicSelectorBinding> by ViewBindingHolderImpl() {

    /**
     * Stays null until the first frequency list arrives, so a tap on the frequency row before then
     * does nothing.
     */
    internal var frequencyBottomSheet: HypeBottomSheet? = null

    /**
     * Built from the available dates inside the liveDates observer, so it is null until that first
     * emission.
     */
    private var dateBottomSheet: HypeBottomSheet? = null

    private val viewModel: PeriodicSelectorViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = initBinding(PeriodicSelectorBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding?.hypeappbar?.toolbarLayout?.menuAdHoc(getHypeDrawable(R.drawable.icon_faq, R.color.cloudy_blue)) {
            findNavController().navigate(PeriodicSelectorFragmentDirections.toModaleInformativaBonifici())
        }

        binding?.frequency?.root?.setOnClickListener { frequencyBottomSheet?.showBottomSheetDialog() }

        binding?.endDateInput?.setOnClickListener {
            // If no end date is stored yet, the default is set before the picker opens, so it stays
            // set even if the dialog is dismissed without a choice.
            if (SessionBonifico.endingDate == null) {
                SessionBonifico.endingDate = viewModel.startDateEnding?.toCheckDateBean()
            }

            // The picker opens on the computed default end date, or on today when no default
            // exists yet.
            HypeDatePickerDialog.getDatePickerDialog(
                context,
                this,
                viewModel.startDateEnding ?: Date()
            ).show()
        }

        binding?.accredito?.setOnClickListener { dateBottomSheet?.showBottomSheetDialog() }

        // This only starts the check; navigation happens in the liveCheck observer, which is
        // registered once dates have arrived.
        binding?.btnProsegui?.actionBlueButton = { viewModel.check() }

        binding?.endDate?.actionSwitch = this
        // The switch starts on only when an end date is already stored in the session.
        binding?.endDate?.setStatusSwitch(SessionBonifico.endingDate != null)

        viewModel.getInfo()

        viewModel.loading.observe(viewLifecycleOwner) { mainViewModel.showLoader(it) }
        // A null error message falls back to the generic error string.
        viewModel.error.observe(viewLifecycleOwner) { showToast(it ?: getString(R.string.errore_generico)) }

        viewModel.liveDates.observe(viewLifecycleOwner) { beans ->
            val dateBeans = beans.orEmpty()
            // The stored end date takes priority over the computed default, so it also becomes the
            // picker's start and minimum.
            viewModel.startDateEnding = if (SessionBonifico.endingDate == null) {
                // The default end date is one month after the first available date. With no
                // available dates it stays null.
                dateBeans.firstOrNull()?.let { DateUtils.addMonths(it.dateDate, 1) }
            } else {
                // Taken from the session as a Date, so a previously chosen end date also becomes
                // the lower bound checked in onDateSet.
                SessionBonifico.endingDate?.toDate()
            }

            // I due if potrebbero essere un operatore elvis
            binding?.endDateInput?.date =
                if (SessionBonifico.endingDate == null) viewModel.startDateEnding else SessionBonifico.endingDate?.toDate()

            if (SessionBonifico.dataAccredito == null && dateBeans.isNotEmpty()) {
                // The first available date, when there is one, becomes the default credit date.
                SessionBonifico.dataAccredito = CheckDateBean(dateBeans[0].date)
            }
            // Shows the stored credit date, falling back to the first available date.
            binding?.accredito?.date =
                if (SessionBonifico.dataAccredito == null) dateBeans.firstOrNull()?.dateDate else {
                    SessionBonifico.dataAccredito?.toDate()
                }

            context?.let {
                // Rebuilt on each liveDates emission. Each item stores the raw date string in the
                // session and shows the matching Date in the field.
                dateBottomSheet = HypeBottomSheet(
                    context = it,
                    listItem = dateBeans.map { data ->
                        BottomItem(
                            title = data.prettyDate ?: "",
                            action = { SessionBonifico.dataAccredito = CheckDateBean(data.date)
                                binding?.accredito?.date = data.dateDate },
                        )
                    },
                    title = getString(R.string.data_accredito),
                )
            }

            // Frequencies and the check result are observed only once the dates have arrived
            viewModel.liveFrequencies.observe(viewLifecycleOwner) { frequencies ->
                if (SessionBonifico.frequency == null && frequencies.isNotEmpty()) {
                    Timber.d("La frequenza ${frequencies[0].msg}")
                    // The first frequency is the default. An empty list leaves it unset.
                    SessionBonifico.frequency = frequencies[0]
                }

                // Shows the stored frequency, or the first one offered; with an empty list and
                // nothing stored, the text becomes null.
                binding?.frequency?.text?.text = (if (SessionBonifico.frequency == null) {
                    frequencies.firstOrNull()
                } else SessionBonifico.frequency!!)?.msg

                context?.let {
                    // Picking an entry replaces the session frequency and updates the row text at
                    // once.
                    frequencyBottomSheet = HypeBottomSheet(
                        context = it,
                        listItem = frequencies.map { frequency ->
                            BottomItem(
                                title = frequency.msg,
                                action = {
                                    SessionBonifico.frequency = frequency
                                    binding?.frequency?.text?.text = frequency.msg
                                }
                            )
                        },
                        title = getString(R.string.frequenza),
                    )
                }
            }
            // Any emission navigates to the summary; the emitted value is not read.
            viewModel.liveCheck.observe(viewLifecycleOwner) {
                findNavController().navigate(PeriodicSelectorFragmentDirections.toRiepilogoFragment2())
            }
        }
    }

    /**
     * Keeps only the day part in year-month-day form, so the time of day is dropped from what is
     * stored in the session.
     */
    private fun Date.toCheckDateBean(): CheckDateBean {
        return CheckDateBean(DateFormat.format("yyyy-MM-dd", this).toString())
    }

    // region OnCheckedChangeListener
    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        // The date field and separator appear only while an end date is enabled; the text in
        // endText takes their place otherwise.
        binding?.endDateInput?.setVisible(isChecked)
        binding?.endDate?.setSeparatorVisibility(isChecked)

        binding?.endText?.setVisible(isChecked.not())

        if (isChecked) {
            // Vuol dire che ERA unchecked e adesso è stato selezionato.
            // Ricalcolare la data di ending
            viewModel.startDateEnding?.let {
                // If no default end date has been computed yet, the session value is left
                // unchanged.
                SessionBonifico.endingDate = it.toCheckDateBean()
            }
        } else {
            // Turning the switch off makes the transfer open-ended by removing any stored end
            // date.
            SessionBonifico.endingDate = null
        }
    }
    // endregion OnCheckedChangeListener

    // region OnDateSetListener
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Calendar.getInstance keeps the current time of day, and monthOfYear is zero-based, as
        // DatePicker passes it.
        val pickedDate = Calendar.getInstance()
        pickedDate.set(Calendar.YEAR, year)
        pickedDate.set(Calendar.MONTH, monthOfYear)
        pickedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        // With no default end date, the lower bound is the current moment.
        val startDateCalendar = viewModel.startDateEnding?.toCalendar() ?: Calendar.getInstance()

        // The comparison is strict and includes the time of day. The picked day must fall after
        // startDateEnding, so choosing the bound's own day may be rejected depending on the clock
        // times.
        if (pickedDate > startDateCalendar) {
            SessionBonifico.endingDate = pickedDate.time.toCheckDateBean()
            binding?.endDateInput?.date = pickedDate.time
        } else {
            // A rejected pick leaves both the session value and the displayed date unchanged.
            showToast(R.string.data_non_valida)
        }
    } // endregion OnDateSetListener
}

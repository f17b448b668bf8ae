package it.hype.app.mvp.insurance.auto.fastquote.userdata

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.dls.bottomsheet.RightView
import it.hype.app.databinding.FastquoteAutoBinding
import it.hype.app.dialogs.HypeDatePickerDialog
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.insurance.auto.DateBirthException
import it.hype.app.mvp.insurance.auto.EmailException
import it.hype.app.mvp.insurance.auto.LicenseException
import it.hype.app.mvp.insurance.auto.PhoneException
import it.hype.app.mvp.insurance.auto.fastQuoteToSend
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.showToast
import it.hype.core.generics.DateUtil
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.insurance.auto.CivilStatusBean
import it.hype.core.model.vo.insurance.auto.FastQuoteBean
import it.hype.core.model.vo.insurance.auto.OccupationBean
import it.hype.core.model.vo.insurance.auto.Provider

/**
 * Holds a shared quote draft in fastQuoteToSend, which outlives this fragment. The form fields
 * write into that draft, and the presenter's replies refill the form from it.
 */
@Suppress("DEPRECATION")
class UserData : Fragment(), FastQuoteView,
    ViewBindingHolder<FastquoteAutoBinding> by ViewBindingHolderImpl() {

    /**
     * Assigned once in init, so it is set before any lifecycle callback touches it.
     */
    private lateinit var presenter: FastQuotePresenter
    /**
     * Stays null until showOccupation delivers a list. While it is null, tapping the occupation
     * row does nothing, and getData requests the list again on the next start.
     */
    private var listOccupation: List<OccupationBean>? = null
    private var listCivilStatus: List<CivilStatusBean>? = null

    init {
        presenter = FastQuotePresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is handed to the delegate, and initBinding's return value is used as the
        // fragment's root view.
        with(FastquoteAutoBinding.inflate(inflater)) {
            return initBinding(this, this@UserData)
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscribing comes before getData, so the presenter has a view to answer when the
        // requests made there return.
        presenter.subscribe(this)
        getData()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the subscribe in onStart, so replies that arrive while the fragment is
        // stopped have no view to reach.
        presenter.unsubscribe()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            hypeappbar.run {
                title = getString(R.string.dati)
                setNavigationOnClickListener {
                    // Clearing the shared draft makes the next entry into this screen take the
                    // first-entry path in getData and reload everything from the server.
                    fastQuoteToSend = null
                    findNavController().popBackStack()
                }
            }
        }

        binding?.radiogroup?.setOnCheckedChangeListener { _, checkedId ->
            val rb = view.findViewById<View>(checkedId) as RadioButton
            // Only a change made by a touch resets or reloads the form. A change made from code
            // skips this branch but still updates the owner flag below.
            if (rb.isPressed) {
                when (rb.id) {
                    R.id.radiobutton_no -> {
                        // Choosing "no" blanks the form and restores its placeholders. The draft's
                        // own fields are not cleared here.
                        compileValues(true)
                    }

                    else -> {
                        arguments?.let {
                            // The reply goes through showUserData, which replaces the shared
                            // draft with the server copy and keeps the owner choice.
                            presenter.getUserData(UserDataArgs.fromBundle(it).fastquoteLink)
                        }
                    }
                }
            }
            // Runs on every checked change, touched or not. It does nothing while there is no
            // draft.
            fastQuoteToSend?.owner = when (rb.id) {
                R.id.radiobutton_no -> {
                    false
                }

                else -> {
                    true
                }
            }
        }

        // A draft that arrives without an owner value defaults to true, which matches every option
        // other than "no" in the radio group.
        if (fastQuoteToSend?.owner == null) {
            fastQuoteToSend?.owner = true
        }

        binding?.targa?.onAfterTextChanged {
            checkIfEnable()
            // An empty field leaves the draft's previous value untouched. A non-empty one is
            // stored trimmed.
            if (it != "") fastQuoteToSend?.plate = it?.trim().toString()
        }


        binding?.patente?.onAfterTextChanged {
            checkIfEnable()
            if (it != "") fastQuoteToSend?.licenseYear = it?.trim().toString()
        }

        binding?.email?.onAfterTextChanged {
            checkIfEnable()
            if (it != "") fastQuoteToSend?.email = it?.trim().toString()
        }

        binding?.cellulare?.onAfterTextChanged {
            checkIfEnable()
            if (it != "") fastQuoteToSend?.phone = it?.trim().toString()
        }

        binding?.dataNascita?.setOnClickListener {
            // Any earlier date error is cleared as soon as the picker is opened.
            binding?.dataNascita?.error = ""
            HypeDatePickerDialog.getDatePickerDialog(
                context,
                { _, year, month, dayOfMonth ->

                    val date = DateUtil.getDataString(
                        year,
                        month,
                        dayOfMonth,
                        "dd/MM/yyyy",
                    )

                    // The same formatted string goes both to the field and to the draft. The black
                    // colour replaces the grey placeholder colour, and checkIfEnable then compares
                    // the text against the placeholder.
                    binding?.dataNascita?.text = date

                    binding?.dataNascita?.textTV?.setTextColor(
                        getColorFromAttr(
                            R.attr.blackText,
                            requireContext(),
                        ),
                    )
                    fastQuoteToSend?.dateOfBirth = date
                    checkIfEnable()
                },
                HypeDatePickerDialog.MEDIUM_DATE_YEAR,
            ).show()
        }

        binding?.btnProsegui?.setOnClickListener {
            // With no draft a network error is shown. Otherwise the presenter answers with
            // supermegachecked or dataCheckError.
            fastQuoteToSend?.let { presenter.supermegacheck(it) } ?: error()

            // The keyboard is hidden on every press, whether or not the check request was sent.
            setSoftKeyboardVisibility(this, false)
        }

        binding?.occupazione?.setOnClickListener {
            // A sheet opens only once the list has arrived. Each row passes its bean to
            // onItemClick, and a null value shows as an empty title.
            listOccupation?.let { occupations ->
                HypeBottomSheet(
                    requireContext(),
                    occupations.map { occupation ->
                        BottomItem(
                            title = occupation.value?.uppercase() ?: "",
                            right = RightView(HypeRow.Type.NONE),
                            action = { onItemClick(occupation) },
                        )
                    },
                ).showBottomSheetDialog()
            }
        }

        binding?.statoCivile?.setOnClickListener {
            listCivilStatus?.let { civilStatuses ->
                HypeBottomSheet(
                    requireContext(),
                    civilStatuses.map { civilStatus ->
                        BottomItem(
                            title = civilStatus.value?.uppercase() ?: "",
                            right = RightView(HypeRow.Type.NONE),
                            action = { onItemClick(civilStatus) },
                        )
                    },
                ).showBottomSheetDialog()
            }
        }
    }

    /**
     * Reads the form as displayed, not the draft. A pending selection is recognized by its text
     * still matching the placeholder string.
     */
    private fun checkIfEnable() {

        val targa = binding?.targa?.input.toString()
        val patente = binding?.patente?.input.toString()
        val birthday = (binding?.dataNascita?.text).toString()
        val email = binding?.email?.input.toString()
        val phone = binding?.cellulare?.input.toString()
        val occupation = binding?.occupazione?.text.toString()
        val civilStatus = binding?.statoCivile?.text.toString()

        // The button is enabled only when plate, license year, email and phone are all non-empty,
        // the birth date differs from the example placeholder, and both pickers differ from the
        // "select" placeholder.
        enableOrDisableButton(
            targa.isNotEmpty() && targa != "" && patente != "" && patente.isNotEmpty() && birthday != getString(
                R.string.data_nascita_esempio
            ) &&
                    email != "" && email.isNotEmpty() && phone != "" && phone.isNotEmpty() && occupation != getString(R.string.seleziona_voce) && civilStatus != getString(
                R.string.seleziona_voce
            )
        )
    }

    /**
     * With reset true, the pickers and the date go back to grey placeholders and every text input
     * is blanked. With reset false, the form is filled from item, and a null item gives empty
     * beans and empty strings.
     */
    private fun compileValues(reset: Boolean = false, item: FastQuoteBean? = null) {
        binding?.dataNascita?.error = ""
        if (reset) {
            binding?.occupazione?.run {
                text = getString(R.string.seleziona_voce)
                setTextColor(getColorFromAttr(R.attr.stoneLightText, requireContext()))
            }

            binding?.statoCivile?.run {
                text = getString(R.string.seleziona_voce)
                setTextColor(getColorFromAttr(R.attr.stoneLightText, requireContext()))
            }
            binding?.dataNascita?.run {
                text = getString(R.string.data_nascita_esempio)
                textTV?.setTextColor(getColorFromAttr(R.attr.stoneLightText, requireContext()))
            }

        } else {
            // onItemClick also writes the bean into the draft, so filling from a null item stores
            // empty beans when a draft exists. Each call also re-runs checkIfEnable.
            onItemClick(item?.occupation ?: OccupationBean())
            onItemClick(item?.civilStatus ?: CivilStatusBean())
            binding?.dataNascita?.run {
                // The text is shown in black even when it is empty, so an empty date never equals
                // the placeholder in checkIfEnable.
                text = item?.dateOfBirth ?: ""
                textTV?.setTextColor(getColorFromAttr(R.attr.blackText, requireContext()))
            }
        }

        binding?.targa?.input = if (reset) "" else item?.plate ?: ""
        binding?.patente?.input = if (reset) "" else item?.licenseYear ?: ""
        binding?.email?.input = if (reset) "" else item?.email ?: ""
        binding?.cellulare?.input = if (reset) "" else item?.phone ?: ""
    }

    private fun enableOrDisableButton(b: Boolean) {
        binding?.btnProsegui?.isEnabled = b
    }

    /**
     * The first entry, with no draft, asks for user data and the lists. Returning with a draft
     * refills the form from it and asks only for lists not yet loaded.
     */
    private fun getData() {
        if (fastQuoteToSend == null) {
            arguments?.let {
                presenter.getUserData(UserDataArgs.fromBundle(it).fastquoteLink)
                presenter.getOccupation(UserDataArgs.fromBundle(it).fastquoteLink)
                presenter.getCivilStatus(UserDataArgs.fromBundle(it).fastquoteLink)
            }
        } else {
            arguments?.let {
                // Only lists still missing are requested. A list that arrived as null counts as
                // missing and is asked for again.
                if (listOccupation == null) presenter.getOccupation(UserDataArgs.fromBundle(it).fastquoteLink)
                if (listCivilStatus == null) presenter.getCivilStatus(UserDataArgs.fromBundle(it).fastquoteLink)
            }
            // Refill first and then check, so the button state matches the restored values.
            compileValues(false, fastQuoteToSend)
            checkIfEnable()
        }
    }

    override fun showUserData(fastQuoteBean: FastQuoteBean?) {
        // The server copy replaces the draft, and a null reply leaves no draft at all. In that
        // case compileValues shows empty fields and stores nothing.
        fastQuoteToSend = fastQuoteBean
        // Any checked state other than "no" makes the user the owner. That includes the case where
        // no button is checked, when the id is -1.
        fastQuoteToSend?.owner = binding?.radiogroup?.checkedRadioButtonId != R.id.radiobutton_no
        compileValues(false, fastQuoteToSend)
    }

    override fun dataCheckError(throwable: Throwable) {
        // The four known validation failures put their message on the matching field. Any other
        // throwable shows a general compilation-error toast instead.
        when (throwable) {
            is EmailException -> {
                binding?.email?.error = throwable.message
            }

            is PhoneException -> {
                binding?.cellulare?.error = throwable.message
            }

            is LicenseException -> {
                binding?.patente?.error = throwable.message
            }

            is DateBirthException -> {
                binding?.dataNascita?.error = throwable.message
            }

            else -> {
                showToast(
                    this,
                    getString(R.string.errore_compilazione_dati),
                )
            }
        }
    }

    override fun showOccupation(listOccupation: List<OccupationBean>?) {
        // A null reply is kept as null, which leaves the occupation sheet closed and triggers a
        // new request on the next start.
        this.listOccupation = listOccupation
    }

    override fun showCivilStatus(listCivilStatus: List<CivilStatusBean>?) {
        this.listCivilStatus = listCivilStatus
    }

    override fun supermegachecked() {

        // When there is no draft or no partner name, the tracked provider is an empty string.
        val s = fastQuoteToSend?.partnerName?.lowercase(hypeLocale) ?: ""

        HypeMixPanel.track(
            "INSURANCE_VEHICLE_DRIVETYPE",
            hashMapOf(
                "provider" to s
            ),
        )

        // Without a draft, the provider list is requested as for a non-owner.
        presenter.getListProvider(fastQuoteToSend?.owner ?: false)
    }

    override fun showListProvider(listG: List<Provider>) {

        // An owner gets to choose from every provider. Any other user goes straight to the privacy
        // step with the first provider, so that path needs a non-empty list.
        if (fastQuoteToSend?.owner == true) {
            findNavController().navigate(
                UserDataDirections.toSelectProvider(
                    listG.toTypedArray(),
                ),
            )
        } else {
            findNavController().navigate(
                UserDataDirections.toPrivacyDisclaimer(
                    listG[0],
                ),
            )
        }
    }

    override fun error() {
        Toast.makeText(context, R.string.errore_rete, Toast.LENGTH_SHORT).show()
    }

    override fun loading(toggle: Boolean) {
        (activity as MainActivity).showLoader(toggle)
    }

    /**
     * Accepts any value. Only the two bean types update a row and the draft, but every call
     * re-checks the button.
     */
    fun onItemClick(item: Any?) {
        if (item is OccupationBean) {
            binding?.occupazione?.run {
                // A bean with a null value shows the placeholder text in black, and checkIfEnable
                // still treats it as unselected because the text equals the placeholder.
                text = item.value ?: getString(R.string.seleziona_voce)
                setTextColor(getColorFromAttr(R.attr.blackText, requireContext()))
            }

            fastQuoteToSend?.occupation = item
        }
        if (item is CivilStatusBean) {
            binding?.statoCivile?.run {
                text = item.value ?: getString(R.string.seleziona_voce)
                setTextColor(getColorFromAttr(R.attr.blackText, requireContext()))
            }
            fastQuoteToSend?.civilStatus = item
        }
        checkIfEnable()
    }
}

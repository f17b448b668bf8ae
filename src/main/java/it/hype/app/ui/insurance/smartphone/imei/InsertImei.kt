/*
 * Shows the IMEI entry screen and drives ImeiViewModel from it. Typed digits are grouped with
 * spaces as they are entered, and the next button hands the field text to checkImei. The error
 * LiveData feeds the field's error, and a checked IMEI is stored in InsuranceCache before
 * navigating to the survey. When the cached phone is marked isMine, footer links open device-info
 * settings or the dialer, and the toolbar menu opens the IMEI info screen.
 */
package it.hype.app.ui.insurance.smartphone.imei

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.components.views.hypetextfield.HypeInputField
import it.hype.app.mvp.main.MainActivity
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.insurance.smartphone.InsuranceCache
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.components.views.HypeButton
import it.hype.components.views.HypeTextView

/**
 * Inserimento dell'imei
 */
class InsertImei : Fragment(R.layout.activity_imei_new) {

    /**
     * Scoped to this fragment, so its LiveData values outlive view recreation, which is why the
     * checked-IMEI observer below guards against replay.
     */
    private val viewModel by viewModels<ImeiViewModel>()

    /**
     * The footer links show the loader before leaving for another app; hiding it here clears it
     * when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).showLoader(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<HypeAppBar>(R.id.hypeappbar).apply {
            setNavigationOnClickListener { findNavController().popBackStack() }
            toolbarLayout?.menuAdHoc(
                getHypeDrawable(
                    R.drawable.icon_faq,
                    R.color.cloudy_blue
                )) {
                HypeMixPanel.track("INSURANCE_SMARTPHONE_INFOIMEI")
                findNavController().navigate(InsertImeiDirections.actionInsertImeiToImeiInfo())
                setSoftKeyboardVisibility(false)
            }
        }

        val imeiField = view.findViewById<HypeInputField>(R.id.imei)
        // Shared between the two text callbacks: set before each edit and read after it.
        var isAdding = true
        with(imeiField) {
            // Deletions (more removed than added) turn formatting off, so backspace can remove a
            // space without it being put back.
            onBeforeTextChanched { charSequence, i, removed, added ->
                isAdding = removed <= added
            }
            onAfterTextChanged {
                if (isAdding) {
                    // Groups the digits as "NN NNNNNN NNNNNN N..." while typing
                    when (text?.length) {
                        // Typing the third digit: "123" becomes "12 3".
                        3 -> text = it.replace("([0-9]{2})([0-9]+)".toRegex(), "$1 $2")
                        // "12 3456789" becomes "12 345678 9".
                        10 -> text = it.replace(
                            "([0-9]{2}\\s[0-9]{6})([0-9]+)".toRegex(),
                            "$1 $2"
                        )
                        // "12 345678 9012345" becomes "12 345678 901234 5".
                        17 -> text = it.replace(
                            "([0-9]{2}\\s[0-9]{6}\\s[0-9]{6})([0-9]+)".toRegex(),
                            "$1 $2"
                        )
                    }
                    // Setting text moves the caret, so it is put back at the end.
                    setSelection(text!!.length)
                }
            }
            // 19 characters hold 16 digits plus the three inserted spaces, the upper bound
            // checkImei accepts.
            setInvisibleMaxLenght(19)
        }

        // Footer links are set only when the cached phone exists and isMine is true; otherwise the
        // footer keeps its layout text.
        if (InsuranceCache.phone?.isMine == true) {
            val footer: HypeTextView = view.findViewById(R.id.footer)
            val spanTxt = SpannableStringBuilder(getString(R.string.footer_imei))
            spanTxt.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(Settings.ACTION_DEVICE_INFO_SETTINGS))
                    (activity as MainActivity).showLoader(true)
                    setSoftKeyboardVisibility(false)
                }
            }, 24, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanTxt.setSpan(object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // No phone number is set, so the dialer opens empty.
                    val intent = Intent(Intent.ACTION_DIAL)
                    startActivity(intent)
                    (activity as MainActivity).showLoader(true)
                    setSoftKeyboardVisibility(false)
                }
            }, 83, 88, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            footer.text = spanTxt
            // Without LinkMovementMethod the ClickableSpans receive no clicks.
            footer.movementMethod = LinkMovementMethod.getInstance()
        }

        val btnNext: HypeButton = view.findViewById(R.id.btn_prosegui)
        btnNext.setOnClickListener {
            // The spaces added by the formatter are stripped again inside checkImei.
            viewModel.checkImei(imeiField.text)
        }
        btnNext.keyboardChangeButtonStyle(activity)

        viewModel.errorCheckLiveData.observe(viewLifecycleOwner, Observer {
            // A null value clears the error.
            imeiField.error = it
        })

        // Fires only for IMEIs that passed the length, digit and Luhn checks.
        // A value already held when the view is recreated was handled before, so it is not replayed.
        var skipReplay = viewModel.imeiCheckedLiveData.value != null
        viewModel.imeiCheckedLiveData.observe(viewLifecycleOwner, Observer {
            if (skipReplay) {
                skipReplay = false
                return@Observer
            }
            HypeMixPanel.track("INSURANCE_SMARTPHONE_SURVEY")
            // Stored in the cache before navigating.
            InsuranceCache.imei = it
            findNavController().navigate(InsertImeiDirections.actionInsertImeiToQuestionarioAdeguatezza())
        })
    }
}

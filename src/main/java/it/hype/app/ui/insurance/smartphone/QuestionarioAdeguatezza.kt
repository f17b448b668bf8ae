/*
 * Shows a two-question adequacy survey whose continue button is enabled only while both answers
 * are "yes". Tapping that button logs an analytics event and navigates to terms and conditions.
 * The binding exists from onCreateView until onDestroyView. onViewCreated wires the listeners
 * after inflation, and each handler reaches the binding through safe calls.
 */
package it.hype.app.ui.insurance.smartphone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.FragmentAdequacySurveyNewBinding
import it.hype.app.mvp.main.MainActivity
import it.hype.app.mvp.mixpanel.HypeMixPanel

class QuestionarioAdeguatezza : Fragment(R.layout.fragment_adequacy_survey_new), RadioGroup.OnCheckedChangeListener {
    private var binding: FragmentAdequacySurveyNewBinding? = null

    // The continue button is enabled only when both questions are answered "yes".
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Both groups are re-read whichever one fired. A group with no selection reports -1, which
        // matches neither "yes" id, so the button stays disabled.
        this.binding?.btnProsegui?.enableButton(
            this.binding?.question1?.checkedRadioButtonId ==  R.id.answer1yes &&
                    this.binding?.question2?.checkedRadioButtonId ==  R.id.answer2yes
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = FragmentAdequacySurveyNewBinding.inflate(inflater)
        return this.binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // itself stays alive, for example on the back stack.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.binding?.hypeappbar?.setNavigationOnClickListener { (activity as MainActivity).onBackPressed() }
        this.binding?.btnProsegui?.actionBlueButton = {HypeMixPanel.track("INSURANCE_SMARTPHONE_FINALTC")
            findNavController().navigate(QuestionarioAdeguatezzaDirections.actionQuestionarioAdeguatezzaToTermsConditions())
        }
        this.binding?.question1?.setOnCheckedChangeListener(this)
        this.binding?.question2?.setOnCheckedChangeListener(this)
    }
}

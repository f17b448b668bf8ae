/*
 * Shows the auto-insurance privacy disclaimer for the provider passed in the navigation arguments,
 * and lets the user accept it and go on with the fast quote. The fragment is the view for
 * PrivacyDisclaimerPresenter, which is subscribed only between onStart and onStop, so presenter
 * callbacks reach it only while it is started. On start it clears the insurance storage and asks
 * for the disclaimer, which showDisclaimer then renders. The proceed button asks for guide types
 * for the driver's birth date. The outcomes arrive as showTypeGuide, under26, submittedData or
 * dataCheckError, which navigate on or show a result page.
 */
package it.hype.app.mvp.insurance.auto.fastquote.privacy

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController

import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.DisclaimerPrivacyAutoBinding
import it.hype.app.mvp.insurance.auto.DriveTypeInsuranceStorage
import it.hype.app.mvp.insurance.auto.InsuranceAutoResultFragment
import it.hype.app.mvp.insurance.auto.RedErrorException
import it.hype.app.mvp.insurance.auto.WarningException
import it.hype.app.mvp.insurance.auto.cleanStorage
import it.hype.app.mvp.insurance.auto.fastQuoteToSend
import it.hype.app.mvp.insurance.auto.fastquote.selectGuide.SelectGuideDirections
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.ResultType
import it.hype.app.util.browser
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.generics.hypeLocale
import it.hype.core.model.util.safeFirst
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.insurance.auto.InsuranceDisclaimer
import it.hype.core.model.vo.insurance.auto.InsuranceQuoteBean
import it.hype.core.model.vo.insurance.auto.Provider
import it.hype.core.model.vo.insurance.auto.ProviderType
import it.hype.core.model.vo.insurance.auto.TypeOfGuide
import it.hype.core.model.vo.insurance.auto.TypeOfGuideBean

class PrivacyDisclaimer : Fragment(R.layout.disclaimer_privacy_auto), PrivacyDisclaimerView {

    private val presenter = PrivacyDisclaimerPresenter()

    /**
     * Non-null only between onCreateView and onDestroyView, so every later use goes through a safe
     * call.
     */
    private var binding: DisclaimerPrivacyAutoBinding? = null

    /**
     * Filled by showDisclaimer; until then the FAQ action passes an empty string.
     */
    private var linkHelp: String? = null

    private var provider: Provider? = null

    var list: List<TypeOfGuide> = ArrayList()

    /**
     * Hides the calculation overlay first. A RedErrorException gives a KO page titled
     * "attenzione", a WarningException gives a WARNING page with the cannot-verify title, and both
     * use the exception message as the text. Any other throwable only shows a toast.
     */
    override fun dataCheckError(throwable: Throwable) {
        view?.findViewById<ConstraintLayout>(R.id.calcolo)?.visibility = View.GONE

        if (throwable is RedErrorException || throwable is WarningException) {
            val type = if (throwable is RedErrorException) ResultType.KO else ResultType.WARNING
            val title =
                if (throwable is RedErrorException) getString(R.string.attenzione) else getString(R.string.cant_verify_data)
            val description = throwable.message ?: ""
            val btn = getString(R.string.torna_dati_proprietario)
            // Both callbacks run the same steps: pop this result page, including its own named
            // back-stack entry, then return the navigation graph to the userData destination
            // without popping it.
            InsuranceAutoResultFragment.getInstance({ activity?.supportFragmentManager?.popBackStack("insuranceAutoResultFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE); findNavController().popBackStack(R.id.userData, false) }, type, title, description, btn, null, null, { activity?.supportFragmentManager?.popBackStack("insuranceAutoResultFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE); findNavController().popBackStack(R.id.userData, false) } ).also {
                activity?.supportFragmentManager?.beginTransaction()!!.replace(R.id.container, it, it.tag).addToBackStack("insuranceAutoResultFragment").commit()
            }
        } else
            showToast(getString(R.string.errore_compilazione_dati))
    }

    override fun error() {
        Toast.makeText(
            context, R.string.errore_rete, Toast.LENGTH_LONG
        ).show()
    }

    override fun loading(show: Boolean) {
        binding?.let {
            it.loaderView?.setVisible(show)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, before the presenter is subscribed and the disclaimer is requested.
        cleanStorage()
        presenter.subscribe(this)
        // The provider is set in onViewCreated, which runs before onStart, so this request sees
        // it.
        presenter.getPrivacyDisclaimer(ProviderType.valueOf(provider?.name ?: ""))
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The app bar title and the FAQ action read this provider.
        provider = arguments?.let { PrivacyDisclaimerArgs.fromBundle(it).provider }

        view.findViewById<HypeAppBar>(R.id.hypeappbar)?.apply {
            title = provider?.description
            setNavigationOnClickListener { findNavController().popBackStack() }
            toolbarLayout?.menuAdHoc(R.drawable.icon_faq) {
                findNavController().navigate(PrivacyDisclaimerDirections.toInfoProvider(linkHelp ?: "", provider?.description ?: "", "image"))
            }
        }

        // The proceed button is enabled only while the checkbox is ticked, and it is re-evaluated
        // on each tap.
        binding?.check?.setOnClickListener {
            binding?.btnProsegui?.enableButton(binding?.check?.isChecked == true)
        }

        // Uses the shared fastQuoteToSend and falls back to an empty birth date. The tracked
        // provider name is lowercased with hypeLocale.
        binding?.btnProsegui?.actionBlueButton = {
            presenter.getTypeGuide(fastQuoteToSend?.dateOfBirth ?: "")
            HypeMixPanel.track("INSURANCE_VEHICLE_ACCETTAZIONE_PRIVACY", hashMapOf("provider" to (fastQuoteToSend?.partnerName?.lowercase(hypeLocale) ?: "")))
        }
    }

    /**
     * Fills the page from the disclaimer, and the privacy text opens its content in the browser.
     * linkHelp keeps only what follows the first "/v1/rest": ".../v1/rest/help/a" becomes
     * "/help/a". If that marker is absent, substringAfter returns the whole URI.
     */
    override fun showDisclaimer(disclaimer: InsuranceDisclaimer?) {
        binding?.let {
            it.image.setImageResource(R.drawable.ic_form)
            it.titlePage.text = disclaimer?.title
            it.subtitle.text = disclaimer?.description
            it.privacy.apply {
                text = disclaimer?.privacyDisclaimer?.link
                setOnClickListener {
                    activity?.browser(disclaimer?.privacyDisclaimer?.content ?: "")
                }
            }
            it.bluText.text = disclaimer?.privacyDisclaimer?.value
        }
        // Keep only the path after the REST prefix for the help page
        linkHelp = disclaimer?.helpUri?.substringAfter("/v1/rest")
    }

    override fun showTypeGuide(listG: List<TypeOfGuide>) {
        // The guide list is passed to guide selection as an array argument.
        findNavController().navigate(PrivacyDisclaimerDirections.toSelectGuide(listG.toTypedArray()))
    }

    @SuppressLint("DefaultLocale")
    override fun submittedData(bean: InsuranceQuoteBean?) {
        // Takes the disclaimer of the first redirect, if one exists.
        var disclaimerData: DisclaimerPage?
        bean?.redirect?.safeFirst()?.redirectDisclaimer.run {
            disclaimerData = this
        }
        if (disclaimerData != null ) {
            // If a redirect disclaimer exists and getInstance returns a page, that page replaces
            // the container and goes on the back stack. If getInstance returns null, or there is
            // no disclaimer, the flow moves on to the list of bundles.
            GenericDisclaimerPage.getInstance(
                page = disclaimerData as DisclaimerPage,
                tag = "INSURANCE_VEHICLE_REDIRECT_TO_PRIMA",
                navigationAction = {
                    activity?.supportFragmentManager?.popBackStack(GenericDisclaimerPage.TAG, 1)
                },
                tagPOEMixpanel = hashMapOf("point_of_engagement" to "FASTQUOTE", "provider" to (fastQuoteToSend?.partnerName?.lowercase() ?: ""))
            )?.also {
                activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.container, it, GenericDisclaimerPage.TAG)
                    ?.addToBackStack(GenericDisclaimerPage.TAG)?.commit()
            }
                ?:
            run {
                findNavController().navigate(SelectGuideDirections.toListOfBundles())
            }
        } else {
            findNavController().navigate(SelectGuideDirections.toListOfBundles())
        }

        // The overlay is hidden on every path, after the navigation has been started.
        view?.findViewById<ConstraintLayout>(R.id.calcolo)?.visibility = View.GONE
    }

    override fun under26() {
        binding?.calcolo?.visibility = View.VISIBLE
        // Under-26 drivers get the "free" guide type without choosing; no guide list comes with
        // this call, so the key is set here with its label.
        fastQuoteToSend?.driveType = TypeOfGuideBean("free", DriveTypeInsuranceStorage.getDriveType("free"))
        // The overlay shown above stays visible until submittedData or dataCheckError hides it.
        presenter.submitData(fastQuoteToSend!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // Inflated without a parent container, and the root is returned as the fragment's view.
        binding = DisclaimerPrivacyAutoBinding.inflate(inflater)
        return binding!!.root
    }
}

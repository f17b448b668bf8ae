/*
 * Lists phones that can be insured and, on a tap, moves to the price range screen. The view model
 * rebuilds the list on each resume, and the fragment feeds it to the adapter. A row tap stores the
 * choice in InsuranceCache, then navigates with the link taken from the fragment's arguments. Both
 * the toolbar arrow and the system back button pop the back stack.
 */
package it.hype.app.ui.insurance.smartphone.addinsurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.ActivityAddInsuranceNewBinding
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.insurance.smartphone.InsuranceCache
import it.hype.core.model.vo.insurance.AddInsurance
import it.hype.core.model.vo.insurance.AddInsuranceTag
import it.hype.core.model.vo.insurance.PhoneBean

class AddInsuranceFragment : Fragment(R.layout.activity_add_insurance_new) {

    private val viewModel by viewModels<AddInsuranceViewModel>()

    private var binding: ActivityAddInsuranceNewBinding? = null

    /**
     * Built once per fragment instance and kept when the view is recreated; its binder sets each
     * row's title, icon and tap handler.
     */
    private val insuranceAdapter: GenericHypeAdapter<Any> by lazy {
        GenericHypeAdapter.createGenericAdapter()
            .register(
                R.layout.add_insurance_row,
                AddInsurance::class.java,
            ) { d, s ->
                val insurance: AddInsurance = d as AddInsurance
                s.with<HypeRow>(R.id.row) {
                    // Only MY_PHONE rows change. A title over 24 characters keeps its first 20
                    // plus "...", so a 30-character model shows as 23 characters; 24 or fewer gets
                    // the "Il mio " prefix.
                    it.title = if(insurance.title.length > 24 && insurance.tag == AddInsuranceTag.MY_PHONE.tag) {
                        // it's a long model phone
                        insurance.title.subSequence(0, 20).toString() + "..."
                    } else if(insurance.title.length <= 24 && insurance.tag == AddInsuranceTag.MY_PHONE.tag) {
                        // my smartphone model phone
                        "Il mio ${insurance.title}"
                    } else {
                        insurance.title
                    }
                    it.left(
                        view = insurance.image,
                        viewResId = R.drawable.circle_spyro_alpha_20
                    )
                    // The cached PhoneBean takes the full, untruncated title, and any other tag
                    // clears a phone cached by an earlier tap. link is read at tap time, after
                    // onViewCreated has set it.
                    it.action = {
                        HypeMixPanel.track("INSURANCE_SMARTPHONE_PURCHASEVALUE")
                        if(insurance.tag == AddInsuranceTag.MY_PHONE.tag)
                            InsuranceCache.phone = PhoneBean(insurance.title, "android", true)
                        else
                            InsuranceCache.phone = null
                        findNavController().navigate(AddInsuranceFragmentDirections.actionAddInsuranceFragmentToPriceRangeFragment2(link))
                    }
                }
            }
    }

    internal var link = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ActivityAddInsuranceNewBinding.inflate(inflater).let {
            this.binding = it
            it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding destroyed views; later safe
        // calls on it do nothing.
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.getAddInsuranceAddList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        this.binding?.selectDevice?.layoutManager = LinearLayoutManager(activity)
        this.binding?.selectDevice?.adapter = insuranceAdapter
        // fromBundle throws IllegalArgumentException if "link" is missing or null; with no
        // arguments at all, link stays empty.
        arguments?.let { link = AddInsuranceFragmentArgs.fromBundle(it).link }

        viewModel.showInsurancesLiveData.observe(viewLifecycleOwner) { insurances ->
            insuranceAdapter.updateData(insurances)
        }

        // Registered with the view lifecycle, so it is removed along with the view; back then
        // behaves like the toolbar arrow.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        })
    }

}

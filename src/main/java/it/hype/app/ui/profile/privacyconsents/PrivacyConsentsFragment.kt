/*
 * Lists the user's privacy consents and lets them toggle the editable ones, sending each change to
 * the view model. onCreateView inflates the binding, then onViewCreated sets up the privacy policy
 * row, starts the LiveData observers and attaches the lazily built adapter. Loading state drives
 * the loader of the activity-scoped view model, consent lists replace the adapter contents, and
 * errors appear as toasts. Tapping the policy row asks for the write storage permission.
 */
package it.hype.app.ui.profile.privacyconsents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.views.EnhancedSwitch
import it.hype.app.databinding.FragmentPrivacyConsentsBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.getImageFromCode
import it.hype.app.util.showToast
import it.hype.app.util.permission.androidWithDefaultWritePermission
import it.hype.app.util.permission.writeStoragePermission
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.privacyconsents.PrivacyConsentDetailBean

class PrivacyConsentsFragment : Fragment(),
    ViewBindingHolder<FragmentPrivacyConsentsBinding> by ViewBindingHolderImpl() {

    internal val viewModel by viewModels<PrivacyConsentsViewModel>()
    /**
     * Scoped to the activity, so the loader it shows belongs to the host screen rather than this
     * fragment.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = initBinding(
        binding = FragmentPrivacyConsentsBinding.inflate(inflater),
        fragment = this
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPrivacyInformativeRow()
        liveObservers()
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding?.privacyPolicyRow?.action = {
            writePermission.launch(writeStoragePermission)
        }
        binding?.recyclerViewConsents?.adapter = consentsAdapter
    }

    private fun setPrivacyInformativeRow() {
        binding?.privacyPolicyRow?.run {
            title = context.getString(R.string.consult_privacy_policy)
            background = ContextCompat.getDrawable(context, R.drawable.background_white_rounded_corner)
            left(getHypeDrawable(getImageFromCode("e915"), R.color.spyro_blue),
                background = R.drawable.circle_spyro_alpha_20
            )
            right(HypeRow.Type.ICON, null, right = getHypeDrawable(getImageFromCode("e93b")))
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * which registerForActivityResult requires. The toast appears only when the permission is
     * denied and androidWithDefaultWritePermission is false; a grant does nothing here.
     */
    private val writePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted.not() && androidWithDefaultWritePermission.not()) {
            showToast(R.string.no_possiamo_salvare_pdf, Toast.LENGTH_LONG)
        }
    }

    /**
     * Built on first access in onViewCreated and reused afterwards, so every data update goes to
     * one adapter instance.
     */
    private val consentsAdapter by lazy {
        GenericHypeAdapter.createGenericAdapter().register(R.layout.layout_privacy_consents_card, PrivacyConsentDetailBean::class.java) { d, v ->
            val bean = d as PrivacyConsentDetailBean
            v.findViewById<HypeTextView>(R.id.title)?.text = bean.title
            v.findViewById<HypeTextView>(R.id.description)?.text = bean.description
            // The mandatory label shows when editable is false or null, and the switch only when
            // it is true, so each card shows exactly one of them.
            v.findViewById<HypeTextView>(R.id.mandatory_consents)?.visibility = if (bean.editable == false || bean.editable == null) View.VISIBLE else View.GONE
            v.findViewById<EnhancedSwitch>(R.id.switch_single_consent)?.apply {
                visibility = if (bean.editable == true) View.VISIBLE else View.GONE
                // The listener is cleared before isChecked is set so that rebinding a recycled
                // view does not fire the previous card's listener and send a spurious
                // updateConsent.
                setOnCheckedChangeListener(null)
                // For example, userValue null with defaultValue true gives checked; both null
                // gives unchecked.
                isChecked = bean.userValue ?: bean.defaultValue ?: false
                isClickable = !bean.switchLocked
                setOnCheckedChangeListener { _, isChecked ->
                    if(!bean.switchLocked) {
                        viewModel.updateConsent(
                            functionId = bean.functionId,
                            userValue = isChecked
                        )
                    }
                }
            }
        }
    }

    private fun liveObservers() {
        viewModel.run {
            liveLoading.observe(viewLifecycleOwner, mainViewModel::showLoader)
            liveVisualizableConsents.observe(viewLifecycleOwner) {
                // A null emission is ignored, so the list keeps its current contents.
                it ?: return@observe
                consentsAdapter.updateData(it)
            }
            // The qualified this is needed because inside viewModel.run plain this is the view
            // model.
            liveError.observe(viewLifecycleOwner) { this@PrivacyConsentsFragment.showToast(it) }
            liveGenericError.observe(viewLifecycleOwner) { this@PrivacyConsentsFragment.showToast(it) }
        }
    }
}

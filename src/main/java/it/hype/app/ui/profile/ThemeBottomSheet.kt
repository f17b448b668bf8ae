/*
 * Lets the user pick a light, dark or system-following theme from a bottom sheet. When the view is
 * created, the stored TypeTheme is read and the matching row is marked. Tapping a row or its check
 * box runs one of three setters, which mark that row, apply the night mode through
 * AppCompatDelegate, store the choice in ThemeSharedPrefs and then call useDashboard2Check on the
 * activity-scoped view model. The sheet dismisses itself when its own view model reports that
 * login is required.
 */
package it.hype.app.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.hype.app.R
import it.hype.app.databinding.BottomsheetLayoutThemeBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getColorFromAttr
import it.hype.core.model.vo.splashscreen.ThemeSharedPrefs
import it.hype.core.model.vo.splashscreen.TypeTheme

class ThemeBottomSheet : BottomSheetDialogFragment(), ViewBindingHolder<BottomsheetLayoutThemeBinding> by ViewBindingHolderImpl() {

    /**
     * Fragment-scoped instance, used only to observe requireLogin; it is a separate object from
     * mainViewModel even though both have the same type.
     */
    private val viewModel: MainActivityViewModel by viewModels()
    /**
     * Activity-scoped instance shared with the host activity, so the useDashboard2Check calls
     * below reach the activity's state.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app's bottom-sheet dialog style; setStyle must run before the dialog is
        // created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomsheetLayoutThemeBinding.inflate(layoutInflater)
        // initBinding from the delegated holder keeps the binding for the binding?. accesses used
        // throughout the fragment.
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restores the visual selection from the saved preference; a value outside the three
        // handled cases leaves the checks and colours as they are.
        when (ThemeSharedPrefs.getTypeTheme()) {
            TypeTheme.LIGHT -> selectedLight()
            TypeTheme.DARK -> selectedDark()
            TypeTheme.SYSTEM -> selectedSystem()
            else -> ""
        }

        binding?.lightLayout?.setOnClickListener {
            setLight()
        }

        binding?.darkLayout?.setOnClickListener {
            setDark()
        }

        binding?.systemLayout?.setOnClickListener {
            setSystem()
        }

        // The check boxes route to the same setters as their rows, so tapping either one gives the
        // same result.
        binding?.checkDark?.setOnClickListener {
            setDark()
        }

        binding?.checkLight?.setOnClickListener {
            setLight()
        }

        binding?.checkSystem?.setOnClickListener {
            setSystem()
        }

        // A true value closes the sheet; false is ignored.
        viewModel.requireLogin.observe(viewLifecycleOwner) {
            if (it) {
                dismiss()
            }
        }

    }

    /**
     * Only updates the visuals: the chosen row is checked and its text gets blackText, while the
     * other two are unchecked and get stoneLightText.
     */
    private fun selectedDark() {
        binding?.checkDark?.isChecked = true
        binding?.checkLight?.isChecked = false
        binding?.checkSystem?.isChecked = false

        binding?.textLight?.setTextColor(getColorFromAttr(R.attr.stoneLightText, requireContext()))
        binding?.textDark?.setTextColor(getColorFromAttr(R.attr.blackText, requireContext()))
        binding?.textSystem?.setTextColor(getColorFromAttr(R.attr.stoneLightText, requireContext()))
    }

    private fun selectedLight() {
        binding?.checkDark?.isChecked = false
        binding?.checkLight?.isChecked = true
        binding?.checkSystem?.isChecked = false

        binding?.textLight?.setTextColor(getColorFromAttr(R.attr.blackText, requireContext()))
        binding?.textDark?.setTextColor(getColorFromAttr(R.attr.stoneLightText, requireContext()))
        binding?.textSystem?.setTextColor(getColorFromAttr(R.attr.stoneLightText, requireContext()))
    }

    private fun selectedSystem() {
        binding?.checkDark?.isChecked = false
        binding?.checkLight?.isChecked = false
        binding?.checkSystem?.isChecked = true

        binding?.textLight?.setTextColor(getColorFromAttr(R.attr.stoneLightText, requireContext()))
        binding?.textDark?.setTextColor(getColorFromAttr(R.attr.stoneLightText, requireContext()))
        binding?.textSystem?.setTextColor(getColorFromAttr(R.attr.blackText, requireContext()))
    }

    /**
     * Marks the row first, then posts the night-mode change to the UI thread, saves the choice and
     * notifies the activity's view model; setLight and setSystem follow the same order.
     */
    private fun setDark() {
        selectedDark()
        activity?.runOnUiThread {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        ThemeSharedPrefs.setTypeTheme(TypeTheme.DARK)
        mainViewModel.useDashboard2Check()
    }

    private fun setLight() {
        selectedLight()
        activity?.runOnUiThread {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        ThemeSharedPrefs.setTypeTheme(TypeTheme.LIGHT)
        mainViewModel.useDashboard2Check()

    }

    private fun setSystem() {
        selectedSystem()
        activity?.runOnUiThread {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

        ThemeSharedPrefs.setTypeTheme(TypeTheme.SYSTEM)
        mainViewModel.useDashboard2Check()

    }

}

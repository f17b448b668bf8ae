/*
 * Shows the rejected-request screen. The view binding is created in onCreateView and cleared in
 * onDestroyView. onViewCreated sets the app bar's up navigation and an info button whose label and
 * link come from the navigation argument's disclaimer page. Tapping the button records a user
 * property, then opens the page's action content in a browser. A fixed fallback address is used
 * when the page, its action or its content is null.
 */
package it.hype.app.mvp.creditboost.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.databinding.FragmentRejectedRequestBinding
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.browser
import it.hype.core.model.vo.DisclaimerPage

class CBRejectedRequestFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    private var binding: FragmentRejectedRequestBinding? = null
    private var disclaimerPage: DisclaimerPage?=null
    private val args: CBRejectedRequestFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without the parent container, so the root's layout params come from the layout
        // file alone.
        this.binding= FragmentRejectedRequestBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view reference so the destroyed hierarchy is not kept while the fragment
        // sits on the back stack.
        binding=null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.binding?.hypeappbar?.setNavigationOnClickListener { findNavController().navigateUp() }
        this.binding?.buttonInfo?.apply {
            // Null when the argument carries no page or no action, which leaves the button without
            // a label.
            text=(args.disclaimerPage?.action?.title)
            this.setOnClickListener {
                HypeMixPanel.setUserProperty(mapOf("credit_boost_available" to "refused"))
                // Skipped when the fragment is detached and activity is null.
                activity?.let { browser( it,args.disclaimerPage?.action?.content?: "https://www.hype.it" ) }
            }
        }
    }

    companion object{
        fun getInstance(page: DisclaimerPage?): CBRejectedRequestFragment {
            val fragment = CBRejectedRequestFragment()
            fragment.disclaimerPage=page
            // navArgs reads this bundle back, so args returns the same page that was passed here.
            fragment.arguments = CBRejectedRequestFragmentArgs(disclaimerPage = page).toBundle()
            return fragment
        }
    }
}

/*
 * Builds a result screen whose texts, result type and button actions are set by getInstance and
 * then read by the ResultFragment base through the overridden properties. onViewCreated wires the
 * app bar back action and an optional secondary button. It then loads a CRM banner in a coroutine
 * and either binds it or hides it.
 */
package it.hype.app.mvp.insurance.auto

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.databinding.DlsAlertBannerBinding
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType
import it.hype.app.util.crm.bindCrmGenericBanner
import it.hype.app.util.setVisible
import it.hype.components.views.HypeButton
import it.hype.core.model.vo.crm.CrmItemLocation
import it.hype.core.repository.crm.CrmManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class InsuranceAutoResultFragment : ResultFragment() {

    override lateinit var bodyText: String
        private set
    override lateinit var buttonText: String
        private set
    override lateinit var titleText: String
        private set
    override lateinit var type: ResultType
    /**
     * Backs buttonAction. Because it is lateinit, reading it before getInstance sets it throws
     * UninitializedPropertyAccessException, and so do the other lateinit properties.
     */
    private lateinit var action: (View) -> Unit
    override val buttonAction: (View) -> Unit
        get() = action

    private var actionButtonWhite: ((View) -> Unit)? = null
    private var actionBackToolbar: (() -> Unit)? = null
    private var buttonWhiteLabel: String? = null

    /**
     * Resolved from Koin on first access, which happens inside the banner coroutine.
     */
    private val crmManager by inject<CrmManager>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    companion object{

        fun getInstance(action: (View) -> Unit,
                        type: ResultType,
                        titleText: String,
                        bodyText: String,
                        buttonText: String,
                        buttonWhiteLabel: String? = null,
                        actionButtonWhite: ((View) -> Unit)? = null,
                        actionBackToolbar: (() -> Unit)? = null
        ) : InsuranceAutoResultFragment {
            val view = InsuranceAutoResultFragment()
            view.titleText = titleText
            view.bodyText = bodyText
            view.buttonText = buttonText
            view.action = action
            view.type = type
            view.buttonWhiteLabel = buttonWhiteLabel
            view.actionButtonWhite = actionButtonWhite
            view.actionBackToolbar = actionBackToolbar
            return view
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val hypeAppBar = view.findViewById<HypeAppBar>(R.id.hypeappbar)
        val buttonWhite = view.findViewById<HypeButton>(R.id.buttonWhite)

        hypeAppBar.title = ""
        // If no actionBackToolbar was passed, tapping navigation does nothing.
        hypeAppBar.setNavigationOnClickListener {
            actionBackToolbar?.invoke()
        }

        // Without an action the button is hidden and gets a null listener, but the label is set
        // either way.
        buttonWhite.setVisible(actionButtonWhite != null)
        buttonWhite.setOnClickListener(actionButtonWhite?.let { whiteAction ->
            View.OnClickListener { whiteAction(it) }
        })
        buttonWhite.setText(buttonWhiteLabel)

        // Runs in lifecycleScope, so the fetch is cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            val crmItem = crmManager.getCrmGenericBanner(CrmItemLocation.TYP_EVENT)
            if (crmItem != null) {
                val binding = DlsAlertBannerBinding.bind(view.findViewById(R.id.remote_banner))
                // A banner returned for a non-OK type is neither bound nor hidden. Context is
                // null-checked because the fragment may be detached by the time the suspend call
                // returns.
                if (type == ResultType.OK) {
                    context?.let {
                        it.bindCrmGenericBanner(binding, crmItem)
                    }
                }
            } else {
                view.findViewById<View>(R.id.remote_banner).visibility = View.GONE
            }
        }
    }
}

/*
 * Shows a fixed blocked-access disclaimer inside a FrameLayout that this fragment creates itself.
 * onCreateView gives that layout an id kept across recreation through the saved state.
 * onViewCreated places a GenericDisclaimerPage into the layout through the child fragment manager.
 * onSaveInstanceState writes the id back so the next onCreateView can reuse it. The page's primary
 * action has type CUSTOM and is handled by the lambda passed in here.
 */
package it.hype.app.ui.login.strong

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.util.CONTAINER_ID_KEY
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.browser
import it.hype.app.util.keptContainerId
import it.hype.core.model.vo.Action
import it.hype.core.model.vo.DisclaimerPage

class AccessoBloccatoFragment : Fragment() {

    private val disclaimer = DisclaimerPage(
        description = "Hai superato il numero massimo di tentativi! Puoi accedere reimpostando la password.",
        image = "https://www.app.example/assets/images/app/illustrazioni/alert.png",
        title = "Accesso Bloccato",
        action = Action(
            title = "Reimposta la password",
            type = "CUSTOM",
        ),
        secondaryAction = Action(
            title = "Maggiori informazioni",
            type = "openBrowser",
            content = "https://support.app.example/hc/it/articles/change-password"
        ),
    )

    /**
     * Holds View.NO_ID until onCreateView assigns the kept id, which is then saved under
     * CONTAINER_ID_KEY.
     */
    private var containerId = View.NO_ID

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CONTAINER_ID_KEY, containerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val disclaim = GenericDisclaimerPage.getInstance(
            page = disclaimer,
            customAction = {
                // Runs on the disclaimer page itself: opens the credentials site, then closes the page
                activity?.apply {
                    browser(this, "https://credentials.app.example/")
                }
                findNavController().navigateUp()
            },
            navigationAction = { findNavController().navigateUp() },
        )

        // The page goes into this fragment's child fragment manager; a page restored there (it
        // comes back without its actions) is replaced by this one.
        childFragmentManager.beginTransaction().apply {
            // view.id is the containerId assigned in onCreateView, so the page fills this
            // fragment's own layout.
            replace(view.id, disclaim, GenericDisclaimerPage.TAG)
            commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout? = container?.context?.let {
        FrameLayout(it).also { layout ->
            containerId = keptContainerId(containerId, savedInstanceState)
            layout.id = containerId
        }
    }
}

/*
 * Shows either a form for adding a new alias or the detail of an existing one, depending on the
 * showAlias navigation argument. User actions go to the presenter, and results come back through
 * the AliasesView callbacks. The presenter is subscribed in onStart and unsubscribed in onStop.
 * showAlias stores the chosen detail panel and page title in basePanel and titlePPage.
 * hideConfirmPanel uses those stored values to leave the verification-code panel and restore the
 * detail view.
 */
package it.hype.app.mvp.profile.aliases

import android.app.AlertDialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.livefront.bridge.Bridge
import it.hype.app.R
import it.hype.app.databinding.FragmentAliasesBinding
import it.hype.app.mvp.main.MainActivity
import it.hype.app.mvp.model.profile.PrettyAlias
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope

class AliasesFragment : Fragment(R.layout.fragment_aliases), AliasesView {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses a safe call and does
     * nothing once the view is gone.
     */
    private var binding: FragmentAliasesBinding? = null
    private val lifecycleScope: Scope by fragmentScope()
    /**
     * Resolved lazily from the fragment-bound scope, so the same presenter instance is used for
     * the fragment's whole lifetime.
     */
    internal val presenter: AliasesPresenter by lifecycleScope.inject()

    /**
     * Stays null until showAlias runs, so hiding the confirm panel before that sets a null title.
     */
    private var titlePPage: String? = null
    /**
     * Either the verified or the not-verified panel, picked in showAlias from the alias state.
     */
    private var basePanel: View? = null

    /**
     * Each icon is resolved on first use, which needs the fragment attached because requireContext
     * throws otherwise.
     */
    private val verifyDrawable: Drawable? by lazy {
        getHypeDrawable(
            R.drawable.icon_verifica_contatto,
            R.attr.spyroIcon, requireContext()
        )
    }
    private val deleteDrawable: Drawable? by lazy {
        getHypeDrawable(
            R.drawable.icon_trash,
            R.attr.spyroIcon, requireContext()
        )
    }
    private val makePrimaryDrawable: Drawable? by lazy {
        getHypeDrawable(
            R.drawable.icon_check_ok,
            R.attr.spyroIcon, requireContext()
        )
    }

    /**
     * Read from the arguments on every access, and false when there are no arguments.
     */
    private val showAlias: Boolean
        get() = arguments?.let { AliasesFragmentArgs.fromBundle(it).showAlias } == true

    /**
     * Reverses showConfirmPanel by showing basePanel again and restoring the title saved by
     * showAlias.
     */
    private fun hideConfirmPanel() {
        basePanel?.setVisible(true)
        binding?.confirmAliasPanel?.setVisible(false)
        binding?.appbar?.setTitle(titlePPage)
    }

    /**
     * Every call replaces the confirm button's previous listener, so only one confirmation request
     * is sent per click.
     */
    internal fun showConfirmPanel(titleS: String) {
        basePanel?.setVisible(false)
        binding?.confirmAliasPanel?.setVisible(true)
        binding?.appbar?.setTitle(getString(R.string.attiva_contatto, titleS))

        binding?.confirmButton2?.setOnClickListener {
            presenter.confirmAlias(binding?.inputCodeAliasField?.text ?: "")
        }
    }

    /**
     * Only the positive button reaches the presenter, and cancel just dismisses the dialog.
     */
    private fun showDeletePopup(alias: PrettyAlias) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.stai_per_eliminare_un_contatto)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                presenter.deleteAlias(alias)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
            .show()
    }

    private fun confirmAction() {
        // Strips spaces and line breaks, so "333 123\n4567" is sent as "3331234567", and a missing
        // field sends an empty string.
        val phone =
            binding?.inputAliasField?.text?.replace(" ", "")?.replace("\n", "")
        presenter.addAlias(phone ?: "")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CoordinatorLayout = FragmentAliasesBinding.inflate(inflater).let {
        binding = it
        it.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Success leaves the screen, while failure reuses showError with a generic exception and so
     * shows the same network-error toast.
     */
    override fun onResultAction(result: Boolean) {
        if (result)
            findNavController().navigateUp()
        else
            showError(RuntimeException())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Bridge.saveInstanceState(this, outState)
    }

    override fun onStart() {
        super.onStart()
        presenter.subscribe(this)
        // Detail mode reloads the alias on every start, for example after returning from the
        // background.
        if (showAlias) {
            presenter.getAlias()
        }
    }

    override fun onStop() {
        super.onStop()
        // The keyboard is hidden before the presenter is detached.
        setSoftKeyboardVisibility(false)
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.appbar?.setNavigationOnClickListener {
            // While the code panel is open, the back arrow only closes it and returns to the
            // detail panel instead of leaving the screen.
            if (binding?.confirmAliasPanel?.visibility == View.VISIBLE)
                hideConfirmPanel()
            else
                findNavController().navigateUp()
        }

        // Enter on key-down submits the typed address in add mode, or the received code in detail
        // mode. The keyboard is hidden and true is returned for every key event, so all keys are
        // consumed here.
        view.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                if (!showAlias) {
                    confirmAction()
                } else {
                    presenter.confirmAlias(binding?.inputCodeAliasField?.text ?: "")
                }
            }; setSoftKeyboardVisibility(false);true
        }
        binding?.confirmButton?.keyboardChangeButtonStyle(activity)
        binding?.confirmButton2?.keyboardChangeButtonStyle(activity)

        // Defaults to "E" when there are no arguments. "E" selects the email label and any other
        // value the mobile label, and only "M" switches the field to numeric input.
        val type = arguments?.let { AliasesFragmentArgs.fromBundle(it).type } ?: "E"

        // Handle show the add panel
        if (!showAlias) {
            binding?.appbar?.setTitle(getString(R.string.aggiungi_contatto))
            binding?.inputAliasField?.let {
                it.setLabel(getString(if (type == "E") R.string.email_address else R.string.mbl_address))
                it.setNumberInputType(type == "M")
            }
            binding?.confirmButton?.setOnClickListener {
                confirmAction()
            }
            // The add panel is made visible only in add mode, and detail panels are shown later by
            // showAlias.
            binding?.addAliasPanel?.setVisible(true)
        }
    }

    override fun showAlias(alias: PrettyAlias) {
        // The chosen label is reused as the page title, in the button captions and in the confirm
        // panel title.
        val title = getString(if (alias.isEmail()) R.string.email_address else R.string.mbl_address)
        val verifyTitle = getString(
            if (alias.isEmail())
                R.string.inserisci_il_codice_ricevuto
            else
                R.string.inserisci_il_codice_ricevuto_telefono
        )

        titlePPage = title
        binding?.appbar?.setTitle(title)
        binding?.infoConfirmAlias?.setText(verifyTitle)

        // Show required panel
        basePanel =
            if (alias.isActive()) binding?.verifiedPanel else binding?.notVerifiedPanel
        // Skipped while the code panel is open, so a repeated showAlias call does not show both
        // panels at once.
        basePanel?.let {
            if (binding?.confirmAliasPanel?.visibility != View.VISIBLE)
                it.setVisible(true)
        }

        // Set alias value
        (if (alias.isActive()) binding?.aliasField1 else binding?.aliasField2)?.setText(alias.value)

        // Make main alias, verify alias
        val buttonMain =
            if (alias.isActive()) {
                binding?.makePrimaryAlias
            } else {
                binding?.verifyAlias
            }
        // An active alias gets the make-primary action, and an inactive one gets verification,
        // which opens the code panel instead of calling the presenter directly.
        buttonMain?.let { but ->
            but.left(
                if (alias.isActive()) {
                    makePrimaryDrawable
                } else verifyDrawable,
                null, R.drawable.circle_spyro_alpha_20
            )
            but.setTitle(
                getString(
                    if (alias.isActive()) R.string.rendi_contatto_principale
                    else R.string.verifica_contatto,
                    title
                )
            )

            // The listener captures this alias, so a later showAlias call replaces it with the
            // newer alias.
            buttonMain.setOnClickListener {
                if (alias.isActive()) {
                    presenter.changePrimaryAlias(alias)
                } else {
                    showConfirmPanel(title)
                }
            }
        }
        binding?.deleteAlias?.let { but ->
            but.left(deleteDrawable, null, R.drawable.circle_spyro_alpha_20)
            but.setTitle(getString(R.string.elimina_contatto, title))
            // Deletion always passes through the confirmation dialog before reaching the
            // presenter.
            but.setAction { showDeletePopup(alias) }
        }
    }

    override fun showError(e: Throwable) {
        // The throwable is ignored, and every error shows the same network-error toast.
        showToast(R.string.errore_rete)
    }

    /**
     * Loader visibility is handled by the hosting MainActivity.
     */
    override fun showLoader(toShow: Boolean) {
        (activity as MainActivity).showLoader(toShow)
    }
}

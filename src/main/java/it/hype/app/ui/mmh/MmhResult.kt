/*
 * Shows the result of an MMH bank flow using ResultFragment, with text and type taken from nav
 * arguments. On view creation it sends an MMH_ESITO event carrying the bank title and the ok/ko
 * state. The button's target depends on the fromRename flag, the result type and the shared
 * startNavId.
 */
package it.hype.app.ui.mmh

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType

var mmhBankConsentsValidUntil: String = ""

/**
 * Read by the tracking event, so it must be set before this screen opens.
 */
var mmhTitleBank: String = ""

/**
 * When non-null, it replaces the type-based destination of the button.
 */
var startNavId: Int? = null

class MmhResult : ResultFragment()  {

    private val args: MmhResultArgs by navArgs()

    /**
     * If the arguments can't be read, the texts show "--" and the type falls back to OK.
     */
    override val bodyText get() = try { args.body } catch (e: Exception) { "--" }
    override val buttonText get() = try { args.buttonText } catch (e: Exception) { "--" }
    override val type get() = try { args.type } catch (e: Exception) { ResultType.OK }
    override val titleText get() = try { args.title } catch (e: Exception) { "--" }

    /**
     * If fromRename is true, the button only navigates up. Otherwise it opens startNavId, or
     * consentsManagementFragment for OK and mmhProfilesFragment for anything else, and pops back
     * to and including that same destination so the stack keeps just one copy. For example, with a
     * KO type, no startNavId and fromRename false, the button navigates to mmhProfilesFragment.
     */
    override val buttonAction: (View) -> Unit get() = {_: View ->
        (try { !args.fromRename } catch (e: Exception) { true }).let {
            (startNavId ?: if(type == ResultType.OK) R.id.consentsManagementFragment
                        else R.id.mmhProfilesFragment).let { id ->
            if (it) findNavController().navigate(id, bundleOf(), NavOptions.Builder().setPopUpTo(id, true).build())
            else findNavController().navigateUp()
            }
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        HypeMixPanel.track("MMH_ESITO", mapOf("banca" to mmhTitleBank, "stato" to if (type == ResultType.OK) "ok" else "ko"))

    }
}

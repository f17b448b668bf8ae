/*
 * Shows the outcome of a card shipping request on the shared ResultFragment screen, reading the
 * ResultType from navigation arguments. The title and body switch between the success and the
 * failure strings. The single button goes back to card home and asks it to refresh card info only
 * when the type is OK.
 */
package it.hype.app.ui.nuovostartcard

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType

class ResultShippingCardNuovoStartFragment: ResultFragment() {
    private val args by navArgs<ResultShippingCardNuovoStartFragmentArgs>()
    override val type: ResultType
        get() = args.type
    override val titleText: String
        get() =  if(type==ResultType.OK) getString(R.string.richiesta_a_buon_fine) else getString(R.string.azione_non_eseguita)
    override val bodyText: String
        get() = if(type==ResultType.OK) getString(R.string.card_request_ok_body) else getString(R.string.card_request_ko_body)
    override val buttonText: String
        get() = getString(R.string.torna_alla_sezione_carta)
    override val buttonAction: (View) -> Unit
        get() = {
            findNavController().navigate(ResultShippingCardNuovoStartFragmentDirections.backToCardHome(refreshCardInfo = (type == ResultType.OK)))
        }

}

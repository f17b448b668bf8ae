/*
 * When a row is clicked, an EnteFieldInitializer for the chosen ente is passed to the beneficiary
 * field's onPausedTextWather.
 */
package it.hype.app.ui.bollettini.compilebollettino

import android.view.View
import it.hype.core.model.vo.bollettini.Ente

internal class EnteClickHandler(private val fragment: CompileBollettinoFragment, private val ente: Ente):(View)->Unit{
    override fun invoke(view: View){
        // Nothing happens when enteBeneficiario is null.
        fragment.enteBeneficiario?.onPausedTextWather( EnteFieldInitializer(fragment, ente) )
    }
}

package it.hype.app.ui.bollettini.compilebollettino

import it.hype.app.components.views.hypetextfield.HypeInputField
import it.hype.app.util.setVisible
import it.hype.core.model.vo.bollettini.Ente

/** Hides the list and fills the beneficiary field with the chosen ente. */
internal class EnteFieldInitializer(private val fragment: CompileBollettinoFragment, private val ente: Ente):(HypeInputField)->Unit{
    /**
     * The code becomes the field's text and the description is shown only beneath it, as the
     * under-text message.
     */
    override fun invoke(inputfield: HypeInputField){
        fragment.entiListView?.setVisible(false)
        inputfield.text = ente.code
        inputfield.underTextMessage = ente.description
    }
}

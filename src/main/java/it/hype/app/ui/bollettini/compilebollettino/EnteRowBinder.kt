/*
 * Binds one ente row of a generic list. The description and code go into the two text views, and a
 * click on the row element runs EnteClickHandler.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.app.R
import it.hype.app.adapters.genericadapter.Injector
import it.hype.core.model.vo.bollettini.Ente

internal class EnteRowBinder(private val fragment: CompileBollettinoFragment):(Any,Injector)->Unit{
    override fun invoke(listItem:Any,inject:Injector){
        // Throws ClassCastException for any item that is not an Ente; after the cast, listItem is
        // smart-cast.
        listItem as Ente
        inject.text(R.id.field, listItem.description)
        inject.text(R.id.field_label, listItem.code)
        inject.clicked( R.id.element, EnteClickHandler(fragment, listItem) )
    }
}

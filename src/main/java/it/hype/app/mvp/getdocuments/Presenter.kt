/*
 * Passes Logic's document types to a callback and keeps each subscription so that unsubscribe can
 * dispose of them.
 */
package it.hype.app.mvp.getdocuments

import io.reactivex.disposables.Disposable
import it.hype.app.mvp.model.getdocument.DocumentType

internal class Presenter {

    val logic = Logic()

    private val subscriptions = mutableListOf<Disposable>()


    fun getDocumentType(action: (List<DocumentType>) -> Unit){
        subscriptions.add(logic.getDocumentType()
                .subscribe{action(it)}
        )
    }


    /**
     * If one dispose throws, the exception is printed and the loop goes on with the rest.
     */
    fun unsubscribe(){
        subscriptions.forEach {
            try {
                it?.dispose()

            } catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
}

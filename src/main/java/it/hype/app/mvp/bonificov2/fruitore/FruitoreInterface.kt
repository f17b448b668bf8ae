package it.hype.app.mvp.bonificov2.fruitore

import it.hype.core.model.vo.bonifico.BeneficiaryTypeBean

interface FruitoreInterface {
    //Gestione del tipo fruitore
    fun showTipoFuitore(data : MutableList<BeneficiaryTypeBean>)
    fun showErrorType()
    //User quando una persona viene aggiunta per informare la classe o fragment che mostre la sezione
    fun onPersonaAdded(index : Int, personaCodFisc: String)
    //Gestione della lista delle persone
    fun onPersoneFisicheUpdated(size: Int)
    //Gestire se una persona è già stata inserita usare internel
    fun errorPersoneFisiche(errorList : MutableList<Int>)
    //Mostre la pagina di riepilogo della lista dei fruitori
    fun toRiepilogo()
    //Mostra o nasconde un loading dalla richiesta
    fun showLoading(show: Boolean)
    //Mostre un messaggio di errore standard
    fun showError()
    //Errori specifici di validazione
    fun errorFruitoreCondominio()
    /**
     * Each validation rule has its own callback, so the view can show a specific message instead
     * of the generic one from showError.
     */
    fun errorAmministratoreCondominio()
    fun errorPersonaGiuridica()
    fun errorCondominioUguale()
    fun errorCondominioDifferente()

}

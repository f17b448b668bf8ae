/*
 * Holds process-wide contract values as strings, read back through getters; fillFromSimulator sets
 * four of them and setName sets the name, so the two writes are independent and may come in either
 * order.
 */
package it.hype.core.repository.contideposito

object ContractSignMixPanelSession {

    /**
     * Every field starts empty, so a getter called before its setter returns an empty string.
     */
    private var mAmmontare: String = ""
    private var mDurata: String = ""
    private var mTipologiaDepositi: String = ""
    private var mTasso: String = ""
    private var mNome: String = ""

    fun fillFromSimulator(
        ammontare: String,
        durata: String,
        tipologiaDepositi: String,
        tasso: String
    ) {
        mAmmontare = ammontare
        mDurata = durata
        mTipologiaDepositi = tipologiaDepositi
        mTasso = tasso
    }

    fun setName(name: String) {
        mNome = name
    }

    fun getAmmontare(): String {
        return mAmmontare
    }

    fun getDurata(): String {
        return mDurata
    }

    fun getTipologiaDepositi(): String {
        return mTipologiaDepositi
    }

    fun getTasso(): String {
        return mTasso
    }

    fun getNome(): String {
        return mNome
    }

}

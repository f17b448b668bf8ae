/*
 * Sets the contract as a single asynchronous result that may be null.
 */
package it.hype.app.mvp.insurance.auto.informativa

import io.reactivex.Single

interface ICoerenzaLogic {

    fun setContract(): Single<Boolean?>

}

/*
 * Wraps the alias endpoints of HypeDataManager in RxJava Observables for adding an alias,
 * confirming one with a one-time code, reading the selected alias, changing the primary alias and
 * deleting one. Each call is deferred, so the blocking request runs only when something
 * subscribes. The request runs on the io scheduler, and results arrive on the Android main thread.
 * A result that carries an exception has its stack trace printed and becomes an error emission.
 * confirmAlias first reads the alias the server reports as selected and then posts the code for
 * that alias, chaining two requests in one stream.
 */
package it.hype.app.mvp.profile.aliases

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.model.bean.AliasBean
import it.hype.app.mvp.model.profile.BAliases
import it.hype.app.mvp.model.profile.PrettyAlias
import it.hype.app.mvp.model.profile.ResponseAddingAlias
import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.core.HypeDataManager

class AliasesLogic {

    fun addAlias(alias: String) : Observable<Boolean> {
        return Observable.defer {
            val aliasBean = AliasBean(if (alias.contains("@")) "E" else "M", alias)
            val result = HypeDataManager.post("/payments/p2p/alias/add", Bundle(aliasBean), ResponseAddingAlias::class.java, "/payments/p2p/alias")
            val exception = result.exception
            if (exception != null) {
                result.exception?.printStackTrace()
                return@defer Observable.error<Boolean>(exception)
            } else {
                // A missing response or any status code other than "OK" emits false rather than an
                // error.
                return@defer Observable.just(result.result?.status?.code == "OK")
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun confirmAlias(code: String) : Observable<Boolean> {
        return Observable.defer {
            val result = HypeDataManager.get("/payments/p2p/alias/selected", PrettyAlias::class.java)
            val exception = result.exception
            if (exception != null) {
                result.exception?.printStackTrace()
                return@defer Observable.error<PrettyAlias>(exception)
            } else {
                // A null result with no exception makes !! throw inside defer, and RxJava turns
                // that into an error emission.
                return@defer Observable.just(result.result!!)
            }
        }.flatMap { aias ->
            val aliasBean = AliasBean(aias.type, aias.value)
            aliasBean.otp = code
            val result = HypeDataManager.post("/payments/p2p/alias/confirm", Bundle(aliasBean), Any::class.java, "/payments/p2p/alias")
            val exception = result.exception
            if (exception != null) {
                result.exception?.printStackTrace()
                return@flatMap Observable.error<Boolean>(exception)
            } else {
                // The response body is ignored here, and only the absence of an exception counts
                // as success.
                return@flatMap Observable.just(true)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getAlias() : Observable<PrettyAlias> {
        return Observable.defer {
            val result = HypeDataManager.get("/payments/p2p/alias/selected", PrettyAlias::class.java)
            val exception = result.exception
            if (exception != null) {
                result.exception?.printStackTrace()
                return@defer Observable.error<PrettyAlias>(exception)
            } else {
                return@defer Observable.just(result.result!!)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun changePrimaryAlias(aias: PrettyAlias) : Observable<Boolean> {
        return Observable.defer {
            val aliasBean = AliasBean(aias.type, aias.value)
            val result = HypeDataManager.put("/user/profile/aliases", Bundle(aliasBean), BAliases::class.java, "/payments/p2p/alias")
            val exception = result.exception
            if (exception != null) {
                result.exception?.printStackTrace()
                return@defer Observable.error<Boolean>(exception)
            } else {
                try {
                    // Stores the PUT result under the "/payments/p2p/alias" key. If saving throws,
                    // the stream emits false instead of an error, even though the request itself
                    // succeeded.
                    HypeDataManager.save("/payments/p2p/alias", result, BAliases::class.java)
                    return@defer Observable.just(true)
                } catch (ex : Exception) {
                    return@defer Observable.just(false)
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteAlias(alias: PrettyAlias) : Observable<Boolean> {
        return Observable.defer {
            // The alias value is concatenated directly onto the path without any encoding.
            val result = HypeDataManager.delete("/payments/p2p/alias/remove/" + alias.value, Any::class.java, "/payments/p2p/alias")
            val exception = result.exception
            if (exception != null) {
                result.exception?.printStackTrace()
                return@defer Observable.error<Boolean>(exception)
            } else {
                return@defer Observable.just(true)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}

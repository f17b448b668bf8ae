/*
 * Registers the user with the Evrovex wrapper using a crypto proof fetched from the backend. The
 * wrapper is looked up through Koin and asked for its terms first. The crypto request is then
 * loaded on an IO thread, and signup is called with the proof, the user data and the given
 * password. Failures at any stage reach the same onError callback.
 */
package it.hype.app.mvp.evrovex

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import it.hype.evrovex.EvrovexWrapper
import it.hype.evrovex.WrappedAcceptance
import it.hype.evrovex.WrappedAcceptances
import it.hype.core.model.vo.evrovex.CryptoRequestBean
import it.hype.core.oldcore.data.Result
import it.hype.core.oldcore.data.core.HypeDataManager
import org.koin.java.KoinJavaComponent

/**
 * Runs synchronously and returns a Result that carries either an exception or the bean.
 */
fun getCryptoRequest(): Result<CryptoRequestBean> =
    HypeDataManager.get("/evrovex/crypto-proof", CryptoRequestBean::class.java) { false }

/**
 * defer delays the blocking fetch until subscription. Both subscribeOn and observeOn are io, so
 * the success callback, and the signup started from it, also run off the main thread.
 */
fun getCryptoRequestRxMethod(): Single<CryptoRequestBean> = Single.defer { cryptoRequestSingle() }
    .subscribeOn(Schedulers.io())
    .observeOn(Schedulers.io())

private fun cryptoRequestSingle(): SingleSource<CryptoRequestBean> {
    val result = getCryptoRequest()
    // An exception takes precedence. A null result with no exception throws inside defer, and Rx
    // turns that into an error.
    return if (result.exception != null) {
        result.exception?.printStackTrace()
        Single.error(result.exception)
    } else Single.just(result.result!!)
}

fun signupAfterLoginError(
    evrovexPassword: String,
    onSuccess: (WrappedAcceptances) -> Unit,
    onError: (Throwable) -> Unit
) {
    val evrovexWrapper = KoinJavaComponent.getKoin().get<EvrovexWrapper>()
    // Each acceptance type returned with the terms is passed back to signup with accepted set to
    // true.
    evrovexWrapper.getTermUrl(
        { acceptance ->
            getCryptoRequestRxMethod()
                .subscribe(
                    { cryptoRequest ->
                        evrovexWrapper.signup(
                            cryptoRequest.proofId,
                            cryptoRequest.proof,
                            cryptoRequest.proofExpiration,
                            cryptoRequest.userId,
                            cryptoRequest.userLevel,
                            evrovexPassword,
                            cryptoRequest.iban,
                            cryptoRequest.email,
                            cryptoRequest.name,
                            cryptoRequest.surname,
                            acceptance.acceptances.map { detail ->
                                WrappedAcceptance(detail.type, true)
                            },
                            onSuccess,
                            onError
                        )
                    }, onError
                )
        },
        onError
    )
}

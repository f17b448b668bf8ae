/*
 * Validates a transfer beneficiary's IBAN and tax identifier. IBANs go through the repository's
 * recurrent or one-off check, depending on the session's transfer type, and a successful check
 * becomes a formatted bank-detail string. Identifiers must match an 11-digit pattern or a
 * 16-character letters-and-digits pattern. Each public method wraps its work in a deferred Rx
 * source that runs on the io scheduler and delivers on the Android main thread, so the blocking
 * repository call stays off the UI thread.
 */
package it.hype.app.mvp.bonificov2.beneficiario

import android.content.Context

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.hype.app.R
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.core.model.vo.bonifico.IBANValidation
import it.hype.core.model.vo.bonifico.PrettyIBANValidation
import it.hype.core.model.vo.exceptions.IBANException
import it.hype.core.oldcore.data.Result
import it.hype.core.repository.bonifico.OldBonificoRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class BeneficiarioLogic : KoinComponent {

    private val context: Context by inject()

    /**
     * Anchored, so exactly 11 digits match; 10 digits or embedded spaces fail.
     */
    private val pIvaRegex = """^\d{11}$""".toRegex()
    /**
     * Six letters, two digits, letter, two digits, letter, three digits, letter: 16 characters,
     * letters in either case.
     */
    private val codFizRegex = """^[a-zA-Z]{6}\d{2}[a-zA-Z]\d{2}[a-zA-Z]\d{3}[a-zA-Z]$""".toRegex()


    internal fun checkIbanValidation(iban: String): Result<IBANValidation> {
        val bonificoRepository: OldBonificoRepository = get()
        // Periodic transfer types use the recurrent check and all others the plain one; the
        // session type is read at call time.
        return if (SessionBonifico.getType().isPeriodico())
            bonificoRepository.checkRecurrentIban(iban)
        else
            bonificoRepository.checkIban(iban)
    }

    private fun identificativoMatchRegex(identificativo: String?): Boolean {
        // A null identifier yields false rather than throwing.
        return identificativo?.let {
            pIvaRegex.matches(it) || codFizRegex.matches(it)
        } ?: false
    }


    fun checkIban(iban: String?): Single<PrettyIBANValidation> {
        return when {
            // Null, empty or whitespace-only input errors at once, without calling the repository.
            iban.isNullOrEmpty() || iban.isNullOrBlank() -> {
                Single.error(IBANException())
            }
            else -> {
                Single.defer {
                    // Strips every space, so " IT60 X054 " becomes "IT60X054".
                    val ibanTmp = iban.trim().replace(" ", "")

                    val result = checkIbanValidation(ibanTmp)

                    // A repository exception ends the Single with that same error.
                    result.exception?.let {
                        it.printStackTrace()
                        return@defer Single.error<PrettyIBANValidation>(it)
                    }

                    val obj = result.result!!
                    // The bank_detail resource gets BIC, bank name, city and country code as
                    // format arguments, in that order.
                    val bankDetail = context.getString(
                            R.string.bank_detail,
                            obj.bicCode,
                            obj.bankDenomination,
                            obj.city,
                            obj.countryCode
                    )

                    Single.just(PrettyIBANValidation(bankDetail))
                }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }
        }
    }

    fun checkPIvaCodFis(identificativo: String?): Observable<String> {
        return Observable.defer {
            when {
                // Emits "ok" only when either pattern matches the whole identifier.
                identificativoMatchRegex(identificativo) -> Observable.just("ok")
                else -> Observable.error(Exception("Identificativo not match regex"))
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Ritorna l'iban validato e l'identificativo confermato
     */
    fun prosegui(iban: String?, pIva: String?): Single<Pair<Result<PrettyIBANValidation>, Result<Boolean>>> {
        return Single
                .defer {
                    // The identifier is checked only for agevolato transfers; for any other type
                    // it counts as valid whatever pIva holds.
                    val rIdentificativo = Result(result = if (SessionBonifico.getType().isAgevolato()) identificativoMatchRegex(pIva) else true)

                    // A null iban is validated as an empty string.
                    val nnIban = iban?.trim()?.replace(" ", "")

                    val ibanResult =
                            checkIbanValidation(nnIban ?: "")
                                    .reduce {
                                        // A present result is formatted; otherwise its exception
                                        // is carried into the new Result, so IBAN errors travel
                                        // inside the pair instead of failing the Single.
                                        it.result?.let {

                                            val bankDetail = context.getString(
                                                    R.string.bank_detail,
                                                    it.bicCode,
                                                    it.bankDenomination,
                                                    it.city,
                                                    it.countryCode
                                            )

                                            Result(result = PrettyIBANValidation(bankDetail))
                                        } ?: Result<PrettyIBANValidation>(exception = it.exception)
                                    }

                    // Callers must check each Result in the pair for an exception.
                    Single.just(Pair(ibanResult, rIdentificativo))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}

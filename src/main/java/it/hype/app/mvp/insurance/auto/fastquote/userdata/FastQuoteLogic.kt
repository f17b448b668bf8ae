/*
 * Fetches the fast-quote user data and the option lists (providers, occupations, civil statuses)
 * through HypeDataManager, and validates the user's form fields. Each public method wraps its work
 * in Single.defer, so the blocking HypeDataManager.get call runs only on subscription, on the io
 * scheduler, and results arrive on the Android main thread. A response carrying an exception
 * becomes Single.error. Otherwise the result is reshaped before it is emitted: the birth date is
 * reformatted and labels are capitalised. Validation collects one nullable Throwable per field
 * rather than stopping at the first failure, and uses the injected Context for localized messages.
 */
package it.hype.app.mvp.insurance.auto.fastquote.userdata

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.R
import it.hype.app.mvp.insurance.auto.DateBirthException
import it.hype.app.mvp.insurance.auto.EmailException
import it.hype.app.mvp.insurance.auto.LicenseException
import it.hype.app.mvp.insurance.auto.PhoneException
import it.hype.core.model.vo.insurance.auto.CivilStatusBean
import it.hype.core.model.vo.insurance.auto.FastQuoteBean
import it.hype.core.model.vo.insurance.auto.OccupationBean
import it.hype.core.model.vo.insurance.auto.Provider
import it.hype.core.oldcore.data.core.HypeDataManager
import it.hype.core.utils.checkEmail as isValidEmail
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@StabilityInferred(parameters = 0)
class FastQuoteLogic : KoinComponent {
    /**
     * Resolved lazily from Koin on first access and used only to read error strings in the check
     * methods.
     */
    private val context : Context by inject()

    @SuppressLint("SimpleDateFormat")
    fun getUserData(link: String): Single<FastQuoteBean> {
        return Single.defer {
                // Keeps only the part after "/v1/rest". If that marker is absent, substringAfter
                // returns the whole link unchanged.
                val urlLink = link.substringAfter("/v1/rest")
                val dMgrResp = HypeDataManager.get(urlLink, FastQuoteBean::class.java) { false }

                if(dMgrResp.exception != null){
                    Single.error(dMgrResp.exception!!)
                }else{
                    val resultBean = dMgrResp.result as FastQuoteBean?
                    val sdf = SimpleDateFormat("dd/MM/yyyy")
                    val sdf2 = SimpleDateFormat("yyyy-MM-dd")
                    // the service sends the birth date as yyyy-MM-dd, the form shows dd/MM/yyyy
                    val birthDate = sdf.format(runCatching { sdf2.parse(resultBean?.dateOfBirth ?: "") }.getOrNull() ?: Date())
                    // A null or unparsable date falls back to today's date, because the empty
                    // string fails to parse and getOrNull yields null. For example, "1990-05-17"
                    // becomes "17/05/1990".
                    resultBean?.dateOfBirth = birthDate
                    // An exception thrown inside the defer supplier, including from this !!,
                    // reaches subscribers as an error signal.
                    Single.just(resultBean!!)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getListProvider(isOwner: Boolean): Single<List<Provider>> {
        return Single.defer {

            // isOwner is interpolated into the query as the literal text "true" or "false".
            val dMgrResp = HypeDataManager.get("/insurance/vehicle/partner?owner=$isOwner", Provider::class.java) { false }

            if(dMgrResp.exception != null){
                Single.error(dMgrResp.exception!!)
            }else{

                // A null list becomes an empty list, and null entries are dropped.
                val resultListVo = dMgrResp.resultList?.filterNotNull() ?: listOf()

                Single.just(resultListVo)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getOccupation(type: String): Single<List<OccupationBean>> {
        return Single.defer {

            // Uses the text after "/insurance/fastquote/" as the path suffix. Without that marker,
            // the whole string is appended.
            val suffix = type.substringAfter("/insurance/fastquote/")
            val dMgrResp = HypeDataManager.get("/insurance/util/occupations/$suffix", OccupationBean::class.java) { false }

            if(dMgrResp.exception != null){
                Single.error(dMgrResp.exception!!)
            }else{
                // Every value is capitalised. A null value throws at !!, and the whole request
                // then emits an error.
                val resultListVo = dMgrResp.resultList?.filterNotNull()?.map{
                    it.copy(
                        value = firstLetterToUpperCase(it.value!!)
                    )
                }


                // Unlike getListProvider, a missing result list ends in an error here instead of
                // an empty list.
                Single.just(resultListVo!!)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Uppercases only the first character with Locale.ROOT and leaves the rest as is, so
     * "impiegato" becomes "Impiegato".
     */
    private fun firstLetterToUpperCase(str : String) : String{
        return str[0].toString().uppercase(Locale.ROOT) + str.substring(1)
    }

    fun getCivilStatus(type: String): Single<List<CivilStatusBean>> {
        return Single.defer {

            // Builds the suffix the same way as getOccupation, but for the civil-status endpoint.
            val suffix = type.substringAfter("/insurance/fastquote/")
            val dMgrResp = HypeDataManager.get("/insurance/util/civilStatus/$suffix", CivilStatusBean::class.java) { false }

            if(dMgrResp.exception != null){
                Single.error(dMgrResp.exception!!)
            }else{

                val resultListVo = dMgrResp.resultList?.filterNotNull()?.map{
                    it.copy(
                        value = firstLetterToUpperCase(it.value!!)
                    )
                }

                Single.just(resultListVo!!)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Emits four entries in a fixed order: license year, birth date, email, phone. A null entry
     * means that field passed. Any of the four fields being null throws at !!, which surfaces as
     * an error.
     */
    fun supermegacheck(userData : FastQuoteBean): Single<List<Throwable?>> {
        return Single.defer {
            val arrExp = arrayListOf<Throwable?>()



            arrExp.add(checkPatente(userData.licenseYear!!))
            arrExp.add(checkData(userData.dateOfBirth!!))
            arrExp.add(checkEmail(userData.email!!))
            arrExp.add(checkPhone(userData.phone!!))

            Single.just(arrExp.toList())
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    @SuppressLint("SimpleDateFormat")
    fun checkData(data : String) : Throwable? {
        // The outer catch maps every failure, including one from checkAge, to the generic date
        // message.
        return try {
            // SimpleDateFormat is lenient by default, so a date such as "32/01/2000" rolls over to
            // a valid date instead of failing here.
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            try{
                sdf.parse(data)
            }catch(ex :Exception){
                throw DateBirthException(
                    context.getString(
                        R.string.errore_data
                    )
                )
            }

            // Returns the under-18 message when the checkAge extension, called with -18, reports
            // true.
            if(data.checkAge(-18)) return DateBirthException(
                context.getString(
                    R.string.errore_data_18
                )
            )
            null
        }catch(ex : Exception){
            DateBirthException(
                context.getString(
                    R.string.errore_data
                )
            )
        }
    }


    private fun checkPatente(year: String): Throwable? {
        return try{
            // Accepts integer years from 1900 through the current calendar year, inclusive. For
            // example, "1899" fails, while the current year passes. Non-numeric text throws
            // NumberFormatException, which the catch maps to the same LicenseException.
            if(
                year.toInt() < 1900 ||
                year.toInt() > Calendar.getInstance().get(Calendar.YEAR)
            ){
                throw LicenseException(
                    context.getString(
                        R.string.errore_patente
                    )
                )
            }else{
                null
            }
        }catch(ex : Exception){
            LicenseException(
                context.getString(
                    R.string.errore_patente
                )
            )
        }
    }

    private fun checkEmail(email : String) : Throwable?{
        return try {
            // Surrounding whitespace is removed before the checkEmail extension, imported as
            // isValidEmail, is applied.
            if (!email.trim().isValidEmail()) {
                throw EmailException(
                    context.getString(
                        R.string.inserisci_email_valida
                    )
                )
            }else{
                null
            }
        }catch(ex : Exception){
            EmailException(
                context.getString(
                    R.string.inserisci_email_valida
                )
            )
        }
    }

    private fun checkPhone(number : String) : Throwable? {
        return try {
            // Trailing and leading whitespace is trimmed before the whole string is matched
            // against REGEX_PHONE_NUMBER.
            if (!Regex(REGEX_PHONE_NUMBER).matches(number.trim())) {
                throw PhoneException(context.getString(
                    R.string.errore_num_tel
                )
                )
            } else {
                null
            }
        }catch(ex : Exception){
            PhoneException(
                context.getString(
                    R.string.errore_num_tel
                )
            )
        }
    }

    companion object  {
        /**
         * Allows an optional +39 or 0039 prefix, optionally in parentheses and with no space after
         * it. Then comes a 3 and two more digits, followed by either 3 and 3–4 digits with
         * optional single spaces, or a run of 6–7 digits. For example, "+393331234567" and "333
         * 123 4567" match, while "+39 333 123 4567" fails.
         */
        const val REGEX_PHONE_NUMBER = "^(\\((00|\\+)39\\)|(00|\\+)39)?(3\\d{2})(\\s?\\d{3}\\s?\\d{3,4}|\\d{6,7})\\s?$"
    }
}

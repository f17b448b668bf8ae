/*
 * Validates the parties of a transfer and records the outcome in SessionBonifico. Callers first
 * build the FruitoriList of tax codes with the add, update, delete and restore calls, then call
 * prosegui. prosegui checks either that list or a building's administrator and beneficiary codes,
 * locally and then through OldBonificoRepository. Every public call is a deferred Single, so its
 * body runs on the io scheduler only when subscribed and delivers on the main thread.
 */
package it.hype.app.mvp.bonificov2.fruitore

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.app.util.ValidationUtil
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.bonifico.BeneficiaryTypeBean
import it.hype.core.model.vo.bonifico.BuildingCheckBean
import it.hype.core.model.vo.bonifico.FruitoreType
import it.hype.core.model.vo.bonifico.InfoFruitoreActionResult
import it.hype.core.repository.bonifico.OldBonificoRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FruitoreLogic : KoinComponent {

    /**
     * Shared by every public call; it holds the state that submit later reads and that a
     * successful check copies into the session.
     */
    private val fruitoreList = FruitoriList()

    /**
     * Resolved through Koin on first access, so the repository is created on the io thread of
     * whichever Single touches it first.
     */
    private val dataProvider: OldBonificoRepository by inject()

    /**
     * The repository call runs at subscribe time. A reported exception becomes onError, and a null
     * list becomes an empty one.
     */
    fun getFruitoreType(): Single<List<BeneficiaryTypeBean>> = Single
        .defer {
            val result = dataProvider.beneficiaryTypeList
            // A throw inside defer is delivered to the subscriber as onError rather than escaping
            // to the caller.
            result.exception?.also { throw IllegalStateException(it.toString()) }
            Single.just(result.resultList ?: listOf())
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * For building types, buildingCheckBean must be non-null, because submit dereferences it with
     * !!.
     */
    fun prosegui(
        type: FruitoreType = FruitoreType.PERSONA_FISICA,
        buildingCheckBean: BuildingCheckBean? = null
    ): Single<ResultCheckFruitori> = Single
        .defer { Single.just(submit(type, buildingCheckBean)) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun clear(): Single<Boolean> = Single
        .defer { Single.just(fruitoreList.clear()) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Entries are appended across calls unless the type is PERSONA_GIURIDICA.
     */
    fun addPerson(
        taxcode: String? = "",
        type: FruitoreType? = FruitoreType.PERSONA_FISICA
    ): Single<InfoFruitoreActionResult> = Single
        .defer {
            // A legal person allows only the new code, so earlier entries are dropped before it is
            // added.
            if (type == FruitoreType.PERSONA_GIURIDICA) {
                fruitoreList.clear()
            }
            Single.just(fruitoreList.addElement(taxcode))
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun deletePerson(element: Pair<Int, String>): Single<InfoFruitoreActionResult> = Single
        .defer { Single.just(fruitoreList.deleteElement(element)) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun updatePerson(element: Pair<Int, String>): Single<InfoFruitoreActionResult> = Single
        .defer { Single.just(fruitoreList.updateElement(element)) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Appends without clearing, so restoring into a non-empty list keeps the existing entries, and
     * the Single always emits true.
     */
    fun restoreListOfPerson(listOfPerson: List<InfoFruitoreActionResult>): Single<Boolean> = Single
        .defer {
            fruitoreList.addAll(listOfPerson)
            Single.just(true)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Stores the type in the session before any check, so it is recorded even when validation
     * fails.
     */
    private fun submit(type: FruitoreType, checkBuilding: BuildingCheckBean?): ResultCheckFruitori {
        SessionBonifico.typeFruitore = type
        return when (type) {
            FruitoreType.PERSONA_FISICA, FruitoreType.PERSONA_GIURIDICA -> {

                with(fruitoreList.listOfElement) {
                    when {
                        // Filtering an empty list always yields nothing, so errorList is always
                        // filled by fruitoreList.getElement(0) here.
                        isEmpty() -> fruitoreList.listOfElement.filter { it.hasError }.run {
                                ResultCheckFruitori(
                                    type = type,
                                    hasError = true,
                                    errorList = takeIf { it.isNotEmpty() } ?: listOf(fruitoreList.getElement(0))
                            )
                        }
                        // Entries with local errors stop the flow before any repository call, and
                        // every flagged entry is returned.
                        any { it.hasError } -> fruitoreList.listOfElement.filter { it.hasError }.run {
                                ResultCheckFruitori(
                                    type = type,
                                    hasError = true,
                                    errorList = fruitoreList.listOfElement.filter { it.hasError }
                            )
                        }
                        else -> map { it.taxCode }.run {
                                // Reached only when the list is non-empty and error-free; all tax
                                // codes are sent in list order in one request.
                                dataProvider.checkBeneficiary(this).let { result ->
                                    when {
                                        // Repository failures are returned inside the result, not
                                        // thrown, so the Single still succeeds with hasError true.
                                        result.exception != null -> ResultCheckFruitori(
                                            type = type,
                                            hasError = true,
                                            exception = result.exception
                                    )
                                        // The explicit == false means a null isValid is not
                                        // treated as invalid, and == true covers a null
                                        // resultList.
                                        result.resultList?.any { it.isValid == false } ==
                                                true -> ResultCheckFruitori(
                                                type = type,
                                                hasError = true,
                                                errorList = result.resultList?.filter {
                                                    // Maps the invalid results back to local entries by
                                                    // tax code. For example, with entries A, B and C
                                                    // where only B is invalid, errorList holds just the
                                                    // entry for B.
                                                    it.isValid == false
                                                }?.run list@{
                                                    (this@with.filter { item ->
                                                        any { it.taxCode == item.taxCode }
                                                    })
                                                }
                                        )

                                        else -> {
                                            // Only a fully valid list reaches the session, and it
                                            // is stored as the same list object.
                                            SessionBonifico.listOfPerson = this@with
                                            ResultCheckFruitori(
                                                type = type,
                                                hasError = false
                                        )
                                        }
                                    }
                                }
                            }
                    }
                }
            }

            else -> checkBuilding!!.run {
                // This branch handles every type other than the two person types. Validation uses
                // the raw codes: the admin must be a valid individual code, while the beneficiary
                // may be an individual or a company code.
                val checkAdmin = ValidationUtil.isCodiceFiscaleSingoloValid(adminTaxCode)
                val checkBeneficiary = ValidationUtil.isCodiceFiscaleSingoloValid(beneficiaryTaxCode)
                val isCompany = ValidationUtil.isCodiceFiscaleCompagniaValid(beneficiaryTaxCode)
                // Uppercased copies are used for the equality test and the repository call. For
                // example, "rssmra…" and "RSSMRA…" compare as equal.
                val check = BuildingCheckBean(
                    adminTaxCode?.toUpperCase(hypeLocale),
                    beneficiaryTaxCode?.toUpperCase(hypeLocale)
                )

                when {
                    // Here the flags are negated checks, so true marks the code that failed format
                    // validation.
                    !checkAdmin || !(checkBeneficiary || isCompany) -> ResultCheckFruitori(
                        type = type,
                        hasError = true,
                        checkBuilding = ResultCheckBuildingFruitori(
                            hasAdminError = !checkAdmin,
                            hasBeneficiaryError = !(checkBeneficiary || isCompany)
                    )
                )
                    // A remote check happens only when the two codes match or the beneficiary is a
                    // company. Past the first branch, checkAdmin and the beneficiary check are
                    // both true, so the flags in the error results below are always both true.
                    check.adminTaxCode == check.beneficiaryTaxCode || isCompany ->
                        dataProvider.checkBuilding(check).run {
                            when {
                                exception != null -> ResultCheckFruitori(
                                    type = type,
                                    hasError = true,
                                    exception = exception
                            )
                                // Only the exact code "ok" saves the uppercased pair into the
                                // session.
                                result!!.code == "ok" -> {
                                    SessionBonifico.buildingFruitore = check
                                    ResultCheckFruitori(
                                        type = type,
                                        hasError = false
                                    )
                                }
                                else -> ResultCheckFruitori(
                                    type = type,
                                    hasError = true,
                                    checkBuilding = ResultCheckBuildingFruitori(
                                        hasAdminError = checkAdmin,
                                        hasBeneficiaryError = checkBeneficiary || isCompany
                                )
                            )
                            }
                        }
                    else -> ResultCheckFruitori(
                        type = type,
                        hasError = true,
                        checkBuilding = ResultCheckBuildingFruitori(
                            hasAdminError = checkAdmin,
                            hasBeneficiaryError = checkBeneficiary || isCompany
                    )
                )
                }
            }
        }
    }

    /**
     * The type is echoed back. exception carries repository failures, errorList the offending list
     * entries, and checkBuilding the building flags.
     */
    class ResultCheckFruitori(
        val type: FruitoreType = FruitoreType.PERSONA_FISICA,
        val hasError: Boolean = false,
        val exception: Throwable? = null,
        val checkBuilding: ResultCheckBuildingFruitori? = null,
        val errorList: List<InfoFruitoreActionResult>? = null
    )

    /**
     * Each flag is true to mark the corresponding code in the error result.
     */
    class ResultCheckBuildingFruitori(
        val hasAdminError: Boolean = false,
        val hasBeneficiaryError: Boolean = false
    )
}

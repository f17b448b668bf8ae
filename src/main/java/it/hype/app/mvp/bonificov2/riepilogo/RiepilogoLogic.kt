/*
 * Sends a transfer built from the values held in SessionBonifico through the Koin-injected
 * OldBonificoRepository, and returns the outcome as an RxJava Single. confirmPayment builds a
 * SubsidizedPaymentBean and confirmPaymentV2 builds a CheckOrdinarioBean. Both run the repository
 * call on the io scheduler and deliver the result on the Android main thread. On success the
 * stored OTP is cleared, the beneficiary is saved as a contact if the session asks for it, and a
 * BonificoOkResult is emitted; a repository exception becomes the Single's error. The session must
 * be filled before subscribing, because the bean is only read at subscription time.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.core.generics.OTPStorage
import it.hype.core.model.vo.bonifico.BonificoContact
import it.hype.core.model.vo.bonifico.BonificoOkResult
import it.hype.core.model.vo.bonifico.BonificoResult
import it.hype.core.model.vo.bonifico.CheckOrdinarioBean
import it.hype.core.model.vo.bonifico.SubsidizedPaymentBean
import it.hype.core.repository.bonifico.OldBonificoRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RiepilogoLogic : KoinComponent {

    /**
     * Koin resolves the repository lazily on first access and reuses the same instance after that.
     */
    internal val dataProvider: OldBonificoRepository by inject()

    private fun addContact(otp: String?): Single<Boolean> {
        return Single.defer {
            if (SessionBonifico.isContactToSave && otp == null) {
                val contact = BonificoContact(
                    -1,
                    SessionBonifico.name,
                    SessionBonifico.iban,
                    taxCode = SessionBonifico.identificativo
                )
                val addResult = dataProvider.addContact(contact)
                if (addResult.exception != null) {
                    Single.error(addResult.exception)
                } else {
                    Single.just(true)
                }
            } else {
                Single.just(false)
            }
        }.subscribeOn(Schedulers.io())
    }

    // Saves the beneficiary as a contact, ignoring the outcome
    private fun addContactJustAction() {
        // The contact gets id -1, the session name and IBAN, and the identificativo as its tax
        // code. The add result and any exception in it are discarded, so a failed save never turns
        // a completed payment into an error.
        if (SessionBonifico.isContactToSave) {
            val contact = BonificoContact(
                -1,
                SessionBonifico.name,
                SessionBonifico.iban,
                taxCode = SessionBonifico.identificativo
            )
            dataProvider.addContact(contact)
        }
    }

    private fun makeBonifico(otp: String?): Single<BonificoResult> {
        // defer postpones reading the session and calling the repository until subscription, and
        // repeats both for each subscriber.
        return Single.defer {
            val bean: SubsidizedPaymentBean
            try {
                // A throwable raised while building the bean, for example while converting the
                // amount, is returned as the Single's error instead of escaping. Building codes
                // are filled only for a condominio payer. The tax code list is filled only when
                // isCondominio() is false, so a null typeFruitore yields empty strings and an
                // empty list.
                bean = SubsidizedPaymentBean(
                    amount = SessionBonifico.amount?.toDouble(),
                    beneficiaryId = SessionBonifico.typeFruitore?.type,
                    beneficiaryTaxCode = SessionBonifico.identificativo,
                    causal = SessionBonifico.causal,
                    date = SessionBonifico.dateBean?.date,
                    subsidizedId = SessionBonifico.subsidizedType?.id,
                    iban = SessionBonifico.iban?.trim()?.replace(" ", ""),
                    orderBuildingAdminTaxCode = if (SessionBonifico.typeFruitore?.isCondominio() == true) SessionBonifico.buildingFruitore?.adminTaxCode
                        ?: "" else "",
                    orderBuildingTaxCode = if (SessionBonifico.typeFruitore?.isCondominio() == true) SessionBonifico.buildingFruitore?.beneficiaryTaxCode
                        ?: "" else "",
                    name = SessionBonifico.name,
                    orderTaxCodeList = if (SessionBonifico.typeFruitore?.isCondominio() == false) SessionBonifico.listOfPerson
                        ?.map { it.taxCode } ?: listOf() else listOf()
                )
            } catch (e: Throwable) {
                return@defer Single.error(e)
            }
            // The IBAN passed in the bean has its ends trimmed and every space removed, so " IT 12
            // AB " is sent as "IT12AB".
            val result = this.dataProvider.paySubsidized(bean, otp)
            if (result.exception != null) {
                result.exception?.printStackTrace()
                Single.error(result.exception)
            } else {
                // The OTP is cleared only after a successful call, so a failed payment leaves it
                // stored.
                OTPStorage.clear()
                addContactJustAction()
                // When the result or its msg is null, the emitted message falls back to "ok".
                return@defer Single.just(BonificoOkResult(result.result?.msg ?: "ok"))
            }
        }.subscribeOn(Schedulers.io())
    }

    private fun makeBonificoV2(otp: String?): Single<BonificoResult> {
        return Single.defer {
            val bean: CheckOrdinarioBean
            try {
                // Only amount, causal, date, IBAN, name and the instant flag are sent. The payer
                // and tax code fields of the subsidized bean have no counterpart here.
                bean = CheckOrdinarioBean(
                    amount = SessionBonifico.amount?.toDouble(),
                    causal = SessionBonifico.causal,
                    date = SessionBonifico.dateBean?.date,
                    iban = SessionBonifico.iban?.trim()?.replace(" ", ""),
                    instant = SessionBonifico.isInstant,
                    name = SessionBonifico.name
                )
            } catch (e: Throwable) {
                return@defer Single.error(e)
            }
            val result = this.dataProvider.makeBonificoV2(bean, otp)
            if (result.exception != null) {
                result.exception?.printStackTrace()
                Single.error(result.exception)
            } else {
                OTPStorage.clear()
                addContactJustAction()
                return@defer Single.just(BonificoOkResult(result.result?.msg ?: "ok"))
            }
        }
    }

    fun confirmPayment(otp: String?): Single<BonificoResult> {
        // observeOn makes both the success value and the error reach subscribers on the main
        // thread.
        return makeBonifico(otp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * makeBonificoV2 sets no scheduler itself, so this subscribeOn is what moves its repository
     * call onto the io scheduler.
     */
    fun confirmPaymentV2(otp: String?): Single<BonificoResult> {
        return makeBonificoV2(otp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

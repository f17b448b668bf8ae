/*
 * Screen contract called by CompileBollettinoPresenter. Each field error method receives the
 * exception for that field. Other methods toggle the loader, show balance warnings, or deliver
 * checked, prefilled or profile data.
 */
package it.hype.app.mvp.bollettini.compilebollettino

import it.hype.core.model.vo.GeneralError
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.PrettyUserData
import it.hype.core.model.vo.exceptions.AddressException
import it.hype.core.model.vo.exceptions.AmountException
import it.hype.core.model.vo.exceptions.BollettinoCodiceIdentificativoException
import it.hype.core.model.vo.exceptions.CapException
import it.hype.core.model.vo.exceptions.CausalException
import it.hype.core.model.vo.exceptions.CityException
import it.hype.core.model.vo.exceptions.ContoCorrenteException
import it.hype.core.model.vo.exceptions.DateException
import it.hype.core.model.vo.exceptions.IntestatarioException
import it.hype.core.model.vo.exceptions.NameException
import it.hype.core.model.vo.exceptions.ProvinceException

interface CompileBollettinoView {

    fun showAmountError(e: AmountException)

    fun showDateError(e: DateException)

    fun showCausalError(e: CausalException)

    fun showCodiceIdentificativoError(e: BollettinoCodiceIdentificativoException)

    /**
     * Receives a validated bollettino whose alreadyPay flag is false.
     */
    fun checked(b: Bollettino?)

    /**
     * The presenter always calls this without a message, so msg is null.
     */
    fun showError(msg:String? = null)

    fun showAlredyPaidBollettino()

    /**
     * Called instead of checked when the bill is already paid, so the user can confirm paying
     * again.
     */
    fun doYouWantPayAgain(bill: Bollettino)

    fun showAddressError(e: AddressException)

    fun showCityError(e: CityException)

    fun showProvinceError(e: ProvinceException)

    fun showCapError(e: CapException)

    fun showLoader(toShow: Boolean)

    fun showEsecutoreNameError(e: NameException)

    fun showIntestatarioError(e: IntestatarioException)

    fun showContoCorrenteError(e: ContoCorrenteException)

    fun showErrorRisult(e: GeneralError)

    /**
     * With toShow false the warning is hidden and desc stays null.
     */
    fun showSaldoSuperato(toShow: Boolean, desc: String? = null)

    fun showProfileData(p: PrettyUserData?)

    fun showSpendableSuperato(desc: String? = null)

    /**
     * Receives the bollettino returned by checkMatrixCode, used to prefill the form.
     */
    fun populatedFileds(bollettino: Bollettino?)

    /**
     * err is the motivation of an error whose status starts with "BILL-".
     */
    fun showMatrixError(err: String)

}

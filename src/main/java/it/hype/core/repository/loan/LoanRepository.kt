package it.hype.core.repository.loan

import it.hype.core.api.loan.LoanService
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.loans.LoanDetailModel
import it.hype.core.model.vo.loans.LoanRequirementModel
import it.hype.core.model.vo.loans.LoanSimulatorData
import it.hype.core.model.vo.loans.LoanStatusModel
import it.hype.core.model.vo.menus.MenuRowModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class LoanRepository (
    private val service: LoanService
) {
    /**
     * Get the status of user loan journey
     */
    private suspend fun getLoanStatus(): HypeResponse<LoanStatusModel> =
        withContext(Dispatchers.IO) {
            service.getStatusData()
        }

    /**
     * Check if the Walk Through needs to be shown
     */
    private suspend fun isWtToShow(): Boolean =
        withContext(Dispatchers.IO) {
            WalkThroughSharedPrefs.showWT()
        }


    /**
     * It calculates the loan parameters and returns the estimations of the given parameters.
     * Without an amount (null or "0") the default simulation is requested.
     * @return LoanSimulatorData
     */
    suspend fun calculateLoan(loanAmount: String? = null, payIn: Int? = null): HypeResponse<LoanSimulatorData> = withContext(Dispatchers.IO) {
        // "0" counts as no amount. With any other amount, payIn must be non-null or !! throws.
        if (loanAmount == null || loanAmount == "0") service.calculateLoan()
        else service.calculateLoan(loanAmount, payIn!!)
    }

    /**
     * retrieves the details for the loan
     */
    suspend fun getLoandDetail(): HypeResponse<LoanDetailModel> = withContext(Dispatchers.IO) {
        service.getLoanDetail()
    }

    /**
     * It returns the list of loans
     */
    suspend fun getLoans(): HypeResponse<List<MenuRowModel>> = withContext(Dispatchers.IO) {
        service.getLoans()
    }

    /**
     * Get The Requirements which are the factor that defines to allow (or not) the user to request a loan
     */
    suspend fun getRequirements(guid: String?, value: Int?): HypeResponse<LoanRequirementModel> = withContext(
        Dispatchers.IO) {
        service.getRequirementsDisclaimer(guid, value)
    }

    /**
     * Get by a single call:
     * Loan Status and if the Walk Through needs to be shown.
     * A failed status yields null, a failed Walk Through check yields true.
     */
    suspend fun getStatus() = withContext(Dispatchers.IO) {
        // supervisorScope keeps a failing child from cancelling its sibling or the scope, so each
        // await can be caught on its own. Under coroutineScope, one failure would cancel the other
        // request and rethrow.
        supervisorScope {
            // Both calls start before either is awaited, so they run concurrently.
            val sync: Pair<Deferred<HypeResponse<LoanStatusModel>?>, Deferred<Boolean>> = Pair(
                async { getLoanStatus() }, async { isWtToShow() }
            )
            // A failed status gives null and a failed check gives true, so the Walk Through is
            // shown when its state is unknown.
            Pair(
                try { sync.first.await() } catch (e: Exception) { null },
                try { sync.second.await() } catch (e: Exception) { true },
            )
        }
    }

    /**
     * Set the WT to not been shown Any More
     */
    suspend fun notShowWT() {
        withContext(Dispatchers.IO) {
            WalkThroughSharedPrefs.notShowWTAnyMore()
        }
    }
}

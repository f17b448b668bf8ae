package it.hype.app.mvp.bonificov2

import android.view.View
import androidx.lifecycle.ViewModelProvider
import it.hype.app.R
import it.hype.app.databinding.FragmentTypeBonificoBinding
import it.hype.app.mvp.bonificov2.beneficiario.BeneficiarioFragment
import it.hype.app.mvp.bonificov2.selector.SelectorTypeBonificoFragment
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.mvp.navigation
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.ui.main.bottomBarNavigate
import it.hype.app.ui.menupayments.PaymentMenuFragment
import it.hype.core.model.vo.bonifico.BonificoType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** J8, where the app opens the transfer: the payments tab's choice shows the transfer types the bank offers, and the ordinary one asks for the beneficiary. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class TransferScreenTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun thePaymentsTabOpensTheTransferTypesAndTheOrdinaryOneAsksForTheBeneficiary() {
        val main = launchLoggedIn()
        main.navigation().navController.bottomBarNavigate(R.id.paymentMenuFragment)
        awaitMain { main.screen<PaymentMenuFragment>() }
        // The menu's transfer row (tag 2) hands the choice to the main activity
        ViewModelProvider(main)[MainActivityViewModel::class.java].startBankTransferActivity()
        val types = FragmentTypeBonificoBinding.bind(awaitMain { main.screen<SelectorTypeBonificoFragment>() }.requireView()).list
        awaitMain { types.findViewHolderForAdapterPosition(2) }
        types.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.row).performClick()
        awaitMain { main.screen<BeneficiarioFragment>() }
        assertEquals(BonificoType.ORDINARIO, SessionBonifico.type)
    }
}

/*
 * Drives the insurance screens of the app on Robolectric against a stub bank backend, started
 * fresh for each test and stopped after it. The first test opens insurance from the portfolio,
 * reads the held policies, replays the detail intent that a policy row starts, and then walks a
 * car quote fragment by fragment up to a purchase confirmed with an SMS result. It checks the
 * prices shown at each step and the money taken from the account. The other tests rebuild the
 * activity while a partner popup is open, and check that a young driver's quote is sent with the
 * free drive type. Private helpers find tappable buttons, type into form fields and pick rows in
 * bottom sheets, each waiting on the main thread until its target exists.
 */
package it.hype.app.ui.insurance

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.components.dls.HypeInputRow
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.databinding.AutoListPackagesBinding
import it.hype.app.databinding.ConfirmBuyInsuranceAutoBinding
import it.hype.app.databinding.DisclaimerPrivacyAutoBinding
import it.hype.app.databinding.FastquoteAutoBinding
import it.hype.app.databinding.FragmentRecapInsuranceAutoBinding
import it.hype.app.mvp.insurance.InsuranceDetail
import it.hype.app.mvp.insurance.auto.InsuranceAutoResultFragment
import it.hype.app.mvp.insurance.auto.additional.ListOfAdditional
import it.hype.app.mvp.insurance.auto.bundles.ListOfBundles
import it.hype.app.mvp.insurance.auto.chooseVehicle.ChooseVehicle
import it.hype.app.mvp.insurance.auto.confirmBuy.ConfirmPreventivo
import it.hype.app.mvp.insurance.auto.fastquote.privacy.PrivacyDisclaimer
import it.hype.app.mvp.insurance.auto.fastquote.selectGuide.SelectGuide
import it.hype.app.mvp.insurance.auto.fastquote.selectProvider.SelectProvider
import it.hype.app.mvp.insurance.auto.fastquote.userdata.UserData
import it.hype.app.mvp.insurance.auto.informativa.Coerenza
import it.hype.app.mvp.insurance.auto.insuranceDetail.RedirectToProvider
import it.hype.app.mvp.insurance.auto.informativa.Description
import it.hype.app.mvp.insurance.auto.preventivi.Preventive
import it.hype.app.mvp.insurance.auto.recap.RecapPreventivo
import it.hype.app.mvp.otp.OtpBonificoActivity
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.portfolio.await
import it.hype.app.ui.portfolio.openFromPortfolio
import it.hype.app.ui.portfolio.tapRow
import it.hype.app.ui.portfolio.texts
import it.hype.components.views.HypeButton
import java.math.BigDecimal
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BankBackend
import stubs.backend.str

/** Insurance from the portfolio: the policies held, the plan's travel cover opened, and a car's quote from the vehicles' button, priced and bought. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class InsuranceScreenTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    /** The button of this screen or bar that takes a tap, once it does. */
    private fun View.button(): View = awaitMain {
        // Flattens the view tree depth first into its leaf views, in child order; a ViewGroup adds
        // its children, never itself.
        fun View.all(): List<View> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)
        // Returns null until some HypeButton has a click listener attached, so awaitMain keeps
        // waiting until the button can take a tap.
        all().firstOrNull { it is HypeButton && it.hasOnClickListeners() }
    }

    /** Text typed into a form's field, as the keyboard would (the form reads what is typed in the focused field). */
    private fun HypeInputRow.type(text: String) = findViewById<EditText>(R.id.input_edit).run { requestFocus(); setText(text) }

    /** The field's bottom sheet (it opens once the field's choices have come) and its row titled [title] chosen. */
    private fun View.choose(title: String) =
        awaitMain { performClick(); HypeBottomSheet.dialog?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.recycler) }.tapRow(title)

    @Test
    fun thePortfolioShowsThePoliciesHeldOpensThePlansCoverAndQuotesACar() {
        // The main activity that the portfolio's insurance entry opens; every later screen of the
        // flow is awaited on it.
        val main = openFromPortfolio("Assicurazioni")
        val insurance = main.await<it.hype.app.ui.insurance.main.MainInsurance>()
        // Requiring more than three texts skips a partial render, so the full list of five labels
        // is compared only once the policies and the vehicles' row have been drawn.
        assertEquals(listOf("Vedi preventivi", "Viaggi Premium", "Protezione Next", "Infortuni e tutela legale del partner", "Veicoli"), awaitMain { texts(insurance.requireView()).takeIf { it.size > 3 } })
        insurance.requireView().findViewById<RecyclerView>(R.id.active_insurances).tapRow("Viaggi Premium")
        // Tapping a held policy starts a separate activity. Robolectric only records the intent,
        // so the detail is built from that intent here.
        val intent = org.robolectric.Shadows.shadowOf(main).nextStartedActivity
        val detail = org.robolectric.Robolectric.buildActivity(it.hype.app.mvp.insurance.InsuranceDetail::class.java, intent).setup().get()
        assertEquals(listOf("Documento informativo", "Spese mediche", "Bagaglio"), awaitMain { texts(detail.window.decorView).takeIf { it.isNotEmpty() } })

        // No quote saved yet: one created, the declaration read and accepted
        insurance.requireView().findViewById<RecyclerView>(R.id.add_insurance).findViewById<View>(R.id.element).performClick()
        // The button is awaited until its label reads "Crea preventivo", the state it shows when
        // there is no saved quote, and only then tapped.
        awaitMain { main.await<Preventive>().view?.findViewById<HypeButton>(R.id.btn_elimina_blu)?.takeIf { it.text == "Crea preventivo" } }.performClick()
        main.await<Description>().requireView().button().performClick()
        main.await<Coerenza>().requireView().findViewById<View>(R.id.btn_prosegui).performClick()
        // The car, the form filled with the customer's data and completed, the partner, its privacy accepted
        awaitMain { main.await<ChooseVehicle>().view?.findViewById<RecyclerView>(R.id.list)?.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.element).performClick()
        val form = FastquoteAutoBinding.bind(main.await<UserData>().requireView())
        // The continue button stays disabled until every required field of the form has a value.
        assertFalse(form.btnProsegui.isEnabled)
        // The email comes pre-filled with the backend customer's address; the wait lasts until it
        // is no longer empty.
        assertEquals(backend.state.email, awaitMain { form.email.input?.takeIf { it.isNotEmpty() } })
        form.targa.type("AB123CD")
        form.patente.type("2010")
        // Each choice opens its field's bottom sheet and taps the row with that title. After the
        // two typed fields and the two choices, the button turns enabled.
        form.occupazione.choose("IMPIEGATO")
        form.statoCivile.choose("CONIUGATO")
        assertTrue(form.btnProsegui.isEnabled)
        form.btnProsegui.performClick()
        main.await<SelectProvider>().requireView().findViewById<RecyclerView>(R.id.recycler).tapRow("Partner Assicurazioni")
        val privacy = DisclaimerPrivacyAutoBinding.bind(main.await<PrivacyDisclaimer>().requireView())
        awaitMain { privacy.titlePage.text.takeIf { it.isNotEmpty() } }
        // The privacy page's button is disabled until its check box is ticked.
        assertFalse(privacy.btnProsegui.button().isEnabled)
        privacy.check.performClick()
        assertTrue(privacy.btnProsegui.button().isEnabled)
        privacy.btnProsegui.button().performClick()
        // Expert drive: a car, a driver of 36 with a licence since 2010, 420 € a year less 10%, and the partner's 10% off
        val guide = main.await<SelectGuide>().requireView()
        val cards = guide.findViewById<RecyclerView>(R.id.recycler)
        awaitMain { (0 until cards.childCount).map(cards::getChildAt).firstOrNull { "Guida esperta" in texts(it) } }.findViewById<View>(R.id.card_container).performClick()
        guide.findViewById<View>(R.id.btn_prosegui).performClick()
        val bundles = AutoListPackagesBinding.bind(main.await<ListOfBundles>().requireView())
        // The price follows the comment above: 420 less 10% is 378.00, and 378.00 less the
        // partner's 10% is 340.20, shown as "340,20€".
        assertTrue(awaitMain { texts(bundles.root).takeIf { it.isNotEmpty() } }.contains("340,20€"))
        // The partner's further covers: windscreens at 12% of the third-party cover (45,36 €, 40,82 € less 10%), added
        bundles.btnProsegui.performClick()
        val additional = AutoListPackagesBinding.bind(main.await<ListOfAdditional>().requireView())
        awaitMain { (0 until additional.guarantees.childCount).map(additional.guarantees::getChildAt).firstOrNull { "Cristalli" in texts(it) } }.findViewById<View>(R.id.card_layout).performClick()
        // The wait lasts until the total moves off the bundle's 340,20€. 12% of 378.00 is 45.36,
        // less 10% is 40.824, shown as 40,82. Then 340.20 + 40.82 = 381.02.
        assertEquals("381,02€", awaitMain { additional.total.text.toString().takeIf { it != "340,20€" } })
        // Saved: its recap at that price, on to the purchase
        additional.btnProsegui.performClick()
        val recap = FragmentRecapInsuranceAutoBinding.bind(main.await<RecapPreventivo>().requireView())
        // "0.0 €" is the title before the recap has its quote, so the wait skips it and compares
        // the loaded price.
        assertEquals("381,02€", awaitMain { recap.collapsingToolbar.title?.toString()?.takeIf { it != "0.0 €" } })
        assertEquals("Dati personali", recap.datiPersonali.text.toString())
        recap.btnProsegui.performClick()
        // Bought with the SMS code: that price paid from the account
        val confirm = ConfirmBuyInsuranceAutoBinding.bind(main.await<ConfirmPreventivo>().requireView())
        assertEquals("381,02€", awaitMain { confirm.amount.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals("Dati personali", confirm.datiPersonali.text.toString())
        // The spendable balance is taken before the purchase so the debit can be measured as a
        // difference.
        val before = backend.state.spendable()
        confirm.btnProsegui.findViewById<View>(R.id.btn_blue).performClick()
        // (the SMS code screen, not the policy's detail opened above)
        val otp = awaitMain { shadowOf(main).nextStartedActivityForResult?.takeIf { it.intent.component?.className == OtpBonificoActivity::class.java.name } }
        // Sends the SMS screen's OK result with a PIN back to the activity, as if the code had
        // been typed, which lets the purchase go through.
        shadowOf(main).receiveResult(otp.intent, Activity.RESULT_OK, Intent().putExtra("PIN", "123456"))
        // The result fragment appears once the purchase has been answered; its button leads back
        // to the insurance home.
        awaitMain { main.supportFragmentManager.fragments.firstOrNull { it is InsuranceAutoResultFragment }?.view }.findViewById<View>(R.id.button).performClick()
        // The account lost exactly the recap's price, 381,02 €, as a BigDecimal difference.
        assertEquals(BigDecimal("381.02"), before - backend.state.spendable())
        // and back on the insurance home, whose third policy is behind "Vedi tutte"
        val home = main.await<it.hype.app.ui.insurance.main.MainInsurance>().requireView()
        // The link is read only once it is shown, since its visibility is set after the policies
        // reload.
        assertEquals("Vedi tutte", awaitMain { home.findViewById<TextView>(R.id.show_all).takeIf { it.isShown }?.text?.toString() })
    }

    @Test
    fun theProvidersPopupOpenOnRecreationKeepsItsTexts() {
        // The activity is set up with no intent extras; the popup below gets all of its content
        // from the values passed to it.
        val launch = Robolectric.buildActivity(InsuranceDetail::class.java).also { TestHypeApplication.track(it) }.setup()
        launch.get().addPopUpFragment(RedirectToProvider.getInstance("https://partner.example/sinistri", "Apri sinistro", "Sei stato coinvolto in un incidente?",
            "Accedi all'area riservata", "Verrai reindirizzato", "Prosegui", null, R.drawable.open_accident_auto))
        // Idling commits the popup's fragment transaction before recreate(), so the popup is part
        // of the saved state.
        shadowOf(Looper.getMainLooper()).idle()
        // The new activity: the popup, rebuilt by the system, with its caller's texts
        val popup = launch.recreate().get().supportFragmentManager.findFragmentByTag(RedirectToProvider::class.java.name)!!.requireView()
        assertEquals("Sei stato coinvolto in un incidente?", popup.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun aDriverUnder26IsQuotedForFreeDrive() {
        // A customer of 22 with a licence of 3 years: no drive type to choose, the quote asks the free one
        backend.state.customer.getAsJsonObject("profile").addProperty("birthDate", LocalDate.now().minusYears(22).toString())
        val main = openFromPortfolio("Assicurazioni")
        awaitMain { main.await<it.hype.app.ui.insurance.main.MainInsurance>().view?.findViewById<RecyclerView>(R.id.add_insurance)?.findViewById<View>(R.id.element) }.performClick()
        awaitMain { main.await<Preventive>().view?.findViewById<HypeButton>(R.id.btn_elimina_blu)?.takeIf { it.text == "Crea preventivo" } }.performClick()
        main.await<Description>().requireView().button().performClick()
        main.await<Coerenza>().requireView().findViewById<View>(R.id.btn_prosegui).performClick()
        awaitMain { main.await<ChooseVehicle>().view?.findViewById<RecyclerView>(R.id.list)?.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.element).performClick()
        val form = FastquoteAutoBinding.bind(main.await<UserData>().requireView())
        awaitMain { form.email.input?.takeIf { it.isNotEmpty() } }
        form.targa.type("AB123CD")
        // A licence year three years before the current year keeps the licence at three years old
        // on any run date.
        form.patente.type("${LocalDate.now().year - 3}")
        form.occupazione.choose("IMPIEGATO")
        form.statoCivile.choose("CONIUGATO")
        form.btnProsegui.performClick()
        main.await<SelectProvider>().requireView().findViewById<RecyclerView>(R.id.recycler).tapRow("Partner Assicurazioni")
        val privacy = DisclaimerPrivacyAutoBinding.bind(main.await<PrivacyDisclaimer>().requireView())
        awaitMain { privacy.titlePage.text.takeIf { it.isNotEmpty() } }
        privacy.check.performClick()
        privacy.btnProsegui.button().performClick()
        // This flow reaches the bundles straight after the privacy page, with no drive-type
        // screen. Awaiting the bundles ensures the quote request has already reached the backend
        // before its state is read.
        main.await<ListOfBundles>()
        // The backend stored exactly one quote, and the drive type in its form is "free".
        assertEquals("free", backend.state.section("insurance").getAsJsonArray("quotes").single().asJsonObject.getAsJsonObject("form").str("driveType"))
    }
}

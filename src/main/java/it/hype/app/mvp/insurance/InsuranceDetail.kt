/*
 * Screen showing one insurance's details. setupContent reads the id and type extras and asks the
 * presenter to load either a vehicle policy or a PREMIUM/NEXT plan. Results come back through the
 * InsuranceDetailView callbacks loading, error and showInfo. showInfo fills a twelve-step bar for
 * non-plan details, then adds the fragment for the detail's concrete type. The presenter is
 * subscribed on setup and unsubscribed in onDestroy.
 */
package it.hype.app.mvp.insurance

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import it.hype.app.R
import it.hype.app.SecondaryActivity
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.mvp.insurance.auto.insuranceDetail.AutoDetail
import it.hype.app.mvp.insurance.premium.InsurancePremiumDetailFragment
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.vo.insurance.GenericInsuranceDetail
import it.hype.core.model.vo.insurance.InsuranceCancelledException
import it.hype.core.model.vo.insurance.InsuranceDetailAuto
import it.hype.core.model.vo.insurance.InsuranceDetailPlan
import it.hype.core.model.vo.insurance.InsurancePlanType
import it.hype.core.model.vo.insurance.InsuranceType

/**
 * l'attività che contiene il dettaglio dell'assicurazione
 * Nello specifico carica il layout e avvia il presenter, che carica i dati in base al tipo di assicurazione
 * il presenter una volta caricate le informazioni richieste dal server gestisce il caso e fa partire il
 * caricamento dei fragment con tutto il setup interno.
 */
class InsuranceDetail : SecondaryActivity(), InsuranceDetailView {

    private lateinit var presenter: InsuranceDetailPresenter
    override fun getLayoutResId(): Int {
        return R.layout.insurance_detail
    }

    override fun loading(show: Boolean) {
        findViewById<View>(R.id.loader_view).setVisible(show)
    }


    /**
     * A cancelled insurance gets a non-cancelable dialog with t.msg inserted as the cancellation
     * day, and its only button leaves the screen. Any other failure only shows a toast and keeps
     * the screen open.
     */
    override fun error(t: Throwable) {
        if (t is InsuranceCancelledException) {
            val builder = AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
            builder.setTitle("Assicurazione cancellata")
                    .setMessage(" Il giorno " + t.msg + " la tua assicurazione è stata cancellata e da oggi non comparirà più tra le assicurazioni attive del tuo profilo.")
                    .setCancelable(false)
                    .setPositiveButton(R.string.chiudi) { dialog, which ->
                        onBackPressed()
                    }
                    .show()
        } else {
            showToast("C'è stato un errore nel caricamento dei dati")
        }

    }


    /**
     * fa partire il caricamento
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        super.setupContent(savedInstanceState)
        findViewById<HypeAppBar>(R.id.hypeappbar).setNavigationOnClickListener {
            onBackPressed()
        }

        //init presenter
        presenter = InsuranceDetailPresenter()
        // The activity is attached as the view before any of the load calls below is made.
        presenter.subscribe(this)

        //controllo il tipo di assicurazione e in base al tipo carico le informazioni specifiche dell'assicurazione

        val insurance_id: String = intent.getStringExtra("Insurance_id") ?: ""
        val insurance_type = intent.getStringExtra("Insurance_type")

        if (insurance_type == InsuranceType.VEHICLE.string) {
            presenter.loadInfoAuto(insurance_id)
        } else if (insurance_type == InsuranceType.PREMIUM_TRIP.string) {
            presenter.loadInfoInsurancePlan(InsurancePlanType.PREMIUM)
        } else if (insurance_type == InsuranceType.NEXT.string) {
            presenter.loadInfoInsurancePlan(InsurancePlanType.NEXT)
        }

    }

    /**
     * fa partire il caricamento dei fragment
     */
    override fun showInfo(info: GenericInsuranceDetail) {

        // Plan details get no expiry bar, and the rest use 12 steps. For example, a detail that is
        // not expired with expiredDiff 4 fills 12 - 4 = 8 steps, expiredDiff 15 is clamped to 0,
        // and an expired detail fills all 12 with the paused drawable.
        if (info !is InsuranceDetailPlan) {
            val expired:Boolean = intent.getBooleanExtra("expired_detail_extra",false)

            val expiredDuration: Int = 12
            val durationGuarantee: Int = if (expired) expiredDuration else Math.max(expiredDuration - info.expiredDiff.toInt(), 0)

            findViewById<ProgressBar>(R.id.progressBar).apply {
                max = expiredDuration
                progressDrawable =
                    ContextCompat.getDrawable(this@InsuranceDetail, if(expired) R.drawable.background_progress_bar_paused else R.drawable.background_progress_bar)

                progress = durationGuarantee
            }
        }

        // Title and fragment depend on the concrete detail type, so any other subtype gets only
        // the progress bar.
        if (info is InsuranceDetailAuto) {
            findViewById<HypeAppBar>(R.id.hypeappbar).title = info.title
            addFragment(AutoDetail.getInstance(this, info))
        } else if (info is InsuranceDetailPlan) {
            findViewById<HypeAppBar>(R.id.hypeappbar).title = info.title
            addFragment(InsurancePremiumDetailFragment.get(info.planBean))
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        // presenter is assigned only in setupContent, so the check avoids touching an unset
        // lateinit if the activity is destroyed before that.
        if (::presenter.isInitialized) {
            presenter.unsubscribe()
        }
        super.onDestroy()
    }
}

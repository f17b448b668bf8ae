/*
 * Shows an insurance plan's coverages in a list and lets the user download the plan's information
 * PDF. The plan comes through the companion's static info, which get sets before building the
 * fragment; onStart and the permission callback read it again. Tapping the document row asks for
 * write permission. PremiumDetailPresenter then downloads the PDF and reports back through
 * PremiumDetailView. This fragment passes the loading state and the downloaded file on to the host
 * InsuranceDetail activity.
 */
package it.hype.app.mvp.insurance.premium

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.fragments.BaseFragment
import it.hype.app.mvp.insurance.InsuranceDetail
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.HypePicassoDownloader
import it.hype.app.util.openPdf
import it.hype.app.util.showToast
import it.hype.app.util.permission.getAndroidWithDefaultWritePermission
import it.hype.app.util.permission.getWriteStoragePermission
import it.hype.core.model.vo.insurance.premium.CoverageBean
import it.hype.core.model.vo.insurance.premium.PlanInsuranceBean
import java.io.File

class InsurancePremiumDetailFragment : BaseFragment(), PremiumDetailView {

    /**
     * Built on first use. Each coverage row gets a blank title when title is null, a subtitle only
     * when subTitle is set, and opens the coverage screen when tapped.
     */
    private val adapter: GenericHypeAdapter<CoverageBean> by lazy {
        GenericHypeAdapter.create<CoverageBean>()
                .register(R.layout.coverage_layout, CoverageBean::class.java) { any, model ->
                    val bean = any as CoverageBean
                    model.with<HypeRow>(R.id.row) {
                        it.subtitleHasMultipleLines()
                        it.title = bean.title ?: ""
                        bean.subTitle?.let { st -> it.subtitle = st }
                        it.action = { click(bean) }
                        it.left(getHypeDrawable(bean.iconId, R.color.spyro_blue), background = R.drawable.circle_spyro_alpha_20)
                    }
                }
    }

    private lateinit var presenter: PremiumDetailPresenter

    private lateinit var detailActivity: InsuranceDetail

    private var picasso: Picasso? = null

    override fun setupViews(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {

        // Throws if the host activity is not an InsuranceDetail, since loading and showPdf depend
        // on it.
        detailActivity = activity as InsuranceDetail
        // A new presenter is made for each view; it has no view attached until onStart calls
        // subscribe.
        presenter = PremiumDetailPresenter()
        findViewById<RecyclerView>(R.id.listCopertura).apply {
            layoutManager = LinearLayoutManager(context)
            this@InsurancePremiumDetailFragment.adapter.attachTo(this)
        }

        findViewById<HypeRow>(R.id.documento_informativo).action = {
            storageRequest.launch(getWriteStoragePermission())
        }
        // The Picasso instance is kept so onDestroyView can shut it down; when there is no image
        // URL, an empty Uri is loaded.
        context?.let {
            val p = Picasso.Builder(it)
                    .downloader(HypePicassoDownloader())
                    .build()
            picasso = p
            p.load(Uri.parse(info?.poweredByImageUrl ?: ""))
                    .into(findViewById<ImageView>(R.id.logo))
        }
    }

    // The PDF is still fetched when the write permission is denied but not needed on this Android version
    private val storageRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // The PDF URL is read from the static info when the result arrives, so it belongs to the
        // last plan passed to get.
        if (!(it || getAndroidWithDefaultWritePermission()))
            showToast(R.string.no_possiamo_aprire_documento, Toast.LENGTH_LONG)
        else
            presenter.fetchPdf(info?.informativePdfUrl)
    }

    override fun fetchPdfError() {
        showToast(R.string.errore_rete, Toast.LENGTH_SHORT)
    }

    override fun getBaseTAG(): String = javaClass.name

    override fun loading(isLoading: Boolean) {
        detailActivity.loading(isLoading)
    }

    override fun showPdf(file: File) {
        detailActivity.openPdf(file)
    }

    override fun getLayoutResId(): Int = R.layout.insurance_detail_premium_layout

    override fun onStart() {
        super.onStart()
        // Coverages are reloaded from the static info on every start; a missing plan or list gives
        // an empty list.
        adapter.updateData(info?.coverages ?: listOf())
        // The view is attached only between onStart and onStop, so a download that finishes while
        // stopped updates nothing.
        presenter.subscribe(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases this view's Picasso; setupViews builds a new one if the view is created again.
        picasso?.shutdown()
        picasso = null
    }

    private fun click(bean: CoverageBean) {
        val intent = Intent(detailActivity, InsurancePremiumCoverageActivity::class.java)
        // The whole bean goes into the intent extras under the key coverage_intent.
        intent.putExtra("coverage_intent", bean)
        startActivity(intent)
    }

    companion object {

        /**
         * Shared by every instance: the last plan passed to get wins, and nothing here clears it.
         */
        var info: PlanInsuranceBean? = null
        /**
         * Enables the InsurancePremiumDetailFragment[plan] syntax; the plan is stored in the
         * static info, not in fragment arguments.
         */
        operator fun get(info: PlanInsuranceBean): BaseFragment {
            Companion.info = info
            return InsurancePremiumDetailFragment()
        }
    }
}
